package com.brarovia.genie_again.fragments.kismet

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentViewProfileBinding
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.adapter.NearyByHistoryAdapter
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.controllers.ViewNearByProfileController
import com.brarovia.genie_again.fragments.dialogs.BlockAndReportDialogFragment
import com.brarovia.genie_again.fragments.dialogs.SameLeagueDialog
import com.brarovia.genie_again.fragments.wish.CrushClickListener
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.interfaces.FragmentRemovedListener
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ReportUser
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.services.AdvertiseDeviceService
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import org.json.JSONArray
import org.json.JSONObject

class ViewProfileFragment() : Fragment(), OnResponseEventListner,
    OnMapReadyCallback {
    private var _binding: FragmentViewProfileBinding? = null
    var mListener: FragmentRemovedListener? = null
    private lateinit var activity: AppCompatActivity
    var flag_expanded = true
    var user: UserModel? = null
    var fromWhere = ""
    var controller: ViewNearByProfileController? = null
    var mCrushClickListener: CrushClickListener? = null
    var mReportUserListener: ReportUser? = null
    var wishAdapter: WishMainAdapter? = null
    var historyAdapter: NearyByHistoryAdapter? = null
    private lateinit var mFab: ImageView
    var xValue = 0f
    var yValue = 0f
    var showingMapView = true
    val userInfo = ArrayList<UserPersonalSettings>()
    private var dotsImages: Array<ImageView?>? = null
    var myCurrentPos = 0

    var instaRecyclerView: RecyclerView? = null
    var insta_links_expired_1: TextView? = null
    var prefManager: PrefManager? = null
    override fun onMapReady(googleMap: GoogleMap) {
        // Falls back to fixed coordinates when the arguments carry no "lat" or "long"; zoom level
        // 18 frames the single marker at street scale.
        val latitude = arguments!!.getDouble("lat", -33.852)
        val longitude = arguments!!.getDouble("long", 151.211)
        googleMap.addMarker(
            MarkerOptions().position(LatLng(latitude, longitude)).title("Marker")
        )
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(18.0f))
    }

    class UserPersonalSettings {
        var itemName: String
        var itemSymbol: Drawable

        constructor(itemName: String, itemSymbol: Drawable) {
            this.itemName = itemName
            this.itemSymbol = itemSymbol
        }
    }

    /**
     * When the framework recreates this fragment it uses only the no-argument constructor, so
     * listeners and adapters passed here stay null afterwards.
     */
    constructor(listener: FragmentRemovedListener) : this() {
        mListener = listener
    }

    constructor(listener: ReportUser) : this() {
        mReportUserListener = listener
    }
    constructor(listener: CrushClickListener, adapter: WishMainAdapter) : this() {
        mCrushClickListener = listener
        wishAdapter = adapter
    }
    constructor(adapter: NearyByHistoryAdapter) : this() {
        historyAdapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentViewProfileBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    /**
     * Pauses the shared shake listener while the dialog is up; only the major button resumes it.
     * The spot needs at least one image, because images[0] supplies the thumbnail.
     */
    fun showSameLeagueInfoDialog(pos: Int, spot: UserModel) {
        val dialog = SameLeagueDialog(object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onMajorBtnClick(redirectionPos: Int, E: UserModel) {
                WishFragment.mShaker?.resume()
            }

            override fun onMinorBtnClick(redirectionPos: Int, E: UserModel) {
            }
        })

        val bundle = Bundle()
        bundle.putString("thumb", spot.images[0].url)
        bundle.putString("message", spot.compatibilityMessage.completeMessage)
        bundle.putInt("pos", pos)
        bundle.putString("score", "" + spot.matchPercentage)

        //stop shake listener on show dialog
        val mShaker: ShakeListener? = WishFragment.mShaker
        if (mShaker != null) {
            mShaker.pause()
        }
        dialog.arguments = bundle
        // Non-cancelable, so the user has to press a button instead of dismissing by back or an
        // outside tap.
        dialog.isCancelable = false
        dialog.show(activity.getSupportFragmentManager(), "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = activity.supportActionBar
        actionBar?.hide()
        insta_links_expired_1 = view.findViewById(R.id.insta_links_expired_view_profile)
        instaRecyclerView = view.findViewById(R.id.instaRecyclerView_viewProfile)
        mFab = view.findViewById(R.id.fab)
        // Empty handlers make these views clickable, so taps are consumed here and do not fall
        // through to views underneath.
        _binding!!.contentScrolling.root.setSafeClickListener {  }
        _binding!!.viewProfileParentView.setSafeClickListener {  }

        if (activity is MainActivity) {
            (activity as MainActivity).fullScreen()
        }
        controller = ViewNearByProfileController(activity)
        prefManager = PrefManager.getInstance(context!!)
        if (arguments != null) {
            // A "type" key means the profile is fetched by "id"; "hazy" counts only when that key
            // is present and otherwise defaults to false.
            if (requireArguments().containsKey("type")) {
                fetchProfile(
                    "" + requireArguments().getString("id"), if (requireArguments().containsKey(
                            "hazy"
                        )
                    ) requireArguments().getBoolean("hazy") else false, requireArguments().containsKey(
                        "hazy"
                    )
                )
            } else {
                user = requireArguments().getParcelable<Parcelable>("user") as UserModel?
                if (requireArguments().getBoolean("fetchLocation", false)) {
                    getLocationAndTiming(user!!.userID!!)
                }
                // Hazy handling applies only to other users' profiles; a profile whose id matches
                // the stored USER_ID keeps its full gallery.
                if (user!!.userID != null && !user!!.userID!!.equals(prefManager!!.getPreference("USER_ID", ""))) {
                    if (user!!.hazypicture != null &&
                        user!!.hazypicture!!.toBoolean()
                    ) {
                        // The gallery is reduced to one image: the server's hazy image when it has
                        // a url, otherwise the first real image with makeImageBlur set so it is
                        // blurred locally. The fallback needs a non-empty image list.
                        val hazy = UserImage()
                        if (user!!.hazy_image != null && user!!.hazy_image.url != null) {
                            hazy.url = user!!.hazy_image.url
                        } else {
                            makeImageBlur = true
                            hazy.url = user!!.images[0].url
                        }
                        user!!.images.clear()
                        user!!.images.add(hazy)
                    }
                }
                // Runs after the hazy replacement, so a hazy profile gets exactly one dot.
                createDots(
                    myCurrentPos,
                    user!!.images.size
                )
                ViewProfileFullScreenFragment.fromFullScreen = false


            }
        }
        _binding!!.contentScrolling.llReportUser.setSafeClickListener {
            val frag = BlockAndReportDialogFragment(object : ReportUser {
                override fun initChatLytReport() {
                }

                override fun initChatLytContinue() {
                }

                override fun initChatLytReport(msgId: String) {
                }

                override fun initBlockAndReport() {
                }

                // Forwards only the action variant to the listener given at construction; the
                // other callbacks do nothing.
                override fun initBlockAndReport(action: String) {
                    mReportUserListener!!.block(action)
                }

                override fun block(action: String) {
                }
            })
            val bundle = Bundle()
            bundle.putString("recepientId", user!!.userID)
            bundle.putString("title", "title")
            frag.arguments = bundle
            frag.show(getActivity()!!.supportFragmentManager, "")
        }
        _binding!!.showActions.setSafeClickListener {
            if (_binding!!.llActions.visibility == View.GONE) {
                _binding!!.llActions.visibility = View.VISIBLE
            } else {
                _binding!!.llActions.visibility = View.GONE
            }
        }

        // Profiles loaded by id skip this, because no "user" argument has been read into user.
        if (!requireArguments().containsKey("type")) {
            preloader(user!!.images)
            onCreateData()
        }
    }

    var makeImageBlur = false

    fun showCustomToast() {
        getActivity()?.runOnUiThread {
            if (_binding!!.cardSwipeAlert == null) return@runOnUiThread
            val alertMsgBody = prefManager!!.getPreference(
                "VIEW_PROFILE_ALERT_BODY",
                "msg"
            ) as String
            _binding!!.tvViewProfileMsg.text = alertMsgBody
            _binding!!.cardSwipeAlert.visibility = View.VISIBLE
            _binding!!.cardSwipeAlert.animate().alpha(1.0f)
            // Acknowledges "view_profile_alert" on the server as soon as the alert is displayed,
            // not when it hides.
            updateAlertShown()
            // The alert stays visible for 1500 ms, then is hidden without fading out.
            Handler(Looper.getMainLooper()).postDelayed({ _binding!!.cardSwipeAlert.visibility = View.GONE }, 1500)
        }
    }

    fun updateAlertShown() {
        val USER_ID = prefManager!!.getPreference("USER_ID", "") as String
        // With no stored user id, no acknowledgement is sent.
        if (USER_ID == "") return
        val token = "Bearer " + prefManager!!.getPreference("x-auth")
        val jsonObject = JSONObject()
        val jsonArr = arrayOf("view_profile_alert")
        jsonObject.put("messageIDs", JSONArray(jsonArr))
        val server = Server(
            "https://prod.api-host.example/v1//swipe/acknowledgeInfoMessage",
            object : OnResponseEventListner {
                // Both callbacks are empty, so the result of the acknowledgement is ignored.
                override fun onResponse(response: String, webserviceCode: Int, flag: Boolean) {
                }

                override fun onError(statusCode: Int, message: String, flag: Boolean, webserviceCode: Int) {
                }
            },
            context
        )
        server.callAPI(token, jsonObject)
    }

    /**
     * Asks the advertising service to refresh one user, passing REFRESH_INDIVIDUAL and the id as
     * extras.
     */
    fun refreshIndividual(userId: String) {
        val i = Intent(
            activity,
            AdvertiseDeviceService(activity).javaClass
        )
        i.putExtra("REFRESH_INDIVIDUAL", true)
        i.putExtra("USER_ID", userId)
        // From Android O onward, an app in the background may not start a plain service, so
        // startForegroundService is used; the service then has to call startForeground within the
        // system's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(requireContext(), i)
        } else {
            activity.startService(i)
        }
    }
}
