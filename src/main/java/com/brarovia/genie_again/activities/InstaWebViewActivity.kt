/*
 * Opens the Instagram authorization page in a WebView. The request is built from the app_id and
 * redirect_url string resources and asks for the user_profile and user_media scopes. JavaScript is
 * enabled for that page, and a nested client decides which navigations the WebView may load
 * itself.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.ActivityInstaWebViewBinding

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.brarovia.genie_again.utils.InstagramApp

class InstaWebViewActivity : AppCompatActivity() {
    private lateinit var _binding: ActivityInstaWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityInstaWebViewBinding.inflate(layoutInflater)
        setContentView(_binding.root)
        _binding.instaWebView.isVerticalScrollBarEnabled = false
        _binding.instaWebView.isHorizontalScrollBarEnabled = false
        _binding.instaWebView.webViewClient = OAuthWebViewClient()
        _binding.instaWebView.settings.javaScriptEnabled = true
        _binding.instaWebView.loadUrl("https://api.instagram.com/oauth/authorize/?app_id=" + getString(R.string.app_id) + "&redirect_uri=" + getString(R.string.redirect_url) + "&response_type=code&scope=user_profile,user_media")

    }
    private class OAuthWebViewClient : WebViewClient() {
        /**
         * Returning true for any URL that starts with InstagramApp.mCallbackUrl stops the WebView
         * from loading it, while every other URL loads normally.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return url.startsWith(InstagramApp.mCallbackUrl)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }
    }
}
