/*
 * Loads each promotion into its own WebView by POSTing the promotion's JSON data, form-encoded, to
 * the promotion's url, and closes a shared progress dialog once enough pages have finished
 * loading. The page count lives in the companion object, so every adapter and every
 * MyWebViewClient shares one counter, and the adapter resets it to zero when it is built. Each
 * bind attaches a new client that increments the counter in onPageFinished and compares it with a
 * threshold of 2 if there is more than one promotion, otherwise 1. After each finished page, the
 * client also runs JavaScript that reports the page URL to the interface registered as "android".
 */
package com.brarovia.genie_again.promotion.adapters

import admin.com.genie_dating_app.R

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.brarovia.genie_again.promotion.models.PromotionModel
import com.brarovia.genie_again.utils.ProgressDialogUtils

import org.apache.http.util.EncodingUtils
import org.json.JSONObject
import java.net.URLEncoder

class PromotionsAdapter(
    val listPromotions: ArrayList<PromotionModel>,
    val mActivity: AppCompatActivity
) : RecyclerView.Adapter<PromotionsAdapter.PromotionsViewHolder>() {
    init {
        // The counter is shared across adapter instances, so a new adapter starts counting
        // finished pages from zero.
        pageLoaded = 0
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        // Ignores the argument and always passes true, so stable IDs stay on whatever the caller
        // asks for.
        super.setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionsViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.promotions_item, parent, false)
        return PromotionsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listPromotions.size
    }

    override fun onBindViewHolder(holder: PromotionsViewHolder, position: Int) {
        var promotionModel = listPromotions.get(position)
        holder.webView.setInitialScale(1)
        holder.webView.settings.setLoadWithOverviewMode(true)
        holder.webView.settings.setUseWideViewPort(true)
        holder.webView.settings.setJavaScriptEnabled(true)
        holder.webView.addJavascriptInterface(MyJavaScriptInterface(), "android")

        // Number of loaded pages to wait for before the progress dialog is dismissed
        var count = if(listPromotions.size>1){
            2
        }else{
            1
        }

        // A new client is attached on every bind, and each gets the same threshold: with 3
        // promotions, the dialog closes on the second finished page counted, whichever items those
        // pages belong to.
        holder.webView.setWebViewClient(MyWebViewClient(count,mActivity))

        mActivity.runOnUiThread(Runnable {
            // Builds a form body by URL-encoding each key and its string value and joining the
            // pairs with '&', so {"a":"1","b":"x y"} becomes a=1&b=x+y. The JSONObject constructor
            // throws JSONException if data is not valid JSON.
            val reader = JSONObject(promotionModel.data)
            var postData = ""
            val keys = reader.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val value = reader.getString(key)
                postData = postData + URLEncoder.encode(key, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&"
            }
            // Drops the trailing '&'. An empty JSON object leaves the body empty.
            if (postData.isNotEmpty()) {
                postData = postData.substring(0, postData.length - 1)
            }
            holder.webView.postUrl(
                promotionModel.url,
                EncodingUtils.getBytes(postData, "BASE64")
            )

        })


    }

    class PromotionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: WebView = itemView.findViewById(R.id.webview)
        val overlay: LinearLayout = itemView.findViewById(R.id.overlay)

        public fun setOverlayColor(color: Int) {
        }
    }

    class MyJavaScriptInterface {
        @JavascriptInterface
        fun onUrlChange(url: String) {
            if (url.contains("success")) {

            } else {
            }
        }
    }

    class MyWebViewClient(var count: Int,var mContext:AppCompatActivity) : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // Calls onUrlChange through the interface named "android" in onBindViewHolder, passing
            // the page's current location.
            view.loadUrl("javascript:window.android.onUrlChange(window.location.href);")
            view.visibility = View.VISIBLE
            // Counts pages from all items together, not per WebView.
            pageLoaded++
            if (pageLoaded >= count) {
                ProgressDialogUtils.dismissDialog(mContext)
            }
        }
    }

    companion object {
        /**
         * One counter shared by every adapter and client instance.
         */
        var pageLoaded = 0
    }
}
