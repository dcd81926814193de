/*
 * Binds a list of UserModel profiles into full-screen history cards, each built from an image
 * pager plus optional overlay cards for personal settings and opinions. A card's content is a run
 * of slots (the images, one about slot when any personal setting exists, and one opinions slot
 * when opinions exist); the next and previous buttons move a per-bind cursor over them, createDots
 * redraws the indicator and switches overlays, and image slots are mapped to pager pages. Reveal
 * requests go through revealProfile with the adapter itself as the response listener, so
 * tempUserId and revealHolder must be set before the call for onResponse to toggle the right id in
 * the stored REVEAL_TO set and animate the right card. When fullScreen is set, a slot saved by
 * navigation is restored when the card it came from is bound again. Dialogs, confirmation alerts
 * and server calls all hang off click handlers attached during binding.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.CardCantSeeOpinionsBinding
import admin.com.genie_dating_app.databinding.ItemSwipableHistoryBinding
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.dialogs.RevealUnrevealDialog
import com.brarovia.genie_again.fragments.dialogs.SendKismetConnectionDialogNew
import com.brarovia.genie_again.fragments.history.SwipableHistoryFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.opinions.FragmentOpinions
import com.brarovia.genie_again.fragments.opinions.OpinionsHistoryFragment
import com.brarovia.genie_again.fragments.others.FragmentMap
import com.brarovia.genie_again.fragments.others.FragmentNoMap
import com.brarovia.genie_again.fragments.others.ShowFullImagesDialog
import com.brarovia.genie_again.interfaces.FragmentDismissListener
import com.brarovia.genie_again.interfaces.HandleClickListener
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.KismetRequestHandler
import com.brarovia.genie_again.interfaces.OnResponseEventListner
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.CustomToast
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Server
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.view.CustomViewPager
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.hbb20.CCPCountry
import com.hbb20.CountryCodePicker
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

/**
 * Serves as both the list adapter and the reveal-response listener: the Server call made by
 * revealProfile reports back to onResponse and onError below. mContext_ is cast to
 * AppCompatActivity for dialogs and to MainActivity for the opinions and navigation calls, so it
 * must be an instance of both. frag receives the backward and forward clicks and supplies the
 * activity whose fragment manager shows the reveal dialog.
 */
class SwipableHistoryMainAdapter(val listener: MainActivity.ApicallViaAdapter, val mContext_: Context, val list: List<UserModel>, val frag: SwipableHistoryFragment) : RecyclerView.Adapter<SwipableHistoryMainAdapter.ThisViewHolder>(), OnResponseEventListner {

    var index: Int = 0
    /**
     * This is the instance that the bind code passes into setOpinions and revealProfile.
     */
    val prefManager: PrefManager
    /**
     * Ids whose reveal state was toggled, read once from the REVEAL_TO preference at construction
     * and written back in onResponse; the cast in init fails if that preference is missing or not
     * a HashSet.
     */
    val revealToSet: HashSet<String>
    /**
     * Receiver id of the most recent revealProfile call; onResponse toggles this id, so a second
     * reveal sent before the first response arrives replaces it.
     */
    var tempUserId = ""
    /**
     * Reveal icon of the card whose reveal_icon was pressed, the only handler that sets it;
     * onResponse hides this view and clears the reference.
     */
    var revealIcon: ImageView? = null
    /**
     * The last holder bound.
     */
    var mViewHolder: ThisViewHolder? = null
    /**
     * The holder of the card whose reveal was started; onResponse animates on it.
     */
    private var revealHolder: ThisViewHolder? = null

    /**
     * Never assigned in this class; while true, onBindViewHolder restores the saved slot on the
     * card it was saved from.
     */
    var fullScreen: Boolean = false
    /**
     * Adapter position of the card whose reveal was last started or confirmed; written by the
     * reveal handlers.
     */
    var tempPosition: Int = 0
    /**
     * Slot index, not pager page, last reached with the next or previous button; overlay slots
     * return before the save, so only image slots are stored here.
     */
    var myCurrentPos: Int = 0
    /**
     * The card position that myCurrentPos was saved from.
     */
    private var myCurrentCard: Int = -1
    /**
     * Adapter position of the card whose heart button was last pressed, recorded before the
     * connection dialog opens.
     */
    var currentCardPosition: Int = 0

    init {
        prefManager = PrefManager.getInstance(mContext_)
        revealToSet = prefManager.getPreference<HashSet<String>>("REVEAL_TO") as HashSet<String>
    }

    /**
     * Returns a slot index that counts the about and opinions slots; slotToPage turns it into a
     * pager page.
     */
    fun getMyCurrentPosition(): Int {
        return myCurrentPos
    }

    /**
     * Maps a slot index to a pager page by dropping the overlay slots before it, with the same
     * three decrements the next and previous handlers use; k is 1 when personal settings exist and
     * l is 1 when opinions exist. With k = 1, l = 1 and three images, slot 2 gives page 1 and slot
     * 4 gives page 2 (minus the about slot at 1 and the opinions slot at 3). Callers pass only
     * image slots, because only those are saved.
     */
    private fun slotToPage(slot: Int, k: Int, l: Int): Int {
        var page = slot
        if (k > 0 && slot > 1) page--
        if (k == 0 && slot > 1 && l > 0) page--
        if (k > 0 && slot > 3 && l > 0) page--
        return page
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Inflated with attachToParent false because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThisViewHolder {
        val binding = ItemSwipableHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ThisViewHolder(binding)

    }



    /**
     * Rebuilds every part of the card on each bind, since holders are recycled: chips, country
     * flags, images, dots, texts and all click handlers. mViewHolder therefore points to whichever
     * card was bound last, which need not be the card on screen.
     */
    override fun onBindViewHolder(holder: ThisViewHolder, position: Int) {
        this.mViewHolder = holder
        val model = list[position]

        // Chips for the about card, collected in a fixed order; a field is skipped when null or
        // empty, and whether this list is empty later decides if the card has an about slot.
        val userPersonalSettings = ArrayList<ViewProfileFragment.UserPersonalSettings>()

        // The progress ring is set only when matchPercentage is present; the value goes through a
        // float and is truncated, so 87.9 gives 87.
        holder.compatibility_score.setText("Same\nLeague\n" + model.matchPercentage + "%")
        if (model.matchPercentage != null) {
            holder.progress_bar_circular.setProgress(model.matchPercentage!!.toFloat().toInt())
        }

        if (model.educationLevel != null && !model.educationLevel!!.isEmpty()) {
            val itemName = model.educationLevel!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_edu_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.drinking != null && !model.drinking!!.isEmpty()) {
            val itemName = model.drinking!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_drinking_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.smoking != null && !model.smoking!!.isEmpty()) {
            val itemName = model.smoking!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_smoking_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.pets != null && !model.pets!!.isEmpty()) {
            val itemName = model.pets!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_pets)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.lookingFor != null && !model.lookingFor!!.isEmpty()) {
            val itemName = model.lookingFor!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_looking_for)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.relationship_status != null && !model.relationship_status!!.isEmpty()) {
            val itemName = model.relationship_status!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_relationship_status_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.kids != null && !model.kids!!.isEmpty()) {
            val itemName = model.kids!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_kids_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.kids_status != null && !model.kids_status!!.isEmpty()) {
            val itemName = model.kids_status!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_kids_status_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.politics != null && !model.politics!!.isEmpty()) {
            val itemName = model.politics!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_political_view_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.exercise != null && !model.exercise!!.isEmpty()) {
            val itemName = model.exercise!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_exercise_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.height != null && !model.height!!.isBlank()) {
            val itemName = String.format(Locale.US, "%.2f", model.height!!.toDouble())
                    .replace(".0", "\'").replace(".", "\'") + "\'\'"
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_height_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.lives_in != null && !model.lives_in!!.isEmpty()) {
            val itemName = model.lives_in!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_lives_in_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.religion != null && !model.religion!!.isEmpty()) {
            val itemName = model.religion!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_religion_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.zodiacSign != null && !model.zodiacSign!!.isEmpty()) {
            val itemName = model.zodiacSign!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_star_sign_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        // Shown through its string form with square brackets removed, so a two-item value prints
        // as "A, B"; a value whose string form is "[]" adds no chip.
        if (model.sexualOrientation != null && !model.sexualOrientation.equals("") && model.sexualOrientation.toString() != "[]") {
            val itemName = model.sexualOrientation.toString().replace("[", "").replace("]", "")
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_sexual_orientation_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        if (model.ethnicity != null && !model.ethnicity!!.isEmpty()) {
            val itemName = model.ethnicity!!
            val itemSymbol = mContext_.getResources().getDrawable(R.drawable.ic_ethnicity_latest)
            userPersonalSettings.add(ViewProfileFragment.UserPersonalSettings(itemName, itemSymbol))
        }

        // Runs before the country card is added, because it clears both flex rows and would
        // otherwise remove the flags too.
        setItemInFlexBoxLayoutInCard(userPersonalSettings, holder.flexboard1, holder.flexboard2, holder.ll_flex)

        // Adds one card holding a flag for every library country whose phone code equals
        // country_code without its plus sign and whose English name contains country_name,
        // ignoring case; one entry can add several flags when several countries match.
        if (model.country_grew_up_in != null && !model.country_grew_up_in.isEmpty() && model.country_grew_up_in.size > 0) {
            val lifeEventsLayout = LayoutInflater.from(mContext_).inflate(R.layout.wish_small_country_card_flex, null, false) as RelativeLayout
            val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            val ccpCountryCodeList = getCountryList(mContext_)

            val llItem = lifeEventsLayout.findViewById<LinearLayout>(R.id.flex_item)

            params.setMargins(0, 0, 50, 25)

            for (data in model.country_grew_up_in) {
                for (ccpCountries in ccpCountryCodeList) {
                    // country_code and country_name must be non-null for every entry, or the !!
                    // throws during binding.
                    if (data.country_code!!.replace("+", "").equals(ccpCountries.phoneCode) && ccpCountries.englishName.contains(data.country_name!!, ignoreCase = true)) {
                        val imageView = ImageView(mContext_)
                        // Each flag is a 56 by 36 pixel ImageView appended to the card's flex_item
                        // row.
                        val imageView_params = LinearLayout.LayoutParams(56, 36)
                        imageView_params.setMargins(10, 6, 0, 6)
                        imageView.layoutParams = imageView_params
                        imageView.setImageResource(ccpCountries.flagID)
                        llItem.addView(imageView)
                    }
                }
            }

            // Made visible even when no chips were added, because the country card sits in the
            // same flex area as the chips.
            holder.ll_flex.setVisibility(View.VISIBLE)
            holder.flexboard1.addView(lifeEventsLayout, params)
        }

        setSafeClickListener(holder.ll_kismet_map) {
            showMapAndTimes(model)
        }

        if (model.distance_away != null && !model.distance_away!!.isBlank()) {
            holder.distance_away.setText(model.distance_away)
        }

        var hazi = false

        // For a hazy profile, the model's own image list is replaced in place by one image:
        // hazy_image's url when present, otherwise the first real image with hazi set for the
        // image adapter. The list stays at one item afterwards, so dot counts and later binds of
        // this model see a single image; images must be non-empty when hazy_image has no url.
        if (model.hazypicture != null && model.hazypicture.toBoolean()) {
            val image = UserImage()

            if (model.hazy_image != null && model.hazy_image!!.url != null) {
                image.url = model.hazy_image!!.url
            } else {
                image.url = model.images[0].url
                hazi = true
            }
            model.images.clear()
            model.images.add(image)
        }

        // Screen size in pixels, taken from the activity's default display and handed to the image
        // adapter.
        val displayMetrics = DisplayMetrics()
        (mContext_ as AppCompatActivity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val screenHeight = displayMetrics.heightPixels

        // Paging is switched off and the touch listener returns false, leaving page changes to the
        // setCurrentItem calls in the navigation handlers and the full-screen restore.
        holder.mViewPager.setPagingEnabled(false)

        holder.mViewPager.setOnTouchListener({ _, _ -> false })

        holder.mViewPager.setAdapter(SlidingImage_Adapter(hazi, mContext_ as AppCompatActivity, model.images, model.userID, holder.mViewPager, screenWidth, screenHeight))

        // Opens a custom dialog whose rows depend on the match state; revealHolder is set first so
        // a reveal started from this dialog animates on this card when onResponse runs.
        setSafeClickListener(holder.triangleView) {
            revealHolder = holder
            // Restricted cards and anonymous sent requests show popup_message instead of message.
            var message: String? = model.message
            if (model.kismet_visibility_restricted || model.hazy_status_restricted || model.requestsentanony) {
                message = model.popup_message
            }
            val dialog: Dialog = Dialog(mContext_)

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)

            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.custom_dialog)

            val text = dialog.findViewById<TextView>(R.id.body)
            text.text = message

            // The close button dismisses and re-applies the system UI flags.
            val closee = dialog.findViewById<ImageView>(R.id.closee)
            closee.setOnClickListener {
                dialog.dismiss()
                toggleUiFlags(mContext_ as Activity)
            }

            // Cancelling by back or outside touch also hides the activity's navigation, which the
            // close button does not do.
            dialog.setOnCancelListener { dialog ->
                toggleUiFlags(mContext_ as Activity)
                (mContext_ as MainActivity).hideNavigation()
            }

            val acceptLay = dialog.findViewById<RelativeLayout>(R.id.accept_icon_lay)
            val arLay = dialog.findViewById<LinearLayout>(R.id.ar_lay)
            val rejectLay = dialog.findViewById<RelativeLayout>(R.id.reject_icon_lay)
            val kismetRestrictedLay = dialog.findViewById<RelativeLayout>(R.id.kismet_restricted_lay)
            val imgRevealLay = dialog.findViewById<RelativeLayout>(R.id.img_reveal_lay)

            // Both branches call revealSettings, which may change the reveal and restricted rows
            // again; imgRevealLay is passed as both of its layout parameters, so all of its writes
            // act on the same view.
            if (model.kismet_visibility_restricted) {
                imgRevealLay.setVisibility(View.GONE)
                arLay.setVisibility(View.GONE)
                acceptLay.setVisibility(View.GONE)
                rejectLay.setVisibility(View.GONE)

                revealSettings(position, dialog, imgRevealLay, kismetRestrictedLay, imgRevealLay, model)

            } else {
                kismetRestrictedLay.setVisibility(View.GONE)
                revealSettings(position, dialog, imgRevealLay, kismetRestrictedLay, imgRevealLay, model)
            }

            // Request state overrides what revealSettings chose: a match hides accept, reject,
            // restricted and reveal rows; a received request that was not rejected shows accept
            // and reject instead. Other states keep revealSettings' result.
            if (model.mymatches) {
                acceptLay.setVisibility(View.GONE)
                rejectLay.setVisibility(View.GONE)
                arLay.setVisibility(View.VISIBLE)
                kismetRestrictedLay.setVisibility(View.GONE)
                imgRevealLay.setVisibility(View.GONE)
            } else if (!model.requestreceivedreject && (model.requestreceivedanony || model.requestreceived)) {
                acceptLay.setVisibility(View.VISIBLE)
                rejectLay.setVisibility(View.VISIBLE)
                arLay.setVisibility(View.VISIBLE)
                kismetRestrictedLay.setVisibility(View.GONE)
                imgRevealLay.setVisibility(View.GONE)
            }

            // Closes the dialog at once and asks for reveal confirmation; the reveal request
            // itself waits for that alert's Continue.
            setSafeClickListener(kismetRestrictedLay) {
                kismetRestricted(position, model)
                dialog.dismiss()
                toggleUiFlags(mContext_ as Activity)
            }

            // Sends requestreceivedId for a normal request and requestreceivedanonyId for an
            // anonymous one, the anonymous id winning when both flags are set; the chosen id must
            // be non-null, or the !! throws before any request goes out.
            setSafeClickListener(acceptLay) {
                var requestUserId = if (model.requestreceived) model.requestreceivedId!! else ""

                if (model.requestreceivedanony) {
                    requestUserId = model.requestreceivedanonyId!!
                }

                // Logged before the request, so the event is recorded even when the request fails.
                FirebaseAnalytics.getInstance(mContext_).logEvent("accept_kismet_req", null)

                val jsonObject = JSONObject()
                jsonObject.put("action", "Accept")
                // Only a JSON object response closes the dialog and plays the Matched animation;
                // an error leaves the dialog open and shows a toast.
                val request_message = Server("https://api.service.example/v1/automatic/messageAction/$requestUserId",
                        object : OnResponseEventListner {
                            override fun onResponse(jsonObject: JSONObject) {
                                dialog.dismiss()
                                animAccepted(holder.heart_icon_anim, holder.lapsed_txt_upperr, position)
                            }

                            override fun onResponse(jsonArray: JSONArray) {
                            }

                            override fun onError(errorString: String) {
                                CustomToast(mContext_, "error", Toast.LENGTH_SHORT).show()
                            }
                        }, mContext_)

                request_message.apiCall(jsonObject, position)
                // Runs straight after dispatch, without waiting for the response.
                toggleUiFlags(mContext_ as Activity)
            }


            // Closes this dialog first, then asks for confirmation; Yes plays the Rejected
            // animation on this card.
            setSafeClickListener(rejectLay) {
                dialog.dismiss()
                MainActivity.showAlertWithTwoButtons("Are you sure, You want to Reject", "Yes", "No", (mContext_ as AppCompatActivity).getSupportFragmentManager(),
                        object : KismetRequestAdapter.ConfirmationClickListener {
                            override fun onClick(revealed: Boolean) {
                                animRejected(holder.heart_icon_anim, holder.lapsed_txt_upperr, position)
                            }

                            override fun onCancelled() {

                            }
                        }
                )
                toggleUiFlags(mContext_ as Activity)
            }

            // The dialog opens unless message equals the empty string; a null message still opens
            // it.
            if (message != "") {
                dialog.show()
            }
        }

        // Records this card as the reveal target (tempPosition, revealIcon, revealHolder) before
        // the dialog opens, so onResponse can hide this icon and animate this card. Choosing
        // reveal then asks for confirmation and calls revealProfile with the profile's userID.
        setSafeClickListener(holder.reveal_icon) {
            tempPosition = position
            revealIcon = holder.reveal_icon
            revealHolder = holder
            val dialogFragment = RevealUnrevealDialog(
                    object : HandleClickListener {
                        override fun handleClickListener(isReveal: Boolean, dialog: DialogFragment) {
                            if (isReveal) {
                                val messageAlert = "Are you sure you want to reveal " + model.display_name
                                MainActivity.showBasicAlert("Reveal Profile", messageAlert, "Continue", "Cancel", (mContext_ as AppCompatActivity).getSupportFragmentManager(), object : KismetRequestAdapter.ConfirmationClickListener {
                                    override fun onClick(revealed: Boolean) {
                                        val senderID = model.userID
                                        revealProfile(senderID, prefManager, "users/reveal/")
                                    }

                                    override fun onCancelled() {

                                    }
                                })
                            }
                        }
                    }
            )

            // REVEAL true and popup_message go to the dialog as arguments; it is shown through
            // frag's activity, which must still be attached or the !! throws.
            val args = Bundle()
            args.putBoolean("REVEAL", true)
            args.putString("POP_UP_MSG", model.popup_message)
            dialogFragment.setArguments(args)
            dialogFragment.show((frag.getActivity())!!.getSupportFragmentManager(), "")
        }

        // Each bind starts on slot 0 and page 0; the full-screen restore further down may move it.
        createDots(0, holder, model, userPersonalSettings)
        holder.mViewPager.setCurrentItem(0, true)

        holder.tvdisplayName.text = model.display_name + ", " + model.age

        // Slot cursor for this card only; the next and previous handlers capture and update this
        // same local, and every new bind starts it again at 0.
        var ref = 0
        setSafeClickListener(holder.ivNextImage) {

            // Each is 1 when the card has an about slot or an opinions slot; the slot count is the
            // image count plus these two.
            val userPersonalSettingLength = if (userPersonalSettings.size > 0) 1 else 0
            val opinionsLength = if (model.opinions.size > 0) 1 else 0

            // Steps forward and wraps to 0 after the last slot. With 2 images, settings and no
            // opinions there are 3 slots, so the cursor runs 0, 1, 2, 0.
            if (ref < model.images.size + userPersonalSettingLength + opinionsLength - 1) {
                ref++
            } else {
                ref = 0
            }

            createDots(ref, holder, model, userPersonalSettings)

            // Overlay slots have no pager page: createDots has already shown the about or opinions
            // card, and the pager stays on its current page. These are slot 1 for the about card,
            // slot 1 for opinions when there is no about card, and slot 3 for opinions after the
            // about card.
            if (userPersonalSettingLength > 0 && ref == 1) {
                return@setSafeClickListener
            } else if (userPersonalSettingLength == 0 && ref == 1 && opinionsLength > 0) {
                return@setSafeClickListener
            } else if (userPersonalSettingLength > 0 && ref == 3 && opinionsLength > 0) {
                return@setSafeClickListener
            }

            if (ref < model.images.size + userPersonalSettingLength + opinionsLength) {
                // Converts the slot to a page by removing each overlay slot before it, as
                // slotToPage does; with settings, opinions and 3 images, slot 4 becomes page 2.
                var indexOfAdd = ref

                if (userPersonalSettingLength > 0 && ref > 1) {
                    indexOfAdd--
                }

                if (userPersonalSettingLength == 0 && ref > 1 && opinionsLength > 0) {
                    indexOfAdd--
                }

                if (userPersonalSettingLength > 0 && ref > 3 && opinionsLength > 0) {
                    indexOfAdd--
                }

                holder.mViewPager.setCurrentItem(indexOfAdd, true)
                // myCurrentCard ties the saved slot to this card, so the full-screen restore skips
                // every other card.
                myCurrentPos = ref
                myCurrentCard = position
            }
        }

        setSafeClickListener(holder.ivPreviosImage) {

            var mReference: Int = ref

            val k = if (userPersonalSettings.size > 0) 1 else 0
            val l = if (model.opinions.size > 0) 1 else 0

            // Wraps to the last slot from slot 0: with 3 images, settings and opinions it goes to
            // slot 4.
            if (ref == 0) {
                mReference = model.images.size + k + l - 1
            } else {
                mReference = ref - 1
            }

            ref = mReference

            createDots(ref, holder, model, userPersonalSettings)

            // Same overlay slots as in the next handler; the pager is left where it is.
            if (k > 0 && ref == 1) {
                return@setSafeClickListener
            } else if (k == 0 && ref == 1 && l > 0) {
                return@setSafeClickListener
            } else if (k > 0 && ref == 3 && l > 0) {
                return@setSafeClickListener
            }

            if (ref < model.images.size + k + l) {

                var indexOFAdd = ref

                if (k > 0 && ref > 1) {
                    indexOFAdd--
                }

                if (k == 0 && ref > 1 && l > 0) {
                    indexOFAdd--
                }

                if (k > 0 && ref > 3 && l > 0) {
                    indexOFAdd--
                }

                holder.mViewPager.setCurrentItem(indexOFAdd, true)
                myCurrentPos = ref
                myCurrentCard = position
            }
        }
        // When fullScreen is set, the bind restores the slot saved in myCurrentPos, only on the
        // card it was saved from, and maps it to its pager index.
        if (fullScreen && position == myCurrentCard) {
            ref = myCurrentPos
            // The page bound check skips the restore when the saved slot maps past the current
            // image count, for example after a hazy profile's list shrank to one image.
            val page = slotToPage(ref, if (userPersonalSettings.size > 0) 1 else 0, if (model.opinions.size > 0) 1 else 0)
            if (page < model.images.size) {
                // mViewHolder was set to holder at the top of this call, so the dots are redrawn
                // on this card.
                createDots(ref, mViewHolder!!, model, userPersonalSettings)
                holder.mViewPager.setCurrentItem(page, true)
            }
        }

        // Records the card position and opens the connection dialog for this model.
        setSafeClickListener(holder.img_heart) {
            currentCardPosition = position
            sendKismetConnection(model, holder, position)
        }

        // Education and job lines are built as value followed by " @" and place, the place part
        // added only when the institute or company is non-blank: education BSc with institute City
        // College gives "BSc @City College". A line that trims to blank hides its view, so an
        // institute with no education still shows as " @" plus the institute.
        val education = model.education ?: ""
        val edu = education + if (model.institute == null || model.institute!!.isBlank()) "" else " @" + model.institute

        val company = model.job_title ?: ""
        val job = company + if (model.company_name == null || model.company_name!!.isBlank()) "" else " @" + model.company_name


        if (edu.trim().isBlank()) {
            holder.time.visibility = View.GONE
        } else {
            holder.time.text = edu
            holder.time.visibility = View.VISIBLE
        }
        if (job.trim().isBlank()) {
            holder.updatedAt.visibility = View.GONE
        } else {
            holder.updatedAt.text = job
            holder.updatedAt.visibility = View.VISIBLE
        }

        // Only visibility depends on about_me; the text is set just below either way.
        if (model.about_me == null || model.about_me!!.isBlank()) {
            holder.aboutUser.visibility = View.GONE
        } else {
            holder.aboutUser.visibility = View.VISIBLE
        }


        holder.aboutUser.text = model.about_me
        holder.aboutHeading.text = "About " + model.display_name

        // The insta section appears only when instaImages is non-empty; otherwise the whole
        // section is hidden.
        if (model.instaImages != null && model.instaImages.size > 0) {

            holder.rl_insta.visibility = View.VISIBLE
            holder.insta_title.text = model.display_name + "'s instagram\n(Click here to view)"

            // Opens the images in a full-screen dialog fragment added to the activity's
            // id_frame_auth container, starting at index 0; each url is wrapped in a UserImage so
            // the list can go into the bundle as parcelables.
            setSafeClickListener(holder.insta_title) {

                val fullscreenDF = ShowFullImagesDialog()
                val bundle = Bundle()
                val userimg_arr: ArrayList<UserImage> = ArrayList()

                for (url in model.instaImages) {
                    val userImg = UserImage()
                    userImg.url = url
                    userimg_arr.add(userImg)
                }
                bundle.putInt("pos", 0)
                bundle.putParcelableArrayList("images", userimg_arr)
                fullscreenDF.setArguments(bundle)
                (mContext_ as AppCompatActivity).getSupportFragmentManager().beginTransaction().add(R.id.id_frame_auth, fullscreenDF).commit()
            }

            holder.instaRecyclerView_about_card.setLayoutManager(GridLayoutManager(mContext_, 3))
            // updated latches the first expired report, which is sent to the server once. After any
            // image reports expiry, later non-expired reports no longer unhide the grid. The grid
            // stays INVISIBLE until a non-expired report arrives.
            var updated = false
            holder.instaRecyclerView_about_card.setVisibility(View.INVISIBLE)

            holder.instaRecyclerView_about_card.setAdapter(InstaImagesAdapter(model.instaImages, mContext_ as AppCompatActivity,
                    "view", model.userID,
                    object : InstaImagesExpired {
                        override fun linkExpired(hasExpired: Boolean, userId: String) {
                            if (!updated) {
                                if (hasExpired) {
                                    updated = true
                                    holder.insta_links_expired.setVisibility(View.VISIBLE)
                                    updateInstaImagesExpired(mContext_, userId)
                                } else {
                                    holder.insta_links_expired.setVisibility(View.GONE)
                                    holder.instaRecyclerView_about_card.setVisibility(View.VISIBLE)
                                }
                            }
                        }
                    }))

        } else {
            holder.rl_insta.visibility = View.GONE
        }

        // Location, backward and forward are bound per card with this bind's position; backward
        // and forward are handled by the fragment.
        setSafeClickListener(holder.location) { showMapAndTimes(model) }
        setSafeClickListener(holder.backward) { frag.backwardNew(position) }
        setSafeClickListener(holder.forward) { frag.forward(position) }

        // Reveal controls are set in two passes: restricted cards first show the triangle and
        // possibly the reveal icon, then the request state below overrides. A match hides heart
        // and reveal icon; a rejected received request shows the heart; a pending received request
        // hides the heart; a sent request or right swipe shows heart and triangle, with the reveal
        // icon only for an unrevealed anonymous request. With none of these, every control is
        // recomputed from the restriction flags.
        if (model.hazy_status_restricted || model.kismet_visibility_restricted) {
            holder.triangleView.visibility = View.VISIBLE
            if (model.kismet_visibility_restricted && !model.revealto) {
                holder.hazy_eye.visibility = View.GONE
                holder.reveal_icon.visibility = View.VISIBLE
            } else if (model.hazy_status_restricted && !model.revealto) {
                holder.reveal_icon.visibility = View.VISIBLE
            }
        }
        if (model.mymatches) {
            holder.triangleView.visibility = View.VISIBLE
            holder.img_heart.visibility = View.GONE
            holder.reveal_icon.visibility = View.GONE
        } else if (model.requestreceivedreject) {
            holder.img_heart.visibility = View.VISIBLE
            holder.reveal_icon.visibility = View.GONE
        } else if (model.requestreceivedanony || model.requestreceived) {
            holder.triangleView.visibility = View.VISIBLE
            holder.img_heart.visibility = View.GONE
        } else if (model.requestsentanony || model.requestsent || model.rightswipe == true) {
            holder.reveal_icon.visibility = View.GONE
            holder.img_heart.visibility = View.VISIBLE
            holder.triangleView.visibility = View.VISIBLE

            if (model.requestsentanony && !model.revealto) {
                holder.reveal_icon.visibility = View.VISIBLE
            }
        } else {
            holder.img_heart.visibility = View.VISIBLE
            val restricted = model.hazy_status_restricted || model.kismet_visibility_restricted
            holder.triangleView.visibility = if (restricted) View.VISIBLE else View.GONE
            holder.reveal_icon.visibility = if (restricted && !model.revealto) View.VISIBLE else View.GONE
            holder.hazy_eye.visibility = if (model.kismet_visibility_restricted && !model.revealto) View.GONE else View.VISIBLE
        }
    }

    /**
     * Opens the connection dialog with the receiver id, request and reveal flags, hazy status as a
     * string and the first image url; requestsent, revealto and that url must be non-null. When
     * the dialog reports a sent request, the request-sent animation plays on the given holder.
     */
    fun sendKismetConnection(model: UserModel, holder: ThisViewHolder, position: Int) {

        val skcdn = SendKismetConnectionDialogNew(object : KismetRequestHandler {
            override fun kismetReqSent() {
                animSendCrush(holder.heart_icon_anim, holder.lapsed_txt_upperr, position)
            }

            override fun onDismiss() {

            }
        })

        val args = Bundle()
        args.putString("RECEIVER_ID", model.userID)
        args.putBoolean("requestsent", model.requestsent!!)
        args.putString("hazy_status", model.hazypicture.toString() + "")
        args.putBoolean("revealto", model.revealto!!)
        args.putString("url", model.images[0].url!!)
        skcdn.setArguments(args)
        // Not cancelable, so back and outside touches do not close it.
        skcdn.isCancelable = false

        skcdn.show((mContext_ as AppCompatActivity).getSupportFragmentManager(), "")
    }

    /**
     * Dot count is the number of images, plus one when there are personal settings (the about
     * card), plus one when there are opinions. For example, 3 images, personal settings and two
     * opinions give 5 dots.
     */
    private fun dotsLength(spot: UserModel, userPersonalSettings: ArrayList<ViewProfileFragment.UserPersonalSettings>): Int {
        if (userPersonalSettings.size > 0) {
            return if (spot.opinions != null && spot.opinions.size > 0) {
                spot.images.size + 1 + 1
            } else {
                spot.images.size + 1
            }
        } else {
            return if (spot.opinions != null && spot.opinions.size > 0) {
                spot.images.size + 1
            } else {
                spot.images.size
            }
        }
    }

    /**
     * Redraws one dot per slot, marking current_postion as active, then decides which overlay the
     * slot shows: the about card for slot 1 when there are chips, otherwise the opinions card for
     * the opinions slot, otherwise just the pager. A current_postion at or beyond the dot count
     * leaves every dot inactive.
     */
    private fun createDots(current_postion: Int, holder: ThisViewHolder, model: UserModel, userPersonalSettings: ArrayList<ViewProfileFragment.UserPersonalSettings>) {

        val layout_dots = holder.layout_dots
        val dotsLength = dotsLength(model, userPersonalSettings)

        layout_dots?.removeAllViews()

        val dotsImage: Array<ImageView?> = arrayOfNulls(dotsLength)

        // Dots are plain ImageViews with 4 pixel side margins, rebuilt from scratch on each call
        // after the old ones are removed.
        for (i in 0 until dotsLength) {
            dotsImage[i] = ImageView(mContext_)

            if (i == current_postion) {
                dotsImage[i]!!.setImageDrawable(ContextCompat.getDrawable(mContext_, R.drawable.active_dots))
            } else {
                dotsImage[i]!!.setImageDrawable(ContextCompat.getDrawable(mContext_, R.drawable.inactive_dots))
            }

            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.setMargins(4, 0, 4, 0)

            layout_dots.addView(dotsImage[i], params)

        }

        // Reset first so a slot that is neither about nor opinions shows the pager, with name,
        // location and shade restored by hideAboutMeCard.
        holder.layout_opinions_card.setVisibility(View.GONE)

        if (current_postion == 1 && userPersonalSettings.size > 0) {
            showAboutMeCard(holder)
        } else {
            hideAboutMeCard(holder)

            if (model.opinions != null && model.opinions.size > 0) {
                // With no about card, the opinions card takes slot 1 directly.
                if (current_postion == 1 && userPersonalSettings.size == 0) {
                    setOpinions(model, prefManager, holder)
                    holder.layout_opinions_card.setVisibility(View.VISIBLE)
                    holder.aboutMeCard.setVisibility(View.GONE)
                    holder.location.setVisibility(View.GONE)
                    holder.nameLay.setVisibility(View.GONE)
                    holder.shade_ll.setVisibility(View.GONE)
                    return
                }

            }

            // With fewer than two images every non-zero slot that is not the about card shows
            // opinions: one image with settings and opinions puts the opinions card at slot 2.
            if (current_postion > 0 && model.opinions.size > 0) {
                // With two or more images the opinions card is only at position 3, after an about card
                if ((model.images.size >= 2 && current_postion == 3 && userPersonalSettings.size > 0) || model.images.size < 2) {

                    setOpinions(model, prefManager, holder)
                    holder.layout_opinions_card.setVisibility(View.VISIBLE)
                    holder.aboutMeCard.setVisibility(View.GONE)
                    holder.location.setVisibility(View.GONE)
                    holder.nameLay.setVisibility(View.GONE)
                    holder.shade_ll.setVisibility(View.GONE)
                    return
                }
            }
        }


    }

    /**
     * Shows either a locked panel or the opinions grid, depending on the others_opinions_viewable
     * preference read on each call. Locked: the panel shows my_opinions_filled out of 10, and the
     * fill button opens FragmentOpinions whose onRemoved calls setOpinions again, so the panel is
     * re-checked once that fragment goes. Unlocked: a grid of up to four columns plus a button
     * opening this user's full opinion history.
     */
    fun setOpinions(model: UserModel, prefManager: PrefManager, holder: ThisViewHolder) {
        // Hidden first so a holder that was locked earlier shows the grid once the preference
        // allows it.
        holder.layout_cant_see_opinions.getRoot().setVisibility(View.GONE)

        if (!prefManager.getPreference("others_opinions_viewable", false)) {
            holder.layout_cant_see_opinions.getRoot().setVisibility(View.VISIBLE)

            holder.tv_locked_opinions_title.text = "To see " + model.display_name + "'s opinion,\nfill atleast 5 of yours."
            // The count is a string preference defaulting to "0", so a user with none filled sees
            // 0/10.
            val filled_opinion = prefManager.getPreference("my_opinions_filled", "0")
            holder.tv_filled_opinions.text = "$filled_opinion/10"

            setSafeClickListener(holder.tv_fill_opinions_now) {
                val f = FragmentOpinions(object : FragmentDismissListener {
                    override fun onRemoved() {
                        setOpinions(model, prefManager, holder)
                    }
                })
                val args = Bundle()
                args.putBoolean("show_all_done", false)
                f.setArguments(args)
                f.show((mContext_ as MainActivity).getSupportFragmentManager(), "")
            }


        } else {
            holder.tv_user_opinions.setVisibility(View.VISIBLE)
            holder.see_all_opinions.setVisibility(View.VISIBLE)
            holder.tv_user_opinions.text = model.display_name + "'s Opinions"

            val adapter = SelectedOpinionsAdapter(model.opinions, (mContext_ as MainActivity), 8, true, false)
            // Columns equal the opinion count up to 4, so 2 opinions give 2 columns and 7 give 4;
            // createDots calls this only when opinions is non-empty, which keeps the count at
            // least 1 as GridLayoutManager requires.
            val spanCount = if (model.opinions.size < 4) {
                model.opinions.size
            } else {
                4
            }
            holder.recyclerview_opinions.layoutManager = GridLayoutManager(mContext_, spanCount)
            holder.recyclerview_opinions.adapter = adapter

            setSafeClickListener(holder.see_all_opinions) {
                val f = OpinionsHistoryFragment()
                val args = Bundle()
                args.putString("user_id", model.userID)
                args.putString("user_name", model.display_name)
                f.setArguments(args)
                f.show((mContext_ as MainActivity).getSupportFragmentManager(), "")
            }
        }
    }

    /**
     * Adjusts the reveal row and the restricted row of the card dialog and binds the reveal click.
     * Apart from hiding the reveal row, all of this applies only when the stored gender preference
     * is female.
     */
    fun revealSettings(position: Int, dialog: Dialog, img_reveal_lay: RelativeLayout, kismet_restricted_lay: RelativeLayout, img_reveal: RelativeLayout, model: UserModel) {

        // hazi is true unless revealto is true, and picks the reveal branch of the click handler
        // below.
        var hazi = false

        if (model.revealto != null && model.revealto == true) {
            img_reveal_lay.visibility = View.VISIBLE
        } else {
            img_reveal_lay.visibility = View.VISIBLE
            hazi = true
        }
        // Gender defaults to male when unset, which skips every reveal rule below and hides the
        // reveal row.
        val gender = prefManager.getPreference("gender", "male")

        if (gender.equals("female", ignoreCase = true)) {

            // Checks run in order and later ones win: an unrevealed card that is kismet-restricted
            // or hazy-restricted ends with the restricted row shown and the reveal row hidden,
            // even after this first check made it visible.
            if (model.hazy_status_restricted == true) {
                kismet_restricted_lay.visibility = View.GONE
                img_reveal_lay.visibility = View.VISIBLE
            }

            if (model.kismet_visibility_restricted && !model.revealto) {
                img_reveal_lay.visibility = View.GONE
                kismet_restricted_lay.visibility = View.VISIBLE
            }

            if (model.hazy_status_restricted && !model.revealto) {
                img_reveal_lay.visibility = View.GONE
                kismet_restricted_lay.visibility = View.VISIBLE
            }
            // Both casts fail if HAZY_PIC or HIDE_MY_PROFILE is missing. With hazy pictures off
            // and the profile hidden, the reveal row is disabled and made INVISIBLE, so it keeps
            // its space in the layout.
            val hazyPic = prefManager.getPreference<Boolean>("HAZY_PIC") as Boolean
            val isHiddenProfile = prefManager.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean

            if (!hazyPic && isHiddenProfile) {

                img_reveal.isEnabled = false
                img_reveal.visibility = View.INVISIBLE
            }

            setSafeClickListener(img_reveal) {

                // Preferences are read again at click time; hazy pictures still off with the
                // profile still hidden shows an alert instead of revealing, otherwise a
                // confirmation leads to revealProfile.
                if (hazi) {

                    val hazyPic = prefManager.getPreference<Boolean>("HAZY_PIC") as Boolean
                    val isHiddenProfile = prefManager.getPreference<Boolean>("HIDE_MY_PROFILE") as Boolean

                    if (!hazyPic && isHiddenProfile) {
                        MainActivity.showAlert((mContext_ as AppCompatActivity).getSupportFragmentManager(), "If you Want Use this Feature You Need To Hide Your Self In Settings OR turn your hazy setting ON ")
                    } else {
                        val messageAlert = "Are you sure you want to reveal " + model.display_name
                        MainActivity.showBasicAlert("Reveal Profile", messageAlert, "Continue", "Cancel", (mContext_ as AppCompatActivity).getSupportFragmentManager(),
                                object : KismetRequestAdapter.ConfirmationClickListener {
                                    override fun onClick(revealed: Boolean) {
                                        dialog.dismiss()
                                        tempPosition = position
                                        revealProfile(model.userID, prefManager, "users/reveal/")
                                    }

                                    override fun onCancelled() {

                                    }
                                })
                    }
                } else {
                    AlertDialog.Builder(mContext_).setMessage("Are You sure you want to unreveal " + model.display_name)
                            .setTitle("Reveal Profile").setCancelable(true)
                            .setPositiveButton("Continue", DialogInterface.OnClickListener { _, _ ->
                                tempPosition = position
                            }).show()
                }
            }
        } else {
            img_reveal.visibility = View.GONE
        }

    }

    /**
     * Posts the device token, platform android and a one-element id array holding receiverID to
     * the given path followed by this user's own _ID. tempUserId is set first so onResponse knows
     * which id to toggle.
     */
    fun revealProfile(receiverID: String, prefManager: PrefManager, url: String) {
        tempUserId = receiverID
        val request_body = JSONArray()
        request_body.put(receiverID)
        val jsonBody = JSONObject()
        jsonBody.put("deviceId", prefManager.getPreference("DEVICE_TOKEN", ""))
        jsonBody.put("platform", "android")
        jsonBody.put("id", request_body)
        // The response goes to this adapter's onResponse or onError.
        Server("https://api.service.example/v1/$url" + prefManager.getPreference("_ID", ""), this, mContext_).callRevealProfile(jsonBody)
    }

    /**
     * Preloads each image through Glide at 500 by 500 with GlimpseTransformation applied and all
     * disk caching enabled; every img.url must be non-null.
     */
    fun preloader(preImages: ArrayList<UserImage>) {
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        for (img in preImages) {
            Glide.with(mContext_).load(Utils().getOriginalURL(img.url!!, mContext_)).transform(GlimpseTransformation()).apply(options).preload(500, 500)
        }
    }

    /**
     * Does nothing for a profile whose revealto is already true; otherwise asks for confirmation
     * and, on Continue, records the position and sends the reveal.
     */
    fun kismetRestricted(position: Int, model: UserModel) {

        val prefManager = PrefManager.getInstance(mContext_)
        prefManager.getPreference<HashSet<String>>("REVEAL_TO")

        if (model.revealto != null && model.revealto == true) {
            return
        }
        val messageAlert = "Are you sure you want to reveal " + model.display_name
        MainActivity.showBasicAlert("Reveal Profile", messageAlert, "Continue", "Cancel", (mContext_ as AppCompatActivity).getSupportFragmentManager(),
                object : KismetRequestAdapter.ConfirmationClickListener {
                    override fun onClick(revealed: Boolean) {
                        tempPosition = position
                        val senderId = model.userID
                        revealProfile(senderId, prefManager, "users/reveal/")
                    }

                    override fun onCancelled() {

                    }
                }
        )

    }

    /**
     * Plays request-sent feedback on the card's overlay icon and label: the icon grows from 0.5 to
     * 1.4 while moving from 50 to -20 pixels on Y, and the label scales from 0.8 to 1 over 900 ms.
     * Both views are shown first and hidden when the icon set ends, after about 600 ms.
     */
    private fun animSendCrush(play_icon: ImageView, lapsed_txt: TextView, pos: Int) {

        play_icon.setBackground(mContext_.getResources().getDrawable(R.drawable.like_new))
        lapsed_txt.text = "RealLife request \nsent"
        lapsed_txt.setTextColor(mContext_.getResources().getColor(R.color.like))

        val animator = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        animator.repeatCount = 2
        animator.duration = 3000


        val play_s = AnimatorSet()

        val play_scale_x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.5f, 1.4f)
        val play_scale_y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.5f, 1.4f)
        val play_alpha = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val lapsed_txt_alpha1 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        play_s.playTogether(play_scale_x, play_scale_y)
        play_s.duration = 600

        val play_1 = AnimatorSet()
        val play1 = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 50f, -20f)
        play1.duration = 500
        val play2 = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        play2.duration = 1000
        play2.interpolator = AccelerateInterpolator()
        // play_1 has no duration of its own, so the move keeps its 500 ms and the scale pair the
        // 600 ms set on play_s.
        play_1.playTogether(play1, play_s)

        val spot_action_anim = AnimatorSet()
        spot_action_anim.playTogether(play_1)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE
        spot_action_anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                play_icon.visibility = View.GONE
                lapsed_txt.visibility = View.GONE
            }
        })


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)

        )
        animatorSet.duration = 900
        animatorSet.start()



        spot_action_anim.start()
    }

    /**
     * Same sequence as animSendCrush with a red Rejected label: the icon scales 0.2 to 0.3 wide
     * and 0.2 to 0.5 tall while moving from 35 to 80 pixels on Y, and both views hide after about
     * 300 ms.
     */
    internal fun animRejected(play_icon: ImageView, lapsed_txt: TextView, position: Int) {
        play_icon.setBackground(mContext_.getResources().getDrawable(R.drawable.bhhh))
        lapsed_txt.text = "Rejected"
        lapsed_txt.setTextColor(mContext_.getResources().getColor(R.color.red))
        val animator = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        animator.repeatCount = 2
        animator.duration = 3000


        val play_s = AnimatorSet()

        val play_scale_x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.3f)
        val play_scale_y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.5f)
        val play_alpha = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val lapsed_txt_alpha1 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        play_s.playTogether(play_scale_x, play_scale_y)
        play_s.duration = 200

        val play_1 = AnimatorSet()
        val play1 = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 35f, 80f)
        play1.duration = 300
        val play2 = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        play2.duration = 1000
        play2.interpolator = AccelerateInterpolator()
        play_1.playTogether(play1, play_s)

        val spot_action_anim = AnimatorSet()
        spot_action_anim.playTogether(play_1)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE

        spot_action_anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                play_icon.visibility = View.GONE
                lapsed_txt.visibility = View.GONE
            }
        })


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)

        )
        animatorSet.duration = 900
        animatorSet.start()



        spot_action_anim.start()
    }

    /**
     * Reveal feedback played by onResponse: the icon scales 0.2 to 0.9 and sits at a translation
     * of 25 pixels, since the move starts and ends there; both views hide after about 300 ms.
     */
    private fun animReveal(play_icon: ImageView, lapsed_txt: TextView) {
        play_icon.setBackground(mContext_.getResources().getDrawable(R.drawable.reveal_anim))
        lapsed_txt.text = "Reveal"
        lapsed_txt.setTextColor(mContext_.getResources().getColor(R.color.like))
        val animator = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        animator.repeatCount = 2
        animator.duration = 3000


        val play_s = AnimatorSet()

        val play_scale_x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.9f)
        val play_scale_y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.9f)
        val play_alpha = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val lapsed_txt_alpha1 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        play_s.playTogether(play_scale_x, play_scale_y)
        play_s.duration = 200

        val play_1 = AnimatorSet()
        val play1 = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 25f, 25f)
        play1.duration = 300
        val play2 = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        play2.duration = 1000
        play2.interpolator = AccelerateInterpolator()
        play_1.playTogether(play1, play_s)

        val spot_action_anim = AnimatorSet()
        spot_action_anim.playTogether(play_1)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE
        spot_action_anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                play_icon.visibility = View.GONE
                lapsed_txt.visibility = View.GONE
            }
        })


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)

        )
        animatorSet.duration = 900
        animatorSet.start()



        spot_action_anim.start()
    }

    /**
     * Matched feedback after a successful accept: the icon scales 0.2 to 0.6 while moving from 0
     * to 50 pixels on Y, and both views hide after about 300 ms.
     */
    internal fun animAccepted(play_icon: ImageView, lapsed_txt: TextView, position: Int) {
        play_icon.setBackground(mContext_.getResources().getDrawable(R.drawable.like_anim_icon))
        lapsed_txt.text = "Matched"
        lapsed_txt.setTextColor(mContext_.getResources().getColor(R.color.like))
        val animator = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        animator.repeatCount = 2
        animator.duration = 3000


        val play_s = AnimatorSet()

        val play_scale_x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.2f, 0.6f)
        val play_scale_y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.2f, 0.6f)
        val play_alpha = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val lapsed_txt_alpha1 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        play_s.playTogether(play_scale_x, play_scale_y)
        play_s.duration = 200

        val play_1 = AnimatorSet()
        val play1 = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 0f, 50f)
        play1.duration = 300
        val play2 = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        play2.duration = 1000
        play2.interpolator = AccelerateInterpolator()
        play_1.playTogether(play1, play_s)

        val spot_action_anim = AnimatorSet()
        spot_action_anim.playTogether(play_1)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE
        spot_action_anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                play_icon.visibility = View.GONE
                lapsed_txt.visibility = View.GONE
            }
        })


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)

        )
        animatorSet.duration = 900
        animatorSet.start()



        spot_action_anim.start()
    }

    /**
     * Like feedback with the white heart: the icon scales 0.7 to 0.8 over 400 ms while moving from
     * 20 to 0 pixels; the label colour is left as it was, and both views hide after about 400 ms.
     */
    private fun animLike(play_icon: ImageView, lapsed_txt: TextView, spot: UserModel) {

        play_icon.setBackground(mContext_.getResources().getDrawable(R.drawable.heartwhite_new))
        lapsed_txt.text = "Like"
        val animator = ObjectAnimator.ofFloat(play_icon, "scaleX", 0.5f)
        animator.repeatCount = 2
        animator.duration = 3000

        val play_s = AnimatorSet()

        val play_scale_x = ObjectAnimator.ofFloat(play_icon, View.SCALE_X, 0.7f, 0.8f)
        val play_scale_y = ObjectAnimator.ofFloat(play_icon, View.SCALE_Y, 0.7f, 0.8f)
        val play_alpha = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)
        val lapsed_txt_alpha1 = ObjectAnimator.ofFloat(play_icon, View.ALPHA, 1.0f, 0.2f)

        play_s.playTogether(play_scale_x, play_scale_y)
        play_s.duration = 400

        val play_1 = AnimatorSet()
        val play1 = ObjectAnimator.ofFloat(play_icon, View.TRANSLATION_Y, 20f, 0f)
        play1.duration = 300
        val play2 = ObjectAnimator.ofFloat(play_icon, View.ROTATION, -360f, 0f)
        play2.duration = 1000
        play2.interpolator = AccelerateInterpolator()
        play_1.playTogether(play1, play_s)

        val spot_action_anim = AnimatorSet()
        spot_action_anim.playTogether(play_1)

        play_icon.visibility = View.VISIBLE
        lapsed_txt.visibility = View.VISIBLE
        spot_action_anim.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                play_icon.visibility = View.GONE
                lapsed_txt.visibility = View.GONE
            }
        })


        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(lapsed_txt, View.SCALE_Y, 0.8f, 1f)

        )
        animatorSet.duration = 900
        animatorSet.start()



        spot_action_anim.start()
    }

    /**
     * Switches the card to its about slot: about card visible, opinions card, location button,
     * name row and shade hidden; the pager's visibility is not changed.
     */
    fun showAboutMeCard(holder: ThisViewHolder) {
        holder.aboutMeCard.visibility = View.VISIBLE
        holder.layout_opinions_card.setVisibility(View.GONE)
        holder.location.visibility = View.GONE
        holder.nameLay.visibility = View.GONE
        holder.shade_ll.visibility = View.GONE
    }

    /**
     * Returns the card to an image slot, showing the pager, location, name row and shade again;
     * createDots calls it for every slot other than the about one before it may show the opinions
     * card.
     */
    fun hideAboutMeCard(holder: ThisViewHolder) {
        holder.aboutMeCard.visibility = View.GONE
        holder.layout_opinions_card.setVisibility(View.GONE)
        holder.mViewPager.visibility = View.VISIBLE
        holder.location.visibility = View.VISIBLE
        holder.nameLay.visibility = View.VISIBLE
        holder.shade_ll.visibility = View.VISIBLE
    }

    /**
     * Spreads chips over two rows alternately: of five items, indices 0, 2 and 4 go to flex1 and 1
     * and 3 to flex2. Both rows are cleared first, which also drops any country card from an
     * earlier bind of a recycled holder; an empty list hides ll_flex.
     */
    fun setItemInFlexBoxLayoutInCard(list: ArrayList<ViewProfileFragment.UserPersonalSettings>, flex1: FlexboxLayout, flex2: FlexboxLayout, ll_flex: View) {

        if (list.size == 0) {
            ll_flex.visibility = View.GONE
        } else {
            ll_flex.visibility = View.VISIBLE
        }

        flex1.removeAllViews()
        flex2.removeAllViews()

        for (i in list.indices) {
            val data = list[i]

            val lifeEventsLayout = LayoutInflater.from(mContext_).inflate(R.layout.wish_small_card_flex, null, false) as RelativeLayout
            val params = LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)

            params.setMargins(0, 0, 50, 20)
            val itemNameTextView = lifeEventsLayout.findViewById<TextView>(R.id.flex_item)
            val symbolImageView = lifeEventsLayout.findViewById<ImageView>(R.id.wish_symbol_image)

            symbolImageView.setImageDrawable(data.itemSymbol)

            itemNameTextView.text = data.itemName

            if (i % 2 == 0) {
                flex1.addView(lifeEventsLayout, params)
            } else {
                flex2.addView(lifeEventsLayout, params)
            }
        }
    }

    /**
     * Re-applies full-screen system UI flags 500 ms later on the main thread, and does nothing on
     * API 30 and above. Below API 19 it sets stable and full-screen layout, hidden navigation,
     * fullscreen and immersive sticky; on API 19 only stable layout and fullscreen; from API 20 to
     * 29 stable layout, hidden navigation, fullscreen and immersive sticky.
     */
    fun toggleUiFlags(activity: Activity) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return
        }

        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                (activity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                (activity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN)
            } else {
                (activity).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        }, 500)
    }


    /**
     * English-named country list from the country-code picker library, fetched on each bind that
     * has countries.
     */
    fun getCountryList(context: Context): List<CCPCountry> {
        return CCPCountry.getLibraryMasterCountryList(context, CountryCodePicker.Language.ENGLISH)
    }

    /**
     * Sets the fragment's static fromBG flag, formats first- and last-seen times, then shows a map
     * dialog when coordinates exist or a map-less dialog otherwise. Times stay empty when
     * createdAt is null; when createdAt is set, updatedAt must be set too, or the !! throws.
     */
    fun showMapAndTimes(model: UserModel) {

        SwipableHistoryFragment.fromBG = true

        var firstSeenTime = ""
        var lastSeenTime = ""

        if (model.createdAt != null) {
            val dateFormat = SimpleDateFormat("dd MMM,yy")
            val timeFormat = SimpleDateFormat("h:mm a")

            dateFormat.setTimeZone(TimeZone.getDefault())

            // Time first with lowercase am or pm, then " @ " and the date with its comma turned
            // into an apostrophe; a time of 9:05 PM becomes 9:05 pm.
            firstSeenTime = timeFormat.format(model.createdAt!!).replace("AM", "am").replace("PM", "pm") + " @ " + dateFormat.format(model.createdAt!!).replace(",", "\'")
            lastSeenTime = timeFormat.format(model.updatedAt!!).replace("AM", "am").replace("PM", "pm") + " @ " + dateFormat.format(model.updatedAt!!).replace(",", "\'")
        }

        // A null location or an empty coordinates array falls back to FragmentNoMap with only the
        // two times.
        if (model.location != null && model.location.coordinates != null && model.location.coordinates.size != 0) {

            val fnv = FragmentMap()

            val b = Bundle()
            // Coordinates are read longitude first: index 1 is passed as lat and index 0 as long,
            // so the array needs at least two entries.
            b.putDouble("lat", model.location.coordinates[1].toDouble())
            b.putDouble("long", model.location.coordinates[0].toDouble())
            b.putString("first_seen", firstSeenTime)
            b.putString("last_seen", lastSeenTime)

            fnv.setArguments(b)
            fnv.show((mContext_ as AppCompatActivity).getSupportFragmentManager(), "")

        } else {

            val fnm = FragmentNoMap()

            val b = Bundle()
            b.putString("first_seen", firstSeenTime)
            b.putString("last_seen", lastSeenTime)
            fnm.setArguments(b)
            fnm.show((mContext_ as AppCompatActivity).getSupportFragmentManager(), "")
        }

    }

    /**
     * Tells the server that userId's insta links expired, with a Bearer token built from the
     * x-auth preference; responses and errors are ignored.
     */
    fun updateInstaImagesExpired(context: Context, userId: String) {
        val prefManager = PrefManager.getInstance(context)
        val auth = "Bearer " + prefManager.getPreference("x-auth", "")
        val jsonObject = JSONObject()
        jsonObject.put("userID", userId)

        Server("https://api.service.example/v1/insta/imageExpired", object : OnResponseEventListner {
            override fun onResponse(jsonObject: JSONObject) {
            }

            override fun onResponse(jsonArray: JSONArray) {
            }

            override fun onError(errorString: String) {
            }
        }, context).callAPI(auth, jsonObject)
    }

    /**
     * Toggles tempUserId in the reveal set, removing it when present and adding it when absent,
     * then saves the set. The animation plays on the holder of the card whose reveal was started.
     */
    override fun onResponse(jsonObject: JSONObject) {
        if (revealToSet.contains(tempUserId)) {
            revealToSet.remove(tempUserId)
        } else {
            revealToSet.add(tempUserId)
        }
        // The same toast is shown whether the id was added or removed.
        CustomToast(mContext_, "Revealed Successfully...", Toast.LENGTH_SHORT).show()

        prefManager.savePreference("REVEAL_TO", revealToSet)

        ProgressDialogUtils.dismissDialog(mContext_)

        // Falls back to the last bound holder when no reveal start recorded a holder; one of the
        // two must be set or the !! throws.
        val target = revealHolder ?: mViewHolder
        animReveal(target!!.heart_icon_anim, target.lapsed_txt_upperr)
        revealIcon?.visibility = View.INVISIBLE
        revealIcon = null
    }

    override fun onResponse(jsonArray: JSONArray) {
    }



    /**
     * Any reveal failure shows a generic toast; tempUserId, revealHolder and revealIcon keep their
     * values.
     */
    override fun onError(errorString: String) {
        CustomToast(mContext_, "error", Toast.LENGTH_SHORT).show()
    }


    /**
     * Caches the card's views from the view binding once per holder, including those inside the
     * about-me and opinions includes, so onBindViewHolder and the helpers reach them without
     * lookups.
     */
    class ThisViewHolder(view: ItemSwipableHistoryBinding) : RecyclerView.ViewHolder(view.getRoot()) {
        val layout_dots: LinearLayout = view.layoutDots
        val age: TextView = view.age
        val compatibility_score: TextView = view.compatibilityScore
        val progress_bar_circular: ProgressBar = view.progressBarCircular
        val height: TextView = view.heightTv
        val tvdisplayName: TextView = view.idTvName
        val aboutMeCard: View = view.aboutMeView.getRoot()
        val ivNextImage: ImageView = view.idNextImage
        val ivPreviosImage: ImageView = view.idPreviousImage
        val view_profile: ImageView = view.viewProfile
        val actions: LinearLayout = view.actions
        val img_heart: ImageView = view.imgHeart
        val heart_icon_anim: ImageView = view.heartIconAnim
        val lapsed_txt_upperr: TextView = view.lapsedTxtUpperr
        val location: ImageView = view.location
        val nameLay: LinearLayout = view.nameLay
        val shade_ll: LinearLayout = view.shadeLl
        val time: TextView = view.time
        val updatedAt: TextView = view.updatedAt
        val hazy_eye: ImageView = view.hazyEye
        val triangleView: LinearLayout = view.triangleView
        val mViewPager: CustomViewPager = view.mViewPager

        var aboutHeading: TextView = view.aboutMeView.tvAboutUsername

        var aboutUser: TextView = view.aboutMeView.aboutUser
        val flexboard1: FlexboxLayout = view.aboutMeView.flexboard1
        val flexboard2: FlexboxLayout = view.aboutMeView.flexboard2
        val ll_flex: LinearLayout = view.aboutMeView.llFlex
        val ll_kismet_map: LinearLayout = view.aboutMeView.llKismetMap
        val distance_away: TextView = view.distanceAway
        val rl_insta: RelativeLayout = view.aboutMeView.rlInsta
        val insta_title: TextView = view.aboutMeView.instaTitle
        val instaRecyclerView_about_card: RecyclerView = view.aboutMeView.instaRecyclerViewAboutCard
        val insta_links_expired: TextView = view.aboutMeView.instaLinksExpired
        val effect: View = view.effect
        val reveal_icon: ImageView = view.revealIcon
        val backward: ImageView = view.backward
        val forward: ImageView = view.forward
        val layout_opinions_card: RelativeLayout = view.layoutOpinionsCardInclude.getRoot()
        /**
         * The whole locked-opinions binding is kept so setOpinions can show or hide its root.
         */
        val layout_cant_see_opinions: CardCantSeeOpinionsBinding = view.layoutOpinionsCardInclude.layoutCantSeeOpinions
        val tv_locked_opinions_title: TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvLockedOpinionsTitle
        val tv_filled_opinions: TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvFilledOpinions
        val tv_fill_opinions_now: TextView = view.layoutOpinionsCardInclude.layoutCantSeeOpinions.tvFillOpinionsNow
        val tv_user_opinions: TextView = view.layoutOpinionsCardInclude.tvUserOpinions
        val see_all_opinions: TextView = view.layoutOpinionsCardInclude.seeAllOpinions
        val recyclerview_opinions: RecyclerView = view.layoutOpinionsCardInclude.recyclerviewOpinions

    }

    interface CallbackInterface {

        fun dismissListener()
    }

}
