/*
 * Lists countries from a CCPCountry list with flag and English name, and toggles each one in or
 * out of a selection when its row is tapped. Two collections change together: `selected` holds
 * SelectedCountry entries, matched by phone code with '+' removed and by name ignoring case, and
 * `arrayList` holds the chosen CCPCountry objects. After a removal GetSelected.updatedCountry gets
 * `selected`; after an addition GetSelected.selectedCountry gets it. UpdateFlex.updateFlex
 * receives `arrayList` either way. Row colours are set both while binding and inside the click
 * handler.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.fragments.dialogs.UpdateFlex
import com.brarovia.genie_again.fragments.signup.GetSelected
import com.brarovia.genie_again.models.SelectedCountry
import com.brarovia.genie_again.utils.setSafeClickListener
import com.hbb20.CCPCountry

import java.util.ArrayList

class CountryListAdapter(val list:ArrayList<CCPCountry>,
                         val mContext: AppCompatActivity,
                         val dialogFrag: DialogFragment,
                         val mInterface: GetSelected,
                         var selected: ArrayList<SelectedCountry>,
                         val updateFlex: UpdateFlex,
                         val arrayList: ArrayList<CCPCountry>,):RecyclerView.Adapter<CountryListAdapter.StarSignViewHolder>(){
    class StarSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.selected_tv)
        val tick_image = itemView.findViewById<ImageView>(R.id.tick_image)
        val parent = itemView.findViewById<RelativeLayout>(R.id.RL_parent)
        val country_flag = itemView.findViewById<ImageView>(R.id.country_flag)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        return (StarSignViewHolder(LayoutInflater.from(parent.context).inflate(
            R.layout.layout_country_list_item,
            parent,
            false
        )))
    }

    override fun getItemCount(): Int {
        return (list.size)
    }

    /**
     * The item ID and the view type both come from the flag drawable resource ID.
     */
    override fun getItemId(position: Int): Long {
        return (list[position].flagID.toLong())
    }

    /**
     * Each distinct flag ID becomes its own view type, so a holder is only reused for rows with
     * the same flag.
     */
    override fun getItemViewType(position: Int): Int {
        return (list[position].flagID)
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        holder.textView.text = list[position].englishName
        holder.country_flag.setImageResource(list[position].flagID)

        // Highlight the row if this country is already among the selected ones
        for(ctry in selected)
        {
            // Removing '+' on both sides makes "+91" and "91" equal, so entries stored with or
            // without the sign match the same row.
            val code =  ctry.country_code.replace("+","")
            if(code.equals(list[position].phoneCode.replace("+","")) && list[position].englishName.equals(ctry.country_name,true))
            {
                holder.parent.background = mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }

        // The handler captures `position` from this bind, so it acts on the row as it was when
        // bound.
        holder.parent.setSafeClickListener {
            // Uses the same match rule as binding; firstOrNull means that if the same country
            // appears twice, one tap removes only one entry.
            val selectedCtry = selected.firstOrNull { it.country_code.replace("+","").equals(list[position].phoneCode.replace("+","")) && list[position].englishName.equals(it.country_name,true) }
            if(selectedCtry != null)
            {
                selected.remove(selectedCtry)
                holder.parent.setBackgroundColor(mContext.resources.getColor(R.color.white))
                holder.textView.setTextColor(mContext.resources.getColor(R.color.appcolor))
                mInterface.updatedCountry(selected)
                // Only the first country with that phone code and name is removed. Breaking right after
                // remove also stops the for-each before the changed list is iterated again, which
                // would throw ConcurrentModificationException.
                for(country in arrayList)
                {
                    // Both sides are CCPCountry objects, so the phone codes are compared as stored
                    // and only the name ignores case.
                    if (country.phoneCode.equals(list[position].phoneCode) && country.englishName.equals(list[position].englishName,true))
                    {
                        arrayList.remove(country)
                        break
                    }
                }
                updateFlex.updateFlex(arrayList)
            }
            else {
                // The raw phoneCode is stored, and the '+'-stripping match above finds it again on
                // the next tap.
                selected.add(
                    SelectedCountry(
                        list[position].phoneCode,
                        list[position].englishName
                    )
                )
                mInterface.selectedCountry(selected)
                // The same CCPCountry instance from `list` is added, and the removal loop finds it
                // again by phone code and name.
                arrayList.add(list.get(position))
                updateFlex.updateFlex(arrayList)
                holder.parent.background =
                    mContext.resources.getDrawable(R.drawable.card_gradient_with_opacity)
                holder.textView.setTextColor(mContext.resources.getColor(R.color.white))
            }
        }
    }
}
