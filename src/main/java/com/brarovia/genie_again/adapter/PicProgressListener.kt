package com.brarovia.genie_again.adapter

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import com.brarovia.genie_again.interfaces.ProgressUploadListener
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.ProgressDialogUtils

/**
 * Shows the upload of a profile photo on the adapter's progress ring. When every byte is sent
 * the ring gives way to the progress dialog while the server checks the photo, and the slots are
 * redrawn 200 ms later.
 */
open class PicProgressListener(private val adapter: FillProfileDetailAdapter) : ProgressUploadListener {
    override fun onProgressUploadListener(uploadedBytes: Long?, totalBytes: Long?) {
        val uploaded = uploadedBytes!! * 100 / totalBytes!!
        val ring = adapter.ringProgress_edit!!
        ring.setMax(100)
        ring.setProgress(uploaded.toInt())
        ring.setVisibility(View.VISIBLE)

        if (uploadedBytes == totalBytes) {
            ring.setVisibility(View.GONE)
            CustomToast(adapter.context, "Verifying...", Toast.LENGTH_LONG).show()
            adapter.context!!.runOnUiThread {
                ProgressDialogUtils.showDialog(adapter.context!!)
                Handler(Looper.getMainLooper()).postDelayed(DelayedRefresh(adapter), 200)
            }
        }
    }
}
