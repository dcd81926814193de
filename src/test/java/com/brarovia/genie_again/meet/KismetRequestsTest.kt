/*
 * Covers RealLife requests on the KISMETREQUEST route. The request helper posts a message from one
 * user to another after that sender validates a promo code, and the receiver then logs in and
 * opens the route. Accept and reject are pressed on the first received row and confirmed in their
 * dialogs. The backend is polled until it shows the outcome, and only then is the row expected to
 * leave the list. The reject test also sends a request from the logged-in user, so the sent list
 * has an entry to show.
 */
package com.brarovia.genie_again.meet

import admin.com.genie_dating_app.R
import android.view.View
import com.brarovia.genie_again.fragments.dialogs.AcceptRequestConfirmation
import com.brarovia.genie_again.fragments.dialogs.RejectRequestConfirmation
import com.brarovia.genie_again.fragments.matches.KismetRequestFragment
import com.brarovia.genie_again.fragments.matches.KismetSentRequestFragment
import com.brarovia.genie_again.fragments.matches.MatchesListFragment
import com.brarovia.genie_again.meet.LoggedIn.Companion.idle
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KismetRequestsTest {

    /**
     * freshProcess starts the backend and clears the app's statics before the sign-ups each test
     * begins with.
     */
    @Before
    fun setUp() = LoggedIn.freshProcess()

    /** [from] sends a RealLife request to [to] (paid with a promo code's coins). */
    private fun request(from: LoggedIn, to: LoggedIn, text: String) {
        // The promo code is validated first, so the sender has the coins the request below is paid
        // with.
        from.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        from.post("automatic/message", JSONObject().put("receiverUserId", to.num).put("message", text))
    }

    /**
     * Each test has a single received request, so the button is taken from the row at position 0.
     * That row must already be laid out, or the !! throws.
     */
    private fun rowButton(f: KismetRequestFragment, id: Int): View =
        f.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById(id)

    @Test
    fun acceptingAReceivedRequestMakesAMatch() {
        val me = signUp("+4915553500001", "Karl Kurz", "Male")
        val her = signUp("+4915553500002", "Ida Iber", "Female")
        // The request is sent before login so the received list already holds it when the route
        // opens.
        request(her, me, "Saw you at the bakery")
        login(me)
        val main = open("KISMETREQUEST").get()
        waitUntil("her request") { texts(shown<KismetRequestFragment>(main)?.view).containsAll(listOf("Ida Iber", "Saw you at the bakery")) }

        rowButton(shown<KismetRequestFragment>(main)!!, R.id.accept).performClick()
        // idle lets the confirmation dialog attach before shown looks it up.
        idle()
        shown<AcceptRequestConfirmation>(main)!!.requireView().findViewById<View>(R.id.tv_okay).performClick()
        // The backend is polled as the receiver until friendsListV2 names the sender, which
        // confirms the match before the list is checked.
        waitUntil("matched on the backend") { me.post("automatic/message/friendsListV2").toString().contains("Ida Iber") }
        waitUntil("row gone") { !texts(shown<KismetRequestFragment>(main)?.view).contains("Ida Iber") }
        // The Matches tab, loaded before the accept, loads again as it comes into view.
        main.findViewById<androidx.viewpager.widget.ViewPager>(R.id.id_all_genie_view_pager_matches).currentItem = 0
        // After the pager switch, the reload must list the new match.
        waitUntil("the new match listed") { texts(shown<MatchesListFragment>(main)?.view).contains("Ida Iber") }
    }

    @Test
    fun rejectingARequestLeavesNoMatchAndSentRequestsAreListed() {
        val me = signUp("+4915553500003", "Lars Lind", "Male")
        val her = signUp("+4915553500004", "Jana Jung", "Female")
        val other = signUp("+4915553500005", "Mia Moll", "Female")
        request(her, me, "Were you at the gym?")
        // The logged-in user also sends a request, so the sent list has an entry to show.
        request(me, other, "Nice dog!")
        login(me)
        val main = open("KISMETREQUEST").get()
        waitUntil("her request") { texts(shown<KismetRequestFragment>(main)?.view).contains("Jana Jung") }
        waitUntil("my sent request") { texts(shown<KismetSentRequestFragment>(main)?.view).containsAll(listOf("Mia Moll", "Nice dog!")) }
        // The sent list shows no empty-state text once an entry is there.
        assert(texts(shown<KismetSentRequestFragment>(main)?.view).none { it.startsWith("You do not have any sent") })

        rowButton(shown<KismetRequestFragment>(main)!!, R.id.reject).performClick()
        // idle lets the reject dialog attach before it is looked up.
        idle()
        shown<RejectRequestConfirmation>(main)!!.requireView().findViewById<View>(R.id.tv_okay).performClick()
        waitUntil("rejected on the backend") {
            // Rejection is confirmed from the sender's side: their sentRequests response becomes
            // an empty array.
            her.post("automatic/sentRequests").getJSONArray("response").length() == 0
        }
        waitUntil("row gone") { !texts(shown<KismetRequestFragment>(main)?.view).contains("Jana Jung") }
        // No match must exist after the reject, checked through the receiver's friendsListV2.
        assert(!me.post("automatic/message/friendsListV2").toString().contains("Jana Jung"))
    }
}
