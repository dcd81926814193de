package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.databinding.FragmentWishBinding
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedList
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class WishFragment : Fragment(),OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    private var _binding: FragmentWishBinding? = null
    private lateinit var mHandler: Handler

    lateinit var activity: AppCompatActivity

    private var prefManager: PrefManager? = null

    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    var adapterSingleViewMode: WishMainAdapter? = null

    private lateinit var arr_upper_profile : ArrayList<UserModel>
    private lateinit var arr_lower_profile : ArrayList<UserModel>

    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0

    private var ivHeartView : ImageView? = null
    private var ivHeartView3 : ImageView? = null
    private var ivHeartViewLower : ImageView? = null
    private lateinit var allWishUsersQueue : LinkedList<UserModel>


    private fun handleCrushClick(
        adapter: WishMainAdapter,
    ) {
        // Must run before animSendCrush2: disableAllActions clears every pending mHandler task, so
        // calling it later would also drop the heart-hiding callback.
        disableAllActions()

        activity.runOnUiThread {
            if(adapter == this.adapter!!){
                ivHeartView?.visibility = View.VISIBLE
                ivHeartViewLower?.visibility = View.INVISIBLE
            }else if(adapter == this.adapter2!!){
                ivHeartView?.visibility = View.INVISIBLE
                ivHeartViewLower?.visibility = View.VISIBLE
            }else if(adapter == this.adapterSingleViewMode!!){
                ivHeartView?.visibility = View.GONE
                ivHeartViewLower?.visibility = View.GONE
                ivHeartView3?.visibility = View.VISIBLE
            }

        }

        if(adapter == this.adapter!!){

            animSendCrush2(ivHeartView!!)
            // The 500 ms delay matches the fly-up animation, so the arrays are updated once the
            // heart has finished. This is still inside the 700 ms touch lock.
            Handler(Looper.getMainLooper()).postDelayed({
                try{
                    ivHeartView?.visibility = View.GONE
                    val position = currentUpperCardPosition
                    handleCrushArrays("UPPER")

                }catch(e:Exception){
                }
            },500)

        }else if(adapter == this.adapter2!!){
            animSendCrush2(ivHeartViewLower!!)
            Handler(Looper.getMainLooper()).postDelayed({
                ivHeartViewLower?.visibility = View.GONE
                val position = currentLowerCardPosition
                handleCrushArrays("LOWER")

            },500)
        }else if(adapter == this.adapterSingleViewMode!!){
            animSendCrush2(ivHeartView3!!)

            Handler(Looper.getMainLooper()).postDelayed({
                ivHeartView3?.visibility = View.GONE
                handleCrushArrays("SINGLE")
            },500)
        }





    }





    private fun animSendCrush2(imageView: ImageView){
        imageView.visibility = View.VISIBLE
        // Slides the heart from 800 px down to 100 px over 500 ms.
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "translationY", 800f, 100f)
        animator.duration = 500
        animator.start()
        // hide the heart once the fly-up animation has finished
        mHandler.postDelayed({
            imageView.visibility = View.GONE
        },500)
    }


    fun rewindCard(cardStackView: CardStackView) {
        disableAllActions()
        val setting = RewindAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Slow.duration)
            .setInterpolator(DecelerateInterpolator())
            .build()
        (cardStackView.layoutManager as CardStackLayoutManager).setRewindAnimationSetting(setting)
        // Smooth-scrolling to topPosition - 1 brings the previous card back, sliding in from the
        // left.
        activity.runOnUiThread {
            (cardStackView.layoutManager as CardStackLayoutManager).smoothScrollToPosition(
                (cardStackView.layoutManager as CardStackLayoutManager).topPosition - 1
            )
        }
    }

    fun rewindCardFromRight(cardStackView: CardStackView?) {
        // A null view leaves the stack unchanged.
        cardStackView?.let {
            val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Fast.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            (it.layoutManager as CardStackLayoutManager).setRewindAnimationSetting(setting)
            it.rewind()
        }
    }

    fun rewindCardFromLeft(cardStackView: CardStackView?) {
        cardStackView?.let {
            val setting = RewindAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Fast.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
            (it.layoutManager as CardStackLayoutManager).setRewindAnimationSetting(setting)
            it.rewind()
        }
    }

    /**
     * Returns true only once the stored UTC renew time plus 2 minutes has passed. Example: renew
     * time 10:00:00.000 UTC gives true after 10:02:00.000 UTC. An unset preference gives false.
     */
    fun compareRenewTimeWithCurrentTime(): Boolean {
        val free_swipes_in_a_day_renew_time = prefManager!!.getPreference("free_swipes_in_a_day_renew_time","")
        if(free_swipes_in_a_day_renew_time == "") return false
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        val value = formatter.parse(free_swipes_in_a_day_renew_time)
        val newtime = value.time+ TimeUnit.MINUTES.toMillis(2)
        val myDate = Date(newtime)
        // Formatting and parsing back in the same zone yields the same instant as myDate.
        val simpleDateFormater = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        simpleDateFormater.timeZone = TimeZone.getDefault()
        val reformattedStr = simpleDateFormater.format(myDate)
        val newDate = simpleDateFormater.parse(reformattedStr)
        val todayDate = Date()

        if(todayDate.compareTo(newDate)>0){
            //todayDate > newDate
            return true
        }else{
            // While the renew time is still ahead, drags in progress on both stacks are cancelled.
            _binding!!.activityBelowCardStackView.cancelDragAndDrop()
            _binding!!.activityMainCardStackView.cancelDragAndDrop()

            return false
        }
    }


    /**
     * Blocks every touch on the window, then schedules re-enabling after 700 ms. Pending mHandler
     * tasks are dropped first so an earlier re-enable cannot release the lock early.
     */
    fun disableAllActions(){
        activity.window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed({
            enableAllActions()
        },700)
    }

    fun enableAllActions(){
        // Cancels the scheduled re-enable and any other pending mHandler task, including a queued
        // heart hide.
        mHandler.removeCallbacksAndMessages(null)
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }


    /**
     * Merges both stacks into allWishUsersQueue: the current upper card goes first, the current
     * lower card second, then the queue's previous contents, then the remaining upper cards and
     * the remaining lower cards. Example: upper [A,B,C] at 1, lower [X,Y] at 0, queue [Q] gives
     * [B,X,Q,C,Y].
     */
    fun convertIntoSingleViewMode(){
        if(arr_upper_profile.size > currentUpperCardPosition ){
            allWishUsersQueue.add(0,arr_upper_profile[currentUpperCardPosition])
        }

        if(arr_lower_profile.size > currentLowerCardPosition ){
            // With an empty queue, index 1 is out of range, so the lower card is appended instead.
            if(allWishUsersQueue.size>0){
                allWishUsersQueue.add(1,arr_lower_profile[currentLowerCardPosition])
            }else{
                allWishUsersQueue.add(allWishUsersQueue.size,arr_lower_profile[currentLowerCardPosition])
            }
        }

        if(currentUpperCardPosition+1 <= arr_upper_profile.size-1){
            for(i in currentUpperCardPosition+1..arr_upper_profile.size-1){
                allWishUsersQueue.add(arr_upper_profile[i])
            }
        }

        if(currentLowerCardPosition+1 <= arr_lower_profile.size-1){
            for(i in currentLowerCardPosition+1..arr_lower_profile.size-1){
                allWishUsersQueue.add(arr_lower_profile[i])
            }
        }

        // Both stacks are emptied and their positions reset before the single-view load, so it
        // starts from the merged queue alone.
        arr_upper_profile.clear()
        arr_lower_profile.clear()
        currentUpperCardPosition = 0
        currentLowerCardPosition = 0

        loadDataInSingleViewMode()

    }


}
