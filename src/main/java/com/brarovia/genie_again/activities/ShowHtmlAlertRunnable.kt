/*
 * Runnable that passes the alert object and its "url" string to showHTMLAlert. A null object or a
 * missing key throws, and the exception is silently caught.
 */
package com.brarovia.genie_again.activities

import org.json.JSONObject

class ShowHtmlAlertRunnable constructor(
    private val mainActivity: MainActivity,
    private val webViewAlertObject: JSONObject?
) : Runnable {

    override fun run() {
        try {
            mainActivity.showHTMLAlert(webViewAlertObject!!, webViewAlertObject.getString("url"))
        } catch (e: Exception) {
            //Do nothing
        }
    }

}
