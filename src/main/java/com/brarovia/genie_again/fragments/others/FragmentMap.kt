/*
 * Shows a location on a map inside a non-cancelable dialog with a transparent window, plus
 * first-seen and last-seen texts. onCreateView reads the coordinates from the arguments, shows a
 * note for a 0.0, 0.0 position and asks the child map fragment for its map; the marker and camera
 * are set once that callback fires. onViewCreated fills the texts and wires the close icon.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

class FragmentMap : DialogFragment() {


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Maps are initialized before the map in the layout is used.
        MapsInitializer.initialize(activity!!)
        val view: View = inflater.inflate(R.layout.fragment_map_, container, false)
        // With cancel off, back presses and outside taps leave the dialog open, so it closes
        // through the remove icon.
        dialog!!.setCancelable(false)

        dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val mapFragment = childFragmentManager.findFragmentById(R.id.frg) as SupportMapFragment?

        var lat = arguments!!.getDouble("lat", -33.852)
        // The defaults apply only when a key is missing; an explicit pair such as lat 0.0 and long
        // 0.0 shows the note, while the marker still goes to 0,0.
        var long = arguments!!.getDouble("long", 151.211)

        // Set tvForGps visibility, too
        val tvForGps = view.findViewById<TextView>(R.id.not_correct_location)
        if (lat == 0.0 && long == 0.0) {
            tvForGps.visibility = View.VISIBLE
        } else {
            tvForGps.visibility = View.GONE
        }
        mapFragment!!.getMapAsync { googleMap -> // For zooming automatically to the location of the marker
            val coordinates = LatLng(lat, long)
            googleMap.addMarker(MarkerOptions().position(coordinates))

            // Zooms to level 15.5 over 1000 ms with no completion callback.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(coordinates, 15.5f),1000,null)
        }

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remove = view.findViewById<ImageView>(R.id.remove)
        val firstSeen = view.findViewById<TextView>(R.id.first_seen)
        val lastSeen = view.findViewById<TextView>(R.id.last_seen)
        remove.setSafeClickListener {
            dismiss()
        }
        // A missing string argument prints as null in the template.
        firstSeen.text = "First Seen \n${arguments!!.getString("first_seen")}"
        lastSeen.text = "Last Seen \n${arguments!!.getString("last_seen")}"


    }

    /**
     * Only a MainActivity or ChatActivity host is told to hide its navigation; other hosts get no
     * call.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity is MainActivity) {
            (activity as MainActivity).hideNavigation()
        } else if (activity is ChatActivity) {
            (activity as ChatActivity).hideNavigation()
        }
    }

}
