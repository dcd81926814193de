/*
 * Shows a web page inside a fragment and covers its loading with a progress dialog. Once the view
 * exists, initview shows the dialog, configures the WebView found through the host activity,
 * registers a script bridge and loads a fixed page. Each assignment to webViewClient replaces the
 * one before, so the client set last decides when the dialog goes: it posts a dismissal three
 * seconds after each finished load.
 */
package com.brarovia.genie_again.fragments.others

import admin.com.genie_dating_app.R
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.utils.ProgressDialogUtils

class CafeLocationWebView : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cafelocation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initview()
        listeners()
    }

    private fun initview() {
        // The dialog is shown before loading starts and is removed only from a WebViewClient's
        // onPageFinished.
        ProgressDialogUtils.showDialog(requireActivity())
        val webView: WebView = requireActivity().findViewById(R.id.wb_viewcofee)
        // A scale of 1 percent, together with overview mode and a wide viewport, opens the page
        // zoomed out to fit the screen width.
        webView.setInitialScale(1)
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true

        webView.settings.javaScriptEnabled = true
        // Page scripts reach the registered object under the global name android, and only while
        // JavaScript is enabled.
        webView.addJavascriptInterface(PopUpBlockerTwo.MyJavaScriptInterface(), "android")
        webView.webViewClient = MyWebViewClient(requireActivity())
        webView.webViewClient = WebViewClient()

        webView.loadUrl("https://cafe-locator.example/locations")

        webView.settings.javaScriptEnabled = true
        webView.settings.setSupportZoom(true)

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
            }
        }

        // Dismiss the progress dialog a short while after the page has loaded
        webView.webViewClient = object : WebViewClient() {
            // This runs after every finished load, redirects included, so the dismiss can be
            // posted more than once. The host activity is taken when the load finishes, so the
            // dismiss does not need the fragment to still be attached when the 3000 ms delay ends.
            override fun onPageFinished(view: WebView?, url: String?) {
                // If the fragment is already detached when a load finishes, nothing is posted for
                // that load.
                val host = activity ?: return
                // A main-looper Handler makes the delayed dismissal run on the UI thread.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    ProgressDialogUtils.dismissDialog(host)
                }, 3000)
            }
        }

    }



    private fun listeners() {

    }

    class MyJavaScriptInterface {

        /**
         * Page script can call only methods carrying this annotation, and only once an instance is
         * registered through addJavascriptInterface.
         */
        @JavascriptInterface
        fun onUrlChange(url: String) {
            if (url.contains("success")) {

            }
        }
    }

    class MyWebViewClient(var mContext: Activity) : WebViewClient() {

        /**
         * Dismisses the dialog through the activity given at construction, on every finished load.
         */
        override fun onPageFinished(view: WebView, url: String) {
            ProgressDialogUtils.dismissDialog(mContext)
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
        }
    }
}
