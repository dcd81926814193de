/*
 * Hosts a Bluetooth confirmation dialog on top of an otherwise invisible activity. onCreate makes
 * the window background transparent and shows the dialog, and both buttons end the activity
 * together with its task. Confirming first opens MainActivity with the extra action set to
 * bluetooth.
 */
package com.brarovia.genie_again.activities

import admin.com.genie_dating_app.R
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import com.brarovia.genie_again.utils.PrefManager

class AlertDialogActivity : Activity() {

    private lateinit var builder: AlertDialog.Builder
    private var dialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(0))
        displayBluetoothAlert()
    }

    /**
     * Dismisses and drops the dialog once the activity stops, so no dialog window stays attached
     * to a stopped activity.
     */
    override fun onStop() {
        super.onStop()
        dialog?.let {
            dialog?.dismiss()
            dialog = null
        }
    }

    fun displayBluetoothAlert() {
        PrefManager.getInstance(this)
        builder = android.app.AlertDialog.Builder(this)

        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.bluetooth_request_confirmation, null)
        builder.setView(dialogView)

        dialogView.findViewById<TextView>(R.id.start).setOnClickListener {
            val intent = Intent(applicationContext, MainActivity::class.java)
            intent.putExtra("action", "bluetooth")
            startActivity(intent)
            finishAndRemoveTask()
        }

        dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            finishAndRemoveTask()
        }

        dialog = builder.create()
        dialog?.show()
    }
}
