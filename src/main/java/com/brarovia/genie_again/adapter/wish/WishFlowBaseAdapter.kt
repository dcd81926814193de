/*
 * Renders one profile card per UserModel in an ArrayAdapter: a photo pager with a dot indicator,
 * followed by up to two extra cards. The first extra card shows the about text and the second
 * shows detail chips. getView binds each row and counts the dots as the photos, plus one when
 * about_me has text, plus one when validateSecondCard finds any filled detail field. It also wires
 * next and previous buttons that step per-row counters through the photos and then the extra
 * cards. The shared field myCurrentPos carries the shown position across rebinds: notifyFullScreen
 * and notifyExitFullScreen set it together with fullScreen and then call notifyDataSetChanged, so
 * the next getView restores that position. Tapping the name opens a profile fragment inside
 * MainActivity.
 */
package com.brarovia.genie_again.adapter.wish

import admin.com.genie_dating_app.R
import admin.com.genie_dating_app.databinding.AboutCardLayoutBinding
import admin.com.genie_dating_app.databinding.RvRowWishFlowBinding
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.adapter.SlidingImage_Adapter
import com.brarovia.genie_again.fragments.PreviewProfileFragment
import com.brarovia.genie_again.fragments.kismet.ViewProfileFragment
import com.brarovia.genie_again.fragments.wish.CrushClickListener
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.view.CustomViewPager
import com.google.android.flexbox.FlexboxLayout
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The adapter reads rows from list, and getCount returns the same list's size. When viewProfile is
 * true, the distance and send-crush views are hidden and a name tap opens PreviewProfileFragment
 * instead of ViewProfileFragment.
 */
class WishFlowBaseAdapter(context: Context, val list: List<UserModel>, val upperCard: RelativeLayout, val loweCard: RelativeLayout, val anotherAdapter: WishFlowBaseAdapter?,val viewProfile: Boolean,val listener: CrushClickListener) : ArrayAdapter<UserModel>(
    context,
    0,
    list
) {
    /**
     * When true, getView re-applies myCurrentPos after binding a row, which is how the position
     * survives entering or leaving full screen.
     */
    var fullScreen = false
    /**
     * Holds the holder most recently bound by getView; the fullScreen restore draws its dots into
     * this holder.
     */
    var mViewHolder: ThisViewHolder? = null
    /**
     * Holds one position for the whole adapter, not one per row. getView sets it to 0 whenever it
     * binds a row with position > 0, so only row 0 can keep a restored value.
     */
    var myCurrentPos = 0
    val myCurrentPosition: Int get() = myCurrentPos

    override fun getCount(): Int {
        return list.size
    }

    /**
     * Reuses convertView through the holder kept in its tag, fills every view from list[position],
     * and installs fresh click lambdas on each bind.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
    {
        val view: View
        val holder: ThisViewHolder
        // Rows after the first always start at the first photo, so a position stored for row 0
        // does not leak into other rows.
        if (position > 0)
        {
            myCurrentPos = 0
        }
        // A new row is inflated once, and its holder is stored as the root tag so that recycled
        // views can skip the view lookups.
        if (convertView == null) {
            val binding = RvRowWishFlowBinding.inflate(LayoutInflater.from(context), parent, false)
            view = binding.root
            holder = ThisViewHolder(binding)
            binding.root.setTag(holder)
        } else {
            holder = convertView.tag as ThisViewHolder
            view = convertView
        }
        mViewHolder = holder
        // Both counters are captured by the click lambdas below, so each bound row steps its own
        // copy. currentPos drives the pager and dots, while currentPos2 selects which extra card
        // is shown.
        var currentPos = 0
        var currentPos2 = 0
        val exampleThree = list[position]
        val about_me = exampleThree.about_me
        val validateSecondCard = validateSecondCard(exampleThree)
        // The dot count comes to photos + (1 if about_me has text) + (1 if validateSecondCard).
        // For example, 3 photos with about text and no detail fields: the first test fails, the
        // else-if test is false, and the else branch adds 1, giving 4.
        var dotslength = exampleThree.images.size
        if (validateSecondCard && about_me != null && !about_me.isBlank()) {
            dotslength = dotslength + 2
        } else if (validateSecondCard || about_me == null || about_me.isBlank()) {
            if (validateSecondCard) {
                if (about_me == null || about_me.isBlank()) {
                    dotslength += 1
                }
            }
        } else {
            dotslength += 1
        }
        if (exampleThree.instaImages.size >0){
            holder.insta_imageview.visibility = View.VISIBLE
        }else{
            holder.insta_imageview.visibility = View.GONE
        }
        // Starts from the stored position and draws the dots before deciding which card to show
        // for it.
        if (exampleThree.images != null) {
            currentPos = myCurrentPos
            currentPos2 = myCurrentPos
            // Paging is turned off, so only the next and previous buttons below move the pager.
            holder.mViewPager.setPagingEnabled(false)
            holder.mViewPager.adapter = SlidingImage_Adapter(
                context,
                exampleThree.images
            )
            createDots(currentPos, holder, dotslength)
            // A stored position equal to the photo count lands on the first extra card. That card
            // shows the about text if there is any; otherwise it shows the detail chips titled
            // "More About".
            if (currentPos2 == exampleThree.images.size) {
                if (about_me != null && !about_me.isBlank()) {
                    holder.flexboard.visibility = View.GONE
                    holder.rl_insta.visibility = View.GONE
                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.about_text.text = "About " + exampleThree.display_name
                    holder.about_user.visibility = View.VISIBLE
                    myCurrentPos = currentPos
                    holder.shade_ll.visibility = View.GONE
                } else {
                    holder.flexboard.visibility = View.VISIBLE
                    if (exampleThree.instaImages.size >0){
                        holder.rl_insta.visibility = View.VISIBLE
                    }
                    holder.about_text.text = "More About " + exampleThree.display_name
                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.about_user.visibility = View.GONE
                    myCurrentPos = currentPos
                    holder.shade_ll.visibility = View.GONE
                }
            } else if (currentPos2 == exampleThree.images.size + 1) {
                if (about_me != null && !about_me.isBlank() && validateSecondCard) {
                    holder.flexboard.visibility = View.VISIBLE
                    if (exampleThree.instaImages.size >0){
                        holder.rl_insta.visibility = View.VISIBLE
                    }
                    holder.about_text.text = "More About " + exampleThree.display_name
                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.about_user.visibility = View.GONE
                    myCurrentPos = currentPos
                    holder.shade_ll.visibility = View.GONE
                } else {
                    holder.shade_ll.visibility = View.VISIBLE
                    holder.mViewPager.setCurrentItem(currentPos, true)
                }
            } else {
                holder.aboutLayout.root.visibility = View.GONE
                holder.shade_ll.visibility = View.VISIBLE
                holder.mViewPager.setCurrentItem(currentPos, true)
            }
        }
        // Photo positions reset the title, because a recycled holder may still carry the "More
        // About" text.
        if (currentPos2 < exampleThree.images.size) {
            holder.about_text.text = "About " + exampleThree.display_name
        }
        holder.about_user.text = about_me
        // Inter-word justification exists only from API 26, so older devices keep the default
        // alignment.
        if (Build.VERSION.SDK_INT >= 26) {
            holder.about_user.justificationMode = Layout.JUSTIFICATION_MODE_INTER_WORD
        }
        // The flexbox is cleared before refilling; otherwise a recycled row would keep the
        // previous user's chips.
        holder.flexboard.removeAllViews()
        setItemInFlexBoxLayout(exampleThree, holder.flexboard)
        val preference = PrefManager.getInstance(context!!)
        // coordinates[0] is passed as longitude and coordinates[1] as latitude, matching
        // getDistance's parameter order. The viewer's own position comes from the "long" and "lat"
        // preferences, which default to "0".
        val coordinates = exampleThree.current_location?.coordinates
        
        if (viewProfile) {
            holder.distance_txtview.visibility = View.GONE
            holder.ic_location.visibility = View.GONE
        } else if (coordinates != null && coordinates.isNotEmpty()) {
            holder.distance_txtview.visibility = View.VISIBLE
            holder.ic_location.visibility = View.VISIBLE
            holder.distance_txtview.text = getDistance(
                coordinates[0].toFloat(),
                coordinates[1].toFloat(),
                preference!!.getPreference("long", "0")!!.toFloat(),
                preference.getPreference("lat", "0")!!.toFloat()
            )
        } else {
            holder.distance_txtview.visibility = View.GONE
            holder.ic_location.visibility = View.GONE
        }

        if(viewProfile){
            holder.send_crush.visibility = View.GONE
        }
        holder.send_crush.setSafeClickListener {
        }

        var name = ""
        // Falls back to name only when display_name is exactly the empty string.
        name = if (exampleThree.display_name != "") exampleThree.display_name else exampleThree.name
        holder.tvdisplayName.text = name
        // The age is prefixed with a comma so that it reads as a continuation of the name.
        if (exampleThree.age != null && !exampleThree.age.isBlank()) {
            holder.age.text = ", " + exampleThree.age
        }
        if (exampleThree.height != null && !exampleThree.height.isBlank() && exampleThree.height.toDoubleOrNull() != null) {
            val decimalFormat = String.format(java.util.Locale.US, "%.2f", exampleThree.height.toDouble())
            if (!decimalFormat.isBlank()) {
                var valueToDisplay = ""
                valueToDisplay = if (decimalFormat.split(".").size == 2) {
                    decimalFormat.split(".")[0] + "'" + decimalFormat.split(".")[1] + "''"
                } else {
                    decimalFormat.split(".")[0] + "'0''"
                }
                if (valueToDisplay.contains(" ")) {
                    valueToDisplay = valueToDisplay.split(" ")[0] + valueToDisplay.split(" ")[1]
                }
                if (valueToDisplay.contains("''")) {
                    valueToDisplay = valueToDisplay.split("''")[0]
                }
                holder.height.text = valueToDisplay
            }
        }
        // Visibility is only ever set to VISIBLE below; the text is assigned whether or not it is
        // empty.
        holder.var1ToShowOnProfile.text = exampleThree.education
        // Joins the job title with the company name. For example, job "Designer" and company
        // "Studio" give "Designer @Studio"; a blank company leaves just the job title.
        holder.var2ToShowOnProfile.text = (exampleThree.job_title ?: "") + if (exampleThree.company_name != null && !exampleThree.company_name.isBlank()) " @" + exampleThree.company_name else ""
        if (exampleThree.education != null && !exampleThree.education.isBlank()) {
            holder.var1ToShowOnProfile.visibility = View.VISIBLE
        }
        if (exampleThree.job_title != null && !exampleThree.job_title.isBlank()) {
            holder.var2ToShowOnProfile.visibility = View.VISIBLE
        } else if (exampleThree.company_name != null && !exampleThree.company_name.isBlank()) {
            holder.var2ToShowOnProfile.visibility = View.VISIBLE
        }
        holder.ivNextImage.setSafeClickListener {
            // last reachable card: images plus the about card when there is an about text
            var dotslength1 = exampleThree.images.size + 1
            if (exampleThree.about_me == null || exampleThree.about_me.isBlank()) {
                dotslength1 = exampleThree.images.size
            }
            // The counter stops at dotslength1. For example, with 3 photos and about text, taps
            // move currentPos 1, 2, 3 (about card), 4 (details card), and then it stays at 4.
            if (currentPos < dotslength1) {
                currentPos += 1
                currentPos2 += 1
                if (currentPos2 < exampleThree.images.size) {
                    if (currentPos < exampleThree.images.size) {
                        holder.shade_ll.visibility = View.VISIBLE
                        holder.mViewPager.setCurrentItem(currentPos, true)
                        myCurrentPos = currentPos
                    }
                } else if (currentPos2 == exampleThree.images.size) {
                    if (exampleThree.about_me != null && !exampleThree.about_me.isBlank()) {
                        holder.flexboard.visibility = View.GONE
                        holder.rl_insta.visibility = View.GONE
                        holder.aboutLayout.root.visibility = View.VISIBLE
                        holder.about_text.text = "About " + exampleThree.display_name
                        holder.about_user.visibility = View.VISIBLE
                        myCurrentPos = currentPos
                        holder.shade_ll.visibility = View.GONE
                    } else {
                        holder.flexboard.visibility = View.VISIBLE
                        if (exampleThree.instaImages.size >0){
                            holder.rl_insta.visibility = View.VISIBLE
                        }
                        holder.about_text.text = "More About " + exampleThree.display_name
                        holder.aboutLayout.root.visibility = View.VISIBLE
                        holder.about_user.visibility = View.GONE
                        myCurrentPos = currentPos
                        holder.shade_ll.visibility = View.GONE
                    }
                } else if (currentPos2 == exampleThree.images.size + 1) {
                    if (exampleThree.about_me != null && !exampleThree.about_me.isBlank() && validateSecondCard) {
                        holder.flexboard.visibility = View.VISIBLE
                        if (exampleThree.instaImages.size >0){
                            holder.rl_insta.visibility = View.VISIBLE
                        }
                        holder.about_text.text = "More About " + exampleThree.display_name
                        holder.aboutLayout.root.visibility = View.VISIBLE
                        holder.about_user.visibility = View.GONE
                        myCurrentPos = currentPos
                        holder.shade_ll.visibility = View.GONE
                    }
                }
                // The dots are redrawn after every accepted step; createDots clamps an index equal
                // to the dot count to the last dot.
                createDots(currentPos, holder, dotslength)
            }
        }
        // Steps back one card. currentPos never goes below 0, and currentPos2 is only decremented
        // while it is positive.
        holder.ivPreviosImage.setSafeClickListener {
            if (currentPos != 0) {
                currentPos--
            }
            createDots(currentPos, holder, dotslength)
            // The branch is chosen from currentPos2 before it is decremented. For example, leaving
            // the about card with 3 photos (currentPos2 = 3) hides the overlay, then the counters
            // drop to 2 and the pager returns to photo 2.
            if (currentPos2 > 0) {
                if (currentPos2 == exampleThree.images.size + 1 && exampleThree.about_me != null && !exampleThree.about_me.isBlank()) {
                    holder.flexboard.visibility = View.GONE
                    holder.rl_insta.visibility = View.GONE
                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.about_text.text = "About " + exampleThree.display_name
                    holder.about_user.visibility = View.VISIBLE
                    holder.about_user_ll.visibility = View.VISIBLE
                    holder.shade_ll.visibility = View.GONE
                } else if (currentPos2 == exampleThree.images.size + 2) {
                    holder.flexboard.visibility = View.VISIBLE
                    if (exampleThree.instaImages.size >0){
                        holder.rl_insta.visibility = View.VISIBLE
                    }
                    holder.about_text.text = "More About " + exampleThree.display_name
                    holder.aboutLayout.root.visibility = View.VISIBLE
                    holder.about_user_ll.visibility = View.GONE
                    holder.shade_ll.visibility = View.GONE
                } else {
                    holder.aboutLayout.root.visibility = View.GONE
                    holder.shade_ll.visibility = View.GONE
                }
                currentPos2--
                if (currentPos < exampleThree.images.size) {
                    holder.shade_ll.visibility = View.VISIBLE
                    holder.mViewPager.setCurrentItem(currentPos, true)
                    myCurrentPos = currentPos
                }
            }
        }
        // Restores the stored position after a full-screen change. The restore takes effect only
        // when that position is a photo index; it redraws the dots on mViewHolder and moves the
        // pager there with the shade shown.
        if (fullScreen) {
            currentPos = myCurrentPos
            currentPos2 = myCurrentPos
            if (currentPos < exampleThree.images.size) {
                createDots(currentPos, mViewHolder!!, dotslength)
                if (currentPos2 == exampleThree.images.size) {
                    if (about_me != null && !about_me.isBlank()) {
                        holder.flexboard.visibility = View.GONE
                        holder.rl_insta.visibility = View.GONE
                        holder.aboutLayout.root.visibility = View.VISIBLE
                        holder.about_text.text = "About " + exampleThree.display_name
                        holder.about_user.visibility = View.VISIBLE
                        holder.shade_ll.visibility = View.GONE
                        myCurrentPos = currentPos
                    } else {
                        holder.flexboard.visibility = View.VISIBLE
                        if (exampleThree.instaImages.size >0){
                            holder.rl_insta.visibility = View.VISIBLE
                        }
                        holder.about_text.text = "More About " + exampleThree.display_name
                        holder.aboutLayout.root.visibility = View.VISIBLE
                        holder.about_user.visibility = View.GONE
                        holder.shade_ll.visibility = View.GONE
                        myCurrentPos = currentPos
                    }
                } else if (currentPos2 == exampleThree.images.size + 1) {
                    if (about_me != null && !about_me.isBlank() && validateSecondCard) {
                        holder.flexboard.visibility = View.VISIBLE
                        if (exampleThree.instaImages.size >0){
                            holder.rl_insta.visibility = View.VISIBLE
                        }
                        holder.about_text.text = "More About " + exampleThree.display_name
                        holder.aboutLayout.root.visibility = View.VISIBLE
                        holder.about_user.visibility = View.GONE
                        holder.shade_ll.visibility = View.GONE
                        myCurrentPos = currentPos
                    } else {
                        holder.shade_ll.visibility = View.VISIBLE
                        holder.mViewPager.setCurrentItem(currentPos, true)
                    }
                } else {
                    holder.shade_ll.visibility = View.VISIBLE
                    holder.mViewPager.setCurrentItem(currentPos, true)
                }
            }
        }
        // Opens the profile on top of R.id.frame_auth with a back-stack entry, so back returns to
        // the card. The user is passed as a parcelable with "where" = "wish" and fetchLocation =
        // false.
        holder.name_ll.setSafeClickListener {
            var DisplayProfile: Fragment
            DisplayProfile = if (viewProfile) {
                PreviewProfileFragment()
            } else {
                ViewProfileFragment()
            }

            val args = Bundle()
            args.putParcelable("user", exampleThree)
            args.putString("where", "wish")
            args.putBoolean("fetchLocation", false)
            DisplayProfile.arguments = args
            (context as MainActivity).supportFragmentManager.beginTransaction().addToBackStack("")
                .add(R.id.frame_auth, DisplayProfile).commit()
        }
        return view
    }

    /**
     * Stores the flag and position, then asks the list to rebind, so getView picks them up through
     * the fullScreen block.
     */
    fun notifyFullScreen(isFullScreen: Boolean, currentPos: Int) {
        this.fullScreen = isFullScreen
        myCurrentPos = currentPos
        notifyDataSetChanged()
    }

    /**
     * Does the same work as notifyFullScreen; callers pass false and the position to keep when
     * leaving full screen.
     */
    fun notifyExitFullScreen(isFullScreen: Boolean, currentPos: Int) {
        this.fullScreen = isFullScreen
        myCurrentPos = currentPos
        notifyDataSetChanged()
    }
    /**
     * Haversine distance between two points, given longitude first. 3958.75 is the Earth's radius
     * in miles, and 1.6093 converts miles to kilometres.
     */
    fun getDistance(lng_a: Float, lat_a: Float, lng_b: Float, lat_b: Float): String {
        val earthR = 3958.75
        val lat = Math.toRadians((lat_b - lat_a).toDouble())
        val lng = Math.toRadians((lng_b - lng_a).toDouble())
        val sindLat = sin(lat / 2)
        val sindLng = sin(lng / 2)
        val va1 = sindLat * sindLat + cos(Math.toRadians(lat_a.toDouble())) * cos(
            Math.toRadians(
                lat_b.toDouble()
            )
        ) * sindLng * sindLng
        // va2 is the central angle in radians; multiplying it by the radius gives the arc length
        // in miles.
        val va2 = 2 * atan2(
            sqrt(va1), sqrt(1 - va1)
        )
        val distance = (earthR * va2 * 1.6093).toFloat()
        // Anything under 1 km is shown as "1 km". Otherwise the value is rounded with the default
        // locale, so 12.4 becomes "12 km" followed by a newline and "away".
        return if(distance < 1){
            "1 km"+"\n"+"away"
        }else{
            java.lang.String.format("%.0f",distance)+" km"+"\n"+"away"    //rounding upto 0 decimal places
        }
    }
    /**
     * Caches the binding's views once per inflated row, including those inside the nested
     * about-card binding, so rebinds only set their contents.
     */
    class ThisViewHolder(view: RvRowWishFlowBinding) {
        val layout_dots = view.layoutDots
        val age = view.age
        val insta_imageview = view.instaImageview
        val height = view.heightTv
        val tvdisplayName = view.idTvName
        val mViewPager: CustomViewPager = view.mViewPager
        val send_crush: ImageView = view.sendCrush
        val name_ll: LinearLayout = view.nameLl
        val var1ToShowOnProfile: TextView = view.var1ToShowOnProfile
        val ivNextImage: ImageView = view.idNextImage
        val shade_ll: LinearLayout = view.shadeLl
        val ivPreviosImage: ImageView = view.idPreviousImage
        val var2ToShowOnProfile: TextView = view.var2ToShowOnProfile
        val view_profile: ImageView = view.viewProfile
        val mainSection: RelativeLayout = view.mainSection
        val aboutLayout: AboutCardLayoutBinding = view.aboutLayout
        var about_user: TextView = aboutLayout.aboutUser
        var distance_txtview: TextView = view.distanceTxtview
        var ic_location: ImageView = view.location
        var about_user_ll: LinearLayout = aboutLayout.aboutUserLl
        var about_text: TextView = aboutLayout.aboutText
        var flexboard: FlexboxLayout = aboutLayout.flexboard1
        var rl_insta: RelativeLayout = aboutLayout.rlInsta
        val relative_layout: RelativeLayout = view.relativeLayout
    }

    /**
     * Rebuilds the indicator with one ImageView per card. For example, 4 dots at position 4 are
     * clamped to highlight dot 3. A position greater than arrayLength highlights no dot.
     */
    private fun createDots(position: Int, holder: ThisViewHolder, arrayLength: Int) {
        var position = position
        val ll_main = holder.layout_dots
        if (position == arrayLength) {
            position = arrayLength - 1
        }
        if (ll_main != null) {
            ll_main.removeAllViews()
        }
        val imageView = arrayOfNulls<ImageView>(arrayLength)
        for (i in 0 until arrayLength) {
            imageView[i] = ImageView(context)
            if (i == position) {
                imageView[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.white_selected_final
                    )
                )
                // Sizes and margins are raw pixels, so the selected dot (25×25) and the others
                // (10×10) look different on screens of different density.
                val layoutParams = LinearLayout.LayoutParams(25, 25)
                layoutParams.setMargins(4, 0, 4, 0)
                ll_main!!.addView(imageView[i], layoutParams)
            } else {
                imageView[i]!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.white_dot_final
                    )
                )
                val layoutParams = LinearLayout.LayoutParams(10, 10)
                layoutParams.setMargins(4, 0, 4, 0)
                ll_main!!.addView(imageView[i], layoutParams)
            }
        }
    }

    /**
     * Adds one icon-and-text chip per filled profile field, in a fixed order from height through
     * sexual orientation. The caller clears flex first.
     */
    fun setItemInFlexBoxLayout(user: UserModel, flex: FlexboxLayout) {
        val items: MutableList<ViewProfileFragment.UserPersonalSettings> =
            ArrayList<ViewProfileFragment.UserPersonalSettings>()
        val resources = context.resources
        if (user.height != null && !user.height.isBlank()) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.height,
                    resources.getDrawable(R.drawable.height_scale)
                )
            )
        }
        if (user.educationLevel != null && !user.educationLevel.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.educationLevel,
                    resources.getDrawable(R.drawable.mortarboard)
                )
            )
        }
        if (user.drinking != null && !user.drinking.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.drinking,
                    resources.getDrawable(R.drawable.cachaca)
                )
            )
        }
        if (user.smoking != null && !user.smoking.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.smoking,
                    resources.getDrawable(R.drawable.cigarrete)
                )
            )
        }
        if (user.pets != null && !user.pets.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.pets,
                    resources.getDrawable(R.drawable.pawprint)
                )
            )
        }
        if (user.lookingFor != null && !user.lookingFor.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.lookingFor,
                    resources.getDrawable(R.drawable.magnifying_glass)
                )
            )
        }
        if (user.kids != null && !user.kids.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.kids,
                    resources.getDrawable(R.drawable.ic_kids)
                )
            )
        }
        if (user.politics != null && !user.politics.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.politics,
                    resources.getDrawable(R.drawable.elections)
                )
            )
        }
        if (user.exercise != null && !user.exercise.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.exercise,
                    resources.getDrawable(R.drawable.barbell)
                )
            )
        }
        if (user.religion != null && !user.religion.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.religion,
                    resources.getDrawable(R.drawable.namaste)
                )
            )
        }
        if (user.zodiacSign != null && !user.zodiacSign.equals("")) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.zodiacSign,
                    resources.getDrawable(R.drawable.pallas)
                )
            )
        }
        // sexualOrientation is shown through its toString with the square brackets removed, so a
        // value that prints as [x, y] becomes "x, y", and one that prints as "[]" is skipped.
        if (user.sexualOrientation != null && !user.sexualOrientation.equals("") && !user.sexualOrientation.toString()
                .equals("[]")
        ) {
            items.add(
                ViewProfileFragment.UserPersonalSettings(
                    user.sexualOrientation.toString().replace("[", "").replace("]", ""),
                    resources.getDrawable(R.drawable.iconfinder)
                )
            )
        }
        for (item in items) {
            // Inflating with a null parent discards the layout's own root params; the wrap-content
            // params with 30 px right and 10 px bottom margins are applied when the chip is added.
            val view = LayoutInflater.from(context).inflate(R.layout.wish_small_card_flex, null, false) as RelativeLayout
            val flex_params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            flex_params.setMargins(0, 0, 30, 10)
            val flex_item_text = view.findViewById<TextView>(R.id.flex_item)!!
            val wish_image = view.findViewById<ImageView>(R.id.wish_symbol_image)!!
            wish_image.setImageDrawable(item.itemSymbol)
            flex_item_text.text = item.itemName
            flex.addView(view, flex_params)
        }
    }
    /**
     * Returns true exactly when setItemInFlexBoxLayout would add at least one chip, since it
     * checks the same fields with the same tests. The result decides the extra dot and whether a
     * details card follows the about card.
     */
    fun validateSecondCard(user: UserModel): Boolean {
        if (user.height != null && !user.height.isBlank()) {
            return true
        }
        if (user.educationLevel != null && !user.educationLevel.equals("")) {
            return true
        }
        if (user.drinking != null && !user.drinking.equals("")) {
            return true
        }
        if (user.smoking != null && !user.smoking.equals("")) {
            return true
        }
        if (user.pets != null && !user.pets.equals("")) {
            return true
        }
        if (user.lookingFor != null && !user.lookingFor.equals("")) {
            return true
        }
        if (user.kids != null && !user.kids.equals("")) {
            return true
        }
        if (user.politics != null && !user.politics.equals("")) {
            return true
        }
        if (user.exercise != null && !user.exercise.equals("")) {
            return true
        }
        if (user.religion != null && !user.religion.equals("")) {
            return true
        }
        if (user.zodiacSign != null && !user.zodiacSign.equals("")) {
            return true
        }
        // sexualOrientation counts only when it is neither the empty string nor a value that
        // prints as "[]".
        return user.sexualOrientation != null && !user.sexualOrientation.equals("") && !user.sexualOrientation.toString()
            .equals("[]")
    }
}
