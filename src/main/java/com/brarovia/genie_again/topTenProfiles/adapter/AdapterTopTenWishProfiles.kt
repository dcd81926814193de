/*
 * Binds a list of user profiles to RecyclerView cards, choosing between a blurred and a normal
 * card layout from the adapter-wide isBlur flag. The hosting screen sets the public flags and
 * credit texts before binding, and onBindViewHolder reads them to pick the thumbnail, show or hide
 * the score and rank views, and decide where a card tap leads. A tap reorders the list so the
 * tapped user comes first and hands it on through AppConstants.USER_LIST_TO_PASS. It then opens
 * either the credit flow through MainActivity or a full-screen fragment. setUserTextOnUI builds
 * the card's subtitle, and setAccuracy paints three accuracy icons from a half-step score.
 */
package com.brarovia.genie_again.topTenProfiles.adapter

import admin.com.genie_dating_app.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.credits.TopTenProfilesCreditFragment
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.topTenProfiles.WishTopTenUsersFullScreenFragment
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.Locale

/**
 * context must be a MainActivity at run time whenever isBlur is set, because the blurred tap casts
 * it. listUsers is read by index on every bind and tap, so it must not change without a matching
 * notify call.
 */
class AdapterTopTenWishProfiles(val listUsers: ArrayList<UserModel>,
                                val context: AppCompatActivity)
    : RecyclerView.Adapter<AdapterTopTenWishProfiles.TopTenProfilesViewHolder>() {

    /**
     * When true, cards show a rank image instead of the score and accuracy views, and the
     * unblurred tap opens the full screen with isSL false and no message.
     */
    var desirableProfiles = false
    /**
     * One flag for the whole list: it picks the card layout, the image source and the tap route
     * for every row at once.
     */
    var isBlur = false
    /**
     * These texts are read only when a blurred card is tapped, and are copied into the credit
     * fragment's bundle under the keys set there.
     */
    var messageCredits = ""
    var creditRequired = ""
    var creditValue = ""
    var showMe = ""
    /**
     * Passed to the full screen as "message" only when desirableProfiles is false.
     */
    var blurAlert = ""
    var footNote = ""

    /**
     * Every row returns the same type, so changing isBlur after rows are shown needs
     * notifyDataSetChanged before views are recreated with the other layout.
     */
    override fun getItemViewType(position: Int): Int {
       return if (isBlur) VIEW_TYPE_ONE_HOLDER
        else VIEW_TYPE_TWO_HOLDER

    }

    companion object {

        /**
         * The two values only need to differ; onCreateViewHolder compares against
         * VIEW_TYPE_TWO_HOLDER and treats anything else as the blurred layout.
         */
        const val VIEW_TYPE_ONE_HOLDER = 2
        const val VIEW_TYPE_TWO_HOLDER = 1
    }

    /**
     * Both layouts feed the same holder class, so each must contain every view id the holder looks
     * up.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopTenProfilesViewHolder {
        if (viewType == VIEW_TYPE_TWO_HOLDER) {

            // attachToRoot is false because RecyclerView attaches the row view itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_ten_profiles, parent, false)
            return TopTenProfilesViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_top_ten_blur_profiles, parent, false)
            return TopTenProfilesViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: TopTenProfilesViewHolder, position: Int) {

        val model = listUsers[position]

        // Names of up to 9 characters are shown whole; longer ones are cut to their first 8, e.g.
        // "Alexandria" (10 characters) gives "Alexandr," followed by the age.
        if (model.display_name.length <= 9) holder.tv_name.text = "${model.display_name}," +
                "${model.age}"
        else holder.tv_name.text = "${model.display_name.substring(0, 8)}," +
                "${model.age}"

        setUserTextOnUI(holder.tv_job, model)

        var thumbnail = ""
        // Blurred cards take the hazy thumbnail. Normal cards take the first image's URL, and
        // thumbnail stays empty when the user has no images.
        if(isBlur){
            thumbnail = model.hazy_image.thumbnail
        }
        else{
            if (model.images.size > 0) thumbnail = model.images[0].url
        }
        // This only sets the sent icon and never resets it. Holder reuse is turned off at the end
        // of this method, so a fresh row never inherits it.
        if (model.crush_sent) holder.img_send_crush_req.setImageDrawable(context.getDrawable(R.drawable.ic_crush_sent))

        Glide.with(context).load(Utils().getOriginalURL(thumbnail, context))
            .transform(GlimpseTransformation())
            .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgUser)

        //COMPATABILITY SCORE
        holder.compatibility_score.text = "Same\nLeague"

        // A null percentage leaves the label empty and the progress untouched. A value of 72.6
        // shows "72.6%" and sets progress to 72, because toFloat().toInt() truncates.
        holder.compatibility_score_value_wish.text = model.matchPercentage?.let { "$it%" } ?: ""
        holder.progress_bar_circular.max = 100
        model.matchPercentage?.let {
            holder.progress_bar_circular.progress = it.toFloat().toInt()
        }

        // Null counts as 0 here, so only a negative percentage hides the ring and the accuracy
        // row.
        if ((model.matchPercentage?.toFloat() ?: 0f) < 0) {
            holder.rl_progress.visibility = View.GONE
            holder.ll_accuracy.visibility = View.GONE
        }

        // position is captured at bind time, and the reorder below uses that captured value.
        holder.parent_card.setSafeClickListener {
            if (isBlur) {
                val fragment = TopTenProfilesCreditFragment()
                val bundle = Bundle()
                bundle.putString("message", messageCredits)
                bundle.putString("credit_req", creditRequired)
                bundle.putString("credit_value", creditValue)
                bundle.putString("show_me", showMe)
                bundle.putString("footNote", footNote)

                // The list is rotated so the tapped user comes first and the rest keep their
                // order: tapping position 3 of 10 gives items 3..9 followed by 0..2.
                val list = ArrayList<UserModel>()

                list.addAll(listUsers.subList(position, listUsers.size))
                if (position > 0) list.addAll(listUsers.subList(0, position))

                // The next screen receives the user list through this shared static field rather
                // than the bundle, so every tap overwrites it.
                AppConstants.USER_LIST_TO_PASS = list

                fragment.arguments = bundle
                (context as MainActivity).checkCreditFragment(
                    "TOP_TEN",
                    bundle, fragment, false, ""
                    , false
                )

            } else {
                val list = ArrayList<UserModel>()
                list.addAll(listUsers.subList(position, listUsers.size))
                if (position > 0) list.addAll(listUsers.subList(0, position))

                val bundle = Bundle()

                AppConstants.USER_LIST_TO_PASS = list
                // isSL is always the inverse of desirableProfiles.
                bundle.putBoolean("isSL", !desirableProfiles)
                if (!desirableProfiles) bundle.putString("message", blurAlert)

                val fragment = WishTopTenUsersFullScreenFragment()
                fragment.setArguments(bundle)
                // Replaces whatever is in id_frame_auth. commitAllowingStateLoss lets the commit
                // run even after the activity has saved its state, but the change is then lost if
                // that state is restored.
                context.supportFragmentManager.beginTransaction()
                    .replace(R.id.id_frame_auth, fragment).commitAllowingStateLoss()
            }
        }

        // Rank images run in reverse: position 0 gets img_ten and position 9 gets img_one, and any
        // position past 9 falls back to img_ten.
        if (desirableProfiles) {
            holder.ll_accuracy.visibility = View.GONE
            holder.rl_progress.visibility = View.GONE
            holder.img_position.visibility = View.VISIBLE
            when (position) {
                0 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_ten))
                1 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_nine))
                2 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_eight))
                3 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_seven))
                4 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_six))
                5 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_five))
                6 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_four))
                7 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_three))
                8 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_two))
                9 -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_one))
                else -> holder.img_position.setImageDrawable(context.getDrawable(R.drawable.img_ten))

            }
        }

        // When accuracy is null, the three icons keep their layout defaults.
        if (null != model.accuracy)
            setAccuracy(holder, model.accuracy)
        // With recycling off, each row gets a freshly inflated holder, so views this bind leaves
        // untouched show their layout defaults.
        holder.setIsRecyclable(false)
    }

    fun setUserTextOnUI(textView: TextView, user: UserModel) {

        /*
            Shows "education @ institute". Otherwise the first available of
            "job title @ company name", height, location, zodiac sign or religion.
        */

        var institute = ""
        var education = ""

        // The check is true only when education is non-null and contains a non-blank character;
        // otherwise education stays empty.
        if (user.education?.isNullOrBlank() == false)
            education = user.education.toString()

        if (user.institute?.isNullOrBlank() == false)
            institute = user.institute.toString()

        // With both parts blank, txt is exactly " @ ", and the branch below uses that as its
        // "nothing set" marker.
        var txt = "$education @ $institute"

        var companyName = ""
        var jobTitle = ""

        if (user.job_title?.isNullOrBlank() == false)
            jobTitle = user.job_title.toString()

        if (user.company_name?.isNullOrBlank() == false)
            companyName = user.company_name.toString()

        var txt2 = "$jobTitle @ $companyName"
        var isSet = false

        // txt gets the first present value among the job line, height, location, zodiac sign and
        // religion. Each later present value overwrites txt2 instead, so txt2 ends up with the
        // last one found. isSet records whether any of the last four was present.
        if (txt == " @ ") {
            if (user.job_title?.isNullOrBlank() == false)
                jobTitle = user.job_title.toString()

            if (user.company_name?.isNullOrBlank() == false)
                companyName = user.company_name.toString()

            if (("$jobTitle @ $companyName") != " @ ") {
                txt = "$jobTitle @ $companyName"
                txt2 = ""
            } else {
                txt = ""
            }

            // Height is parsed as a Double and formatted to two decimals. Then ".0" and "." become
            // apostrophes and two apostrophes are appended: "5.05" gives "5'5''" and "5.7" gives
            // "5'70''". A height that doesn't parse throws NumberFormatException out of the bind.
            if (user.height?.isNullOrBlank() == false) {
                user.height?.toDouble()?.let {
                    val height = String.format(Locale.US, "%.2f", (it))
                    if (txt == "") {
                        txt = "${height.replace(".0", "'")
                            .replace(".", "'")}''"
                    } else {
                        txt2 = "${height.replace(".0", "'")
                            .replace(".", "'")}''"
                    }
                }
                isSet = true
            }

            if (user.lives_in?.isNullOrBlank() == false) {
                if (txt == "") {
                    txt = "${user.lives_in}"
                } else {
                    txt2 = "${user.lives_in}"
                }
                isSet = true
            }

            if (user.zodiacSign?.isNullOrBlank() == false) {
                if (txt == "") {
                    txt = "${user.zodiacSign}"
                } else {
                    txt2 = "${user.zodiacSign}"
                }
                isSet = true
            }

            if (user.religion?.isNullOrBlank() == false) {
                if (txt == "") {
                    txt = "${user.religion}"
                } else {
                    txt2 = "${user.religion}"
                }
                isSet = true
            }

        } else {
            textView.text = txt
        }

        if (!isSet && txt2 == " @ ") {
            if (user.height?.isNullOrBlank() == false) {
                user.height?.toDouble()?.let {
                    val height = String.format(Locale.US, "%.2f", (it))
                    txt2 = "${height.replace(".0", "'")
                        .replace(".", "'")}''"
                }
            } else if (user.lives_in?.isNullOrBlank() == false) {
                txt2 = "${user.lives_in}"
            } else if (user.zodiacSign?.isNullOrBlank() == false) {
                txt2 = "${user.zodiacSign}"
            } else if (user.religion?.isNullOrBlank() == false) {
                txt2 = "${user.religion}"
            }
        }

        // A lone " @ " means no field was found, so the subtitle is cleared.
        if (txt == " @ ") {
            txt = ""
        }

        if (txt2 == " @ ") {
            txt2 = ""
        }

        var str = txt

        // When the trimmed text ends in "@", txt is cut to the trimmed text's length. An empty txt
        // skips this step, so an empty array is never indexed.
        if (txt.isNotEmpty()) {
            val char = txt.trim().toCharArray()
            if (char[char.size - 1].toString() == "@") {
                str = txt.substring(0, char.size - 1)
            }
        }

        var str2 = txt2
        if (txt2.isNotEmpty()) {
            val char2 = txt2.toCharArray()
            if (char2[char2.size - 1].toString() == " @ ") {
                str2 = txt2.substring(0, char2.size - 1)
            }
        }

        // Only str, which comes from txt, reaches the TextView.
        textView.text = str
    }

    /**
     * The three icons show a score in half steps. Each full point marks one icon accurate, a half
     * point marks the next icon partially accurate, and the rest show not accurate; e.g. "1.5"
     * gives accurate, partial, not. Matching uses exact strings, so any other value, such as
     * "2.0", leaves the icons as they were.
     */
    fun setAccuracy(holder: TopTenProfilesViewHolder, accuracy: String) {

        when (accuracy) {
            "3" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
            }
            "2.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
            }
            "2" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "1.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "1" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "0.5" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_partially_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }
            "0" -> {
                holder.imgAccurateOne.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateTwo.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
                holder.imgAccurateThree.setImageDrawable(context.getDrawable(R.drawable.img_not_accurate))
            }

        }

    }

    override fun getItemCount(): Int {
        return listUsers.size
    }

    /**
     * Each lookup is forced non-null, so a layout missing one of these ids fails when the holder
     * is created. llAccuracy and ll_accuracy refer to the same view.
     */
    class TopTenProfilesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val imgUser: ImageView = itemView.findViewById(R.id.img_user)!!
        val imgAccurateOne: ImageView = itemView.findViewById(R.id.img_accurate_one)!!
        val imgAccurateTwo: ImageView = itemView.findViewById(R.id.img_accurate_two)!!
        val imgAccurateThree: ImageView = itemView.findViewById(R.id.img_accurate_three)!!
        val llAccuracy: LinearLayout = itemView.findViewById(R.id.ll_accuracy)!!
        val img_accuracy_updated: ImageView = itemView.findViewById(R.id.img_accuracy_updated)!!
        val rl_progress: RelativeLayout = itemView.findViewById(R.id.rl_progress)!!
        val new_user: RelativeLayout = itemView.findViewById(R.id.rl_new_user)!!
        val compatibility_score: TextView = itemView.findViewById(R.id.compatibility_score)!!
        val compatibility_score_value_wish: TextView = itemView.findViewById(R.id.compatibility_score_value_wish)!!
        val progress_bar_circular: ProgressBar = itemView.findViewById(R.id.progress_bar_circular)!!
        val ll_accuracy: LinearLayout = itemView.findViewById(R.id.ll_accuracy)!!
        val send_crush: ImageView = itemView.findViewById(R.id.send_crush)!!
        val img_position: ImageView = itemView.findViewById(R.id.img_position)!!
        val img_send_crush_req: ImageView = itemView.findViewById(R.id.img_send_crush_req)!!

        val parent_card: CardView = itemView.findViewById(R.id.parent_card)!!

        val tv_name: TextView = itemView.findViewById(R.id.tv_name)!!
        val tv_job: TextView = itemView.findViewById(R.id.tv_job)!!

    }
}
