/*
 * Opens Genie premium from the side navigation and checks the subscription page inside
 * CreditTabFragment; AccountSteps.withSubscriptionsOffered wraps the whole test. The status poll
 * must first set the subscriptions flag. The list must then hold two plans. Tapping the
 * preselected first plan deselects it, so continuing must give a "select any subscription item"
 * toast. Selecting the plan again and continuing starts a purchase, after which the backend still
 * reports no subscription and a wallet of zero.
 */
package com.brarovia.genie_again.account

import admin.com.genie_dating_app.R
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.CreditTabFragment
import com.brarovia.genie_again.fragments.credits.FragmentSubscription
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Subscribe (side nav → Genie premium → subscriptions). The Play billing stand-in lists the seed's plans and
 * ends every purchase unpaid, so the subscription stays inactive.
 */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun plansAreListedAndSubscribingEndsUnpaid() = AccountSteps.withSubscriptionsOffered {
        val user = LoggedIn.login("+4915557004201")
        val main = LoggedIn.open("MAIN_TAB").get()
        // Waits until the status poll has stored the subscriptions flag before the premium entry
        // is used.
        LoggedIn.waitUntil("purchase options from the status poll") { LoggedIn.prefs().getBoolean("subscriptions", false) }
        LoggedIn.sideNav(main, R.id.ll_geneie_premium)
        val tabs = LoggedIn.shown<CreditTabFragment>(main)
        assertNotNull("premium screen", tabs)
        val subs = LoggedIn.shown<FragmentSubscription>(main)
        assertNotNull("subscription page", subs)
        AccountSteps.loaded(main)
        val plans = subs!!.requireView().findViewById<RecyclerView>(R.id.rv_subscription_package)
        assertEquals(2, plans.adapter!!.itemCount)
        // A lambda rather than a value, so each tap looks up the view holder the list currently
        // binds at position 0.
        val defaultPlan = { plans.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.rl_subscription_item) }

        LoggedIn.click(defaultPlan()) // taps the preselected plan off
        LoggedIn.click(subs.requireView().findViewById(R.id.tv_continue_subs))
        // With no plan selected, continue must only show this toast.
        assertTrue(LoggedIn.toasts().toString(), LoggedIn.toasts().any { it.contains("Please select any subscription item") })
        LoggedIn.click(defaultPlan())
        LoggedIn.click(subs.requireView().findViewById(R.id.tv_continue_subs))
        val state = LoggedIn.status(user).getJSONObject("subscriptions_status")
        assertFalse(state.getBoolean("subscription"))
        // A zero wallet shows the unpaid purchase credited nothing.
        assertEquals(0.0, LoggedIn.status(user).optString("wallet_balance").toDouble(), 0.0)
    }
}
