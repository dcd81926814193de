/*
 * Shows a grid of users who sent likes. Each cell gets a hazy thumbnail loaded by Glide through
 * GlimpseTransformation, plus name, education and job lines drawn blurred unless the user's
 * show_text flag is set. A shared counter of finished image loads decides when to dismiss the
 * progress dialog. Tapping a cell opens SwipesFromCreditFragment with credit values read from
 * PrefManager. The secondary constructor must be used, because the no-argument one leaves context
 * and userList null and binding would then throw.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.app.Activity
import android.graphics.BlurMaskFilter
import android.graphics.MaskFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MaskFilterSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.credits.SwipesFromCreditFragment
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.PrefManager
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils

class ReceivedLikesGridViewAdapter() : RecyclerView.Adapter<ReceivedLikesGridViewAdapter.ViewHolder>() {

    var context: Activity? = null
    var userList: ArrayList<UserModel>? = null
    /**
     * This counts successful image loads across all binds and is never reset, so rows that are
     * rebound after scrolling keep raising it.
     */
    var loadedImages: Int = 0

    /**
     * This value is passed on as the "from" argument of the fragment opened on tap.
     */
    var fromWhere : String = "match"

    constructor(
        mUserList: ArrayList<UserModel>,
        mContext: Activity,
        fromWhere: String
    ) : this() {

        context = mContext
        userList = mUserList
        this.fromWhere = fromWhere
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val img_user_disclosed: ImageView = itemView.findViewById(R.id.img_user_disclosed)
        val txt_name_age: TextView = itemView.findViewById(R.id.txt_name_age)
        val txt_education_institute: TextView = itemView.findViewById(R.id.txt_education_institute)
        val txt_job_company: TextView = itemView.findViewById(R.id.txt_job_company)
        val grid_card_disclosed_likes: CardView = itemView.findViewById(R.id.grid_card_disclosed_likes)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grid_received_likes, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // This throws if the adapter was built with the no-argument constructor.
        return userList!!.size
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val model = userList!![position]
        // A null thumbnail makes the !! in the load call below throw.
        var imgURL = model.hazy_image.thumbnail

        Glide.with(context!!)
            .load(Utils().getOriginalURL(imgURL!!, context!!))
            .transform(GlimpseTransformation())
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure as usual. Failed loads are not
                    // counted, so dismissing the dialog depends on other cells loading.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any,
                    target: Target<Drawable?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // hide the progress dialog once enough images have been loaded
                    loadedImages++
                    if (loadedImages >= 4 || userList!!.size - loadedImages <= 1)
                        // For example, with 10 users the dialog closes after the 4th load. With 3
                        // users it closes after the 2nd load, since 3 minus 2 is 1. With 1 user it
                        // closes after the first load.
                        ProgressDialogUtils.dismissDialog(context)
                    // Returning false lets Glide still place the drawable into the ImageView.
                    return false
                }

            })
            .into(holder.img_user_disclosed)

        // One blur filter with a 12 px radius is shared by every span in this cell, and each span
        // covers its whole string.
        val filter: MaskFilter = BlurMaskFilter(12F, BlurMaskFilter.Blur.NORMAL)
        var spannable = SpannableString(model.display_name)
        spannable.setSpan(
            MaskFilterSpan(filter),
            0,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        holder.txt_name_age.text = spannable
        // With show_text set, plain text replaces the blurred span.
        if (model.show_text) {
            holder.txt_name_age.text = model.display_name
        }
        // For example, education "BSc" with institute "MIT" gives "BSc @ MIT", and a blank
        // institute gives just "BSc". The job line is built the same way from the job title and
        // company name.
        var education_institute = model.education+(if (!model.institute.isNullOrBlank()) " @ ${model.institute}" else "")
        var job_company = model.job_title+(if (!model.company_name.isNullOrBlank()) " @ ${model.company_name}" else "")
        // With no education line, job and company take the upper text slot and txt_job_company is
        // left empty.
        holder.txt_job_company.text = ""
        // Both fields are cleared first because view holders are recycled and would otherwise keep
        // another user's text.
        holder.txt_education_institute.text = ""
        if(education_institute == ""){
            if(job_company!=""){
                spannable = SpannableString(job_company)
                spannable.setSpan(MaskFilterSpan(filter), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.txt_education_institute.text = spannable
                if (model.show_text) {
                    holder.txt_education_institute.text = job_company
                }
            }
        }
        else {
            spannable = SpannableString(education_institute)
            spannable.setSpan(MaskFilterSpan(filter), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            holder.txt_education_institute.text = spannable
            if (model.show_text) {
                holder.txt_education_institute.text = education_institute
            }
            // The job line fills the lower slot only when it is not empty. Otherwise that slot
            // stays cleared.
            if(job_company!="") {
                spannable = SpannableString(job_company)
                spannable.setSpan(MaskFilterSpan(filter), 0, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                holder.txt_job_company.text = spannable
                if (model.show_text) {
                    holder.txt_job_company.text = job_company
                }
            }
        }



        holder.grid_card_disclosed_likes.setSafeClickListener {
            // Preferences are read at tap time, so the bundle carries the values stored at that
            // moment. The defaults are "0" for the counts and "500" for both limits.
            val mSharedPrefUtils = PrefManager.getInstance(context)
            var count_swipes_from = mSharedPrefUtils.getPreference("wishRightSwipeFrom","0")

            val mBundle = Bundle()
            mBundle.putString("credits_req", mSharedPrefUtils.getPreference("unit_received_like","0"))
            mBundle.putString("setting_name", "wish")
            // toInt throws if the stored count is not a whole number.
            mBundle.putInt("count", count_swipes_from.toInt())
            mBundle.putString("max_count", mSharedPrefUtils.getPreference("wish_disclose50_credit_value", "500"))
            mBundle.putString("max_amt", mSharedPrefUtils.getPreference("wish_disclose50_credit_required", "500"))
            mBundle.putString("must_user_id", model.userID)
            mBundle.putString("from", fromWhere)
            mBundle.putBoolean("show_text", model.show_text)

            // The same bundle is passed both as the fragment's arguments and to
            // checkCreditFragment. The cast to MainActivity throws if the adapter was created with
            // any other Activity.
            val mFragment = SwipesFromCreditFragment()
            mFragment.arguments = mBundle

            // open fragment
            (context as MainActivity).checkCreditFragment("SWIPES", mBundle, mFragment, false, "", true)
        }
    }
}
