/*
 * Backs an AutoCompleteTextView with a filter that searches a master copy, constantList, instead
 * of the adapter's current items, and sizes the dropdown to the number of matches. The master copy
 * comes from the secondary constructor or, if it is still empty at the first filter run, from
 * `list`. Because ArrayAdapter was built on `list`, clear and addAll in publishResults rewrite
 * `list` itself, so the matches must be searched in a separate copy. searchView is lateinit and
 * set only by the secondary constructor, so publishing matches after using only the primary
 * constructor throws.
 */
package com.brarovia.genie_again.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Filter
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.intuit.sdp.R

import java.util.ArrayList

class CustomAutoCompleteAdapter(
    private val context: AppCompatActivity,
    val resource: Int,
    val list: ArrayList<String>,):
    ArrayAdapter<String>(context, resource, list) {
    private lateinit var searchView: AutoCompleteTextView
    var constantList = ArrayList<String>()

    constructor(
        context: AppCompatActivity,
        resource: Int,
        list: ArrayList<String>,
        constantList:ArrayList<String>,
        searchView:AutoCompleteTextView
    ):this(context, resource, list)
    {
        this.constantList.addAll(constantList)
        this.searchView = searchView
    }
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                var suggestions = ArrayList<String>()
                if(constantList.size == 0)
                {
                    constantList.addAll(list)
                }
                for (tempItem in constantList) {
                    // A case-insensitive substring test, so "dia" matches "India". A null
                    // constraint becomes the text "null".
                    if (tempItem.contains(constraint.toString(),true)) {
                        suggestions.add(tempItem)
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = suggestions
                filterResults.count = suggestions.size
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                var filteredData = results.values as ArrayList<String>
                // With zero matches the previous items stay in place unchanged.
                if (results.count > 0) {
                    // Up to 5 matches make the dropdown wrap its content; more matches cap its
                    // height at the _200sdp dimension.
                    if (results.count <= 5) {
                        searchView.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
                    } else {
                        searchView.dropDownHeight = context.resources.getDimension(R.dimen._200sdp).toInt()
                    }
                    clear();
                    this@CustomAutoCompleteAdapter.addAll(filteredData);
                }
            }
        }

    }

    /**
     * Inflates a new view on every call, ignoring convertView, and reads `list`, which already
     * holds the filtered items.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(context).inflate(admin.com.genie_dating_app.R.layout.layout_autocomplete,parent,false)
        val spinner_textview = view.findViewById<TextView>(admin.com.genie_dating_app.R.id.spinner_textview)
        spinner_textview.text = list[position]
        return view
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView = convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(admin.com.genie_dating_app.R.layout.layout_autocomplete, parent, false)
        }
        // getItem reads the adapter's current items, which are the filtered matches after
        // publishResults.
        val item = this.getItem(position)
        val textviewSpinner = convertView!!.findViewById<View>(admin.com.genie_dating_app.R.id.spinner_textview) as TextView
        textviewSpinner.text = item
        // These padding values are raw pixels, not dp.
        textviewSpinner.setPadding(20, 30, 20, 30)
        return convertView
    }
}
