package com.brarovia.genie_again.activities

import android.webkit.WebView
import com.brarovia.genie_again.fragments.dialogs.WebViewAlertDialog

/**
 * Shows the loaded web view in an alert dialog once the page has finished loading
 */
class WebViewAlertRunnable constructor(
    private val view: WebView,
    private val client: MainActivity.MyWebViewClient
) : Runnable {

    override fun run() {
        try {
            val dialogFragment = WebViewAlertDialog(view)
            // Throws if mContext is not a MainActivity or fragment state is already saved; either
            // case is ignored.
            dialogFragment.show((client.mContext as MainActivity).supportFragmentManager, "")
        } catch (e: Exception) {
            //Do nothing
        }
    }

}
