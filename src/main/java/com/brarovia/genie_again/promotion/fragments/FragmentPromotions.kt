/*
 * Shows promotions from the server in a looping horizontal carousel, with a row of dots marking
 * the centred item, and loads pages pushed by the socket's "offerScan" event into a WebView.
 * onAttach stores the host activity and onCreate hides the toolbar and opens a progress dialog.
 * onViewCreated then sets up the WebView and socket listener, attaches the wrapped adapter and
 * fetches data. The server callback appends into list, which the adapter reads by reference, and
 * onScroll redraws the dots. Each exit (close button, a scanned URL, or a deferred redirect in
 * onResume) swaps id_frame_auth to MainTabFragment and shows the toolbar again.
 */
package com.brarovia.genie_again.promotion.fragments

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.FragmentPromotionsBinding

import android.animation.ArgbEvaluator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.MainTabFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.promotion.adapters.PromotionsAdapter
import com.brarovia.genie_again.promotion.models.PromotionModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Socket
import com.yarolegovich.discretescrollview.DSVOrientation
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

import org.json.JSONArray
import org.json.JSONObject

import kotlin.math.abs

class FragmentPromotions : Fragment(),
    DiscreteScrollView.ScrollListener<PromotionsAdapter.PromotionsViewHolder>,
    DiscreteScrollView.OnItemChangedListener<PromotionsAdapter.PromotionsViewHolder> {
    private var overlayColor = 0
    private var currentOverlayColor = 0
    /**
     * Set to true only when the delayed post-scan navigation throws IllegalStateException, so that
     * onResume performs the replacement instead.
     */
    var reditectToMain = false

    /**
     * Assigned in onCreate and read by fetchPromotionsData for USER_ID and x-auth, so fetching
     * must come after onCreate.
     */
    lateinit var prefManager: PrefManager

    private lateinit var header: RelativeLayout
    /**
     * Non-null from onCreateView onward; every later access uses !!, so touching it before
     * onCreateView throws NullPointerException.
     */
    private var _binding: FragmentPromotionsBinding? = null
    lateinit var mainActivity: MainActivity

    /**
     * The cast makes attaching to any host other than MainActivity throw ClassCastException; the
     * stored activity is later used for runOnUiThread, toasts and dismissing the dialog.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        mainActivity = activity as MainActivity
    }

    /**
     * Kept in a field so that onDestroyView can pass the same instance to socket.off.
     */
    private var offerScanListener: Emitter.Listener? = null

    /**
     * Picker positions are positions in this wrapper, not in list, so they must go through
     * getRealPosition before being used as dot indices.
     */
    private lateinit var infiniteAdapter: InfiniteScrollAdapter<*>
    private lateinit var evaluator: ArgbEvaluator
    /**
     * Shared by reference with PromotionsAdapter; fetchPromotionsData only appends, giving ids 1
     * to n in response order, so a second fetch would add entries after the first set.
     */
    val list: ArrayList<PromotionModel> = ArrayList<PromotionModel>()



    /**
     * The progress dialog opened here is closed by the fetchPromotionsData callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideToolbar()
        prefManager = PrefManager.getInstance(requireContext())
        ProgressDialogUtils.showDialog(requireActivity())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes this fragment's listener from the shared socket so that later events cannot
        // reach views that no longer exist.
        MainActivity.socket?.off("offerScan", offerScanListener)
        offerScanListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPromotionsBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Only acts when a post-scan redirect failed earlier; it repeats that navigation now that
        // fragment transactions are allowed again.
        if (reditectToMain) {
            header.visibility = View.GONE
            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .replace(R.id.id_frame_auth, MainTabFragment())
                .commit()
            showToolbar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById<RelativeLayout>(R.id.header)
        val mWebView: WebView = view.findViewById(R.id.main_webview)
        // Initial scale 1 together with overview mode and a wide viewport makes loaded pages fit
        // the view width.
        mWebView.setInitialScale(1)
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.useWideViewPort = true
        // JavaScript is enabled so that page scripts can reach the object exposed below under the
        // name android.
        mWebView.settings.javaScriptEnabled = true
        val clickInterface = PromotionsAdapter.MyJavaScriptInterface()
        mWebView.addJavascriptInterface(clickInterface, "android")
        mWebView.webViewClient = PromotionsAdapter.MyWebViewClient(1, mainActivity)

        // When the socket is null, no listener is registered and scans are never received.
        val mySocket: Socket? = MainActivity.socket

        // A scanned offer either shows a message or opens its page, then returns to the main tabs
        offerScanListener = object : Emitter.Listener {
            override fun call(vararg args: Any?) {
                // Takes the first event argument as the payload; getString throws JSONException if
                // "url" is missing.
                val dataResponse: JSONObject? = args[0] as JSONObject
                // Example: {"url":"","message":"Done"} shows the toast "Done", while any non-empty
                // url is loaded and then leads to the main tabs.
                val textInMassage = dataResponse!!.getString("url") == ""

                if(textInMassage){
                    // UI work is posted to the main thread because the emitter may call this
                    // listener on another thread.
                    mainActivity.runOnUiThread(Runnable {
                        CustomToast(mainActivity, "" + dataResponse.getString("message"), Toast.LENGTH_LONG).show()
                    })
                }else{
                    mainActivity.runOnUiThread(Runnable {

                        mWebView.loadUrl("${dataResponse.getString("url")}")
                        // Waits 6500 milliseconds after the load starts before leaving, so the
                        // page is visible in the meantime.
                        Handler(Looper.getMainLooper()).postDelayed({
                            try {
                                mainActivity.supportFragmentManager
                                    .beginTransaction()
                                    .setCustomAnimations(
                                        android.R.anim.fade_in,
                                        android.R.anim.fade_out
                                    )
                                    .replace(R.id.id_frame_auth, MainTabFragment())
                                    .commit()
                                showToolbar()
                            }catch (e: java.lang.IllegalStateException) {
                                // State already saved; redirect on the next onResume
                                reditectToMain = true
                            }


                        }, 6500)
                    })
                }
            }
        }
        mySocket?.on("offerScan", offerScanListener)

        evaluator = ArgbEvaluator()
        currentOverlayColor = ContextCompat.getColor(requireContext(), R.color.appcolor)
        overlayColor = ContextCompat.getColor(requireContext(), R.color.edit_text_color)

        // Same exit as the other paths, but it also hides the header because the fragment is still
        // shown.
        _binding!!.close.setOnClickListener {

            requireActivity().supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .replace(R.id.id_frame_auth, MainTabFragment())
                .commit()
            header.visibility = View.GONE
            showToolbar()
        }
        _binding!!.picker.also {
            it.setOrientation(DSVOrientation.HORIZONTAL)
        };
        // The wrapper makes the carousel cycle endlessly over list, so later appends appear once
        // the adapter is notified.
        infiniteAdapter =
            InfiniteScrollAdapter.wrap(PromotionsAdapter(list, requireActivity() as AppCompatActivity))
        _binding!!.picker.adapter = infiniteAdapter
        // Called after the adapter is attached, because the response handler notifies
        // picker.adapter through !!.
        fetchPromotionsData()



        // Items away from the centre shrink down to 80% of their full size.
        _binding!!.picker.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build()
        )
        // Registering this fragment makes onScroll redraw the dots while the user drags.
        _binding!!.picker.addScrollListener(this)
        _binding!!.picker.scrollToPosition(1)
    }
    /**
     * Rebuilds the whole dot row on each call, one ImageView per item with 1px side margins.
     * Example: createDots(2, 4) gives four dots with the third selected; an index outside 0 until
     * arrayLength selects none, and a length of 0 leaves the row empty.
     */
    private fun createDots(current_postion: Int, arrayLength: Int) {
        _binding!!.layoutDots.removeAllViews()
        val dots = arrayOfNulls<ImageView>(arrayLength)
        for (dot_count in 0 until arrayLength) {
            dots[dot_count] = ImageView(requireContext())
            if (dot_count == current_postion) {
                dots[dot_count]
                    ?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.pink_circle_selected_10
                        )
                    )
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.setMargins(1, 0, 1, 0)
                _binding!!.layoutDots.addView(dots[dot_count], params)
            } else {
                dots[dot_count]
                    ?.setImageDrawable(
                        ContextCompat.getDrawable(
                            requireActivity(),
                            R.drawable.pink_circle_unselected_10
                        )
                    )
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
                params.setMargins(1, 0, 1, 0)
                _binding!!.layoutDots.addView(dots[dot_count], params)
            }
        }
    }

    /**
     * Posts {"userID": ...} with a Bearer header. The listener either fills list and draws the
     * dots, or shows the no-offers state and closes the dialog.
     */
    fun fetchPromotionsData() {

        val jsonObject = JSONObject()
        jsonObject.put("userID", prefManager.getPreference("USER_ID", ""))


        val serverListner: OnResponseEventListner = object : OnResponseEventListner {
            // An array response is not parsed; it only closes the dialog.
            override fun onResponse(jsonArray: JSONArray) {
                ProgressDialogUtils.dismissDialog(mainActivity)
            }

            override fun onResponse(jsonObject: JSONObject) {
                val isError = jsonObject.has("status_code")

                // Only status_code 101 is treated as "no offers"; any other code falls through and
                // "message" is read as an array.
                if (isError && jsonObject.getInt("status_code") == 101) {
                    var message = "No Offers"
                    // Falls back to "No Offers" when the server message is missing or empty.
                    if (jsonObject.has("message") && jsonObject.getString("message") != "")  {
                        message = jsonObject.getString("message")
                    }
                    if (requireContext() != null) {
                        CustomToast(requireContext(), message, Toast.LENGTH_LONG).show()
                        _binding!!.llNoOffers.visibility = View.VISIBLE
                        _binding!!.rlMaster.background =
                            requireContext().getDrawable(R.drawable.bg_no_offers)
                    }
                    ProgressDialogUtils.dismissDialog(mainActivity)
                    return
                }

                // getJSONArray throws JSONException if "message" is missing or is not an array.
                val data: JSONArray = jsonObject.getJSONArray("message")

                if (data.length() > 0) {
                    // Each element must carry "url" and "data" strings, or getString throws.
                    for (i in 0..data.length() - 1) {
                        val promotionModel = PromotionModel()
                        promotionModel.setUrl(data.getJSONObject(i).getString("url"))

                        promotionModel.setData(data.getJSONObject(i).getString("data"))
                        promotionModel.setId((i + 1).toLong())

                        list.add(promotionModel)
                    }
                    // This notifies the infinite wrapper, which forwards the change to
                    // PromotionsAdapter.
                    _binding!!.picker.adapter!!.notifyDataSetChanged()

                    if (list.size > 0) {
                        // The dots start with the first promotion selected.
                        createDots(0, list.size)
                    }else{
                        ProgressDialogUtils.dismissDialog(mainActivity)
                    }
                } else {
                    // An empty array shows a toast and swaps the background to the no-offers
                    // image.
                    CustomToast(mainActivity, "No offer found", Toast.LENGTH_LONG).show()
                    if (requireContext() != null) {
                        _binding!!.llNoOffers.visibility = View.VISIBLE
                        _binding!!.rlMaster.background =
                            requireContext().getDrawable(R.drawable.bg_no_offers)
                    }
                    ProgressDialogUtils.dismissDialog(mainActivity)

                }
            }

            // Failures only close the dialog; nothing is shown to the user.
            override fun onError(errorString: String) {
                ProgressDialogUtils.dismissDialog(mainActivity)
            }

        }

        val server = Server(
            "https://api.promo-app.example/v1/offer/getAll",
            serverListner, requireContext()
        )
        // Built from the stored x-auth preference and passed to callAPI together with the body.
        val headerValue = "Bearer " + prefManager.getPreference("x-auth", "")
        server.callAPI(headerValue, jsonObject)
    }

    /**
     * Example: while moving from adapter index 5 to 6, a currentPosition of -0.3 marks the dot for
     * getRealPosition(5), and -0.7 marks the dot for getRealPosition(6).
     */
    override fun onScroll(
        currentPosition: Float,
        currentIndex: Int,
        newIndex: Int,
        current: PromotionsAdapter.PromotionsViewHolder?,
        next: PromotionsAdapter.PromotionsViewHolder?
    ) {

        // Past halfway the incoming item is the one in the centre
        createDots(infiniteAdapter.getRealPosition(if (abs(currentPosition) < 0.5f) currentIndex else newIndex), list.size)
    }

    private fun interpolate(fraction: Float, c1: Int, c2: Int): Int {
        // ArgbEvaluator returns Any, so the result is cast; fraction 0 gives c1 and fraction 1
        // gives c2.
        return evaluator.evaluate(fraction, c1, c2) as Int
    }

    override fun onCurrentItemChanged(
        viewHolder: PromotionsAdapter.PromotionsViewHolder?,
        adapterPosition: Int
    ) {
    }

    private fun hideToolbar() {
        // findViewById returns null when the activity has no toolbar, and the safe call then does
        // nothing.
        val toolbar: Toolbar? = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar?.visibility = View.GONE
    }

    /**
     * Public because every exit path restores the toolbar that onCreate hid.
     */
    fun showToolbar() {
        val toolbar: Toolbar? = requireActivity().findViewById<Toolbar>(R.id.toolbar)
        toolbar?.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the adapter's shared pageLoaded value to 0, so a later instance of this screen
        // starts from 0.
        PromotionsAdapter.pageLoaded = 0
    }
}
