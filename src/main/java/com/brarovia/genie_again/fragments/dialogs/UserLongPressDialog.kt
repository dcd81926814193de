/*
 * Shows a popup card for the user passed in the "user" argument and offers actions that depend on
 * that user's relationship flags: view profile, accept or reject an incoming request, send a
 * connection, like, reveal or unreveal. onViewCreated reads the UserModel, picks the photo
 * (blurred when the regular photo stands in for a hazy one), decides which action layouts and
 * which message are visible, then wires each action. Most actions dismiss this dialog first and
 * then hand off to another dialog, a fragment, a server call or the AdvertiseDeviceService.
 * Companion fields are shared by every instance and record whether such a dialog is on screen.
 * Reveal and unreveal replies toggle a user id in the REVEAL_TO set kept in preferences.
 */
package com.brarovia.genie_again.fragments.dialogs

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.UserLongPressedBinding
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.matches.MatchedDialogFragment
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ReportUser
import com.brarovia.genie_again.models.Location
import com.brarovia.genie_again.models.SwipedItem
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jp.wasabeef.glide.transformations.BlurTransformation
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONException

/**
 * Constructor values are kept as plain fields, not in arguments, so a recreated instance would not
 * have them. mContext feeds preferences, toasts, server calls and the service start. Accept and
 * reject also cast it to AppCompatActivity for their fragment manager, so it must be one.
 */
class UserLongPressDialog(
    internal var source: View? = null,
    internal var position: String = "",
    val mContext: Context? = null
)
    : DialogFragment() {
    private var _binding: UserLongPressedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window, for
     * example from a late server callback, throws.
     */
    private val binding get() = _binding!!
    private lateinit var prefManager: PrefManager
    /**
     * Reloaded from preferences on each revealProfile call, then toggled by the server reply and
     * written back.
     */
    internal var revealToSet = HashSet<String>()

    /**
     * These are shared by all instances. userDialogVisible is set in onViewCreated and onStart and
     * cleared shortly after onStop.
     */
    companion object {
        // Overwritten on every send-connection tap, and it keeps pointing at that dialog after
        // this one is dismissed.
        var sendKismetConnectionFragment: SendKismetConnectionDialogNew? = null
        var userDialogVisible = false
        private val visibilityHandler = Handler(Looper.getMainLooper())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view tree.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy the system recreates has no context from its caller, so it closes.
        if (savedInstanceState != null) dismiss()
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = UserLongPressedBinding.inflate(inflater,container,false)
        val root: View = binding.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here as well as in onStart, so the flag is already true once the content is built.
        userDialogVisible = true
        // hazy becomes true only when the regular photo stands in for a missing hazy url or
        // thumbnail; txt collects the message, and if it stays empty the message view and its
        // collapse arrow are hidden.
        var hazy=false
        var txt = ""
        // The "user" argument and the dialog window are required; if either is missing, the !!
        // operators throw.
        arguments!!.getParcelable<UserModel>("user")!!.let { user->
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            prefManager = PrefManager.getInstance(mContext)
            binding?.hide?.setSafeClickListener {
                dismiss()
            }


            // Without a dedicated hazy image the regular photo is shown blurred
            if(!user.hazypicture.isNullOrBlank() && user.hazypicture=="true"){
                // The url and the thumbnail fall back separately. For example, a hazy_image with a
                // url but no thumbnail takes its url from hazy_image and its thumbnail from
                // images[0], and still sets hazy, so the picture is blurred. Any fallback needs
                // images[0] to exist.
                val image = UserImage()


                if(user.hazy_image!=null && user.hazy_image.url!=null) {
                    image.url=user.hazy_image.url
                }else{
                    image.url=user.images[0].url
                    hazy=true
                }
                if(user.hazy_image!=null && user.hazy_image.thumbnail!=null) {
                    image.thumbnail=user.hazy_image.thumbnail
                }else{
                    image.thumbnail=user.images[0].thumbnail
                    hazy=true
                }
                // The list is cut to this one image, so later reads of images[0] (the
                // send-connection url, the match dialog) see the hazy choice.
                user.images.clear()
                user.images.add(image)
            }

            // Only the thumbnail is displayed, so it must be non-null; the blur transformation is
            // added only when hazy is set.
            var url = Utils().getOriginalURL(user.images[0].thumbnail!!,context!!)
            if(hazy) Glide.with(context!!).load(url).transform(BlurTransformation(25, 3)).into(binding.userImageview)
            else Glide.with(context!!).load(url).into(binding.userImageview)

            binding?.textviewNameAge?.text = user.display_name + ", " + user.age

            // Builds two lines, "education@institute" and "job_title@company_name", and drops
            // blank parts. For example, education "BSc", institute blank, job "Chef", company
            // "Cafe" gives "BSc\nChef@Cafe". A blank first part with a present second one still
            // shows the "@", as in "@Cafe".
            binding?.textviewWorkCompany?.text = "${if (user.education.isNullOrBlank()) "" else user.education}${if (user.institute.isNullOrBlank()) "" else "@"+user.institute}\n${if (user.job_title.isNullOrBlank()) "" else user.job_title}${if (user.company_name.isNullOrBlank()) "" else "@"+user.company_name}"

            // Both restriction flags lead to the same result: the reveal layout replaces the
            // unreveal layout and popup_message becomes the text. Both flags must be non-null for
            // the !! checks.
            if (user.hazy_status_restricted!!) {
                binding.layoutUnreveal.visibility = View.GONE
                binding.layoutReveal.visibility = View.VISIBLE
                txt = user.popup_message
            } else if (user.kismet_visibility_restricted!!) {
                binding.layoutUnreveal.visibility = View.GONE
                binding.layoutReveal.visibility = View.VISIBLE
                txt = user.popup_message
            }

            // A user already revealed to also takes popup_message, whatever was chosen above.
            if (user.revealto) {
                txt = user.popup_message
            }
            // The blank-line suffix survives only when none of the relationship branches below
            // matches, because each of them replaces txt entirely.
            if (txt != "") {
                txt += "\n\n"
            }

            // The branches are tested in order and only the first match applies. For example, a
            // user who is both a match and has a received request is handled as a match. When none
            // matches, layout visibility stays as the layout file and the restriction checks above
            // left it.
            if (user.mymatches) {
                binding?.layoutAccept?.visibility = View.GONE
                binding?.layoutReject?.visibility = View.GONE
                binding?.layoutSendKismetConnection?.visibility = View.GONE
                binding?.layoutLike?.visibility=View.GONE
                txt = user.message
            }  else if (user.requestreceivedreject) {
                binding?.layoutAccept?.visibility = View.GONE
                binding?.layoutReject?.visibility = View.GONE
                binding?.layoutSendKismetConnection?.visibility = View.VISIBLE
                binding?.layoutLike?.visibility=View.GONE
                txt = user.message
            } else if (user.requestreceivedanony || user.requestreceived) {
                binding?.layoutAccept?.visibility = View.VISIBLE
                binding?.layoutReject?.visibility = View.VISIBLE
                binding?.layoutSendKismetConnection?.visibility = View.GONE
                binding?.layoutLike?.visibility=View.GONE
                txt = user.message
            } else if (user.requestsentanony || user.requestsent || user.rightswipe) {
                binding?.layoutSendKismetConnection?.visibility = View.VISIBLE
                binding?.layoutAccept?.visibility = View.GONE
                binding?.layoutReject?.visibility = View.GONE
                binding?.layoutLike?.visibility = View.GONE
                binding?.layoutReveal?.visibility = View.GONE
                txt = user.message

                // An anonymous sent request that is not yet revealed brings the reveal layout back
                // and uses popup_message without the blank-line suffix.
                if (user.requestsentanony && !user.revealto) {
                    binding?.layoutReveal?.visibility = View.VISIBLE
                    txt = user.popup_message
                }
            }
            if (txt != "") {
                binding?.messageTextview?.text = txt
                view.findViewById<TextView>(R.id.message_textview)!!.visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.collapse)!!.visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.message_textview)!!.visibility = View.GONE
                view.findViewById<ImageView>(R.id.collapse)!!.visibility = View.GONE
            }

            // Captured by the click listener and local to this call. It starts true because the
            // message begins visible whenever it has text.
            var expanded = true
            binding?.collapse?.setSafeClickListener {
                if (expanded) {
                    binding?.messageTextview?.visibility = View.GONE
                    binding?.collapse?.setImageResource(R.drawable.img_up_arrow)
                    expanded = false
                } else {
                    binding?.collapse?.setImageResource(R.drawable.img_down_arrow)
                    binding?.messageTextview?.visibility = View.VISIBLE
                    expanded = true
                }
            }

            // The image is disabled first so a second tap cannot open another profile before the
            // dismiss takes effect. The ReportUser callback does nothing with a report.
            binding?.userImageview?.setSafeClickListener {

                binding?.userImageview?.isEnabled = false
                val userReportedResult =
                    object : ReportUser {
                        override fun userReportedOrBlocked(requestedUser: UserModel?) {

                        }
                    }

                var fr = ViewProfileFragment(userReportedResult)
                val bundle = Bundle()
                bundle.putParcelable("user", user)
                bundle.putString("where", "kismet")
                bundle.putBoolean("fetchLocation", true)
                fr.arguments = bundle
                // The profile is added on top of id_frame_auth with a back-stack entry, not
                // swapped in, so Back returns to the screen underneath.
                activity!!.supportFragmentManager.beginTransaction()
                    .addToBackStack("").add(
                    R.id.id_frame_auth,
                    fr
                ).commit()
                dismiss()
            }

            // Same navigation as tapping the photo, but this button is not disabled on the first
            // tap.
            binding?.layoutViewProfile?.setSafeClickListener {

                val userReportedResult =
                    object : ReportUser {
                        override fun userReportedOrBlocked(requestedUser: UserModel?) {

                        }
                    }

                var fr = ViewProfileFragment(userReportedResult)
                val bundle = Bundle()
                bundle.putParcelable("user", user)
                bundle.putString("where", "kismet")
                bundle.putBoolean("fetchLocation", true)
                fr.arguments = bundle
                activity!!.supportFragmentManager.beginTransaction()
                    .addToBackStack("").add(
                        R.id.id_frame_auth,
                        fr
                    ).commit()
                dismiss()
            }

            // The dialog is dismissed first, and the confirmation is shown through mContext's
            // fragment manager, not this fragment's, since this one is being torn down.
            view.findViewById<View>(R.id.layout_accept)!!.setSafeClickListener {
                dismiss()
                val acceptConfirmationDialog =
                    AcceptRequestConfirmation(object :
                        KismetRequestAdapter.ConfirmationClickListener {
                        override fun onClick(revealed: Boolean) {


                            var data = JSONObject()
                            data.put("action", "Accept")

                            // When both received flags are set, the anonymous id wins because it
                            // is checked last. When neither is set, the id stays empty and the
                            // request goes to the bare messageAction path.
                            var messageId = ""
                            if (user.requestreceived == true) {
                                messageId = user.requestreceivedId
                            }
                            if (user.requestreceivedanony == true) {
                                messageId = user.requestreceivedanonyId
                            }



                            // The analytics event is logged before the request is sent, so it is
                            // recorded even if the call fails.
                            val firebaseAnalytics = FirebaseAnalytics.getInstance(mContext!!);
                            firebaseAnalytics.logEvent("accept_kismet_req",null);

                            Server(
                                "https://api.dating-service.example/v1/automatic/messageAction/"+"$messageId",
                                object : OnResponseEventListner {
                                    // On success the app refreshes this user through the service
                                    // (the overload without gid); errors are silently ignored.
                                    override fun onResponse(jsonObject: JSONObject) {
                                        CustomToast(mContext,"Accepted Successfully", Toast.LENGTH_SHORT ).show()
                                        refreshIndividual(user.userID)
                                    }

                                    override fun onResponse(jsonArray: JSONArray) {}
                                    override fun onError(errorString: String) {}

                                }, mContext
                            ).apiCall(data, 0)
                        }

                        override fun onCancelled() {

                        }
                    })
                val bundle = Bundle()
                // AcceptRequestConfirmation receives reveal=false through its arguments.
                bundle.putBoolean("reveal", false)
                acceptConfirmationDialog.arguments = bundle
                acceptConfirmationDialog.show((mContext as AppCompatActivity).supportFragmentManager, "")
            }


            view.findViewById<View>(R.id.layout_reject)!!.setSafeClickListener {
                dismiss()
                val rejectConfirmationDialog =
                    RejectRequestConfirmation(
                        object :
                            KismetRequestAdapter.ConfirmationClickListener {
                            override fun onClick(revealed: Boolean) {
                                var data = JSONObject()
                                data.put("action", "Reject")

                                // The message id is chosen the same way as in accept, with the
                                // anonymous id winning when both flags are set.
                                var messageId = ""
                                if (user.requestreceived == true) {
                                    messageId = user.requestreceivedId
                                }
                                if (user.requestreceivedanony == true) {
                                    messageId = user.requestreceivedanonyId
                                }
                                Server(
                                    "https://api.dating-service.example/v1/automatic/messageAction/"+"$messageId",
                                    object :
                                        OnResponseEventListner {
                                        override fun onResponse(jsonObject: JSONObject) {
                                            CustomToast(mContext,"Request Rejected", Toast.LENGTH_SHORT ).show()
                                            // The reply must carry an integer "item"; otherwise
                                            // getInt throws a JSONException before the refresh
                                            // runs.
                                            jsonObject.getInt("item")

                                            refreshIndividual(user.userID)
                                        }

                                        override fun onResponse(jsonArray: JSONArray) {}
                                        override fun onError(errorString: String) {}

                                    }, mContext
                                )
                                    .apiCall(
                                        data,
                                        0
                                    )
                            }

                            override fun onCancelled() {

                            }
                        })
                rejectConfirmationDialog.show((mContext as AppCompatActivity).supportFragmentManager, "")
            }

            // This button and the following ones use a plain click listener rather than
            // setSafeClickListener.
            view.findViewById<View>(R.id.layout_send_kismet_connection)!!.setOnClickListener {
                dismiss()
                sendKismetConnectionFragment = SendKismetConnectionDialogNew(object :KismetRequestHandler{
                    override fun kismetReqSent() {
                        // CONFIRM_REFRESH_INDIVIDUAL is set to true just before the dialog is
                        // shown. The first kismetReqSent after that refreshes with gid and clears
                        // the flag, so each tap leads to at most one refresh.
                        if(prefManager.getPreference("CONFIRM_REFRESH_INDIVIDUAL",false)){
                            refreshIndividual(user.userID, user.gid)
                            prefManager.savePreference("CONFIRM_REFRESH_INDIVIDUAL",false)
                        }
                    }

                    override fun onDismiss() {
                    }

                })

                val args = Bundle()
                args.putString("RECEIVER_ID",user.userID)
                // revealto and requestsent must be non-null, and images[0].url must exist. After
                // the hazy handling above, that url is the hazy url or the regular one.
                args.putBoolean("revealto",user.revealto!!)
                args.putBoolean("requestsent",user.requestsent!!)
                args.putString("hazy_status",user.hazypicture)
                args.putString("gid",user.gid)
                args.putString("url",user.images[0].url!!)
                sendKismetConnectionFragment!!.arguments=args


                prefManager.savePreference("CONFIRM_REFRESH_INDIVIDUAL",true)
                sendKismetConnectionFragment!!.show(activity!!.supportFragmentManager,"")
            }

            view.findViewById<View>(R.id.layout_like)!!.setOnClickListener {
                dismiss()
                CustomToast(mContext, "You liked ${user.display_name}", Toast.LENGTH_SHORT).show()

                // RIGHT_SWIPE_FROM holds the users who liked this user first. If the new item
                // matches one of them, this like completes a match and the match dialog opens.
                // Matching relies on SwipedItem equality.
                var cPrefManager = PrefManager.getInstance(mContext)
                var jsonUsersList = cPrefManager.getPreference("RIGHT_SWIPE_FROM") as String?
                val instance = SwipedItem()
                instance.userId = user.userID
                // user.location must be non-null. Its coordinates are copied into a location of
                // type "Point".
                instance.location = Location()
                instance.location.coordinates = user.location.coordinates
                instance.location.type = "Point"
                // When RIGHT_SWIPE_FROM is missing or blank, no match check runs and notified
                // keeps its default.
                if(jsonUsersList!=null && !jsonUsersList.isNullOrBlank()){
                    var type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
                    val usersFrom = Gson().fromJson<ArrayList<SwipedItem>>(jsonUsersList, type)
                    if(usersFrom.contains(instance)){
                        instance.notified = true
                        val fr = MatchedDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("matched_user_id", user.userID)
                        bundle.putBoolean("hazy", false)
                        // In the hazy case the match dialog gets only the hazy url when one
                        // exists, otherwise the image already chosen.
                        if(user.hazypicture!=null && user.hazypicture.toBoolean()) {
                            if(user.hazy_image?.url!=null) {
                                user.images = arrayListOf()
                                user.images.add(UserImage())
                                user.images[0].url = user.hazy_image.url
                            }
                            bundle.putBoolean("hazy", true)
                        }
                        bundle.putString("matched_user_image", user.images[0].url)

                        fr.arguments = bundle
                        fr.show((context!! as AppCompatActivity).supportFragmentManager, "")
                    }else{
                        instance.notified = false
                    }
                }

                // The like is always appended to RIGHT_SWIPED_USERS without checking for
                // duplicates. For example, liking the same user twice stores two entries.
                var usersList = ArrayList<SwipedItem>()
                val jsonSwipedUsers = cPrefManager.getPreference("RIGHT_SWIPED_USERS") as String?
                if(jsonSwipedUsers!=null && !jsonSwipedUsers.isNullOrBlank()){
                    var type = object : TypeToken<ArrayList<SwipedItem>>() {}.type
                    usersList = Gson().fromJson(jsonSwipedUsers, type)
                    usersList.add(instance)
                }else{
                    usersList.add(instance)
                }

                val newJsonUsersList = Gson().toJson(usersList)

                cPrefManager.savePreference("RIGHT_SWIPED_USERS", newJsonUsersList)

                // The stored swipes are sent with false before the per-user refresh starts.
                MainActivity.sendMySwipesToServer(mContext!!, false)

                refreshIndividual(user.userID)

            }

            // This local, built from the activity, hides the field of the same name, and it is the
            // instance the reveal and unreveal handlers below pass on.
            val prefManager = PrefManager.getInstance(activity)


            view.findViewById<View>(R.id.layout_reveal)!!.setOnClickListener {
                dismiss()
                // Nothing happens beyond dismissing when the user is already revealed to.
                // showBasicAlert gets an empty label for its second button.
                if(user.revealto!=null && user.revealto!!) return@setOnClickListener
                val title = "Are you sure you want to reveal ${user.display_name}"
                MainActivity.showBasicAlert(
                    "Reveal Profile",
                    title,
                    "Continue",
                    "",
                    activity!!.supportFragmentManager,
                    object :
                        KismetRequestAdapter.ConfirmationClickListener {
                        override fun onClick(revealed: Boolean) {
                            // tempUserId is set before the call because the reply handler in
                            // revealProfile reads this field, not the argument.
                            tempUserId = user.userID
                            revealProfile(user.userID, prefManager, "users/reveal/")
                        }

                        override fun onCancelled() {
                        }
                    })

            }


            // Unlike reveal, this runs without checking revealto. The reply toggles the id in
            // REVEAL_TO in the same way.
            view.findViewById<View>(R.id.layout_unreveal)!!.setOnClickListener {
                dismiss()

                AlertDialog.Builder(activity!!)
                    .setMessage("Are You sure you want to unreveal ${user.display_name}").setTitle("Reveal Profile")
                    .setCancelable(true)
                    .setPositiveButton("Continue") { dialogInterface, _ ->
                        dialogInterface.dismiss()
                        tempUserId = user.userID
                        revealProfile(user.userID, prefManager, "users/unreveal/")

                    }.show()

            }


        }
    }

    /**
     * Does nothing when the user is already revealed to; otherwise it sets the text and asks for
     * the same confirmation as the reveal layout, this time with a Cancel button. It passes the
     * field prefManager, which is initialised only in onViewCreated, so calling it earlier throws.
     */
    internal fun handleHazy(user: UserModel, textView:TextView){
        if(user.revealto!=null && user.revealto!!) return
        textView.text = "Reveal Yourself"
        val title = "Are you sure you want to reveal ${user.display_name}"
        MainActivity.showBasicAlert(
            "Reveal Profile",
            title,
            "Continue",
            "Cancel",
            activity!!.supportFragmentManager,
            object :
                KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    tempUserId = user.userID
                    revealProfile(user.userID, prefManager, "users/reveal/")
                }

                override fun onCancelled() {
                }
            })

    }

    /**
     * Holds the id that the next reveal or unreveal reply toggles. It is set just before each
     * revealProfile call and is empty until then.
     */
    internal var tempUserId:String=""

    private fun setDialogPosition() {
        if (source == null) return
        val location = IntArray(2)
        source!!.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]

        val window = dialog!!.window!!
        val layoutParams = window.attributes

        if (position.equals("LEFT")) {
            window.setGravity(Gravity.BOTTOM or Gravity.LEFT)
            layoutParams.x = x - dpToPx(200f)
            layoutParams.y = y - dpToPx(10f)
        } else {
            window.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
            layoutParams.x = x - dpToPx(100f)
            layoutParams.y = y - dpToPx(10f)
        }
        window.attributes = layoutParams
    }


    /**
     * Sends {"platform":"android","id":[receiverID]} to the given path followed by this device
     * user's stored _ID. On success tempUserId is toggled in REVEAL_TO, not simply added. For
     * example, a set of {A} and a reply for A gives an empty set. Reveal and unreveal therefore
     * both flip the stored state.
     */
    internal fun revealProfile(
        receiverID: String,
        prefManager: PrefManager,
        url: String
    ) {
        val prefManager1 = PrefManager.getInstance(mContext)
        // REVEAL_TO must already be stored as a HashSet; a missing value or another type makes
        // this cast throw.
        revealToSet = prefManager1.getPreference<HashSet<String>>("REVEAL_TO") as HashSet<String>
        val userList = JSONArray()
        userList.put(receiverID)
        val revealData = JSONObject()
        // If put fails, the request is still sent with whatever fields were added before the
        // failure.
        try {
            revealData.put("platform", "android")
            revealData.put("id", userList)
        } catch (e: JSONException) {

        }
        val _id = prefManager1.getPreference("_ID", "")
        Server(
            "https://api.dating-service.example/v1/"+"$url$_id", object : OnResponseEventListner {
                override fun onResponse(jsonArray: JSONArray) {
                }

                override fun onResponse(jsonObject: JSONObject) {
                    if (revealToSet.contains(tempUserId)) {
                        revealToSet.remove(tempUserId)
                    } else {
                        revealToSet.add(tempUserId)
                    }
                    prefManager1.savePreference("REVEAL_TO", revealToSet)
                    // On both success and error, the progress dialog is dismissed through the
                    // activity, which may be null by then because this dialog was already
                    // dismissed.
                    ProgressDialogUtils.dismissDialog(activity)
                }

                override fun onError(errorString: String) {
                    CustomToast(mContext, "Something went wrong, Please Try again...", Toast.LENGTH_SHORT).show()
                    ProgressDialogUtils.dismissDialog(activity)
                }
            }, mContext
        ).callRevealProfile(revealData)

    }

    /**
     * Converts with the activity's display metrics and truncates the result. For example, at
     * density 2.0, 200 dp gives 400 and 10.3 dp gives 20. It needs an attached activity.
     */
    fun dpToPx(valueInDp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, valueInDp, activity!!.resources.displayMetrics
        ).toInt()
    }

    /**
     * Asks AdvertiseDeviceService to refresh a single user, identified by id and gid. From Android
     * O on it must start as a foreground service, and the service then has to call startForeground
     * soon after. mContext must be non-null.
     */
    private fun refreshIndividual(userId: String,gid:String) {
        val serviceIntent = Intent(mContext, AdvertiseDeviceService::class.java)

        serviceIntent.putExtra("REFRESH_INDIVIDUAL", true)
        serviceIntent.putExtra("USER_ID", userId)
        serviceIntent.putExtra("gid", gid)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            mContext!!.startForegroundService(serviceIntent)
        }else{
            mContext!!.startService(serviceIntent)
        }
    }

    /**
     * Same refresh request without a gid. Accept, reject and like use this version; send
     * connection uses the one above.
     */
    fun refreshIndividual(userId: String) {
        val serviceIntent =
            Intent(mContext, AdvertiseDeviceService(mContext)::class.java)
        serviceIntent.putExtra("REFRESH_INDIVIDUAL", true)
        serviceIntent.putExtra("USER_ID", userId)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(mContext!!, serviceIntent)
        }else{
            mContext!!.startService(serviceIntent)
        }
    }

    override fun onStart() {
        super.onStart()
        // visibilityHandler is shared by every instance, so this cancels a pending clear posted by
        // any dialog's onStop. If a dialog starts within 500 ms of another stopping, the flag
        // stays true.
        visibilityHandler.removeCallbacksAndMessages(null)
        userDialogVisible = true
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared 500 ms after stopping rather than at once, leaving time for a
        // following onStart to cancel the clear.
        visibilityHandler.postDelayed({
            userDialogVisible = false
        }, 500)

    }
}
