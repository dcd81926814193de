/*
 * Shows a country picker dialog with a search box, a scrollable country list and a panel of chips
 * for the countries already chosen. onViewCreated loads the library's full English country list
 * once into countryListParent and copies it into countryListChild, the list the CountryListAdapter
 * displays. Typing filters countryListChild in place and refreshes the adapter, and clearing the
 * box restores the full copy. The fragment is handed to the adapter as UpdateFlex, so updateFlex
 * can redraw the chip panel from whatever list it is given. The secondary constructor must be
 * used, because onViewCreated reads the lateinit selection lists and callback it sets.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentOriginCountryBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.CountryListAdapter
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.flexbox.FlexboxLayout
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker

class OriginCountryFragment() : DialogFragment(), UpdateFlex {
    private var _binding: FragmentOriginCountryBinding? = null
    /**
     * Master list, filled once in onViewCreated and only read after that, so every search starts
     * from the full set.
     */
    val countryListParent = ArrayList<CCPCountry>()
    /**
     * The same list object is given to the adapter, so filtering must clear and refill it in place
     * rather than assign a new list.
     */
    val countryListChild = ArrayList<CCPCountry>()
    lateinit var previouslySelectedTitles: ArrayList<SelectedCountry>
    lateinit var previouslySelectedCountries: ArrayList<CCPCountry>
    private lateinit var adapter: CountryListAdapter
    lateinit var mInterface:GetSelected



    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Stores the callback and both selection lists by reference, and onViewCreated passes those
     * same lists on to the adapter.
     */
    constructor(myInterface: GetSelected,myPreviouslySelectedTitles: ArrayList<SelectedCountry>,  myPreviouslySelectedCountries: ArrayList<CCPCountry>) : this() {
        mInterface = myInterface
        previouslySelectedTitles=myPreviouslySelectedTitles
        previouslySelectedCountries=myPreviouslySelectedCountries
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy rebuilt after rotation or process restore has no caller to report to, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentOriginCountryBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        countryListParent.addAll(getCountryList())
        binding.dialogHeading.text = "Country you grew up in"
        // Only the presence of the "from_settings" key switches the heading, whatever value it
        // holds.
        arguments?.let {
            if (it.containsKey("from_settings"))
                binding.dialogHeading.text = "Country grew up in"
        }
        // Chips for earlier selections are drawn before the list is set up, so the panel is right
        // on first display.
        setItemInFlexBoxLayout(previouslySelectedCountries, binding.flex)

        binding.recyclerview.layoutManager = LinearLayoutManager(activity!!)
        // Starting with a full copy means an empty search box shows every country.
        countryListChild.addAll(countryListParent)
        adapter = CountryListAdapter(
            countryListChild,
            activity as AppCompatActivity,
            this,
            mInterface,
            previouslySelectedTitles, this,previouslySelectedCountries
        )
        binding.recyclerview.adapter = adapter

        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A query of only spaces counts as empty and restores the full list, but a
                // non-blank query is passed untrimmed, so " ind" also matches the leading space.
                if (s.toString().trim() != "")
                    searchFilter(s.toString())

                else {
                    countryListChild.clear()
                    countryListChild.addAll(countryListParent)
                    adapter.notifyDataSetChanged()

                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            // The search icon hides as soon as any character is typed, spaces included.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().length > 0) {
                    binding.searchImageview.visibility = View.GONE

                } else {
                    binding.searchImageview.visibility = View.VISIBLE

                }
            }

        })

        binding.btnOkay.setSafeClickListener {
            dismiss()
        }

        (activity as MainActivity).enableAllActions()
    }
    fun getCountryList() : List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)

    }

    /**
     * Rebuilds the panel from scratch: it hides the panel for an empty list, removes every
     * existing chip, then inflates one flag-and-name chip per country in list order.
     */
    fun setItemInFlexBoxLayout(list: ArrayList<CCPCountry>, flex: FlexboxLayout) {
        if (list.size > 0)
            binding.llFlex.visibility = View.VISIBLE
        else
            binding.llFlex.visibility=View.GONE
        flex.removeAllViews()
        for (country in list) {
            val containerView: View =
                LayoutInflater.from(activity).inflate(R.layout.layout_flex_country, null, false)
            val container = containerView as RelativeLayout
            val lp = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels: 10 to the right and 10 below each chip.
            lp.setMargins(0, 0, 10, 10)

            val selectedTv = container.findViewById<TextView>(R.id.selected_tv)!!
            val flagView = container.findViewById<ImageView>(R.id.country_flag)!!
            flagView.setImageResource(country.flagID)
            selectedTv.text = country.englishName
            flex.addView(container, lp)
        }

    }
    /**
     * Keeps countries whose English name contains the query, ignoring case, so "ind" keeps "India"
     * and "Indonesia" but not "Chad".
     */
    fun searchFilter(searchedString: String){
        countryListChild.clear()
        for(country in countryListParent){
            val englishName=country.englishName
            if(englishName.contains(searchedString ,true)){
                countryListChild.add(country)
            }
            adapter.notifyDataSetChanged()
        }
    }
    /**
     * Lets the adapter, which received this fragment, redraw the chip panel after the selection
     * changes.
     */
    override fun updateFlex(list: ArrayList<CCPCountry>) {
        setItemInFlexBoxLayout(list,binding.flex)

    }

}
