/*
 * Walks the we-met questionnaire from a match row. Two users sign up and are matched, and the
 * other user opens a conversation with the first before the first user logs in. The logged-in user
 * taps the row's we-met area and answers three sheets in order through answer, which picks an
 * option and then taps Next. After the thanks screen, the backend's friends list must mark the
 * match as met. Tapping we-met again on the rebuilt list then only gives a refusal toast.
 */
package com.brarovia.genie_again.meet

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.fragments.matches.MatchesListFragment
import com.brarovia.genie_again.fragments.weMet.HaveYouMetDialogFragment
import com.brarovia.genie_again.fragments.weMet.HowWereTheyFragment
import com.brarovia.genie_again.fragments.weMet.MeetUserAgainFragment
import com.brarovia.genie_again.fragments.weMet.ThanksFragment
import com.brarovia.genie_again.meet.LoggedIn.Companion.idle
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.match
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeMetTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    /** Picks the option with [text] in the sheet's list, then taps Next. */
    private fun answer(sheet: DialogFragment, text: String) {
        // Only rows the RecyclerView has laid out as children are searched, so the wanted option
        // must be among them; first throws NoSuchElementException when no row has the text.
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerview_selection)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_option) }
        rows.first { it.text.toString() == text }.performClick()
        // The selection is let through before Next is tapped, since Next stays disabled until an
        // option is chosen, as the test's first assertion checks.
        idle()
        sheet.requireView().findViewById<View>(R.id.tv_next_have_you_met).performClick()
        idle()
    }

    @Test
    fun threeAnswersAreSyncedAndASecondTryIsRefused() {
        val me = signUp("+4915554000001", "Tim Tal", "Male")
        val her = signUp("+4915554000002", "Uta Ulm", "Female")
        match(me, her)
        her.post("chat/getConversationID", JSONObject().put("recipient", me.num).put("default_chat_message", "Fun evening!"))
        login(me)
        val main = open("MATCH").get()
        waitUntil("Uta's row") { texts(shown<MatchesListFragment>(main)?.view).contains("Uta Ulm") }
        // weMet is a function rather than a value, so each call looks up the list fragment shown
        // now and its first row; after the list is rebuilt, a kept row view would belong to the
        // old list.
        fun weMet() = shown<MatchesListFragment>(main)!!.recyclerView1.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.ll_we_met)

        weMet().performClick()
        idle()
        assertFalse("Next waits for an answer", shown<HaveYouMetDialogFragment>(main)!!.requireView().findViewById<View>(R.id.tv_next_have_you_met).isEnabled)
        answer(shown<HaveYouMetDialogFragment>(main)!!, "Yes, we met")
        answer(shown<HowWereTheyFragment>(main)!!, "Great")
        answer(shown<MeetUserAgainFragment>(main)!!, "I'd meet again")
        waitUntil("thanks") { shown<ThanksFragment>(main) != null }
        // The condition reads the met flag of the first entry inside the second group of
        // friendsListV2's data, which here is the one match made above.
        waitUntil("answers synced to the backend") {
            me.post("automatic/message/friendsListV2").getJSONArray("data").getJSONObject(1).getJSONArray("data").getJSONObject(0).getBoolean("met")
        }

        // The list shown now is kept so the wait below can demand a different instance, showing
        // that the list was rebuilt after Next on the thanks screen.
        val before = shown<MatchesListFragment>(main)
        shown<ThanksFragment>(main)!!.requireView().findViewById<View>(R.id.tv_next_have_you_met).performClick()
        waitUntil("matches again, Uta marked as met", 20) {
            shown<MatchesListFragment>(main).let { it != null && it !== before && texts(it.view).contains("Uta Ulm") }
        }
        // A second we-met tap on the same match must not open the sheet again; instead the refusal
        // text must be among the toasts.
        weMet().performClick()
        idle()
        assertTrue(toasts().contains("You've already filled this information"))
    }
}
