/*
 * Handles the server's reply to rejecting a request on a nearby history row. On success it shows a
 * toast, then hides the row's accept and reject icons and its triangle marker. Array replies and
 * errors leave the row unchanged.
 */
package com.brarovia.genie_again.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import org.json.JSONArray
import org.json.JSONObject

class RejectHideIconsResponseListener(
    private val adapter: NearyByHistoryAdapter,
    private val accept_icon_lay: RelativeLayout,
    private val reject_icon_lay: RelativeLayout,
    private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder
) : OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(adapter.mContext, "Request Rejected", Toast.LENGTH_SHORT).show()
        // Throws if the response carries no "item" value
        jsonObject.getInt("item")
        // INVISIBLE keeps the icons' space, so the row does not shift.
        accept_icon_lay.visibility = View.INVISIBLE
        reject_icon_lay.visibility = View.INVISIBLE
        holder.triangleView.visibility = View.GONE
    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
    }

}
