/*
 * Shows a dialog of opinion cards fetched from the server, records which card of each pair the
 * user picks, and posts those picks back when Done is tapped. onViewCreated must create
 * prefManager and the adapter before fetchOpinionCards runs, because the fetch reads the auth
 * token and its response fills listOpinions and refreshes the adapter. Picks build up in
 * listSwipedOpinions, which sendOpinionsData serializes into the request. A successful post closes
 * the dialog; a failure leaves it open and shows a toast.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.FragmentEditProfileOpinionsBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarovia.genie_again.adapter.AdapterEditProfileOpinions
import com.brarovia.genie_again.interfaces.OnOpinionCardSelected
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.EditProfileOpinionParent
import com.brarovia.genie_again.models.OpinionModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONObject

class FragmentEditProfileOpinions: DialogFragment() {
    private var _binding: FragmentEditProfileOpinionsBinding? = null
    lateinit var mAdapter: AdapterEditProfileOpinions
    lateinit var prefManager: PrefManager
    /**
     * Cards parsed from the fetch response; the list is only ever appended to, never cleared.
     */
    var listOpinions: ArrayList<EditProfileOpinionParent> = ArrayList()
    /**
     * One entry per answered opinion, ordered by when it was last answered; sent as the opinions
     * array.
     */
    var listSwipedOpinions: ArrayList<OpinionModel> = ArrayList()


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditProfileOpinionsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }


    override fun onStart() {
        super.onStart()

            if (dialog != null) {
                val window = dialog?.window
                if (window != null) {
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
            }

            // The width is 90 percent of the screen and the height wraps the content, so a
            // 1080-pixel-wide screen gives a 972-pixel-wide dialog.
            val screenWidthPixels = activity!!.resources.displayMetrics.widthPixels
            val screenHeightPixels = activity!!.resources.displayMetrics.heightPixels

        if(dialog!=null){
            val width: Int = (screenWidthPixels.times(0.9)).toInt()
            dialog?.window?.setLayout(width,ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefManager = PrefManager(context)



        mAdapter =  AdapterEditProfileOpinions(activity!! as AppCompatActivity,listOpinions, object:
            OnOpinionCardSelected {
            override fun onCardSelected(selectedOpinion: EditProfileOpinionParent) {
                // card1 wins if both cards are flagged selected. With neither selected the option
                // is an empty string, and the model's third argument is true only in that case.
                val optionSelected
                    =
                    if(selectedOpinion.card1.selected){
                        selectedOpinion.card1.name
                    }else if (selectedOpinion.card2.selected){
                        selectedOpinion.card2.name
                    }else{
                        ""
                    }
                val opinionModel = OpinionModel(selectedOpinion.opinionID, optionSelected!! , optionSelected == "")


                // remove if previous selection was made
                if(listSwipedOpinions.contains(opinionModel)) {
                    listSwipedOpinions.remove(opinionModel)
                }
                listSwipedOpinions.add(opinionModel)
            }
        })

        _binding!!.tvDoneOpinions.setSafeClickListener {
            sendOpinionsData()
        }



        _binding!!.rvSelectOpinions.layoutManager = LinearLayoutManager(activity!!)
        _binding!!.rvSelectOpinions.adapter = mAdapter
        fetchOpinionCards()
    }

    fun fetchOpinionCards() {
        // The progress dialog is dismissed in both the error and the success callback, so it stays
        // up until the server answers.
        ProgressDialogUtils.showDialog(activity)

        val json =  JSONObject()
        Server(
            "https://api.dating-app.example/v1//opinion/getOpinionsForEditProfile",
            object : OnResponseEventListner
            {
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    context?.let { Toast.makeText(it, errorString, Toast.LENGTH_SHORT).show() }
                }
                @Suppress("DEPRECATION")
                override fun onResponse(jsonObject: JSONObject) {
                    val type = object : TypeToken<ArrayList<EditProfileOpinionParent>>() {}.type
                    // The "cards" value is read as a string and parsed by Gson into parent card
                    // models; a missing key makes getString throw.
                    listOpinions.addAll(Gson().fromJson(jsonObject.getString("cards"), type))
                    mAdapter.notifyDataSetChanged()
                    ProgressDialogUtils.dismissDialog(activity)
                }

                override fun onResponse(jsonArray: JSONArray) {

                }
            }

            ,context
        ).callAPI("Bearer "+prefManager.getPreference("x-auth"), json)
    }


    fun sendOpinionsData() {
        ProgressDialogUtils.showDialog(activity)

        val json =  JSONObject()
        // userID falls back to an empty string when none is stored.
        json.put("userID", prefManager.getPreference("USER_ID",""))
        // Gson turns the picks into a JSON string, which is re-parsed as a JSONArray so that it
        // nests as an array rather than as a quoted string.
        json.put("opinions",  JSONArray(Gson().toJson(listSwipedOpinions)))


        Server(
            "https://api.dating-app.example/v1//opinion/swipe",
            object : OnResponseEventListner
            {
                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    context?.let { Toast.makeText(it, errorString, Toast.LENGTH_SHORT).show() }
                }
                @Suppress("DEPRECATION")
                override fun onResponse(jsonObject: JSONObject) {
                    // dismissAllowingStateLoss lets this callback close the dialog even if it
                    // arrives after the activity has saved its state.
                    dismissAllowingStateLoss()
                    ProgressDialogUtils.dismissDialog(activity)
                }

                override fun onResponse(jsonArray: JSONArray) {

                }
            }
            ,context
        ).callAPI("Bearer "+prefManager.getPreference("x-auth"), json)
    }


}
