package com.brarovia.genie_again.fragments.wish

import admin.com.genie_dating_app.R
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.wish.WishMainAdapter
import com.brarovia.genie_again.fragments.others.WishPromotionsCardFragment
import com.brarovia.genie_again.fragments.others.WishPromotionsCardSingleModeFragment
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.interfaces.ShowKismetToast
import com.brarovia.genie_again.interfaces.UpdateCount
import com.brarovia.genie_again.models.WishView
import com.brarovia.genie_again.utils.LocationProvider
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.ShakeListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.json.JSONObject
import kotlin.text.isBlank

@Suppress("UNCHECKED_CAST")
class WishFragment : Fragment(), OnResponseEventListner, LocationProvider.LocationCallback,
    CrushClickListener, UpdateCount, ShowKismetToast {

    /**
     * These fields live in the companion, so every instance of this fragment shares them and they
     * outlive a recreated view; the fullscreen flag, the shake listener and the saved wish list
     * carry over between instances.
     */
    companion object {
        private var isFullScreen = false
        private var mShaker: ShakeListener? = null
        private var listWishView: ArrayList<WishView> = ArrayList()
    }

    var adapter: WishMainAdapter? = null
    var adapter2: WishMainAdapter? = null
    private var currentUpperCardPosition = 0
    private var currentLowerCardPosition = 0

    var adapterSingleViewMode: WishMainAdapter? = null
    private var singleModeEnabled = false
    private var singleViewNormalScreenHeight = 0

    private var myPromoFrag: Fragment? = null
    private var promotionsFragShown = false
    private var bottomView: LinearLayout? = null
    private var prefManager: PrefManager? = null

    private var _binding: FragmentWishBinding? = null
    /**
     * Throws if used before the view is bound or after _binding is cleared.
     */
    private val binding get() = _binding!!
    private lateinit var activity: AppCompatActivity

    fun alignImageView(position: Int) {
        val fullScreenBtnParams = binding.fullscreen.layoutParams as RelativeLayout.LayoutParams
        // addRule only adds. Rules set by earlier calls stay on the button.
        fullScreenBtnParams.addRule(position)
        binding.fullscreen.layoutParams = fullScreenBtnParams
        binding.fullscreen.requestLayout()
    }

    fun zoomout() {
        isFullScreen = false

        // remove like gif
        val gif = (this.activity as MainActivity)._binding!!.toastLayoutMain.root
        gif.visibility = View.GONE
        gif.animation?.cancel()
        binding.toastLayoutWish?.root?.visibility = View.GONE
        binding.toastLayoutWish?.root?.let { it.animation?.cancel() }


        binding.zoomout.visibility = View.GONE
        binding.fullscreen.setImageDrawable(context!!.resources.getDrawable(R.drawable.ic_fullscreen_white))
        binding.fullscreen.visibility = View.VISIBLE
        (this.activity as MainActivity).exitFullScreen()

        // show bottom panel
        bottomView!!.visibility = LinearLayout.VISIBLE

        if (MainActivity.currentTab == 0) {
            // The dialog covers the adapter refresh below and is dismissed once both adapters are
            // notified.
            ProgressDialogUtils.showDialog(activity)
        }

        binding.activityBelowCardStackView.requestLayout()
        binding.activityMainCardStackView.requestLayout()

        // notify adapter
        adapter!!.notifyFullScreen(
            false, adapter!!.myCurrentPosition,
            currentUpperCardPosition
        )
        adapter2!!.notifyFullScreen(
            false, adapter2!!.myCurrentPosition,
            currentLowerCardPosition
        )

        ProgressDialogUtils.dismissDialog(activity)

        if (singleModeEnabled) {
            // Only a positive height is kept. A MATCH_PARENT or WRAP_CONTENT value (negative) or 0
            // leaves the last good height for the adapter to restore.
            if (((this.activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height) > 0)
                singleViewNormalScreenHeight =
                    ((this.activity as MainActivity)._binding!!.appBarMain.singleViewMode.layoutParams.height)
            adapterSingleViewMode?.notifyExitFullScreenInSingleViewMode(
                singleViewNormalScreenHeight
            )
        }
    }

    // to fetch advert data from server
    fun fetchInfoCards(auth: String) {

        val server = Server(
            "https://prod.app-backend.example/v1/users/getAdvertData",
            object : OnResponseEventListner {
                override fun onResponseReceived(response: JsonObject?) {
                    if (response != null) {
                        if (response["statusCode"].asInt == 200) {      // advert data received
                            prefManager!!.savePreference(
                                "ADVERTS_DATA",
                                response["data"].asJsonObject.toString()
                            )
                        } else {                                          // advert data failed
                            // A non-200 status or an error stores "", which showPromotionsFrag
                            // treats as no adverts. A null response leaves the stored value
                            // unchanged.
                            prefManager!!.savePreference("ADVERTS_DATA", "")
                        }
                    }
                }

                override fun onErrorResponse(error: String?) {
                    prefManager!!.savePreference("ADVERTS_DATA", "")
                }

            }, context
        )
        // The request body is an empty JSON object; only the auth value identifies the caller.
        val payload = JSONObject()
        server.callAPI(auth, payload)
    }

    fun updateWishView(item: WishView) {
        item.mode = if (singleModeEnabled) "SINGLE" else "DOUBLE"
        item.source = "WISH"


        // update save
        listWishView.add(item)
        prefManager!!.savePreference(
            "WISH_VIEW_USERS", Gson().toJson(listWishView)
        )
    }

    fun updateWishViewSingleMode(item: WishView) {
        // update save
        listWishView.add(item)
        prefManager!!.savePreference(
            "WISH_VIEW_USERS", Gson().toJson(listWishView)
        )
    }


    fun loadPromotionsFrag() {
        // The old fragment is removed before the new one is added, so the promotions frame holds
        // at most one advert fragment. It stays hidden until showPromotionsFrag makes the frame
        // visible.
        if (myPromoFrag != null) {
            activity.supportFragmentManager.beginTransaction().remove(myPromoFrag!!).commit()
            myPromoFrag = null
        }

        myPromoFrag = WishPromotionsCardFragment(object : PromotionsCardRemoved{
            override fun onCardsSwiped(isFillOpinions: Boolean) {
                hidePromotionsFrag(isFillOpinions)
            }

            override fun fetchMoreCards() {
                if (activity != null)
                    fetchAdvertsFromServer()
            }

        }) as Fragment


        activity.supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_wish_promotions, myPromoFrag!!)
            .commit()
    }

    @Synchronized
    fun showPromotionsFrag() {
        val advertsData = prefManager!!.getPreference("ADVERTS_DATA", "")
        // Adverts show only when stored data is neither blank nor "{}" and they are not already
        // showing. The flag stops a second call from pausing the shaker again.
        if (!advertsData.isBlank() && advertsData != "{}" && !promotionsFragShown) {

            if (!isFullScreen)
                binding.llBlockBottomView.visibility = View.VISIBLE
            else
                binding.llBlockBottomView.visibility = View.GONE


            binding.frameWishPromotions?.visibility = View.VISIBLE
            promotionsFragShown = true

            // pause shake listener
            mShaker?.pause()
        }
    }

    fun loadPromotionsFragInSingleMode() {

        if (myPromoFrag != null) {
            activity.supportFragmentManager.beginTransaction().remove(myPromoFrag!!).commit()
            myPromoFrag = null
        }

        myPromoFrag = WishPromotionsCardSingleModeFragment(object : PromotionsCardRemoved{
            override fun onCardsSwiped(isFillOpinions: Boolean) {
                hidePromotionsFrag(isFillOpinions)
            }

            override fun fetchMoreCards() {
                if (activity != null)
                    fetchAdvertsFromServer()
            }

        }) as Fragment

        activity.supportFragmentManager
            .beginTransaction()
            .add(R.id.frame_wish_promotions, myPromoFrag!!)
            .commit()
    }

    @Synchronized
    fun hidePromotionsFrag(fillOpinions: Boolean) {
        // Both swipe counters restart from 0, so the next advert round counts swipes afresh.
        MainActivity.swipedCardCountForAdverts = 0
        MainActivity.swipedCardCountForAdvertsInSingleMode = 0

        // resume shake listener
        mShaker?.resume()

        binding.llBlockBottomView?.visibility = View.GONE
        // INVISIBLE keeps the frame's layout space, unlike the GONE used for the block view above.
        binding.frameWishPromotions?.visibility = View.INVISIBLE

        if (myPromoFrag != null) {
            activity.supportFragmentManager.beginTransaction().remove(myPromoFrag!!).commit()
            myPromoFrag = null
        }
        promotionsFragShown = false

        // refresh for reuse
        prefManager!!.savePreference("ADVERTS_DATA", "")
        (activity as MainActivity).showInfoCardsOnWish = false
        (activity as MainActivity).showInfoCardsOnWishInSingleMode = false
        (activity as MainActivity).showInfoCardsOnWishAfterSwipes = -1
        (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes = -1
    }


    fun resizeAdvertCards() {
        val advertsFragment: Fragment?
        if (myPromoFrag != null) {
            // In this class myPromoFrag is only assigned the two promotions types, so any fragment
            // that is not single-mode is cast to the other type.
            advertsFragment = myPromoFrag as Fragment
            if (advertsFragment is WishPromotionsCardSingleModeFragment) {
                advertsFragment.resize()
            } else {
                (advertsFragment as WishPromotionsCardFragment).resize()
            }
        }
    }


    fun initInfoCardsCounts() {
        // pick info cards appear count
        (activity as MainActivity).showInfoCardsOnWish =
            prefManager!!.getPreference("SHOW_INFO_CARDS_IN_CHOICE_MODE", false)
        (activity as MainActivity).showInfoCardsOnWishAfterSwipes =
            prefManager!!.getPreference(
                "SHOW_INFO_CARDS_COUNT_IN_CHOICE_MODE",
                -1
            )!!

        (activity as MainActivity).showInfoCardsOnWishInSingleMode =
            prefManager!!.getPreference("SHOW_INFO_CARDS_IN_SINGLE_MODE", false)
        (activity as MainActivity).showInfoCardsOnWishInSingleModeAfterSwipes =
            prefManager!!.getPreference(
                "SHOW_INFO_CARDS_COUNT_IN_SINGLE_MODE",
                -1
            )!!
    }


}
