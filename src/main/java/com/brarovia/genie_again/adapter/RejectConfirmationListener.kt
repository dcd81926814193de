/*
 * On a confirmed reject, sends an action of Reject to the message action endpoint for the user who
 * sent the request. The response goes to SwipableHistoryRejectResponseListener, together with the
 * card position.
 */
package com.brarovia.genie_again.adapter

import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.Server
import org.json.JSONObject

class RejectConfirmationListener(
    private val spot: UserModel,
    private val adapter: SwipableHistoryMainAdapter,
    private val position: Int,
    private val thisViewHolder: SwipableHistoryMainAdapter.ThisViewHolder
) : KismetRequestAdapter.ConfirmationClickListener {
    override fun onCancelled() {

    }

    override fun onClick(reveal: Boolean) {
        val params = JSONObject()
        params.put("action", "Reject")
        var userId = ""
        if (spot.requestreceived)
            userId = spot.requestreceivedId

        // If both request flags are set, the anonymous id wins because it is assigned last.
        if (spot.requestreceivedanony) userId = spot.requestreceivedanonyId
        Server(
            "https://api.example/v1/automatic/messageAction/" + userId,
            SwipableHistoryRejectResponseListener(adapter, thisViewHolder),
            adapter.mContext_
        ).apiCall(params, position)
    }
}
