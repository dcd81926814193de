/*
 * Renders each spinner entry from one shared row layout, putting the string at that position into
 * its text view. The drop-down list also paints any row whose text matches the spinner's current
 * selection in white on a gradient background.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

class CustomSpinnerAdapter(
  private val activity: AppCompatActivity,
  val resource: Int,
  val list: ArrayList<String>,
  val spinner: Spinner
) : ArrayAdapter<String>(activity, resource, list) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val row = LayoutInflater.from(activity).inflate(R.layout.custom_spinner_item, parent, false)
    val tvTitle = row.findViewById<TextView>(R.id.spinner_textview)
    tvTitle.text = list[position]
    return row
  }

  override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
    var rowView = convertView

    val item = getItem(position)
    if (rowView == null) {
      rowView = LayoutInflater.from(activity).inflate(R.layout.custom_spinner_item, parent, false)
    }

    val tvTitle = rowView!!.findViewById<TextView>(R.id.spinner_textview)
    tvTitle.text = item

    // Compares by text, not by position: with list ["A","B","A"] and row 0 selected, rows 0 and 2
    // are both highlighted. Reading list at selectedItemPosition needs the spinner to hold a
    // selection inside list.
    if (list[position].equals(list[spinner.selectedItemPosition])) {
      tvTitle.setTextColor(activity.resources.getColor(R.color.white))
      tvTitle.background =
        activity.resources.getDrawable(R.drawable.card_gradient_with_scnd_clr_in_right)
    }

    // below code is used to set the padding
    tvTitle.setPadding(20, 30, 20, 30)
    return rowView
  }
}
