package com.brarovia.genie_again.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import org.json.JSONArray
import org.json.JSONObject

/**
 * Handles the server reply to an accept action. On success it hides both action icons and the
 * triangle, so the row no longer offers accept or reject.
 */
class AcceptResponseListener(
    private val adapter: NearyByHistoryAdapter,
    private val accept_icon_lay: RelativeLayout,
    private val reject_icon_lay: RelativeLayout,
    private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder
) : OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(adapter.mContext, "Accepted Successfully", Toast.LENGTH_SHORT).show()
        // INVISIBLE keeps the icons' space in the row, while GONE on the triangle removes its
        // space.
        accept_icon_lay.visibility = View.INVISIBLE
        reject_icon_lay.visibility = View.INVISIBLE
        holder.triangleView.visibility = View.GONE

    }

    override fun onResponse(jsonArray: JSONArray) {
    }

    override fun onError(errorString: String) {
    }

}
