/*
 * Shows a modal dialog for blocking or reporting another user, sized to 85% of the screen and not
 * closable by back press or outside taps. Reasons come from a JSON string list stored under the
 * "BlockReason" preference, and tapping one in the list sets the chosen reason. An optional
 * comment is limited to 1000 non-space characters. Continue needs a chosen reason and a
 * "recepientId" argument. It then sends a request with the stored user id and bearer token, and on
 * success closes itself and shows a confirmation dialog whose buttons either go back in
 * ChatActivity or notify the ReportUser listener.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.databinding.BlockAndReportLayoutBinding

import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.brarovia.genie_again.activities.ChatActivity
import com.brarovia.genie_again.adapter.AdapterBlockAndReport
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ReportUser
import com.brarovia.genie_again.interfaces.SelectionListener
import com.brarovia.genie_again.models.BlockAndReportModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONObject

/**
 * The no-argument constructor leaves listener null, so only instances built with the ReportUser
 * constructor can fall back to the listener once the confirmation dialog is closed.
 */
class BlockAndReportDialogFragment() : DialogFragment() {
    var _binding:BlockAndReportLayoutBinding? = null

    constructor(mListener:ReportUser):this(){
        this.listener = mListener
    }

    var arrayList : ArrayList<String> = ArrayList()
    var listener:ReportUser?=null

    override fun onStart() {
        super.onStart();
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Point()
        // Both sizes are taken from the activity's display metrics, so a 1080 by 2400 pixel screen
        // gives a 918 by 2040 window.
        val width  = ((activity!!.resources.displayMetrics.widthPixels) * 0.85).toInt()
        val height = ((activity!!.resources.displayMetrics.heightPixels) * 0.85).toInt()

        dialog?.window?.setLayout(width, height)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        _binding = BlockAndReportLayoutBinding.inflate(inflater, container, false)
        val root = _binding!!.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel turned off, the dialog closes only through the cross button or after a
        // successful request.
        isCancelable = false
        var prefManager = PrefManager.getInstance(context)

        // The adapter callback below writes to this captured local. It stays empty until a row is
        // picked, and Continue checks that.
        var reason = ""

        arguments?.let {
            // Only the presence of the "title" key matters. Its value is ignored and a fixed
            // prompt is shown instead.
            if(it.containsKey("title")){
                _binding!!.title.text = "Tell us what you found inappropriate about this profile."
            }
        }

        var type = object : TypeToken<ArrayList<String>>() {}.type
        // An empty or missing preference gives an empty reason list. Otherwise the stored value
        // must parse as a JSON array of strings.
        arrayList = if((prefManager.getPreference("BlockReason","") as String).equals("")){
            ArrayList()
        }else{
            Gson().fromJson(prefManager.getPreference("BlockReason",""),type)
        }
        var itemArrayList = ArrayList<BlockAndReportModel>()

        // Every stored reason becomes a model that starts unselected.
        for (item in arrayList){
            var block = BlockAndReportModel()
            block.setTitle(item)
            block.setSelected(false)
            itemArrayList.add(block)
        }

        _binding!!.recyclerviewBlockReasons.layoutManager = LinearLayoutManager(activity!!)
        _binding!!.recyclerviewBlockReasons.adapter = AdapterBlockAndReport(itemArrayList,context!!,object:SelectionListener{
            override fun onSelectionListener(selectedValue: String?) {
                reason = selectedValue!!
            }
        })

        _binding!!.cross.setSafeClickListener{
            dismiss()
        }

        // Holds the last comment text that fit the limit, and is restored when an edit goes over
        // it.
        var validChars = ""
        _binding!!.comment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Spaces are removed before counting, so "a b" uses 2 of the 1000 characters.
                val digitsWithoutSpaces = _binding!!.comment.text.toString().replace(" ", "").toCharArray()
                // With 1001 non-space characters this gives -1. The label then shows "Remaining 0
                // chars" and the text is rolled back.
                val remainingChars = 1000 - (digitsWithoutSpaces.size)
                if (remainingChars < 0) {
                    _binding!!.remainingChars.text = "Remaining 0 chars"
                }else{
                    _binding!!.remainingChars.text = remainingChars.toString()
                }
                // Over the limit: restore the last text that fit
                if (remainingChars < 0) {
                    // setText fires this watcher again with text that fits, so that nested call
                    // just stores the same text in validChars.
                    _binding!!.comment.setText(validChars);
                    _binding!!.comment.setSelection(validChars.length)
                    CustomToast(context,"You cannot type more, max length was 1000",Toast.LENGTH_SHORT).show()
                    return
                } else {
                    validChars = _binding!!.comment.text.toString()
                }

            }
            override fun afterTextChanged(s: Editable?) {}
        })


        _binding!!.btnContinue.setSafeClickListener{
            if(reason.equals("")){
                CustomToast(context!!,"You must select a reason to report/block",Toast.LENGTH_LONG).show()
            }else {
                // USER_ID is read as a String with no default. The x-auth token gets the Bearer
                // prefix for the Authorization value.
                val userId = prefManager.getPreference<String>("USER_ID") as String
                val auth = "Bearer " + prefManager.getPreference("x-auth")
                var comments = ""
                // A blank comment is sent as an empty string, not as whitespace.
                if (!_binding!!.comment.text.isNullOrBlank()) {
                    comments = _binding!!.comment.text.toString()
                }
                // The recipient id comes from the "recepientId" fragment argument, which must be
                // present when Continue is tapped.
                unMatchUser(auth, arguments!!.getString("recepientId")!!, userId, reason, comments)
            }
        }

    }

    /**
     * Builds a JSON body from the two user ids, the chosen reason and the comment, and posts it
     * through Server with the auth value.
     */
    fun unMatchUser(auth:String, receiverUserId: String, userid:String, reason: String,comments: String) {

        val dataJSON = JSONObject()

        dataJSON.put("receiverUserId",receiverUserId)
        dataJSON.put("senderUserId",userid)
        dataJSON.put("reason",reason)
        dataJSON.put("comments",comments)

        // Both the object response and the error callback dismiss this progress dialog.
        ProgressDialogUtils.showDialog(activity)


        Server(

            "https://prod.app-backend.example/v1/automatic/unMatchUser",object:
                OnResponseEventListner {
                override fun onResponse(jsonObject: JSONObject) {
                    ProgressDialogUtils.dismissDialog(activity)
                    // Tells ChatActivity to refresh its screen when it is the host.
                    if(activity is ChatActivity){
                        (activity as ChatActivity).setRefreshScreen(true)
                    }
                    // Any exception from dismiss is swallowed, so the confirmation dialog is still
                    // shown.
                    try {
                        dismiss()
                    }catch (e:Exception){

                    }

                    val dialog = BasicAlertDialog(object:KismetRequestAdapter.ConfirmationClickListener{
                        override fun onClick(revealed: Boolean) {
                            // Both confirmation callbacks do the same thing: they go back through
                            // the static ChatActivity context when it is set, and otherwise pass
                            // null to the ReportUser listener.
                            if(ChatActivity.mContext!=null){
                                ChatActivity.mContext!!.onBackPressed()
                            }else {
                                listener!!.userReportedOrBlocked(null)
                            }

                        }

                        override fun onCancelled() {
                            if(ChatActivity.mContext!=null){
                                ChatActivity.mContext!!.onBackPressed()
                            }else {
                                listener!!.userReportedOrBlocked(null)
                            }

                        }

                    })
                    val bundle = Bundle()
                    bundle.putString("message", "Thanks for letting us know. Our team will review this and take appropriate action")
                    bundle.putString("button_text", "Okay")
                    bundle.putBoolean("dismiss",false)
                    dialog.arguments = bundle
                    dialog.isCancelable = false
                    // Shown through the activity's fragment manager, because this fragment may
                    // already have been dismissed above.
                    dialog.show(activity!!.supportFragmentManager, "")

                }

                override fun onError(errorString: String) {
                    ProgressDialogUtils.dismissDialog(activity)
                    // The report dialog stays open on error, so the user can tap Continue again
                    // with the same selection.
                    CustomToast(context, "Something went wrong, Please Try again...", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(jsonArray: JSONArray) {

                }

            }, context).callAPI(auth, dataJSON)


    }

}
