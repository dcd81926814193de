/*
 * Collects the data for an anonymous connection from the arguments "RECEIVER_ID" and "hazy_status"
 * and the stored "USER_ID" and "DEVICE_TOKEN", and builds a SendKismetConnection from them in
 * onViewCreated. A SendCrushAnonymouslyController is created on the host activity before the
 * object is built.
 */
package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.brarovia.genie_again.controllers.SendCrushAnonymouslyController
import com.brarovia.genie_again.models.SendKismetConnection
import com.brarovia.genie_again.utils.PrefManager

class SendKismetConnectionAnonymouslyFragment : Fragment() {

    var controller: SendCrushAnonymouslyController? = null
    /**
     * Set in onViewCreated; reading it before then throws.
     */
    private lateinit var prefManager: PrefManager
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_send_kismet_connection_anonymously, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller= SendCrushAnonymouslyController(requireActivity())
        // requireArguments throws when the fragment has no arguments; missing keys give "" and
        // "false".
        val receiverId = requireArguments()!!.getString("RECEIVER_ID", "")
        val hazystatus = requireArguments()!!.getString("hazy_status", "false")
        prefManager=PrefManager.getInstance(context)
        // Both preference values are turned into strings with toString, and the boolean argument
        // is always true.
        val sendKismetConnection= SendKismetConnection("",
            "",
            prefManager.getPreference(
                "USER_ID",
                ""
            ).toString(),
            receiverId,
            "",
            prefManager.getPreference(
                "DEVICE_TOKEN",
                ""
            ).toString(),
            hazystatus,
            true,
            ""
            )



    }
}
