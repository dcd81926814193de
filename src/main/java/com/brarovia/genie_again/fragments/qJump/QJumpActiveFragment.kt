/*
 * Displays the active QJump state: it fetches QJump settings from the server, fills a circular
 * progress indicator and a current-likes row, and starts a countdown that writes the remaining
 * time into tvTime. onAttach stores the host activity, onCreateView binds the views, and
 * onViewCreated loads preferences, sends the request, plays a raw GIF with Glide and swaps it for
 * the boost layout once the GIF's decoded duration has passed. The back icon and the continue text
 * both replace the container with a MainTabFragment flagged "fresh". The timer is cancelled by the
 * back click and in onDestroyView.
 */
package com.brarovia.genie_again.fragments.qJump

import admin.com.genie_dating_app.R

import android.app.Activity
import android.graphics.Movie
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Server
import com.google.android.material.progressindicator.CircularProgressIndicator

import org.json.JSONArray
import org.json.JSONObject

class QJumpActiveFragment : Fragment() {
    private var ivback: ImageView?=null
    private var ivGif:ImageView?=null
    private var tvContinueSwipe:TextView?=null
    var tvTime:TextView?=null
    /**
     * Assigned in onAttach by casting the host; both navigation handlers depend on it, and the
     * cast throws if the host is not an AppCompatActivity.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Holds the QJumpCountDownTimer started from the settings response; that timer writes into
     * tvTime each second.
     */
    var countDownTimer: CountDownTimer?=null
    var prefManager: PrefManager? = null
    private var llCurrentLikes: LinearLayout?=null
    private var tvCurrentLikeCount: TextView?=null
    private var rlBoost: RelativeLayout?=null
    /**
     * Its max is the validity window in seconds and its progress the seconds left, so a max of
     * 3600 with 900 left shows a quarter filled.
     */
    var cpQjump: CircularProgressIndicator?=null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_q_jump_active, container, false)
        ivback = view?.findViewById(R.id.iv_back)
        ivGif = view?.findViewById(R.id.iv_gif)
        tvContinueSwipe = view?.findViewById(R.id.tv_continue_swipe)
        tvTime = view?.findViewById(R.id.tv_time)
        llCurrentLikes = view?.findViewById(R.id.ll_current_likes)
        tvCurrentLikeCount = view?.findViewById(R.id.tv_current_like_count)
        rlBoost = view?.findViewById(R.id.rl_boost)
        cpQjump = view.findViewById(R.id.cp_qjump)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before getQjumpSettings, which dereferences it with !!.
        prefManager = PrefManager.getInstance(context)
        getQjumpSettings()


        ivback?.setSafeClickListener {
            // Only this path cancels the timer here; the continue path leaves cancelling to
            // onDestroyView.
            countDownTimer?.cancel()
            val fragment = MainTabFragment()
            val bundle = Bundle()
            bundle.putBoolean("fresh", true)
            fragment.arguments = bundle
            // commitAllowingStateLoss lets the replacement go through even after the host has
            // saved its state, but that transaction is then not kept in the saved state.
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
        }
        tvContinueSwipe?.setSafeClickListener {
            val fragment = MainTabFragment()
            val bundle = Bundle()
            bundle.putBoolean("fresh", true)
            fragment.arguments = bundle
            activity.supportFragmentManager.beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
        }


        // The boost layout stays hidden while the rocket GIF plays; the delayed post below reveals
        // it.
        rlBoost?.visibility = View.GONE
        ivGif?.visibility = View.VISIBLE
        Glide.with(context!!).load(R.raw.rocket_boost_transpanet).apply(
            RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
        ).into(ivGif!!)

        val gifResId = R.raw.rocket_boost_transpanet
        // The same GIF is decoded again with Movie only to read its length in milliseconds, which
        // sets the delay for the swap below.
        val stream = resources.openRawResource(gifResId)
        val gifMovie = stream.use { Movie.decodeStream(it) }
        val durationOfGifInMS = gifMovie.duration().toLong()

        // Swap the animation for the boost layout once the GIF has played through
        Handler(Looper.getMainLooper()).postDelayed({
            rlBoost?.visibility = View.VISIBLE
            ivGif?.visibility = View.GONE}, durationOfGifInMS)

    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        this.activity = activity as AppCompatActivity
    }

    override fun onDestroyView() {
        // Cancelled before the views go away, since each tick writes into tvTime.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    fun getQjumpSettings() {
        val params = JSONObject()
        // The token comes from the "x-auth" preference with "Bearer " in front.
        val authToken = "Bearer " + (prefManager!!.getPreference<String>("x-auth")).toString()
        // Only the JSON-object branch does work; array responses and errors are ignored, so the
        // views keep their inflated state.
        val server = Server("https://api.app.example/v1/qjump/settings", object :OnResponseEventListner{
            override fun onResponse(jsonObject: JSONObject) {
                // Without a "qjump" key nothing is updated and no timer starts.
                if(jsonObject.has("qjump")){
                    val qjumpObject = jsonObject.getJSONObject("qjump")
                    // Each getInt, getLong or getBoolean call throws if its key is missing or has
                    // the wrong type.
                    val likes_received_by_current_qjump = qjumpObject.getInt("likes_received_by_current_qjump")
                    val validity_time_in_seconds = qjumpObject.getLong("validity_time_in_seconds")
                    val expire_in = qjumpObject.getLong("expire_in")
                    qjumpObject.getBoolean("is_active")
                    cpQjump?.max = validity_time_in_seconds.toInt()
                    cpQjump?.progress = expire_in.toInt()
                    // The count is written to preferences and read straight back, so the shown
                    // value is the stored one, with 0 as the default.
                    prefManager!!.savePreference("qjump_current_likes", likes_received_by_current_qjump)
                    val current_likes = prefManager!!.getPreference("qjump_current_likes", 0)
                    // Zero likes hides the row; 5 likes shows it with the text 5.
                    if(current_likes>0){
                        llCurrentLikes?.visibility = View.VISIBLE
                        tvCurrentLikeCount?.text = current_likes.toString()
                    }else{
                        llCurrentLikes?.visibility = View.GONE
                    }

                    // expire_in is in seconds, so 900 gives a 900000 ms countdown that ticks each
                    // second.
                    countDownTimer = QJumpCountDownTimer(
                        this@QJumpActiveFragment,
                        expire_in * 1000L
                    ).start()
                }

            }

            override fun onResponse(jsonArray: JSONArray) {

            }

            override fun onError(errorString: String) {

            }
        }, context)
        // Sends the empty params with the token; the result arrives through the listener above.
        server.callAPI(authToken, params)
    }

}
