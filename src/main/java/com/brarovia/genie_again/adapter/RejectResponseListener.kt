/*
 * Handles the server reply to rejecting a request in one row. On a JSON object reply it shows a
 * toast, hides the row's accept and reject layouts and triangleView, and then asks the adapter to
 * run animRejected.
 */
package com.brarovia.genie_again.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.Toast
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import org.json.JSONArray
import org.json.JSONObject

class RejectResponseListener(
        private val adapter: NearyByHistoryAdapter,
        private val acceptIconLay: RelativeLayout,
        private val rejectIconLay: RelativeLayout,
        private val holder: NearyByHistoryAdapter.NearByHistoryViewHolder,
        private val item: UserModel
) : OnResponseEventListner {
    override fun onResponse(jsonObject: JSONObject) {
        CustomToast(adapter.mContext, "Request Rejected", Toast.LENGTH_SHORT).show()
        // The position is taken from the reply's "item" field, not from the holder. getInt throws
        // JSONException if the field is missing or not numeric, and by then the toast has already
        // been shown.
        val pos = jsonObject.getInt("item")
        acceptIconLay.visibility = View.INVISIBLE
        rejectIconLay.visibility = View.INVISIBLE
        holder.triangleView.visibility = View.GONE
        adapter.animRejected(holder.heart_icon_anim, holder.lapsed_txt_upperr, pos, item)
    }
    /**
     * Array replies and errors are ignored.
     */
    override fun onResponse(jsonArray: JSONArray) {}
    override fun onError(errorString: String) {}
}
