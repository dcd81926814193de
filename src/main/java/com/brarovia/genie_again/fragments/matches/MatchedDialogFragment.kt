/*
 * Shows a full-screen dialog after a mutual like, with both users' photos, a first message
 * pre-filled from saved preferences, and buttons to send it or close. Unless the arguments contain
 * "call_api", onCreateView first sends the right swipe, passing this fragment as the SwipesSent
 * callback; sentSuccessfully then enables the send button. When "call_api" is present,
 * onViewCreated enables the button itself. Sending posts the message and the checkbox flag to the
 * server, then stores the returned default message and flag in PrefManager for the next dialog. A
 * successful send or either close button reports RESULT_OK to the target fragment through
 * handleCallback.
 */
package com.brarovia.genie_again.fragments.matches

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentMatchedDialogBinding

import android.app.Activity
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.WishCrushRequestMessageTipsFragment
import com.brarovia.genie_again.interfaces.MessageTipsSelection
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.SwipesSent
import com.brarovia.genie_again.models.ConversationStarters
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.WishCompatibility
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

class MatchedDialogFragment : DialogFragment(), SwipesSent {
    /**
     * On the JVM the getter and setter are named getActivity_2 and setActivity. The value is set
     * in onAttach and read with !! in onStart, onViewCreated and the click handlers, so all of
     * them need the fragment to be attached.
     */
    @get:JvmName("getActivity_2")
    @set:JvmName("setActivity")
    var hostActivity: AppCompatActivity? = null

    /**
     * Makes the window background transparent and stretches the dialog to match the parent in both
     * width and height, each time the dialog starts.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        val size = Point()
        val width = hostActivity!!.resources.displayMetrics.widthPixels
        val height = hostActivity!!.resources.displayMetrics.heightPixels
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }


    /**
     * The "0" default is replaced from arguments in both onCreateView and onViewCreated. If the
     * argument is missing, the value becomes "" rather than "0".
     */
    var matchedUserId = "0"
    var matchedUserImage = ""
    var matchedUserName = ""

    /**
     * Holds the inflated binding. The binding accessor throws if it is read before onCreateView,
     * so sentSuccessfully checks _binding directly.
     */
    private var _binding: FragmentMatchedDialogBinding? = null
    private val binding get() = _binding!!

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Every arguments read uses !!, so the fragment must be created with a Bundle.
        matchedUserId = arguments!!.getString("matched_user_id", "")
        // Builds the swipe record from the match id and the "accuracy" and "source" arguments,
        // with isNotified set to true.
        val chatReq = SwipedItem()
        chatReq.isNotified = true
        chatReq.userId = matchedUserId
        chatReq.accuracy_2 = arguments!!.getString("accuracy", "")
        chatReq.source = arguments!!.getString("source", "")
        // Only the presence of the "call_api" key matters; its value is never read. When the key
        // is present, no swipe is sent here.
        if(!arguments!!.containsKey("call_api")){
            // Passing this as the SwipesSent callback lets sentSuccessfully enable the send
            // button.
            MainActivity.sendMyRightSwipeSwipesToServer(chatReq, context!!, this)
        }
        _binding = FragmentMatchedDialogBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // This cast throws ClassCastException if the host is not an AppCompatActivity.
        hostActivity = activity as AppCompatActivity
    }

    /**
     * Notifies the target fragment, if one is set, with its request code, RESULT_OK and the host
     * activity's intent. The close buttons and a successful send call it; the error path does not.
     */
    fun handleCallback() {
        if (targetFragment != null) targetFragment!!.onActivityResult(
            targetRequestCode,
            Activity.RESULT_OK,
            activity!!.intent
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pref = PrefManager.getInstance(context)
        matchedUserId = arguments!!.getString("matched_user_id", "")
        matchedUserImage = arguments!!.getString("matched_user_image", "")
        matchedUserName =  arguments!!.getString("matched_user_name", "")
        binding.tv2.text = "You and $matchedUserName liked each other."
        // Gson returns null for a missing (null) preference string, which is why imagesList is
        // null-checked before use.
        val imagesType = object : TypeToken<ArrayList<UserImage>>() {}.type
        val imagesList = Gson().fromJson<ArrayList<UserImage>>(
            pref.getPreference<String>("USER_IMAGES_ARRAY"),
            imagesType
        )

        // Only the first image's thumbnail is shown, in img1.
        if(imagesList!=null&& imagesList.isNotEmpty()){
            if (imagesList.size>0)
              Glide.with(context!!).load(Utils().getOriginalURL(imagesList[0].thumbnail,context!!)).into(binding.img1)

        }

        // The match's image is cached fully on disk with DiskCacheStrategy.ALL, unlike the user's
        // own image above.
        val glide = Glide.with(context!!)
        val requestOptions = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL)
        glide.load(
            Utils().getOriginalURL(
                matchedUserImage, context!!))
            .apply(requestOptions)
            .into(binding.img2)

        val map = HashMap < String, String > ()
        map.put("user_id",pref!!.getPreference("USER_ID",""))
        map.put("recipient",matchedUserId)

        // Logs "wish_match_created" with no parameters each time the view is created.
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(hostActivity!!)
        mFirebaseAnalytics.logEvent("wish_match_created", null)

        // Parses the conversation-starter config. The result may be null, hence the safe calls
        // here and in the tips handler.
        val compatMessagesPref = pref.getPreference("POST_MATCH_CONV_STARTERS","")
        val compatMessagesType = object : TypeToken<WishCompatibility>() {}.type
        val compatMessages = Gson().fromJson<WishCompatibility>(compatMessagesPref, compatMessagesType)

        // The layout's hint is replaced only when placeholder is non-empty.
        if(!compatMessages?.placeholder.isNullOrEmpty()){
            binding.tvMessage.hint=compatMessages.placeholder
        }

        // Pre-fills the field with the saved default, or "Hi !" if none is saved, and puts the
        // cursor at the end. For "Hi !" (4 chars) the counter shows 500 - 4 = 496.
        val defaultMessage = pref.getPreference("DEFAULT_CHAT_MESSAGE","Hi !")
        binding.tvMessage.setText(defaultMessage)
        binding.tvMessage.setSelection(binding.tvMessage.text.length)
        binding.remainingChars.text=(500-binding.tvMessage.text.toString().toCharArray().size).toString()

        // The checkbox is checked only when the stored flag is exactly "true". A blank flag
        // unchecks it; any other non-blank value leaves the layout's state as is.
        val defaultMessageFlag= pref.getPreference("DEFAULT_CHAT_FLAG","")
        if(!defaultMessageFlag.isNullOrBlank()){
            if(defaultMessageFlag=="true"){
                binding.checkboxDefaultMsg.isChecked=true
            }
        }
        else{
            binding.checkboxDefaultMsg.isChecked=false
        }

        // Dismisses with state loss allowed, then notifies the target fragment.
        binding.closeImg.setSafeClickListener(
          onSafeClick = {
          dismissAllowingStateLoss()
          handleCallback()
        })

        // A chosen tip replaces both the tips label and the message field. The tip list is an
        // empty ArrayList when conversation_starters is null, and the header may be null.
        binding.tvMessageTips.setSafeClickListener(
          onSafeClick = {
            val fragment = WishCrushRequestMessageTipsFragment(object : MessageTipsSelection {
              override fun onMessageTipSelected(selectedMessageTip: String) {
                binding.tvMessageTips.text = selectedMessageTip
                binding.tvMessage.setText(selectedMessageTip)
                  binding.tvMessage.setSelection(binding.tvMessage.text.length)
              }
            }, "")
            val tips = ArrayList<ConversationStarters>()
            compatMessages?.conversation_starters?.let { Collections.addAll(tips, *it) }
            val bundle = Bundle()
            bundle.putParcelableArrayList("message_tips", tips)
            bundle.putString("header", compatMessages?.conversations_starter_header)
            fragment.arguments = bundle
            fragment.show(hostActivity!!.supportFragmentManager, "")
        })

        // Recounts the characters after every edit as 500 minus the length. The toast fires only
        // when exactly 0 remain, such as on typing the 500th character.
        binding.tvMessage.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int,p2: Int,p3: Int  ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int,p2: Int,p3: Int  ) {
                val remainingChars=(500-binding.tvMessage.text.toString().toCharArray().size)
                binding.remainingChars.text=remainingChars.toString()
                if(remainingChars==0)
                {
                    val toast = CustomToast(context, "You cannot type more, max length was 500", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }

            override fun afterTextChanged(p0: Editable?) {

            }

        })

        binding.tvClose.setSafeClickListener(
          onSafeClick = {
          dismissAllowingStateLoss()
          handleCallback()
        })

        // A blank or whitespace-only message only shows a toast. Otherwise a progress dialog
        // opens, and the request carries the user id, the recipient, the current text and the
        // checkbox state, with the stored token sent after "Bearer ".
        binding.tvSend.setSafeClickListener(
          onSafeClick = {
            val message = binding.tvMessage.text.toString()
            if (message.isNotBlank()) {
                ProgressDialogUtils.showDialog(hostActivity)
                val x_auth_key = "Bearer " + pref!!.getPreference("x-auth", "")
                val params = JSONObject()
                params.put("userID", pref.getPreference("USER_ID","0"))
                params.put("recipient", matchedUserId)
                params.put("default_chat_message", binding.tvMessage.text.toString())
                params.put("default_chat_flag", binding.checkboxDefaultMsg.isChecked)
                val listener: OnResponseEventListner = object : OnResponseEventListner {
                    // Closes the progress dialog and saves the server's default message and flag.
                    // These become the pre-fill and checkbox state the next time this dialog
                    // opens. A missing message is saved as "" and a missing flag as "false".
                    override fun onResponse(jsonObject: JSONObject) {
                        ProgressDialogUtils.dismissDialog(hostActivity)

                        // Save the default message and flag returned by the server
                        pref.savePreference("DEFAULT_CHAT_MESSAGE", if(jsonObject.has("default_chat_message")) jsonObject.getString("default_chat_message") else "")
                        pref.savePreference("DEFAULT_CHAT_FLAG", if(jsonObject.has("default_chat_flag")) jsonObject.getString("default_chat_flag") else "false")
                        handleCallback()
                        dismiss()
                    }

                    // An array response is ignored, which leaves the progress dialog open.
                    override fun onResponse(jsonArray: JSONArray) {

                    }

                    // On failure, the dialog closes after a toast without calling handleCallback,
                    // so the target fragment is not notified.
                    override fun onError(errorString: String) {
                        ProgressDialogUtils.dismissDialog(hostActivity)
                        val toast = CustomToast(context, "Something went wrong, Try again later...", Toast.LENGTH_SHORT)
                        toast.show()
                        dismiss()
                    }
                }
                // The listener defined above receives the result of this call.
                Server("https://prod.matchmaker.example/v1/chat/getConversationID", listener, context!!).callAPI(x_auth_key, params)

            } else {
                val toast = CustomToast(hostActivity!!, "Please Enter message...", Toast.LENGTH_SHORT)
                // Places the toast at the bottom with an x offset of 0 and a y offset of 160
                // pixels.
                toast.setGravity(
                    Gravity.BOTTOM,
                    0 - 0,
                    80 * 2
                )
                toast.show()
            }
        })

        // When no swipe was sent from onCreateView, the send button is enabled immediately, with
        // the same styling sentSuccessfully applies.
        if(arguments!!.containsKey("call_api")) {
            binding.tvSend.setTextColor(resources.getColor(R.color.white))
            binding.tvSend.isEnabled = true
            binding.tvSend.background =
                resources.getDrawable(R.drawable.textview_filled_appcolor_rounded_background)
        }
    }

    /**
     * The swipe result can arrive after the view is gone, so the button is updated only while the
     * fragment is added and the binding still exists.
     */
    override fun sentSuccessfully() {
        if(isAdded && _binding != null){
            binding.tvSend.isEnabled = true
            binding.tvSend.setTextColor(resources.getColor(R.color.white))
            binding.tvSend.background =  resources.getDrawable(R.drawable.textview_filled_appcolor_rounded_background)
        }
    }
}
