package com.brarovia.genie_again.wish

import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.wish.LoggedIn.Companion.device
import com.brarovia.genie_again.wish.LoggedIn.Companion.loginAt
import com.brarovia.genie_again.wish.LoggedIn.Companion.shown
import com.brarovia.genie_again.wish.LoggedIn.Companion.texts
import com.brarovia.genie_again.wish.LoggedIn.Companion.waitUntil
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The loading dialog over the Wish deck closes once the cards are dealt and their pictures arrive (the seed users' pictures need the stand-in's host). */
@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {

    @Test
    fun theLoadingDialogClosesOnceTheCardsAreDealt() {
        TestBackend.start()
        LoggedIn.freshProcess()
        device()
        // Ben, one of the backend stand-in's own people, where he lives: his deck deals the others near him.
        val main = loginAt(LoggedIn("+4915550000002", "", "", "", "Ben"), 13.406, 52.5198).get()
        val upper = shown<WishFragment>(main)!!.get_binding()!!.activityMainCardStackView
        waitUntil("cards dealt") { texts((upper.layoutManager as CardStackLayoutManager).topView).isNotEmpty() }
        waitUntil("loading dialog closed") {
            ShadowSystemClock.advanceBy(Duration.ofMillis(500))
            shown<ProgressDialogUtils>(main) == null
        }
    }
}
