package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.internal.CardStackSetting
import com.yuyakaido.android.cardstackview.internal.CardStackState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {
    private var prefManager: PrefManager? = null
    private var msg: String? = null

    /**
     * Posts to the main looper, so the runnable runs on the UI thread half a second later,
     * whichever thread calls this.
     */
    fun toggleUiFlags(activity: Activity) {
        Handler(Looper.getMainLooper()).postDelayed(ToggleUiFlagsRunnable(activity), 500L)
    }


    fun updateOverlay(
        cardStackLayoutManager: CardStackLayoutManager, state: CardStackState, setting: CardStackSetting
    ) {
        // Every overlay is reset to transparent first, so only the one set below stays visible.
        val topView = cardStackLayoutManager.topView
        val leftOverlayView = topView.findViewById<View>(R.id.left_overlay)
        leftOverlayView?.alpha = 0.0f
        val rightOverlayView = topView.findViewById<View>(R.id.right_overlay)
        rightOverlayView?.alpha = 0.0f
        val topOverlayFrame = cardStackLayoutManager.topOverlay
        topOverlayFrame?.alpha = 0.0f
        val bottomOverlayFrame = cardStackLayoutManager.bottomOverlay
        bottomOverlayFrame?.alpha = 0.0f
        // Only the left overlay is ever shown, whatever the swipe direction
        val direction = Direction.Left
        when (direction) {
            Direction.Left -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                // Opacity follows the interpolated swipe ratio up to 0.6, then jumps to full: 0.5
                // gives 0.5, 0.7 gives 1.0.
                val holder = if (sweep > 0.6f) 1.0f else sweep
                leftOverlayView?.alpha = holder

            }
            Direction.Right -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                val holder = if (sweep > 0.6f) 1.0f else sweep
                rightOverlayView?.alpha = holder

            }
            Direction.Top -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                val holder = if (sweep > 0.6f) 1.0f else sweep
                topOverlayFrame?.alpha = holder

            }
            Direction.Bottom -> {
                val sweep = setting.overlayInterpolator.getInterpolation(state.ratio)
                val holder = if (sweep > 0.6f) 1.0f else sweep
                bottomOverlayFrame?.alpha = holder

            }
        }
    }


    @Throws(ParseException::class)
    fun updateMsg() {

        // An unset preference yields the empty string, which parse rejects with ParseException.
        val renewTime = prefManager!!.getPreference("free_swipes_in_a_day_renew_time", "")
        // The stored value is read as UTC; the 'Z' is matched as a literal, not as a zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val date = sdf.parse(renewTime)
        // The shown time is two minutes after the stored one, so 23:59 UTC displays as 00:01 UTC
        // and the day can roll over.
        val plusDate = Date(date.getTime() + TimeUnit.MINUTES.toMillis(2L))
        val dateFormatter = SimpleDateFormat("dd-MM-yyyy")
        // Date and time are shown in the device's zone, not UTC.
        dateFormatter.timeZone = TimeZone.getDefault()
        val time = dateFormatter.format(plusDate)
        val timeFormatter = SimpleDateFormat("h:mm a")
        timeFormatter.timeZone = TimeZone.getDefault()
        val timeTime = timeFormatter.format(plusDate)
        // Only uppercase "AM"/"PM" produced by the locale are lowercased.
        msg =
            "You have finished maximum swipes allowed for a day. You will be able to swipe more after \n" + time + " @ " + timeTime.replace(
                "AM",
                "am"
            ).replace("PM", "pm") + ".\n\nIncase you want to continue swiping today you can buy more swipes"
    }


}
