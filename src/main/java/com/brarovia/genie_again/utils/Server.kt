/*
 * Sends the app's backend requests through AndroidNetworking and routes each result to a listener
 * interface held by the instance. A constructor binds one url, a context and one listener kind;
 * the request methods then read the stored "_ID" and "x-auth" preferences from PrefManager to
 * build "key" and "Authorization" headers. They send a JSON or multipart body, often save a
 * returned access token back into "x-auth", and pass the JSON on. Failures mostly share one path:
 * an SSL handshake message triggers a date-and-time toast, and HTTP 401 or 403 shows the server's
 * message and calls handleForceLogout. handleForceLogout wipes preferences except a few kept keys
 * and restarts at SplashActivity. Other errors reach the listener's onError.
 */
package com.brarovia.genie_again.utils

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.androidnetworking.interfaces.OkHttpResponseAndJSONObjectRequestListener
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.activities.SplashActivity
import com.brarovia.genie_again.interfaces.LogoutFromFacebookListener
import com.brarovia.genie_again.interfaces.OnImageUploadResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.OnResponseInstaListner
import com.brarovia.genie_again.interfaces.ProgressUploadListener
import com.facebook.AccessToken
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.login.LoginManager
import java.io.File
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * Every request reads the fields set by the constructor, so a caller must build the instance with
 * the listener kind that the method it calls reports to. Success and error callbacks dereference
 * mListener, mImageUploadListner or mInstaListener with !!, so a method whose listener field was
 * left null throws NullPointerException when its response arrives, not when the request is sent.
 */
class Server {
    /**
     * Used for toasts, for PrefManager.getInstance, for the progress dialog and for starting
     * SplashActivity; many of those paths apply !!, so a null context only fails once such a path
     * runs.
     */
    var context: Context?=null


    /**
     * This is the only constructor that skips PrefManager creation for a null context. In that
     * case prefManager stays null, and the methods that read it straight away with prefManager!!
     * throw. callAPI and the methods that reassign prefManager from context first are the
     * exceptions.
     */
    constructor(url: String,callbackInterface: OnResponseEventListner,context: Context?){
        this.url=url
        mListener=callbackInterface
        this.context=context
        if (context!=null)
            prefManager=PrefManager.getInstance(context)
    }
    /**
     * Sets only mInstaListener, which getInstaPosts reports to; mListener stays null, so the JSON
     * request methods cannot deliver results on an instance built this way.
     */
    constructor(url: String,callbackInterface: OnResponseInstaListner,context: Context?,type:String){
        this.url=url
        mInstaListener=callbackInterface
        this.context=context
        prefManager=PrefManager.getInstance(context)
    }

    /**
     * No url is set, so only the upload methods with a fixed address or a url parameter fit this
     * instance. With progressUploadListener left null, each upload opens the ProgressDialogUtils
     * dialog before sending.
     */
    constructor( mImageUploadListner: OnImageUploadResponseEventListner,context: Context?) {
        this.mImageUploadListner=mImageUploadListner
        this.context=context
        prefManager=PrefManager.getInstance(context)
    }

    /**
     * The progress listener makes the upload methods skip the dialog and forward byte counts
     * instead. Those methods report results through mImageUploadListner, which this constructor
     * leaves null, while the JSON methods use the mListener set here.
     */
    constructor(url: String,callbackInterface: OnResponseEventListner,progressUploadListener: ProgressUploadListener,context: Context?){
        this.url=url
        mListener=callbackInterface
        this.progressUploadListener=progressUploadListener
        this.context=context
        prefManager=PrefManager.getInstance(context)
    }

    /**
     * Upload variant with progress reporting: every upload method forwards bytesUploaded and
     * totalBytes to progressUploadListener and does not show the blocking dialog.
     */
    constructor(mImageUploadListner: OnImageUploadResponseEventListner, progressUploadListener: ProgressUploadListener, context: Context?){
        this.mImageUploadListner=mImageUploadListner
        this.progressUploadListener=progressUploadListener
        this.context=context
        prefManager=PrefManager.getInstance(context)
    }



    /**
     * Although these properties are declared after the constructors, Kotlin runs their null
     * initializers before any secondary constructor body, so the assignments made in the
     * constructors are kept.
     */
    private var mImageUploadListner: OnImageUploadResponseEventListner?=null
    private var mInstaListener:OnResponseInstaListner?=null
    private var progressUploadListener: ProgressUploadListener?=null
    /**
     * Target address for most request methods; the image uploads to fixed hosts and getInstaPosts
     * ignore it and use their own address.
     */
    var url:String?=null
    private var mListener: OnResponseEventListner ?=null
    /**
     * Shared preference store for the request id, the bearer token and the logout state; several
     * methods replace it from context before use, and handleForceLogout fetches its own instance.
     */
    var prefManager: PrefManager?=null


    /**
     * POSTs jsonKeyValue to url and adds a "key" header when a non-blank "_ID" is stored. The
     * bearer header is sent only if the body has no "authType" field and "x-auth" is non-blank.
     * For example, a body {"authType":"phone",...} goes out without Authorization even when a
     * token is stored. The "apiCall" tag groups this request with the others that carry it, for
     * AndroidNetworking's tag-based cancel.
     */
    fun apiCall(jsonKeyValue: JSONObject) {
        var id = prefManager!!.getPreference ("_ID","")
        var auth= prefManager!!.getPreference ("x-auth","")
        var apiCall=AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)

        // A body carrying "authType" is treated as an unauthenticated request, so any stale stored
        // token is left off the request.
        if(!jsonKeyValue.has("authType"))
            if (!auth.isBlank())
            {
                // Re-reads "x-auth" through the single-argument getter; the value is the same key
                // already checked for blankness two lines up.
                apiCall.addHeaders("Authorization", "Bearer ${prefManager!!.getPreference<String>("x-auth")}")
            }
        apiCall
            .addJSONObjectBody(jsonKeyValue)
            .setTag("apiCall")

            .setPriority(Priority.MEDIUM)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                // AndroidNetworking delivers these callbacks on the main thread by default, which
                // the toasts and startActivity calls in this class rely on.
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    // A present "token" must be a JSON object holding "accessToken": getJSONObject
                    // and get throw JSONException for a null token or a missing key, and mListener
                    // then gets no callback. The saved value is whatever type the server sent.
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener!!.onResponse(response!!)

                }

                // Branch order matters: the login case returns first, then the generic toast runs
                // for every other error, so an SSL failure or a 401/403 shows more than one toast.
                override fun onError(anError: ANError?) {
                    anError?.errorBody
                    anError?.errorCode
                    anError?.errorDetail
                    // A 401 from the fixed login address means bad credentials, not an expired
                    // session. It shows a credentials toast and reports "401" to the listener,
                    // then returns before the force-logout branch so a failed login does not wipe
                    // preferences.
                    if (url.equals("https://api.app.example/v1/auth/LoginAuth") && anError?.errorCode == 401) {
                        CustomToast(
                            context!!,
                            "Incorrect phone or password...",
                            android.widget.Toast.LENGTH_SHORT
                        ).show()
                        mListener!!.onError(anError.errorCode.toString())
                        return
                    }
                    CustomToast(
                        context,
                        "Error From Server, Try again later...",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    anError?.message
                    anError?.message
                    // A handshake failure is detected only by this substring of the exception
                    // message. A wrong device clock is a common cause, since certificate validity
                    // checks depend on it, hence the date-and-time advice.
                    if (anError?.message != null) {
                        if (anError.message!!
                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    // Both codes end the session. This relies on a JSON error body with a
                    // "message" string: a missing or non-JSON body, or one without "message",
                    // throws from the String assignment, from JSONObject or from getString before
                    // handleForceLogout runs.
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        // Returning here means the listener gets neither onResponse nor onError
                        // for 401/403; the caller is left to the restart into SplashActivity.
                        handleForceLogout()
                        return
                    }
                    // Other failures hand over the numeric code as text, for example "500". For
                    // failures without an HTTP response AndroidNetworking leaves errorCode at 0,
                    // giving "0".
                    mListener!!.onError(anError!!.errorCode.toString())

                }
            })

    }

    /**
     * Same POST and response handling as apiCall, but the Authorization header is the auth
     * argument sent exactly as given, with no "Bearer " prefix added and no "authType" check.
     */
    fun getCurrentTime(jsonKeyValue: JSONObject,auth:String) {
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall = AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)

        apiCall
            .addHeaders("Authorization", auth)
            .addJSONObjectBody(jsonKeyValue)
            .setTag("apiCall")

            .setPriority(Priority.MEDIUM)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener!!.onResponse(response!!)

                }

                // There is no login special case here, and the generic toast comes after
                // mListener.onError. It only shows for errors that are not 401 or 403.
                override fun onError(anError: ANError?) {
                    if (anError?.message != null) {
                        if (anError.message!!
                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorCode.toString())

                    CustomToast(
                        context,
                        "Error From Server, Try again later...",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                    anError?.message
                    anError?.message
                }
            })

    }
    /**
     * Overload for list items: it always sends a bearer header built from "x-auth", whatever that
     * holds, and tags the result with the caller's position.
     */
    fun apiCall(jsonKeyValue: JSONObject,position:Int) {
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)

        apiCall
            .addHeaders("Authorization", "Bearer ${prefManager!!.getPreference<String>("x-auth")}")
            .addJSONObjectBody(jsonKeyValue)
            .setTag("apiCall")

            .setPriority(Priority.MEDIUM)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    // Runs after the token is saved and adds the caller's index to the delivered
                    // JSON, so a list screen can match the reply to its row. Position 3 arrives as
                    // "item":3, replacing any "item" the server sent.
                    response.put("item",position)
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!
                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // Unlike the one-argument apiCall, the listener receives the library's
                    // errorDetail text rather than the numeric code.
                    mListener!!.onError(anError!!.errorDetail)

                    CustomToast(
                        context,
                        "Error From Server, Try again later...",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }

    /**
     * Multipart upload to a fixed address with parts "file", "phone", "tag" and "id". The auth
     * string is sent as given, and Cache-Control no-cache is added. "id" comes from "_ID" and is
     * sent even when blank; no "key" header is added here.
     */
    fun apiCallForImageUpload(auth: String,  file: File, phone: String,tag:String) {
        if(progressUploadListener==null)
        // The dialog is the only visible feedback when no progress listener is set; with a
        // listener, the caller draws progress from the byte counts instead.
        ProgressDialogUtils.showDialog(context!!)
        var id = prefManager!!.getPreference ("_ID","")
        AndroidNetworking.upload("https://prod.api-host.example/v1/proto/uploadProtoImage")
            .addHeaders("Cache-Control","no-cache")
            .addHeaders("Authorization",auth)
            .addMultipartFile("file", file)
            .addMultipartParameter("phone", phone)
            .addMultipartParameter("tag", tag)
            .addMultipartParameter("id", id)
            .setPriority(Priority.HIGH)
            .build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                progressUploadListener?.onProgressUploadListener(bytesUploaded, totalBytes)

            }
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {

                    mImageUploadListner!!.onImageUploadedSucess(response)
                }

                override fun onError(error: ANError) {
                    // Only 403 forces logout on uploads; a 401 falls through to the upload-error
                    // toast and onImageUploadError with errorDetail.
                    if(error.errorCode==403)
                    {   handleForceLogout()
                        return
                    }
                    CustomToast(context, "Error while uploading image, Try again later...", Toast.LENGTH_SHORT).show()
                    mImageUploadListner!!.onImageUploadError(error.errorDetail)
                }
            })
    }
    /**
     * Upload to a caller-supplied url. It adds the "key" header only when "_ID" is non-blank and
     * sends a fixed "password" part alongside "file" and "phone"; no "tag" or "id" part is sent.
     */
    fun apiCallForImageUpload(url:String,auth: String,  file: File, phone: String) {
        if(progressUploadListener==null)
            ProgressDialogUtils.showDialog(context!!)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall = AndroidNetworking.upload(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization",auth)
            .addMultipartFile("file", file)
            .addMultipartParameter("phone", phone)
            .addMultipartParameter("password","123456")
            .setPriority(Priority.HIGH)
            .build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                progressUploadListener?.onProgressUploadListener(bytesUploaded, totalBytes)

            }
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {

                    mImageUploadListner!!.onImageUploadedSucess(response)
                }

                override fun onError(error: ANError) {
                    // Same error rule as the other uploads: 403 logs out silently and returns, and
                    // any other code gets a toast plus onImageUploadError.
                    if(error.errorCode==403)
                    {   handleForceLogout()
                        return
                    }
                    CustomToast(context, "Error while uploading image, Try again later...", Toast.LENGTH_SHORT).show()
                    mImageUploadListner!!.onImageUploadError(error.errorDetail)
                }
            })
    }

    /**
     * POSTs with the caller's auth string and no "key" header. A successful reply whose body says
     * code "403" is treated as a forced logout, and any other reply is marked with "updated":true
     * before delivery. The token is not read from this reply.
     */
    fun fetchHistory(jsonKeyValue: JSONObject,auth: String) {
        prefManager=PrefManager.getInstance(context)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.post(url)
        apiCall
            .addHeaders("Authorization", auth)
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    // The server can signal a revoked session inside an HTTP 200 body, so this
                    // check runs before the listener sees the data; such a reply never reaches
                    // onResponse.
                    if(checkForceLogout(response))
                    {
                        handleForceLogout()
                        return
                    }
                    // Adds a flag the server did not send, so a listener can tell a fresh fetch
                    // result from other responses it handles.
                    response.put("updated",true)
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // Non-session errors deliver errorDetail; there is no generic toast on this
                    // path.
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }
    /**
     * Like the one-argument apiCall but untagged, at HIGH priority and without the "authType"
     * exception: a non-blank "x-auth" is always sent as a bearer token. prefManager is refreshed
     * from context first, so this works on instances built with a null context only if context was
     * set later.
     */
    fun call(jsonKeyValue: JSONObject) {
        prefManager=PrefManager.getInstance(context)
        var id = prefManager!!.getPreference ("_ID","")
        var auth = prefManager!!.getPreference ("x-auth","")
        var apiCall=AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)

        if (!auth.isBlank())
        {
            apiCall.addHeaders("Authorization", "Bearer ${prefManager!!.getPreference<String>("x-auth")}")
        }
        apiCall
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    // The in-body 403 check runs before the token is saved, so a reply that ends
                    // the session cannot leave a new token behind; handleForceLogout then clears
                    // preferences anyway.
                    if(checkForceLogout(response))
                    {
                        handleForceLogout()
                        return
                    }
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }

    /**
     * Sends a PATCH with the caller's auth string, an explicit JSON Content-Type and the "key"
     * header when "_ID" is set.
     */
    fun updateUser(auth: String,jsonKeyValue: JSONObject) {
        prefManager=PrefManager.getInstance(context)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.patch(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    // Unlike most methods, this one checks for "accessToken" inside "token" before
                    // saving. A token object without that key is skipped instead of throwing, but
                    // a non-object "token" still throws from getJSONObject.
                    if(response.has("token") && response.getJSONObject("token").has("accessToken"))
                        prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }
    /**
     * GET with no body. The auth argument is a raw token that gets the "Bearer " prefix here, so
     * passing an already-prefixed value would send "Bearer Bearer ...". Responses pass through
     * unchanged, and no token is saved.
     */
    fun getMyData(auth: String) {
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.get(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization","Bearer $auth")
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    mListener!!.onResponse(response!!)
                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }

    /**
     * Same GET flow as getMyData, except the auth argument is sent exactly as given, so the caller
     * supplies any "Bearer " prefix itself.
     */
    fun getPersonalSettingsData(auth: String) {
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.get(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    mListener!!.onResponse(response!!)
                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }

    /**
     * Uploads one file to the fixed image address with parts "file", "id" (the caller's objectID,
     * which may be null) and "tag", plus the "key" header when "_ID" is set. Non-403 errors show
     * no toast, unlike apiCallForImageUpload.
     */
    fun uploadImageByID(file: File,objectID:String?,tag:String,auth: String) {
        if(progressUploadListener==null)
            ProgressDialogUtils.showDialog(context!!)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall = AndroidNetworking.upload("https://prod.api-host.example/v1/proto/uploadImage")
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .addMultipartFile("file", file)
            .addMultipartParameter("id", objectID)
            .addMultipartParameter("tag", tag)
            .setPriority(Priority.HIGH)
            .build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                progressUploadListener?.onProgressUploadListener(bytesUploaded, totalBytes)

            }
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {

                    mImageUploadListner!!.onImageUploadedSucess(response)
                }

                override fun onError(error: ANError) {
                    if(error.errorCode==403)
                    {   handleForceLogout()
                        return
                    }
                    mImageUploadListner!!.onImageUploadError(error.errorDetail)
                }
            })

    }
    /**
     * Sends every file in the list under the same "file" part name in one request, so a progress
     * listener sees byte totals across all of them. A single success or error callback covers the
     * whole batch.
     */
    fun uploadMultipleImages(file: ArrayList<File>,objectID:String?,tag:String,auth: String) {
        if(progressUploadListener==null)
            ProgressDialogUtils.showDialog(context!!)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall = AndroidNetworking.upload("https://prod.api-host.example/v1/proto/uploadImage")
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .addMultipartFileList("file", file)
            .addMultipartParameter("id", objectID)
            .addMultipartParameter("tag", tag)
            .setPriority(Priority.HIGH)
            .build()
            .setUploadProgressListener { bytesUploaded, totalBytes ->
                progressUploadListener?.onProgressUploadListener(bytesUploaded, totalBytes)

            }
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {

                    mImageUploadListner!!.onImageUploadedSucess(response)
                }

                override fun onError(error: ANError) {
                    if(error.errorCode==403)
                    {   handleForceLogout()
                        return
                    }
                    mImageUploadListner!!.onImageUploadError(error.errorDetail)
                }
            })

    }
    /**
     * POSTs with an unconditional bearer header from "x-auth" and the library's default priority;
     * no "key" header is added even though "_ID" is read.
     */
    fun callRevealProfile(jsonObject: JSONObject) {
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall = AndroidNetworking.post(url)
        apiCall.addHeaders("Authorization", "Bearer ${prefManager!!.getPreference<String>("x-auth")}")
        apiCall.addJSONObjectBody(jsonObject)


            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {

                    mListener!!.onResponse(response!!)
                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // This path hands the listener anError.toString(), not errorDetail or the
                    // code, so its text format differs from the other methods.
                    mListener!!.onError(anError!!.toString())

                }
            })

    }




    fun offerRedem() {
    }

    /**
     * The only JSON method that tolerates a missing prefManager: it is created lazily when context
     * exists, and a null mListener is skipped with ?. on success. The auth argument and an
     * explicit JSON Content-Type are sent; no "key" header is added.
     */
    fun callAPI(auth: String, jsonKeyValue: JSONObject) {
        if (prefManager==null && context!=null)
            prefManager=PrefManager.getInstance(context)
        AndroidNetworking.post(url)
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
            .addJSONObjectBody(jsonKeyValue)
            .setPriority(Priority.HIGH)
            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    // A JSON null token is stored as JSONObject.NULL, whose toString is "null", so
                    // {"token":null} is skipped instead of making getJSONObject throw; any other
                    // present value must still be an object with "accessToken".
                    if(response.has("token") && response.get("token").toString()!="null")
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener?.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.printStackTrace()
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // For 405 and 412 the server's own "message" text goes to the listener, so the
                    // caller can show the reason; this again relies on a JSON body with "message".
                    if (anError?.errorCode == 405 ||anError?.errorCode == 412) {

                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        mListener!!.onError(obj.getString("message"))
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }

    /**
     * Sends a DELETE that carries a JSON body, with auth as given, JSON Content-Type and the "key"
     * header; the token handling matches callAPI's null-token check.
     */
    fun deleteImage(auth: String,jsonKeyValue: JSONObject) {
        prefManager=PrefManager.getInstance(context)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.delete(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    if(response.has("token") && response.get("token").toString()!="null")
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })

    }
    @Throws(JSONException::class)
    fun fertchUserFromServer(auth: String,jsonKeyValue: JSONObject,src:String?) {
        val userId = jsonKeyValue.getString("id")
        prefManager=PrefManager.getInstance(context)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    // Tags the reply with the requested user id and the caller's source.
                    // JSONObject.put with a null src removes any "source" key rather than storing
                    // null.
                    response.put("user_id",userId)
                    response.put("source",src)
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    //adding users to array holder

                    var arr = HashSet(prefManager!!.getPreference("PENDING_USERS", HashSet<String>()))
                    // Every failure records the user as pending, including 401/403. In those cases
                    // handleForceLogout then runs deleteAllPreference, which clears
                    // "PENDING_USERS" when the user was logged in, since that key is not restored.
                    arr.add(userId)
                    prefManager!!.savePreference("PENDING_USERS", arr)
                    if (anError?.message != null) {
                        if (anError.message!!
                                .contains("javax.net.ssl.SSLHandshakeException"))
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // The listener gets the failed user id instead of error text, so the caller
                    // can tell which fetch failed when several are in flight.
                    mListener!!.onError(userId)

                }
            })

    }

    /**
     * POSTs with auth as given and JSON Content-Type, with no "key" header. The reply passes
     * through without token handling.
     */
    fun updateUserLocation(auth: String,jsonKeyValue: JSONObject) {
        prefManager=PrefManager.getInstance(context)
        AndroidNetworking.post(url)
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {

                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                    anError.message

                }
            })

    }

    /**
     * POSTs with the "key" header, auth as given and JSON Content-Type. The reply passes through
     * untouched, and only the error path inspects anything.
     */
    fun deliverReciept(auth: String,jsonKeyValue: JSONObject) {
        prefManager=PrefManager.getInstance(context)
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall
            .addHeaders("Authorization", auth)
            .addHeaders("Content-Type", "application/json")
            .addJSONObjectBody(jsonKeyValue)

            .setPriority(Priority.HIGH)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {

                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    mListener!!.onError(anError!!.errorDetail)

                }
            })
    }

    /**
     * PUT with a bearer header from "x-auth", tagged "apiCall". It shows the progress dialog
     * unconditionally with the possibly null context, and adds "item" after saving any token, as
     * in the position overload of apiCall.
     */
    fun apiCallput(jsonKeyValue: JSONObject,item:Int) {
        ProgressDialogUtils.showDialog(context)
        AndroidNetworking.put(url)
            .addHeaders("Authorization", "Bearer ${prefManager!!.getPreference<String>("x-auth")}")

            .addJSONObjectBody(jsonKeyValue)
            .setTag("apiCall")

            .setPriority(Priority.MEDIUM)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    response.put("item",item)
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // Non-session errors deliver errorDetail first, then show the generic toast.
                    mListener!!.onError(anError!!.errorDetail)

                    CustomToast(
                        context,
                        "Error From Server, Try again later...",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }

    /**
     * True only when the body has "code" equal to "403". getString coerces numbers, so both
     * "code":"403" and "code":403 match, while "code":401 does not.
     */
    @Throws(JSONException::class)
    fun checkForceLogout(jsonObj:JSONObject):Boolean
    {
        return jsonObj.has("code") && jsonObj.getString("code")=="403"
    }

    @Synchronized
    fun handleForceLogout()
    {   if(MainActivity.isMyServiceRunning(context!!))
            MainActivity().stopAdvertisingService(context!!)

        // nothing to do when the user is already logged out
        val prefs= PrefManager.getInstance(context)!!
        if(!(prefs.getPreference("LOGGED_IN",false)))
        return
        var authToken: String?=prefs.getPreference("x-auth")
        var deviceToken=prefs.getPreference("DEVICE_TOKEN","")
        // Falls back to a fixed placeholder when no Facebook token is stored, and that placeholder
        // is what gets written back after the wipe.
        var fbtoken=prefs.getPreference("FB_ACCESS_TOKEN","abcde")

        var isWishIntroCompleted: Boolean =prefs.getPreference("WISH_INTRO_COMPLETED",false)

        var isKismetIntroCompleted: Boolean =prefs.getPreference("KISMET_INTRO_COMPLETED",false)

        // these values are kept across the preference reset below
        var oldLatestTimestamp=prefs.getPreference("KISMET_LAST_SHOWCASE_TIME",0L)


        // Every key is erased, including "x-auth", "_ID", "LOGGED_IN" and "PENDING_USERS". Only
        // the five values read above are written back, so the device token, Facebook token, intro
        // flags and showcase time survive a forced logout.
        prefs.deleteAllPreference()
        prefs.savePreference("KISMET_LAST_SHOWCASE_TIME",oldLatestTimestamp)
        prefs.savePreference("FB_ACCESS_TOKEN",fbtoken)
        prefs.savePreference("DEVICE_TOKEN",deviceToken)
        prefs.savePreference("WISH_INTRO_COMPLETED",isWishIntroCompleted)
        prefs.savePreference("KISMET_INTRO_COMPLETED",isKismetIntroCompleted)


        // CLEAR_TASK with NEW_TASK empties the current task and starts SplashActivity as its only
        // activity. NEW_TASK is also what allows startActivity from a non-activity context.
        var intent = Intent(context, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context!!.startActivity(intent)


    }

    /**
     * Stops the advertising service, then calls listener.onLoggedOutFromFacebook once on each
     * path. Phone logins and sessions without a Facebook token return at once. Otherwise the app's
     * Facebook permissions are revoked first. Stored app preferences are not cleared here.
     */
    fun logoutFromFacebook(listener: LogoutFromFacebookListener)
    {
        MainActivity().stopAdvertisingService(context!!.applicationContext)
        prefManager=PrefManager.getInstance(context)
        //First checking for number log in
        if(prefManager!!.getPreference<String>("authType")=="phone")
        {
            listener.onLoggedOutFromFacebook()

        }
        else
        {
            if (AccessToken.getCurrentAccessToken() == null) {
                listener.onLoggedOutFromFacebook()
                return // already logged out
            }

            // The DELETE on /me/permissions/ revokes the app's grants. The callback logs out of
            // LoginManager and notifies the listener without checking the Graph response, so the
            // listener runs even if revocation failed.
            GraphRequest(AccessToken.getCurrentAccessToken(), "/me/permissions/", null, HttpMethod.DELETE,
                GraphRequest.Callback {
                    LoginManager.getInstance().logOut()
                    listener.onLoggedOutFromFacebook()
                }).executeAsync()
            return
        }


    }

    /**
     * GETs the given address, not the url field, with a bearer header from "x-auth". Both results
     * go to mInstaListener, so the instance must come from the four-argument constructor.
     */
    fun getInstaPosts(urll: String) {
        var apiCall=AndroidNetworking.get(urll)
        apiCall
            .addHeaders("Authorization","Bearer ${prefManager!!.getPreference<String>("x-auth")}")
            .build()
            .getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    mInstaListener!!.onInstaResponse(response!!)
                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    anError?.message
                    // pull the message text out of the raw error body
                    if (anError!!.errorBody != null && anError.errorBody.contains("error") && anError.errorBody.contains("message"))
                    mInstaListener!!.onInstaError(anError.errorBody.split("\"message\":\"")[1].split("\",")[0])
                    else
                        mInstaListener!!.onInstaError(anError.errorDetail)

                }
            })
    }

    /**
     * Same as the one-argument apiCall without the "authType" exception or the login special case:
     * the bearer header from "x-auth" is always added, and the "key" header when "_ID" is
     * non-blank.
     */
    fun apiCalltoSetNumber(jsonKeyValue: JSONObject) {
        var id = prefManager!!.getPreference ("_ID","")
        var apiCall=AndroidNetworking.post(url)
        if (! id.isBlank())
            apiCall.addHeaders("key", id)
        apiCall.addHeaders("Authorization", "Bearer ${prefManager!!.getPreference<String>("x-auth")}")

        apiCall
            .addJSONObjectBody(jsonKeyValue)
            .setTag("apiCall")

            .setPriority(Priority.MEDIUM)

            .build()
            .getAsOkHttpResponseAndJSONObject(object : OkHttpResponseAndJSONObjectRequestListener {
                override fun onResponse(okHttpResponse: Response?, response: JSONObject) {
                    if(response.has("token"))
                    prefManager!!.savePreference("x-auth",response.getJSONObject("token").get("accessToken") )
                    mListener!!.onResponse(response!!)

                }

                override fun onError(anError: ANError?) {
                    anError?.message
                    if (anError?.message != null) {
                        if (anError.message!!

                                .contains("javax.net.ssl.SSLHandshakeException")
                        )
                            CustomToast(
                                context,
                                "Could not authenticate device time. Update your device’s Date & Time settings to Set Automatically",
                                android.widget.Toast.LENGTH_SHORT
                            ).show()
                    }
                    if (anError?.errorCode == 403 ||anError?.errorCode == 401) {
                        val errorBody: String = anError.errorBody
                        val obj = JSONObject(errorBody)

                        CustomToast(context, obj.getString("message"), Toast.LENGTH_SHORT).show()

                        handleForceLogout()
                        return
                    }
                    // Non-session errors pass errorDetail to the listener and then show the
                    // generic server-error toast.
                    mListener!!.onError(anError!!.errorDetail)

                    CustomToast(
                        context,
                        "Error From Server, Try again later...",
                        android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            })

    }


}
