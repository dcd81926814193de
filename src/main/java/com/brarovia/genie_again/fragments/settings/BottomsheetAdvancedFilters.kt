/*
 * Inflates the advanced-filters layout and returns it, unattached to the container, as this
 * fragment's view; no listeners or bindings are set up here.
 */
package com.brarovia.genie_again.fragments.settings

import admin.com.genie_dating_app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

class BottomsheetAdvancedFilters : Fragment() {


    /**
     * Both height bounds are held as strings and start equal at "18".
     */
    var startHeight="18"
    var endHeight="18"




    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.bottomsheet_advanced_filters, container, false)


        return view
    }

}
