/*
 * Drives three dialog flows of the Wish deck against the test backend, each starting from a fresh
 * process. The first enables location services but not the permission. It continues past the
 * location explainer, grants the permission through Dexter's prompt activity, feeds a position
 * until one is stored, then waits for cards. The second picks a conversation starter in the crush
 * dialog and checks that it reaches the message field, the preferences and the receiver's crush
 * requests. The third opens the guidelines from the likes disclose screen and reads the price of
 * one like. Before each click, settle lets the click interval pass.
 */
package com.brarovia.genie_again.dialogs

import admin.com.genie_dating_app.R
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.fragments.dialogs.LocationPermissionGuidelines
import com.brarovia.genie_again.fragments.dialogs.WishCompatibilityDialog
import com.brarovia.genie_again.fragments.dialogs.WishCrushRequestMessageTipsFragment
import com.brarovia.genie_again.fragments.dialogs.WishLikesGuidelinesDialog
import com.brarovia.genie_again.fragments.matches.GridReceivedLikesFragment
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.wish.LoggedIn
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.login
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.open
import com.brarovia.genie_again.wish.LoggedIn.Companion.position
import com.brarovia.genie_again.wish.LoggedIn.Companion.prefs
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.signUp
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.karumi.dexter.DexterActivity
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Dialogs of the Wish deck: the location explainer before the permission prompt, the conversation
 * starters of the crush dialog and the guidelines of disclosing received likes.
 */
@RunWith(RobolectricTestRunner::class)
class WishDialogsTest {

    /**
     * The backend is started before the process state is reset, and each test then signs up its
     * own users.
     */
    @Before
    fun setUp() {
        TestBackend.start()
        LoggedIn.freshProcess()
    }

    /** A moment passes, as between a person's taps (SafeClickListener's interval). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800))

    /**
     * topView is null until a card is laid out, which is why callers wait for card text before
     * using !! on it.
     */
    private fun top(deck: CardStackView) = (deck.layoutManager as CardStackLayoutManager).topView

    @Test
    fun locationExplainerContinueAsksForLocationAndLoadsTheDeck() {
        // The other users sit 0.01 and 0.02 degrees of longitude east of these coordinates, so
        // they are placed close to this user.
        val lng = 121.5
        val lat = -51.5
        val me = signUp("+4917000009101", "Ivo", "Male", lng, lat)
        signUp("+4917000009102", "Jil", "Female", lng + 0.01, lat)
        signUp("+4917000009103", "Kim", "Female", lng + 0.02, lat)
        // Location services on, but the app not yet allowed to use them.
        val app = RuntimeEnvironment.getApplication()
        // Location is switched on, including the network provider, while no permission is granted;
        // that state brings up the explainer instead of the deck.
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(true)
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        val main = login(me).get()
        waitUntil("location explainer") { shown<LocationPermissionGuidelines>(main)?.view != null }
        val explainer = shown<LocationPermissionGuidelines>(main)!!
        // Passing the list of texts as the message shows what the explainer held if the check
        // fails.
        assertTrue(texts(explainer.view).toString(), texts(explainer.view).containsAll(listOf("Terms", "Privacy policy")))

        // Without this pause, a click falling within the interval of the last one could be
        // ignored.
        settle()
        explainer.requireView().findViewById<View>(R.id.tv_continue).performClick()
        waitUntil("explainer closed") { !explainer.isAdded }
        // The caller asks the system for location (through Dexter's prompt activity); the user allows it.
        val prompt = shadowOf(app).nextStartedActivity
        assertEquals(DexterActivity::class.java.name, prompt.component!!.className)
        // Building DexterActivity from that very intent makes it issue its permission request,
        // which the shadow then records.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, prompt).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toList().toString(),
            asked.requestedPermissions.toList().containsAll(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))
        // The permissions are granted at the application first, then the result is delivered to
        // Dexter with every entry set to PERMISSION_GRANTED.
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // On each try where no latitude is stored yet, a location fix at the test coordinates is
        // fed in again, until the app has saved lat.
        waitUntil("location sent") {
            if (prefs().getString("lat", null) == null) position(lng, lat)
            prefs().getString("lat", null) != null
        }
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        // The deck is dealt only after the location reached the app.
        waitUntil("cards dealt") { "Jil, 30" in texts(top(upper)) }
    }

    @Test
    fun aConversationStarterPickedBecomesTheCrushMessage() {
        val lng = 122.5
        val lat = -52.5
        val me = signUp("+4917000009111", "Kai", "Male", lng, lat)
        val lia = signUp("+4917000009112", "Lia", "Female", lng + 0.01, lat)
        signUp("+4917000009113", "Mona", "Female", lng + 0.02, lat)
        // Called before logging in.
        device()
        val main = loginAt(me, lng, lat).get()
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        waitUntil("cards dealt") { "Lia, 30" in texts(top(upper)) }
        // The crush button sits on the top card's own view.
        top(upper)!!.findViewById<View>(R.id.send_crush).performClick()
        waitUntil("crush dialog") { shown<WishCompatibilityDialog>(main)?.view != null }
        val crush = shown<WishCompatibilityDialog>(main)!!.requireView()

        settle()
        assertEquals("Message tips", crush.findViewById<TextView>(R.id.tv_message_tips).text.toString())
        crush.findViewById<View>(R.id.tv_message_tips).performClick()
        waitUntil("conversation starters") { shown<WishCrushRequestMessageTipsFragment>(main)?.view != null }
        val tips = shown<WishCrushRequestMessageTipsFragment>(main)!!.requireView()
        assertEquals("Conversation starters", tips.findViewById<TextView>(R.id.dialog_heading).text.toString())
        val list = tips.findViewById<RecyclerView>(R.id.recyclerview)
        // The RecyclerView is measured and laid out at 1080 by 1920 by hand, because it creates
        // and binds rows only during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        waitUntil("tips listed") { "Beach or mountains?" in texts(list) }
        settle()
        // Looks for the innermost row holding the tip, since a category row carries the same id.
        row(list, "Beach or mountains?")!!.performClick()
        // Runs the work the click posted, so the field and preferences are updated before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Beach or mountains?", crush.findViewById<EditText>(R.id.message_for_send_crush).text.toString())
        // The pick is also stored under WISH_CRUSH_MESSAGE_TIP; the default "" makes a missing
        // entry fail the check.
        assertEquals("Beach or mountains?", prefs().getString("WISH_CRUSH_MESSAGE_TIP", ""))
        settle()
        tips.findViewById<View>(R.id.btn_okay).performClick()
        // The tips dialog must be gone before the crush dialog's okay button is tapped.
        waitUntil("starters closed") { shown<WishCrushRequestMessageTipsFragment>(main) == null }

        settle()
        crush.findViewById<View>(R.id.tv_okay).performClick()
        // Polls the receiver's crush requests on the backend until exactly one profile is there.
        waitUntil("crush received") { lia.post("users/wish/crushrequests").getJSONArray("profiles").length() == 1 }
        assertEquals("Beach or mountains?", lia.post("users/wish/crushrequests").getJSONArray("profiles").getJSONObject(0).getString("message"))
    }

    /** The clickable row of the tip reading [text] (the innermost RL_parent: its category's row has the same id). */
    private fun row(v: View, text: String): View? {
        // Children are searched before the view itself, so the deepest RL_parent holding the text
        // is returned. Its category row, which also contains that text, matches only when no inner
        // row does.
        if (v is ViewGroup) for (i in 0 until v.childCount) row(v.getChildAt(i), text)?.let { return it }
        return if (v.id == R.id.RL_parent && texts(v).contains(text)) v else null
    }

    @Test
    fun likesGuidelinesShowTheCoinsOneLikeCosts() {
        val me = signUp("+4917000009121", "Nils", "Male", 123.5, -53.5)
        // The second user likes this one on the backend, so one blurred like awaits in the grid.
        signUp("+4917000009122", "Ola", "Female", 123.51, -53.5).likes(me)
        device()
        login(me)
        val main = open("RCVD_LIKES_GRID").get()
        // mAdapter stays null until the grid is set up, so the count is compared only once there
        // is one like.
        waitUntil("blurred like") { shown<GridReceivedLikesFragment>(main)?.mAdapter?.itemCount == 1 }
        settle()
        shown<GridReceivedLikesFragment>(main)!!.requireView().findViewById<View>(R.id.tv_see_their_profiles).performClick()
        waitUntil("disclose screen") { shown<SwipesFromCreditFragment>(main)?.view != null }
        settle()
        shown<SwipesFromCreditFragment>(main)!!.requireView().findViewById<View>(R.id.ll_guidelines).performClick()
        waitUntil("likes guidelines") { shown<WishLikesGuidelinesDialog>(main)?.view != null }
        val guide = shown<WishLikesGuidelinesDialog>(main)!!
        // The seed's price of disclosing one like.
        assertEquals("2", guide.requireView().findViewById<TextView>(R.id.wish_likes_charge).text.toString())
        settle()
        guide.requireView().findViewById<View>(R.id.cross_img).performClick()
        waitUntil("guidelines closed") { !guide.isAdded }
        // Closing the guidelines leaves the disclose screen in place.
        assertTrue(shown<SwipesFromCreditFragment>(main)!!.isAdded)
    }
}
