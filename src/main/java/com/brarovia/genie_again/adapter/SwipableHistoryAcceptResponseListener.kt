/*
 * Handles the server's reply to accepting a request in the swipe history list. Both an object
 * reply and an error close the waiting dialog. Only the object reply shows a toast, hides the
 * row's triangle and plays the accepted animation at the position captured when this listener was
 * made.
 */
package com.brarovia.genie_again.adapter

import android.app.Dialog
import android.view.View
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.utils.CustomToast
import org.json.JSONArray
import org.json.JSONObject

class SwipableHistoryAcceptResponseListener(
    private val dialog: Dialog,
    private val adapter: SwipableHistoryMainAdapter,
    private val thisViewHolder: SwipableHistoryMainAdapter.ThisViewHolder,
    private val position: Int
) : OnResponseEventListner {

    override fun onError(errorString: String) {
        dialog.dismiss()
    }

    override fun onResponse(jsonObject: JSONObject) {
        dialog.dismiss()
        CustomToast(adapter.mContext_, "Accepted Successfully", 0).show()
        thisViewHolder.triangleView.visibility = View.GONE
        adapter.animAccepted(
            thisViewHolder.heart_icon_anim,
            thisViewHolder.lapsed_txt_upperr,
            position
        )
    }

    override fun onResponse(jsonArray: JSONArray) {
    }
}
