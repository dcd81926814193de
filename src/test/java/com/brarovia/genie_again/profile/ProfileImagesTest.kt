/*
 * Checks how a nearby user's pictures are shown from her profile. herProfile reads each user's
 * first picture url through users/kismetLive. It then stores a three-picture Instagram list for
 * her, logs the other user in and opens her profile from the RealLife screen. The first test pages
 * through the full-size viewer. The second opens the full-screen gallery, reaches the about card
 * and opens the Instagram pictures from it. Both tests count the page dots to know how many pages
 * are shown.
 */
package com.brarovia.genie_again.profile

import admin.com.genie_dating_app.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFullScreenFragment
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.kismet.Nearby
import com.brarovia.genie_again.kismet.Nearby.click
import com.brarovia.genie_again.meet.LoggedIn
import com.brarovia.genie_again.meet.LoggedIn.Companion.login
import com.brarovia.genie_again.meet.LoggedIn.Companion.open
import com.brarovia.genie_again.meet.LoggedIn.Companion.shown
import com.brarovia.genie_again.meet.LoggedIn.Companion.signUp
import com.brarovia.genie_again.meet.LoggedIn.Companion.waitUntil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A nearby user's Instagram pictures full size, and her profile in the full-screen gallery. */
@RunWith(RobolectricTestRunner::class)
class ProfileImagesTest {

    /**
     * Starts the app's shared backend before each test.
     */
    @Before
    fun setUp() = Nearby.appStart()

    /** [her] has connected Instagram (three pictures); [me] taps her on the RealLife screen and opens her profile. */
    private fun herProfile(me: LoggedIn, her: LoggedIn): Pair<MainActivity, View> {
        // Her first picture url, read from the live list she sees when it names the other user.
        val photo = her.post("users/kismetLive", JSONObject().put("userID", her.num).put("ids", JSONArray().put(me.num)))
            .getJSONArray("users").getJSONObject(0).getJSONArray("images").getJSONObject(0).getString("url")
        val own = me.post("users/kismetLive", JSONObject().put("userID", me.num).put("ids", JSONArray().put(her.num)))
            .getJSONArray("users").getJSONObject(0).getJSONArray("images").getJSONObject(0).getString("url")
        // Stores three Instagram pictures for her: his own picture, hers, then his own again. Dots
        // and page counts below expect exactly three.
        her.post("insta/update", JSONObject().put("instaStatus", "Connected").put("instaUserId", "7001")
            .put("instaImages", JSONArray().put(own).put(photo).put(own)))
        login(me)
        val main = open("KISMET").get()
        // Taps her on the RealLife screen and then the view-profile part of the card that opens.
        click(Nearby.tapNearby(main, me, her).requireView().findViewById(R.id.layout_view_profile))
        waitUntil("her profile") { shown<ViewProfileFragment>(main)?.view != null }
        return main to shown<ViewProfileFragment>(main)!!.requireView()
    }

    /**
     * One dot is shown per page, so this counts the pages of the viewer or gallery.
     */
    private fun dots(v: View) = v.findViewById<ViewGroup>(R.id.layout_dots).childCount

    @Test
    fun instagramPicturesOpenFullSizeAndPageThrough() {
        val (main, profile) = herProfile(signUp("+4915557163001", "Olaf Ott", "Male"), signUp("+4915557163002", "Pia Popp", "Female"))
        val insta = profile.findViewById<TextView>(R.id.instaUserNameTextView)
        assertTrue(insta.text.toString(), insta.text.endsWith("'s Instagram (Click here to view)"))
        click(insta)
        waitUntil("the pictures full size") { shown<ShowFullImagesDialog>(main)?.view != null }
        val viewer = shown<ShowFullImagesDialog>(main)!!.requireView()
        val left = viewer.findViewById<View>(R.id.img_left)
        val right = viewer.findViewById<View>(R.id.img_right)
        assertEquals(3, dots(viewer))
        // On the first page there is nothing to the left, so the left arrow is hidden.
        assertEquals(View.INVISIBLE, left.visibility)
        click(right)
        click(right)
        // Two taps reach the third and last page, where the right arrow hides and the left one
        // shows.
        assertEquals(View.INVISIBLE, right.visibility)
        assertEquals(View.VISIBLE, left.visibility)
        click(left)
        assertEquals(View.VISIBLE, right.visibility)

        // Back closes only the viewer. The profile underneath stays shown.
        click(viewer.findViewById(R.id.id_backk))
        assertNull("viewer closed", shown<ShowFullImagesDialog>(main))
        assertNotNull("profile still shown", shown<ViewProfileFragment>(main))
    }

    @Test
    fun fullScreenGalleryShowsAboutCardWithInstagram() {
        val (main, profile) = herProfile(signUp("+4915557163003", "Rolf Rau", "Male"), signUp("+4915557163004", "Sara Senn", "Female"))
        click(profile.findViewById(R.id.fullImage_imgview))
        waitUntil("the full-screen gallery") { shown<ViewProfileFullScreenFragment>(main)?.view != null }
        val gallery = shown<ViewProfileFullScreenFragment>(main)!!.requireView()
        // One photo and the about card (she has Instagram pictures).
        assertEquals(2, dots(gallery))
        // The caption shows her name and age, separated by a comma.
        assertEquals("Sara Senn, 30", gallery.findViewById<TextView>(R.id.fab1).text.toString())
        val about = gallery.findViewById<View>(R.id.aboutLayout)
        // The about card is hidden while the photo page is shown and appears once the gallery
        // moves right.
        assertEquals(View.GONE, about.visibility)

        click(gallery.findViewById(R.id.img_right))
        assertEquals(View.VISIBLE, about.visibility)
        click(about.findViewById(R.id.insta_title))
        waitUntil("the Instagram pictures full size") { shown<ShowFullImagesDialog>(main)?.view != null }
        assertEquals(3, dots(shown<ShowFullImagesDialog>(main)!!.requireView()))
        click(shown<ShowFullImagesDialog>(main)!!.requireView().findViewById(R.id.id_backk))
        assertNull(shown<ShowFullImagesDialog>(main))

        click(gallery.findViewById(R.id.img_back))
        assertNull("gallery closed", shown<ViewProfileFullScreenFragment>(main))
        // Leaving the gallery sets this static flag, and the profile beneath stays shown.
        assertTrue(ViewProfileFullScreenFragment.fromFullScreen)
        assertNotNull("profile still shown", shown<ViewProfileFragment>(main))
    }
}
