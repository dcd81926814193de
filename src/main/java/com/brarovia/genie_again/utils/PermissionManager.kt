/*
 * Wraps Android runtime permission checks in two styles. The Dexter-based methods report the
 * outcome later through mListener, and the ActivityCompat-based methods check at once, request
 * only what is missing and return a Boolean. For the second style, the user's answer reaches the
 * activity's onRequestPermissionsResult under request codes 100, 101, 45 or
 * AppConstants.CODE_PERMISSION_LOCATION. The constructor chosen decides which fields are set:
 * strPermission for requestPermission, strPermissions for requestPermissions, or only context. A
 * permanent denial of a single permission leads to an alert and then to the app's system settings
 * page.
 */
package com.brarovia.genie_again.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.KismetRequestAdapter
import com.brarovia.genie_again.interfaces.OnPermissionEventListner
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.PermissionRequestErrorListener
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener

/**
 * PermissionManager,managing the all kind of Permisssion request
 * */
class PermissionManager {
    /**
     * Receives outcomes from every Dexter-based method; it stays null with the Activity-only
     * constructor, so those methods throw on their !! calls in that case.
     */
    private var mListener: OnPermissionEventListner? = null
    var strPermission: String? = null
    var strPermissions: ArrayList<String>? = null
    /**
     * Handed back unchanged by requestPermission and requestPermissions when permission is
     * granted; the Bluetooth methods pass AppConstants.CODE_PERMISSION_BLUETOOTH instead.
     */
    var strPermissionCode: Int? = null
    /**
     * Most methods cast this to Activity and showSettingsDialog casts it to AppCompatActivity, so
     * any other Context fails there with ClassCastException.
     */
    var context: Context? = null
    /**
     * Shared request code of checkAndRequestPermissions and
     * checkAndRequestCameraAndWritePermissions, so onRequestPermissionsResult sees 100 for both
     * and cannot tell them apart by code.
     */
    val MY_PERMISSIONS_REQUEST_ACCOUNTS = 100
    /**
     * Read only on API 33 and later, in readWritePermissions, as the read permission.
     */
    var storage_permissions_33 = Manifest.permission.READ_MEDIA_IMAGES

    /*For Single Permission*/
    constructor(
        strPermission: String?, callbackInterface: OnPermissionEventListner,
        context: Context?, strPermissionCode: Int
    ) {
        // Single-permission setup: only requestPermission reads strPermission, and strPermissions
        // stays null.
        this.strPermission = strPermission
        mListener = callbackInterface
        this.context = context
        this.strPermissionCode = strPermissionCode
    }

    /*For Multiple Permission*/
    constructor(
        strPermission: ArrayList<String>, callbackInterface: OnPermissionEventListner,
        context: Context?, strPermissionCode: Int
    ) {
        // Multiple-permission setup: strPermissions feeds requestPermissions, and strPermission
        // stays null.
        strPermissions = strPermission
        mListener = callbackInterface
        this.context = context
        this.strPermissionCode = strPermissionCode
    }

    /**
     * Leaves mListener and strPermissionCode null, so it suits the methods that return a Boolean
     * or need no listener, not the Dexter-based ones.
     */
    constructor(context: Activity) {
        this.context = context
    }

    /**
     * Asks Dexter for strPermission. A grant reports strPermissionCode, and a denial reports a
     * message and, only when the denial is permanent, also shows the settings dialog, because the
     * system will not show its own prompt again.
     */
    fun requestPermission() {
        Dexter.withActivity(context as Activity?)
            .withPermission(strPermission)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    mListener!!.onPermissionGranted("Permission Granted", strPermissionCode)
                }

                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    mListener!!.onPermissionDenied("Permission Denied")
                    if (response.isPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    // Dexter holds the request until the token is continued or cancelled, so
                    // continuing here goes straight to the system prompt without showing any
                    // explanation first.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Grants only if every entry in strPermissions is granted; for example, two of three granted
     * still calls onPermissionDenied. Unlike requestPermission, a permanent denial here opens no
     * settings dialog.
     */
    fun requestPermissions() {
        Dexter.withActivity(context as Activity?)
            .withPermissions(strPermissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        mListener!!.onPermissionGranted("Permission Granted", strPermissionCode)
                    } else {
                        mListener!!.onPermissionDenied("Permission Denied")
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token!!.continuePermissionRequest()
                }
            }).check()
    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        // Confirming opens the app settings page, and cancelling does nothing. The revealed flag
        // passed to onClick is not read.
        MainActivity.showBasicAlert(
            "Need Permissions", "This app needs permission to use this feature. " +
                    "You can grant them in app settings.", "Settings", "Cancel",
            (context as AppCompatActivity).supportFragmentManager, object : KismetRequestAdapter.ConfirmationClickListener {
                override fun onClick(revealed: Boolean) {
                    openSettings()
                }

                override fun onCancelled() {
                }
            }
        )
    }

    // navigating user to app settings
    private fun openSettings() {
        // Targets this package's details page, built as a "package" URI from context's package
        // name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context?.packageName, null)
        // The return from settings arrives in the activity's onActivityResult with request code
        // 100, the same number as MY_PERMISSIONS_REQUEST_ACCOUNTS.
        intent.data = uri
        (context as Activity).startActivityForResult(intent, 100)
    }

    /**
     * Checks seven permissions at once, requests only the missing ones in one batch, and returns
     * true only when none are missing. A false result means a request is pending, with the answer
     * under code 100, not that anything was denied.
     */
    fun checkAndRequestPermissions(context: AppCompatActivity): Boolean {
        val ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val ACCESS_WIFI_STATE = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_WIFI_STATE
        )


        // On API 33 (TIRAMISU) and later this checks READ_MEDIA_IMAGES instead of
        // WRITE_EXTERNAL_STORAGE. The same choice is repeated when adding to the list, so the
        // check and the request name the same permission.
        val WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val BLUETOOTH = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH
        )
        val BLUETOOTH_ADMIN = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.BLUETOOTH_ADMIN
        )
        val WAKE_LOCK = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.WAKE_LOCK
        )
        // Sets the order of the requested array: storage, fine and coarse location, the two
        // Bluetooth permissions, wake lock, then Wi-Fi state.
        val listPermissionsNeeded = ArrayList<String>()
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        if (ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (BLUETOOTH != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH)
        }
        if (BLUETOOTH_ADMIN != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        if (WAKE_LOCK != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WAKE_LOCK)
        }
        if (ACCESS_WIFI_STATE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                context,
                listPermissionsNeeded.toTypedArray(),
                MY_PERMISSIONS_REQUEST_ACCOUNTS
            )
            return false
        }
        return true
    }

    /**
     * Returns true when the storage permission (READ_MEDIA_IMAGES on API 33+, else
     * WRITE_EXTERNAL_STORAGE) is already granted. Otherwise it requests that permission under code
     * 100 and returns false; flag is always set on one of the two branches.
     */
    fun checkAndRequestCameraAndWritePermissions(context: AppCompatActivity): Boolean {
        var flag = false
        val WRITE_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
            context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val READ_EXTERNAL_STORAGE = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        val listPermissionsNeeded = ArrayList<String>()
        if (WRITE_EXTERNAL_STORAGE != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                context,
                listPermissionsNeeded.toTypedArray(),
                MY_PERMISSIONS_REQUEST_ACCOUNTS
            )
            flag = false
        } else {
            flag = true
        }
        return flag
    }

    /**
     * Returns nothing, so callers learn the outcome only from onRequestPermissionsResult with code
     * 101. On API 33+ both checks below resolve to READ_MEDIA_IMAGES and give the same result.
     */
    fun readWritePermissions() {
        val writeExternalPermission = ContextCompat.checkSelfPermission(
            context as Activity,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE

        )
        val readExternalPermission = ContextCompat.checkSelfPermission(
            context as Activity,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storage_permissions_33 else Manifest.permission.READ_EXTERNAL_STORAGE

        )
        val listPermissionsNeeded = ArrayList<String>()
        if (writeExternalPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (readExternalPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) storage_permissions_33 else Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                context as Activity,
                listPermissionsNeeded.toTypedArray(),
                101
            )
        }
    }

    /**
     * Checks only coarse location, so a coarse-only grant returns true. Otherwise it requests
     * coarse and fine together under code 45 and returns false while the prompt is pending.
     */
    fun isLoactionPermissionGranted(): Boolean {
        var result =
            (context as Activity).checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true
        } else {
            var permission = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            ActivityCompat.requestPermissions(context as Activity, permission, 45)
        }
        return false
    }

    /**
     * Splits on API 31 (S). Older versions request location plus the legacy BLUETOOTH and
     * BLUETOOTH_ADMIN permissions, and newer ones request location plus BLUETOOTH_CONNECT,
     * BLUETOOTH_ADVERTISE and BLUETOOTH_SCAN. Both branches report a full grant with
     * AppConstants.CODE_PERMISSION_BLUETOOTH and any other result as a denial.
     */
    fun checkAndRequestBluetoothAndLocationPermissions() {
        val builder = Dexter.withActivity(context as Activity?)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            builder.withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH
            )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report!!.areAllPermissionsGranted()) {
                            mListener!!.onPermissionGranted(
                                "Granted",
                                AppConstants.CODE_PERMISSION_BLUETOOTH
                            )
                        } else {
                            mListener!!.onPermissionDenied("Granted")
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>?, token: PermissionToken?
                    ) {
                        // ?. skips a null token, whereas requestPermissions uses !! on the same
                        // parameter.
                        token?.continuePermissionRequest()
                    }
                })
                .withErrorListener(object : PermissionRequestErrorListener {
                    // The later error listener replaces this one and reports a DexterError to
                    // mListener as a denial, so the caller always gets a result.
                    override fun onError(error: DexterError?) {
                        // errors are ignored
                    }
                })
                .withErrorListener { e ->
                    mListener!!.onPermissionDenied("Granted")
                }
                .check()
        } else {
            // Location stays first in both lists, so a partial grant, for example location allowed
            // but BLUETOOTH_SCAN refused, still counts as a denial.
            builder.withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_ADVERTISE,
                Manifest.permission.BLUETOOTH_SCAN
            )
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                        if (report!!.areAllPermissionsGranted()) {
                            mListener!!.onPermissionGranted(
                                "Granted",
                                AppConstants.CODE_PERMISSION_BLUETOOTH
                            )
                        } else {
                            mListener!!.onPermissionDenied("Granted")
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: List<PermissionRequest>?, token: PermissionToken?
                    ) {
                        token?.continuePermissionRequest()
                    }
                })
                .withErrorListener(object : PermissionRequestErrorListener {
                    override fun onError(error: DexterError?) {
                        // errors are ignored
                    }
                })
                .withErrorListener { e ->
                    mListener!!.onPermissionDenied("Granted")
                }
                .check()
        }
    }
    /**
     * Requests only BLUETOOTH_CONNECT and BLUETOOTH_SCAN, with no API-level branch, and reports
     * with the same code and messages as checkAndRequestBluetoothAndLocationPermissions.
     */
    fun checkAndRequestBluetoothScanPermissions() {
        Dexter.withActivity(context as Activity?)
            .withPermissions(
                (Manifest.permission.BLUETOOTH_CONNECT),
                Manifest.permission.BLUETOOTH_SCAN
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report!!.areAllPermissionsGranted()) {
                        mListener!!.onPermissionGranted(
                            "Granted",
                            AppConstants.CODE_PERMISSION_BLUETOOTH
                        )
                    } else {
                        mListener!!.onPermissionDenied("Granted")
                    }

                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?, token: PermissionToken?
                ) {
                    token?.continuePermissionRequest()
                }
            })
            .withErrorListener(object : PermissionRequestErrorListener {
                override fun onError(error: DexterError?) {
                    // errors are ignored
                }
            })
            .withErrorListener { e ->
                mListener!!.onPermissionDenied("Granted")
            }
            .check()
    }


    /**
     * Same pattern as checkAndRequestPermissions, limited to fine and coarse location under
     * AppConstants.CODE_PERMISSION_LOCATION. For example, fine missing with coarse granted
     * requests only fine and returns false.
     */
    fun checkAndRequestLocationPermissions(context: AppCompatActivity): Boolean {
        val ACCESS_FINE_LOCATION = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        val ACCESS_COARSE_LOCATION = ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        val listPermissionsNeeded = ArrayList<String>()

        if (ACCESS_FINE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ACCESS_COARSE_LOCATION != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                context,
                listPermissionsNeeded.toTypedArray(),
                AppConstants.CODE_PERMISSION_LOCATION
            )
            return false
        }
        return true
    }
}
