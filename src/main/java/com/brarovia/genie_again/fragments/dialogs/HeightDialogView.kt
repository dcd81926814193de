/*
 * Lets the user pick a height in feet and inches on two number pickers, seeded from the stored
 * "height" preference or from a 5' 3'' default. Each picker change rewrites the preference and the
 * optional text view at once, so the stored value follows the wheels while the dialog is open.
 * Done saves the current pair only when no wheel moved, since a move has already saved it, then
 * asks the optional fragment to recompute progress and closes. The last feet entry clears the
 * height instead of naming one.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.HeightDialogViewBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.fragments.signup.FillProfileDetailFragment
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener

class HeightDialogView() : DialogFragment() {
    private var _binding: HeightDialogViewBinding? = null
    private lateinit var prefManager: PrefManager
    /**
     * Set by either picker listener; tells Done that the preference already holds the latest
     * choice.
     */
    var scrolled = false
    /**
     * Index i holds i+1 feet, so a stored feet number minus one is its picker index; index 9 is
     * the clear option, not a height.
     */
    val arrFeet = arrayOf("1'","2'","3'","4'","5'","6'","7'","8'","9'","De-Select Height")
    /**
     * Index equals the inch count, so a parsed inch number is used directly as the picker index.
     */
    val arrInch = arrayOf("0''","1''","2''","3''","4''","5''","6''","7''",
        "8''","9''","10''","11''")
    var heightTextView: TextView? = null
    var fragment: FillProfileDetailFragment? = null
    /**
     * heightTextView, when set, mirrors the chosen height; the preference is saved either way.
     * Without a fragment, Done rescores no progress.
     */
    constructor(heightTextView: TextView, fragment: FillProfileDetailFragment?) : this() {
        this.heightTextView = heightTextView
        this.fragment = fragment
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = HeightDialogViewBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        prefManager = PrefManager.getInstance(context)

        // Each picker's range ends at its array's last slot, so every index has exactly one label.
        _binding!!.feetPicker.maxValue = arrFeet.size-1
        _binding!!.inchPicker.maxValue = arrInch.size-1
        _binding!!.feetPicker.displayedValues = arrFeet
        _binding!!.inchPicker.displayedValues = arrInch

        val height = prefManager.getPreference("height", "").replace(",", ".")
        if (height != "") {
            height.replace(",", "'")
            height.replace(".", "'")
            // Stored format is e.g. "5' 03''": feet before the first quote, inches after it
            val arr = height.split("'")
            // Worked example: "5' 03''" splits into "5" and " 03"; "5" gives index 4 ("5'"), and
            // on the next line " 03" trims to 3, index 3 ("3''").
            _binding!!.feetPicker.value = arr[0].trim().replace(",", ".").toInt()-1
            _binding!!.inchPicker.value = arr[1].split("''")[0].trim().replace(",", ".").toInt()
            _binding!!.inchTextview.text = arrInch[_binding!!.inchPicker.value]
            _binding!!.feetTextview.text = arrFeet[_binding!!.feetPicker.value]
        }else{
            // With nothing stored, index 4 ("5'") and index 3 ("3''") are shown.
            _binding!!.feetPicker.value = 4
            _binding!!.inchPicker.value = 3
            _binding!!.inchTextview.text = arrInch[_binding!!.inchPicker.value]
            _binding!!.feetTextview.text = arrFeet[_binding!!.feetPicker.value]
        }

        _binding!!.done.setSafeClickListener {
            // Only the untouched case saves here, because either listener has already written the
            // preference once a wheel moved.
            if (!scrolled){
                var value = arrInch[_binding!!.inchPicker.value]
                // Single-digit labels such as "3''" are padded to "03''" in storage, while the
                // text view keeps the unpadded label.
                if (value.length == 3) value = "0$value"
                prefManager.savePreference("height", arrFeet[_binding!!.feetPicker.value]+" "+value)
                heightTextView?.text = "${arrFeet[_binding!!.feetPicker.value]} ${arrInch[_binding!!.inchPicker.value]}"
            }
            fragment?.calculateProgress()
            dismiss()
        }
        // Reads the inch wheel's current index, so a feet change keeps the chosen inches.
        _binding!!.feetPicker.setOnValueChangedListener{picker, oldVal, newVal ->
            scrolled = true
            _binding!!.feetTextview.text = arrFeet[newVal]
            var valueInch = arrInch[_binding!!.inchPicker.value]
            if (valueInch.length == 3) valueInch = "0$valueInch"
            // The clear entry hides the inch wheel, blanks the text view and stores an empty
            // height, so the next open takes the default branch.
            if (arrFeet[newVal] == "De-Select Height"){
                _binding!!.inchPicker.visibility = View.GONE
                _binding!!.inchTextview.visibility = View.GONE
                heightTextView?.text = ""
                prefManager.savePreference("height", "")
                return@setOnValueChangedListener
            }
            // Any real feet value shows the inch wheel again, since an earlier clear may have
            // hidden it.
            _binding!!.inchPicker.visibility = View.VISIBLE
            _binding!!.inchTextview.visibility = View.VISIBLE
            heightTextView?.text = "${arrFeet[newVal]} ${arrInch[_binding!!.inchPicker.value]}"
            prefManager.savePreference("height", arrFeet[newVal]+" "+valueInch)

        }
        // Saves the new inches with the current feet index, padding single digits the same way as
        // the feet listener.
        _binding!!.inchPicker.setOnValueChangedListener{picker, oldVal, newVal ->
            scrolled = true
            _binding!!.inchTextview.text = arrInch[newVal]

            var valueInch = arrInch[_binding!!.inchPicker.value]
            if (valueInch.length == 3) valueInch = "0$valueInch"
            if (valueInch == "De-Select"){
                _binding!!.feetPicker.visibility = View.GONE
                _binding!!.feetTextview.visibility = View.GONE
            }else{
                _binding!!.feetPicker.visibility = View.VISIBLE
                _binding!!.feetTextview.visibility = View.VISIBLE
            }
            heightTextView?.text = "${arrFeet[_binding!!.feetPicker.value]} ${arrInch[_binding!!.inchPicker.value]}"
            prefManager.savePreference("height", arrFeet[_binding!!.feetPicker.value]+" "+valueInch)
        }
    }
}
