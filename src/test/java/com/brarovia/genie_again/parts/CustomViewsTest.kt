/*
 * Robolectric tests drive the project's RangeSeekBar, LocationProvider and CustomImageView the way
 * the screens use them. Synthesized touches reach the seek bars and fingers reach the image view,
 * and the results are read back through listener reports or rendered pixels. The seek bars are
 * first laid out in the wish settings layout, because every touch position is computed from the
 * bar's width. The recorder list `reported` and the `listen` helper are shared by the seek bar
 * tests. The location test swaps which providers the shadowed LocationManager reports as enabled.
 */
package com.brarovia.genie_again.parts

import admin.com.genie_dating_app.databinding.FragmentWishSettingsBinding
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.RangeSeekBar
import com.brarovia.genie_again.view.CustomImageView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.GraphicsMode

/** The project's own views and location helper, as the app's layouts and screens use them. */
@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own resumed activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** The wish settings screen's layout, laid out in the activity. */
    private fun wishSettings(): FragmentWishSettingsBinding {
        val b = FragmentWishSettingsBinding.inflate(activity.layoutInflater)
        activity.setContentView(b.root)
        // Running the queued main-looper work completes layout, so the bars have a real width
        // before any touch is computed from it.
        shadowOf(Looper.getMainLooper()).idle()
        return b
    }

    /**
     * Holds each (min, max) pair the listener reports, in order; tests check `last()` for the end
     * of a gesture and the list's size to show that nothing was reported.
     */
    private val reported = mutableListOf<Pair<Int, Int>>()
    private fun listen(bar: RangeSeekBar) = bar.setOnRangeSeekBarChangeListener { _, min, max -> reported += min to max }

    /**
     * Every event of one call uses the same down and event time, and its y is half the view's
     * height, so only x varies between steps.
     */
    private fun touch(bar: View, vararg steps: Pair<Int, Float>) {
        val t = SystemClock.uptimeMillis()
        for ((action, x) in steps) {
            val e = MotionEvent.obtain(t, t, action, x, bar.height / 2f, 0)
            bar.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    private val down = MotionEvent.ACTION_DOWN
    private val move = MotionEvent.ACTION_MOVE
    private val up = MotionEvent.ACTION_UP

    @Test
    fun ageBarMovesTheNearerThumbAndKeepsTheRangeInOrder() {
        val bar = wishSettings().rangeSeekbar
        // Without layout the width is 0 and every touch would land on the left edge, so the
        // assertions would mean nothing.
        assertTrue("laid out", bar.width > 0)
        bar.selectedMinValue = 18
        bar.selectedMaxValue = 100
        listen(bar)
        // The middle of the bar is nearer the lower thumb (18) than the upper one (100).
        touch(bar, down to bar.width / 2f, up to bar.width / 2f)
        // 59 is halfway between 18 and 100, so this expects the bar's ends to map to those two
        // values.
        assertEquals(59 to 100, reported.last())
        // Dragged past the upper thumb, the lower one stops at it.
        touch(bar, down to bar.width / 2f, move to bar.width.toFloat(), up to bar.width.toFloat())
        assertEquals(100 to 100, reported.last())
        // With both thumbs together at the right end, a touch to their left takes the lower thumb back.
        touch(bar, down to 0f, up to 0f)
        assertEquals(18 to 100, reported.last())
    }

    @Test
    fun distanceBarGivesOneValueAndADisabledBarIgnoresTouches() {
        val b = wishSettings()
        val bar = b.rangeSeekbar1
        bar.selectedMaxValue = 50
        listen(bar)
        // The drag starts at a quarter of the width and ends at the right edge, which maps to the
        // top value 100.
        touch(bar, down to bar.width * 0.25f, move to bar.width.toFloat(), up to bar.width.toFloat())
        assertEquals(100, reported.last().second)
        // This bar reports 0 as its minimum, so only the second value carries the distance.
        assertEquals(0, reported.last().first)
        bar.isEnabled = false
        // The count is taken before the touch so the next check can show that the disabled bar
        // reported nothing.
        val before = reported.size
        touch(bar, down to 0f, up to 0f)
        assertEquals(before, reported.size)
        // The value from before the bar was disabled is kept.
        assertEquals(100, bar.selectedMaxValue)

        // The height bar spans 3'0" (24) to 9'0" (96) when the layout gives no bounds.
        val height = b.rubberRangePickerHeight
        // Made visible and laid out here so it has a width before it is touched.
        height.visibility = View.VISIBLE
        shadowOf(Looper.getMainLooper()).idle()
        listen(height)
        // Drags 50 px past each end test clamping: each thumb stops at its bound rather than
        // following the finger off the bar.
        touch(height, down to 0f, move to -50f, up to -50f)
        touch(height, down to height.width.toFloat(), move to height.width + 50f, up to height.width + 50f)
        assertEquals(24 to 96, reported.last())
    }

    @Test
    fun locationComesFromTheEnabledProviderAndOffShowsTheDialog() {
        val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val shadow = shadowOf(lm)
        // With GPS off and network on, any update must come through the network provider.
        shadow.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val first = mutableListOf<LocationProvider.GPSCoordinates>()
        val second = mutableListOf<LocationProvider.GPSCoordinates>()
        LocationProvider.requestRegularUpdates(activity) { first += it }
        // A new request replaces the earlier listener.
        LocationProvider.requestRegularUpdates(activity) { second += it }
        // 52.5 and 13.25 are exact in binary, so after conversion to Float they compare equal to
        // the float literals.
        shadow.simulateLocation(Location(LocationManager.NETWORK_PROVIDER).apply { latitude = 52.5; longitude = 13.25 })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, first.size)
        assertEquals(52.5f to 13.25f, second.single().let { it.latitude to it.longitude })
        // The updates are removed so the listener cannot receive anything in the dialog part
        // below.
        LocationProvider.removeLocationUpdates(activity)

        // With both providers off, the single-update request shows the location dialog instead of
        // a fix.
        shadow.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        // Stays null unless a listener callback runs; `onCancelled` maps to false, so only a
        // positive click gives true.
        var agreed: Boolean? = null
        LocationProvider.requestSingleUpdate(activity, { }, object : KismetRequestAdapter.ConfirmationClickListener {
            override fun onClick(revealed: Boolean) { agreed = revealed }
            override fun onCancelled() { agreed = false }
        })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, agreed)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pinchingTheZoomImageDrawsItLarger() {
        val view = CustomImageView(activity)
        // MATRIX draws the image through the view's image matrix at its own 20 px size, so zoom
        // changes show up as pixel positions.
        view.scaleType = ImageView.ScaleType.MATRIX
        val red = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        view.setImageDrawable(BitmapDrawable(activity.resources, red))
        val spec = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        view.measure(spec, spec)
        view.layout(0, 0, 800, 800)
        // Each call renders the whole view into a fresh bitmap; pixels the image does not cover
        // stay 0, which is transparent.
        fun pixel(x: Int, y: Int) = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }.getPixel(x, y)
        assertEquals(Color.RED, pixel(10, 10))
        // 30 px lies outside the unscaled 20 px square.
        assertEquals(0, pixel(30, 30))

        // Two fingers 180 px apart start spreading at 220 px and end 440 px apart: twice the size.
        val t = SystemClock.uptimeMillis()
        fun fingers(action: Int, vararg xs: Float) {
            val props = Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 400f; pressure = 1f; size = 1f } }
            // All events share the gesture's start time `t`; the event time is taken fresh for
            // each one.
            val e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
            view.dispatchTouchEvent(e)
            e.recycle()
        }
        // The pointer index 1 is packed into the action bits so the event refers to the second
        // finger.
        val secondDown = MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        val secondUp = MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT)
        fingers(down, 310f)
        fingers(secondDown, 310f, 490f)
        fingers(move, 290f, 510f)
        fingers(move, 180f, 620f)
        // The second finger lifts before the first, so the gesture ends through both pointer-up
        // paths before the image is drawn again.
        fingers(secondUp, 180f, 620f)
        fingers(up, 180f)
        assertEquals(Color.RED, pixel(30, 30))
        // Doubled, the square is 40 px: 30 px now falls inside it and 50 px still falls outside.
        assertEquals(0, pixel(50, 50))
    }
}
