/*
 * Binds a grid of user cards: each card loads its user's first image thumbnail through Glide with
 * GlimpseTransformation, shows name and age, and fills two text lines from profile fields. A
 * counter shared by the Glide callbacks decides when ProgressDialogUtils dismisses the progress
 * dialog. Tapping a card rotates the list to start at that user, stores it in
 * AppConstants.USER_LIST_TO_PASS and adds a SwipesFromFragment over id_frame_auth. context and
 * userList must be set, as the secondary constructor does, before binding or getItemCount run,
 * since both are read with !!.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.matches.GridDisclosedLikesFragment
import com.brarovia.genie_again.fragments.matches.SwipesFromFragment
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.utils.setSafeClickListener
import java.util.Locale

class DisclosedLikesGridViewAdapter() : RecyclerView.Adapter<DisclosedLikesGridViewAdapter.ViewHolder>() {

  var context: Activity? = null
  var userList: ArrayList<UserModel>? = null
  var pageCount = 1

  var loadedImages = 0

  /**
   * Passed to SwipesFromFragment under the "from" key when a card is tapped.
   */
  var isFromRecentlyDisclosed = false

  constructor(
    mUserList: ArrayList<UserModel>,
    mContext: Activity,
    page_count: Int,
    fromRecentlyDisclosed: Boolean
  ) : this() {
    context = mContext
    userList = mUserList
    pageCount = page_count
    isFromRecentlyDisclosed = fromRecentlyDisclosed
  }

  /**
   * Looks up the card's views once per inflated item so later binds can reuse them.
   */
  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val img_user_disclosed = itemView.findViewById<ImageView>(R.id.img_user_disclosed)
    val txt_name_age = itemView.findViewById<TextView>(R.id.txt_name_age)
    val txt_education_institute =
      itemView.findViewById<TextView>(R.id.txt_education_institute)
    val txt_job_company =
      itemView.findViewById<TextView>(R.id.txt_job_company)
    val grid_card_disclosed_likes =
      itemView.findViewById<CardView>(R.id.grid_card_disclosed_likes)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_grid_disclosed_likes, parent, false)
    return ViewHolder(view)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // Each bound user must have at least one image, since images[0] is read without a check.
    val model = userList!![position]

    val utils = Utils()
    val originalURL = utils.getOriginalURL((model.images[0]).thumbnail, context!!)

    Glide.with(context!!)
      .load(originalURL)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .transform(GlimpseTransformation())
      .listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?, model: Any?, target: Target<Drawable>,
          isFirstResource: Boolean
        ): Boolean {
          loadedImages += 1
          // Dismisses once waiting no longer applies: with 3 users, load 1 gives 3-1=2>1 and keeps
          // the dialog, while load 2 gives 3-2=1 and dismisses it. With 10 users it goes on load
          // 4.
          if (!((loadedImages < 4) && ((userList!!.size - loadedImages) > 1))) {
            ProgressDialogUtils.dismissDialog(context)
          }
          // Returning false leaves Glide to handle the failure for the target as usual.
          return false
        }

        override fun onResourceReady(
          resource: Drawable,
          model: Any,
          target: Target<Drawable>?,
          dataSource: DataSource,
          isFirstResource: Boolean
        ): Boolean {
          // Counts finished loads for the adapter's whole lifetime, rebinds included. Failed
          // loads are counted in onLoadFailed.
          loadedImages += 1

          // keep the progress dialog until enough images are loaded or the list is nearly exhausted
          if ((loadedImages < 4) && ((userList!!.size - loadedImages) > 1)) {
            return false
          }

          ProgressDialogUtils.dismissDialog(context)

          // Returning false in every branch lets Glide set the drawable on the ImageView itself.
          return false

        }
      })
      .into(holder.img_user_disclosed)

    // With age 27 the line ends in ",27", with no space after the comma.
    holder.txt_name_age.text = model.display_name + "," + model.age

    // set education / institute and job / company text
    setUserTextOnUI(holder.txt_education_institute, holder.txt_job_company, model)

    holder.grid_card_disclosed_likes.setSafeClickListener {

      val bundle = Bundle()
      bundle.putString("swipes_from", "wish")
      bundle.putBoolean("from", isFromRecentlyDisclosed)

      // rotate the list so that the tapped user comes first
      val list = ArrayList<UserModel>()
      // With 5 users and position 2 the order becomes 2,3,4,0,1. For position 0 the second range
      // 0..-1 is empty, so the list is unchanged.
      for (i in position..(userList!!.size - 1)) {
        list.add(userList!![i])
      }
      for (i in 0..position - 1) {
        list.add(userList!![i])
      }
      AppConstants.USER_LIST_TO_PASS = list
      // The page count comes from GridDisclosedLikesFragment.pageCount, not from this adapter's
      // pageCount field.
      bundle.putInt("page_count", GridDisclosedLikesFragment.pageCount)

      // Uses add rather than replace, so the grid stays beneath the new fragment. The cast
      // requires context to be a MainActivity.
      val swipesFromFragment = SwipesFromFragment()
      swipesFromFragment.arguments = bundle
      (context as MainActivity).supportFragmentManager.beginTransaction()
        .add(R.id.id_frame_auth, swipesFromFragment)
        .commit()

    }

  }

  override fun getItemCount(): Int {

    return userList!!.size

  }


  /**
   * Builds two lines of profile text, falling back to height, lives_in, zodiacSign and religion
   * when education or job data is missing. Each pair is joined with " @ ", so two empty fields
   * give exactly " @ ", which is the test for "nothing here". A half-filled pair such as "BSc"
   * with an empty institute gives "BSc @ ", which is trimmed near the end.
   */
  fun setUserTextOnUI(txt1: TextView, txt2: TextView, user: UserModel) {

    var education_institute_combine = user.education + " @ " + user.institute
    var job_company_combine = user.job_title + " @ " + user.company_name
    var isSingeVh: Boolean = false

    // When education and institute are both empty, line one takes job/company if present. Each
    // later field then goes into line one if it is still empty, otherwise it overwrites line two.
    // With job empty, height set and religion set, line one ends as the height and line two as the
    // religion.
    if (education_institute_combine.equals(" @ ")) {
      // first text_view of education/institute is empty, fill it with job/company otherwise,
      // else remain it empty
      if (!(user.job_title + " @ " + user.company_name).equals(" @ ")) {
        education_institute_combine = user.job_title + " @ " + user.company_name
        job_company_combine = ""
      } else {
        education_institute_combine = ""
      }

      if (!user.height.equals("")) {
        // height must parse as a number. "5.05" becomes "5'5''" through replace(".0"), while "5.6"
        // gives "5.60" and then "5'60''".
        val h = String.format(Locale.US, "%.2f", user.height.toDouble())
        if (education_institute_combine.equals("")) {
          education_institute_combine =
            h.replace(".0", "'").replace(".", "'") + "''"
        } else {
          job_company_combine = h.replace(".0", "'").replace(".", "'") + "''"
        }
        isSingeVh = true
      }

      if (!user.lives_in.equals("")) {

        if (education_institute_combine.equals("")) {
          education_institute_combine = user.lives_in
        } else {
          job_company_combine = user.lives_in
        }
        isSingeVh = true
      }

      if (!user.zodiacSign.equals("")) {

        if (education_institute_combine.equals("")) {
          education_institute_combine = user.zodiacSign
        } else {
          job_company_combine = user.zodiacSign
        }
        isSingeVh = true
      }

      if (!user.religion.equals("")) {

        if (education_institute_combine.equals("")) {
          education_institute_combine = user.religion
        } else {
          job_company_combine = user.religion
        }
        isSingeVh = true
      }
    } else {
      // txt1 is set again at the end with the possibly trimmed value.
      txt1.text = education_institute_combine
    }

    // Reached only when line two is still blank and no fallback field was placed. It fills line
    // two with the first non-empty field among height, lives_in, zodiacSign and religion, in that
    // order.
    if (!isSingeVh && job_company_combine.equals(" @ ")) {

      if (!user.height.equals("")) {
        val h = String.format(Locale.US, "%.2f", user.height.toDouble())
        job_company_combine =
          h.replace(".0", "'").replace(".", "'") + "''"
      } else {
        if (!user.lives_in.equals("")) {
          job_company_combine = user.lives_in
        } else {
          if (!user.zodiacSign.equals("")) {
            job_company_combine = user.zodiacSign
          } else {
            if (!user.religion.equals("")) {
              job_company_combine = user.religion
            }
          }
        }
      }
    }

    // A pair still at the bare separator found nothing, so its line is shown empty.
    if (education_institute_combine == " @ ") {
      education_institute_combine = ""
    }

    if (job_company_combine == " @ ") {
      job_company_combine = ""
    }

    // Strips a trailing separator, so "BSc @ " becomes "BSc". A leading one, as in " @ MIT", is
    // kept.
    if (education_institute_combine.length > 0) {
      val splited = education_institute_combine.toCharArray()
      if (education_institute_combine.endsWith(" @ ")) {
        education_institute_combine = education_institute_combine.removeSuffix(" @ ")
      }
    }

    if (job_company_combine.length > 0) {
      val splited = job_company_combine.toCharArray()
      if (job_company_combine.endsWith(" @ ")) {
        job_company_combine = job_company_combine.removeSuffix(" @ ")
      }
    }

    txt1.text = education_institute_combine
    txt2.text = job_company_combine

  }
}
