/*
 * Checks reporting a user from the Wish deck. Each test signs up three users close together and
 * logs in at the first user's coordinates. It then calls open("EDIT_PROFILE") so the report
 * reasons are stored in preferences, and waits until they are. The deck's top card opens
 * ViewProfileFragment, which opens BlockAndReportDialogFragment. The first test follows the report
 * through to the backend's blocked list and the suggestions. The second checks only that text
 * typed as the report comment does not change the stored about_me preference.
 */
package com.brarovia.genie_again.wish

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.BlockAndReportDialogFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
import com.brarovia.genie_again.wish.LoggedIn.Companion.prefs
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.toasts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Reporting a Wish card's profile blocks that user; a reason must be picked first. */
@RunWith(RobolectricTestRunner::class)
class ReportBlockTest {

    /**
     * Runs before every test: the backend starts, then LoggedIn.freshProcess runs.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** A moment passes, as between a person's taps. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    @Test
    fun reportFromTheProfileNeedsAReasonThenBlocks() {
        // These coordinates differ from those of the other tests in this document, and the other
        // users are placed 0.01 and 0.02 away on the first coordinate.
        val lng = 106.5
        val lat = -36.5
        val me = signUp("+4917000002301", "Ivo", "Male", lng, lat)
        val gina = signUp("+4917000002302", "Gina", "Female", lng + 0.01, lat)
        signUp("+4917000002303", "Hana", "Female", lng + 0.02, lat)
        device()
        // loginAt passes the coordinates along with the user, and .get() gives the MainActivity.
        val main = loginAt(me, lng, lat).get()
        // The report reasons come with the profile options, which Edit Profile (like sign-up and password login) loads.
        open("EDIT_PROFILE")
        // Polls the BlockReason preference until it is not empty. The report dialog's reason list
        // depends on it.
        waitUntil("reasons loaded") { prefs().getString("BlockReason", "").orEmpty().isNotEmpty() }

        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        // Reads the top card afresh each time, because the top view changes as cards are removed.
        fun top() = (upper.layoutManager as CardStackLayoutManager).topView
        // Waits until Gina's card is on top, so the tap below opens her profile.
        waitUntil("cards dealt") { "Gina, 30" in texts(top()) }
        settle()
        // Tapping the name area on the card opens the profile.
        top()!!.findViewById<View>(R.id.name_ll).performClick()
        waitUntil("profile") { shown<ViewProfileFragment>(main)?.view != null }
        settle()
        shown<ViewProfileFragment>(main)!!.requireView().findViewById<View>(R.id.ll_report_user).performClick()
        waitUntil("report dialog") { shown<BlockAndReportDialogFragment>(main)?.view != null }
        val dialog = shown<BlockAndReportDialogFragment>(main)!!.requireView()
        settle()
        // A comment is typed but no reason is picked, to show that a comment alone is refused.
        dialog.findViewById<EditText>(R.id.comment).setText("Rude")
        dialog.findViewById<View>(R.id.btn_continue).performClick()
        // The refusal is a toast, and the dialog stays open, so the same views are used again
        // below.
        assertTrue(toasts().toString(), "You must select a reason to report/block" in toasts())

        val reasons = dialog.findViewById<RecyclerView>(R.id.recyclerview_block_reasons)
        // findViewHolderForAdapterPosition returns null until row 0 is laid out. The preceding
        // settle gives the list time to lay it out.
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        dialog.findViewById<View>(R.id.btn_continue).performClick()
        // The backend's blocked list is polled until it has exactly one entry.
        waitUntil("blocked") { me.post("users/getblockedusers").getJSONArray("users").length() == 1 }
        // That single entry is Gina's ID.
        assertEquals(gina.num, me.post("users/getblockedusers").getJSONArray("users").getJSONObject(0).getString("userID"))

        waitUntil("thanks") { shown<BasicAlertDialog>(main)?.view != null }
        settle()
        // Dismissing the thank-you dialog with tv_okay is what leads on to closing the profile.
        shown<BasicAlertDialog>(main)!!.requireView().findViewById<View>(R.id.tv_okay).performClick()
        settle()
        // Both must hold: the profile has closed, and Gina's card is no longer on top of the deck.
        waitUntil("profile closed and card gone") { shown<ViewProfileFragment>(main) == null && "Gina, 30" !in texts(top()) }
        // The block also holds on the backend: fresh suggestions no longer mention Gina.
        assertFalse(me.post("users/wish/getSuggestions").toString().contains("Gina"))
    }

    @Test
    fun aReportCommentLeavesTheStoredAboutMeAlone() {
        val lng = 107.5
        val lat = -37.5
        val me = signUp("+4917000002311", "Ivo", "Male", lng, lat)
        signUp("+4917000002312", "Gina", "Female", lng + 0.01, lat)
        signUp("+4917000002313", "Hana", "Female", lng + 0.02, lat)
        device()
        val main = loginAt(me, lng, lat).get()
        open("EDIT_PROFILE")
        waitUntil("reasons loaded") { prefs().getString("BlockReason", "").orEmpty().isNotEmpty() }

        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        fun top() = (upper.layoutManager as CardStackLayoutManager).topView
        waitUntil("cards dealt") { "Gina, 30" in texts(top()) }
        settle()
        top()!!.findViewById<View>(R.id.name_ll).performClick()
        waitUntil("profile") { shown<ViewProfileFragment>(main)?.view != null }
        settle()
        shown<ViewProfileFragment>(main)!!.requireView().findViewById<View>(R.id.ll_report_user).performClick()
        waitUntil("report dialog") { shown<BlockAndReportDialogFragment>(main)?.view != null }
        settle()
        // The value is captured before typing, so the check compares it with itself and not with a
        // fixed string.
        val aboutMe = prefs().getString("about_me", "")
        shown<BlockAndReportDialogFragment>(main)!!.requireView().findViewById<EditText>(R.id.comment).setText("Rude")
        settle()
        // After the comment is typed and the looper has settled, about_me must be unchanged.
        assertEquals(aboutMe, prefs().getString("about_me", ""))
    }
}
