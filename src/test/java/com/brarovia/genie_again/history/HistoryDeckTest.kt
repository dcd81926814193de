/*
 * Walks the history's full-screen deck and its reveal flow. Each test crosses two users on the
 * backend, logs in, and waits for the crossed user's row in the history list. It then opens the
 * deck with the full-screen button. The first test checks the toasts at both ends of the deck, and
 * that going forward past the last card returns to the RealLife tabs. The second test reveals to a
 * hazy user from his card and waits until his id is stored locally. topCard is re-read before each
 * use, because the deck may rebuild its views.
 */
package com.brarovia.genie_again.history

import admin.com.genie_dating_app.R
import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.fragments.dialogs.BasicAlertDialog
import com.brarovia.genie_again.fragments.dialogs.RevealUnrevealDialog
import com.brarovia.genie_again.fragments.history.NearByHistoryFragment
import com.brarovia.genie_again.fragments.history.SwipableHistoryFragment
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.prefs
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.texts
import com.brarovia.genie_again.meet.LoggedIn.Companion.toasts
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The history as a full-screen deck (SwipableHistoryFragment), moved card by card with its arrows. */
@RunWith(RobolectricTestRunner::class)
class HistoryDeckTest {

    @Before
    fun setUp() = LoggedIn.freshProcess()

    /**
     * Clicks go through the account helper's click.
     */
    private fun tap(v: View) = com.brarovia.genie_again.account.LoggedIn.click(v)

    private fun rows(main: FragmentActivity) =
        shown<NearByHistoryFragment>(main)?.view?.let { texts(it.findViewById<RecyclerView>(R.id.nearby_hitory)) }.orEmpty()

    /** The card on top of the deck. */
    private fun topCard(main: FragmentActivity): View {
        // The card taken is the deck's last child, the one drawn above the others, and it is read
        // only after the deck has at least one child.
        val deck = shown<SwipableHistoryFragment>(main)!!.requireView().findViewById<RecyclerView>(R.id.activity_main_card_stack_view)
        waitUntil("a card") { deck.childCount > 0 }
        return deck.getChildAt(deck.childCount - 1)
    }

    @Test
    fun deckGoesCardByCardAndSaysWhenThePurchasedHistoryRunsOut() {
        val me = signUp("+4915557373001", "Dora Deck", "Female")
        val ben = signUp("+4915557373002", "Ben Crossed", "Male")
        // The crossed user's phone reports meeting this user at the default coordinates.
        Crossed.cross(me, ben)
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Ben") } }

        // The full-screen button on the history list opens the deck.
        tap(shown<NearByHistoryFragment>(main)!!.requireView().findViewById(R.id.fullScreen))
        waitUntil("deck") { shown<SwipableHistoryFragment>(main)?.view != null }
        val card = topCard(main)
        // Passing the card's texts as the message shows what it held if the check fails.
        assertTrue(texts(card).toString(), texts(card).any { it.contains("Ben") })

        // Back on the first card: the deck says so.
        tap(card.findViewById(R.id.backward))
        // Backward is tapped on the only card, which is also the first.
        assertTrue(toasts().toString(), toasts().any { it.startsWith("You are on first profile.") })

        // Forward on the last card: nothing more was bought, the user goes back to the RealLife page.
        tap(topCard(main).findViewById(R.id.forward))
        // Forward is tapped on the only card, which is also the last of the purchased history.
        assertTrue(toasts().toString(), toasts().contains("You have no more users in your purchased history, Buy more history"))
        // Both must hold: the main tabs are shown and the deck has gone.
        waitUntil("back to RealLife") { shown<MainTabFragment>(main) != null && shown<SwipableHistoryFragment>(main) == null }
    }

    @Test
    fun revealOnADeckCardRemembersThatUser() {
        val me = signUp("+4915557373003", "Ida Deck", "Female")
        val ben = signUp("+4915557373004", "Ben Hazy", "Male")
        // He is in anonymous (hazy) mode, so his card offers the reveal icon.
        ben.post("promoCode/validate", JSONObject().put("promoCode", "WELCOME10"))
        ben.post("users/saveSettings", JSONObject().put("hazy_credit_value", "5"))
        Crossed.cross(me, ben)
        login(me)
        val main = open("HISTORY").get()
        waitUntil("history rows") { rows(main).any { it.contains("Ben") } }

        tap(shown<NearByHistoryFragment>(main)!!.requireView().findViewById(R.id.fullScreen))
        waitUntil("deck") { shown<SwipableHistoryFragment>(main)?.view != null }
        tap(topCard(main).findViewById(R.id.reveal_icon))
        waitUntil("reveal dialog") { shown<RevealUnrevealDialog>(main)?.view != null }
        // Picking reveal in the dialog leads to a confirmation alert, whose okay button is tapped
        // next.
        tap(shown<RevealUnrevealDialog>(main)!!.requireView().findViewById(R.id.rl_reveal))
        waitUntil("reveal confirmation") { shown<BasicAlertDialog>(main)?.view != null }
        tap(shown<BasicAlertDialog>(main)!!.requireView().findViewById(R.id.tv_okay))
        // The wait holds until the REVEAL_TO preference set contains the hazy user's id; a missing
        // set counts as not yet.
        waitUntil("remembered as revealed") { prefs().getStringSet("REVEAL_TO", null)?.contains(ben.num) == true }
    }
}
