/*
 * Checks the Top Ten screen opened through open("TOP_TEN"). The first test makes three users like
 * Uma, so she has the most likes. It checks that the compatibility section is locked for a new
 * user, then opens the most-liked list full screen and waits for Uma. The second test taps the
 * first most-liked card with raw touch events sent to the RecyclerView. It then checks that the
 * full-screen card shows that same name inside the visible window, on a fixed phone size set with
 * @Config.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFragment
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFullScreenFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.login
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Top Ten shows the most liked profiles; the compatibility top ten stays locked until opinions are given. */
@RunWith(RobolectricTestRunner::class)
class TopTenTest {

    /**
     * Runs before every test: the backend starts, then LoggedIn.freshProcess runs.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    @Test
    fun mostLikedOpenFullScreenAndCompatibilityIsLockedForNewUsers() {
        val me = signUp("+4917000002701", "Rune", "Male", 110.5, -40.5)
        val uma = signUp("+4917000002702", "Uma", "Female", 110.51, -40.5)
        // The index sets the phone numbers: i = 0..2 gives numbers ending 2703, 2704 and 2705,
        // after Rune's 2701 and Uma's 2702. Each of the three then likes Uma.
        for ((i, n) in listOf("Vera", "Wren", "Xia").withIndex()) signUp("+491700000270${i + 3}", n, "Female", 110.52, -40.5).likes(uma)
        device()
        login(me)
        val main = open("TOP_TEN").get()
        // The screen counts as loaded once the desirable-profiles adapter has at least one item. A
        // missing fragment, view or adapter counts as 0.
        waitUntil("top ten loaded") {
            (shown<WishTopTenUsersFragment>(main)?.view?.findViewById<RecyclerView>(R.id.recyclerview_top_ten_desirable_profiles)?.adapter?.itemCount ?: 0) > 0
        }
        val top = shown<WishTopTenUsersFragment>(main)!!.requireView()
        // A newly signed-up user has given no opinions, so the locked panel shows.
        assertEquals(View.VISIBLE, top.findViewById<View>(R.id.ll_profiles_locked).visibility)
        // Disabled means the compatibility list cannot be opened from here.
        assertEquals(false, top.findViewById<View>(R.id.see_top_ten_profiles).isEnabled)

        // Lets pending main-thread work run before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        top.findViewById<View>(R.id.top_ten_desired_profiles).performClick()
        // Waits for any text starting with "Uma", not for her exact place in the list.
        waitUntil("most liked first") { texts(shown<WishTopTenUsersFullScreenFragment>(main)?.view).any { it.startsWith("Uma") } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // the runner's phone
    fun tappingAMostLikedCardOpensItFullScreen() {
        val me = signUp("+4917000002711", "Sten", "Male", 111.5, -41.5)
        signUp("+4917000002712", "Tova", "Female", 111.51, -41.5)
        device()
        login(me)
        val main = open("TOP_TEN").get()
        // Looks the list up again on every call, so it returns null until the fragment's view
        // exists.
        fun list() = shown<WishTopTenUsersFragment>(main)?.view?.findViewById<RecyclerView>(R.id.recyclerview_top_ten_desirable_profiles)
        // Waits for laid-out children, not just adapter items, because getChildAt(0) below needs a
        // real view.
        waitUntil("top ten loaded") { (list()?.childCount ?: 0) > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))
        val card = list()!!.getChildAt(0)
        // Keeps the text before the first comma, so "Ann, 25" becomes "Ann".
        val name = card.findViewById<TextView>(R.id.tv_name).text.split(",")[0]
        // left and top are relative to the RecyclerView, which matches the coordinate space of
        // events dispatched to it.
        val x = card.left + card.width / 2f
        val y = card.top + card.height / 2f
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart form a tap, sent through the list's own
        // touch handling rather than performClick.
        list()!!.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        list()!!.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        waitUntil("$name full screen") { texts(shown<WishTopTenUsersFullScreenFragment>(main)?.view).any { it.startsWith(name) } }
        // The full card shows the name on screen, not below the card's fold.
        val full = shown<WishTopTenUsersFullScreenFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
        // Picks the child whose id_tv_name matches the tapped name. first throws
        // NoSuchElementException if no child matches.
        val nameOnCard = (0 until full.childCount).map { full.getChildAt(it).findViewById<TextView>(R.id.id_tv_name) }.first { it.text.toString() == name }
        // getGlobalVisibleRect returns false when the view is entirely clipped, for example pushed
        // below the 640dp screen.
        assertTrue("$name on screen", nameOnCard.getGlobalVisibleRect(Rect()))
    }
}
