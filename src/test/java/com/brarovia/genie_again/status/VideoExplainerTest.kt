/*
 * Opens the video tutorial from the main tab's side drawer and checks the tab fragment it shows.
 * The first test waits for the tab fragment's adapter and checks the four tab titles in order. It
 * then switches to the second tab, finds that tab's list fragment by its where argument and taps a
 * row, which starts a view intent for the video. The second test removes the backend's video lists
 * by reflection, checks that the four tabs and the loading dialog still behave, and puts the lists
 * back in a finally block.
 */
package com.brarovia.genie_again.status

import admin.com.genie_dating_app.R
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brarovia.genie_again.TestBackend
import com.brarovia.genie_again.account.LoggedIn
import com.brarovia.genie_again.fragments.videoExplainer.VideoExplainerTabFragment
import com.brarovia.genie_again.fragments.videoExplainer.VideoListFragment
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The side navigation's video tutorial lists the server's help videos (video/getAll) in tabs and plays one. */
@RunWith(RobolectricTestRunner::class)
class VideoExplainerTest {

    @Before
    fun start() = TestBackend.start()

    @Test
    fun videoTutorialListsTheServersVideosAndPlaysOne() {
        LoggedIn.login("+4915557005401")
        val main = LoggedIn.open("MAIN_TAB").get()
        LoggedIn.click(main.findViewById(R.id.open_drawer))
        LoggedIn.sideNav(main, R.id.video_tutorial2)
        // A non-null adapter marks the tabs as built.
        LoggedIn.waitUntil("videos fetched") { LoggedIn.shown<VideoExplainerTabFragment>(main)?.adapter != null }
        val help = LoggedIn.shown<VideoExplainerTabFragment>(main)!!.requireView()
        val tabs = help.findViewById<TabLayout>(R.id.tab_app_explainer)
        assertEquals(listOf("How to use", "FAQ's", "What's new", "App explainer"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        LoggedIn.click(tabs.getTabAt(1)!!.view)
        assertEquals(1, help.findViewById<ViewPager>(R.id.app_explainer_view_pager).currentItem)
        val faq = LoggedIn.fragments(main).filterIsInstance<VideoListFragment>().first { it.arguments?.getString("where") == "FAQ_VIDEOS" }
        val list = faq.requireView().findViewById<RecyclerView>(R.id.recyclerview_video_explainer)
        // The list is measured and laid out by hand so that it binds its rows; without this, the
        // view holder lookup below finds none.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // Adapter position 1 is the second row of the FAQ list.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Who can see my profile?", row.findViewById<android.widget.TextView>(R.id.video_title).text.toString())
        LoggedIn.click(row.findViewById<View>(R.id.ll_video_item))
        val play = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("https://www.youtube.com/watch?v=faq2", play.dataString)
    }

    @Test
    fun videoTutorialOpensItsTabsWhenTheServerCannotListTheVideos() {
        LoggedIn.login("+4915557005402")
        val main = LoggedIn.open("MAIN_TAB").get()
        // The server's video lists are missing (config.videos), so video/getAll answers with an error.
        val store = TestBackend.store()
        // config is a private field of the backend's store, reached by reflection; remove returns
        // the value it takes out, which is kept so it can be put back.
        val config = store.javaClass.getDeclaredField("config").apply { isAccessible = true }.get(store)
        val videos = config.javaClass.getMethod("remove", String::class.java).invoke(config, "videos")
        try {
            LoggedIn.click(main.findViewById(R.id.open_drawer))
            LoggedIn.sideNav(main, R.id.video_tutorial2)
            LoggedIn.waitUntil("tabs built") { LoggedIn.shown<VideoExplainerTabFragment>(main)?.adapter != null }
            val tabs = LoggedIn.shown<VideoExplainerTabFragment>(main)!!.requireView().findViewById<TabLayout>(R.id.tab_app_explainer)
            assertEquals(4, tabs.tabCount)
            // Once the failed fetch is handled, the progress dialog must be gone and the tab
            // fragment still added.
            LoggedIn.waitUntil("loader gone") { LoggedIn.fragments(main).none { it is ProgressDialogUtils && it.isAdded } }
            assertTrue(LoggedIn.shown<VideoExplainerTabFragment>(main)!!.isAdded)
        } finally {
            // Restores the lists even when an assertion fails, so later tests see them again.
            config.javaClass.getMethod("put", String::class.java, Any::class.java).invoke(config, "videos", videos)
        }
    }
}
