/*
 * Shows users in a grid, each with the first image thumbnail loaded through Glide with
 * GlimpseTransformation, plus their message and "name,age". Every finished load, whether it
 * succeeds or fails, raises loadedImages, and the progress dialog is dismissed once enough loads
 * have finished. Tapping a card stores a rotated copy of the list in
 * AppConstants.USER_LIST_TO_PASS and adds WishCrushRequestsFragment to id_frame_auth. The
 * no-argument constructor leaves userList and context null, and binding force-unwraps both, so the
 * three-argument constructor must be used. The tap handler casts context to MainActivity.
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
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.activities.MainActivity
import com.brarovia.genie_again.fragments.wish.GridCrushRequestsFragment
import com.brarovia.genie_again.fragments.wish.WishCrushRequestsFragment
import com.brarovia.genie_again.models.UserModel
import com.brarovia.genie_again.utils.AppConstants
import com.brarovia.genie_again.utils.GlimpseTransformation
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.setSafeClickListener
import com.brarovia.genie_again.utils.Utils

class CrushRequestsGridViewAdapter()
    : RecyclerView.Adapter<CrushRequestsGridViewAdapter.ViewHolder>() {

    var userList:ArrayList<UserModel>? = null
    var context: Activity? = null
    /**
     * Counts every finished load across all binds, so rebinding a row adds to the count again; it
     * is never reset here.
     */
    var loadedImages = 0
    var pageCount = 1

    constructor(mUserList:ArrayList<UserModel>,mContext : Activity, page_count:Int ) : this() {
        this.context = mContext
        this.userList = mUserList
        this.pageCount = page_count
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_grid_crush_requests, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reading images[0] requires each user to have at least one image.
        var model = userList!!.get(position)
        Glide.with(context!!)
            .load(Utils().getOriginalURL(model.images[0].thumbnail,context!!))
            .transform(GlimpseTransformation())
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide handle the failure itself. A failed load still
                    // counts toward loadedImages.
                    loadedImages++
                    if(loadedImages < 4 && userList!!.size - loadedImages > 1)
                        return false
                    // Any load after the threshold also lands here, so dismissDialog can be called
                    // many times.
                    ProgressDialogUtils.dismissDialog(context)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // The dialog stays up while fewer than 4 loads are done and more than one user
                    // is still unloaded. With 3 users, the first load gives 3-1=2, so the dialog
                    // stays; the second gives 3-2=1, which is not greater than 1, so the dialog is
                    // dismissed.
                    loadedImages++
                    if(loadedImages < 4 && userList!!.size - loadedImages > 1)
                        return false
                    ProgressDialogUtils.dismissDialog(context)
                    return false
                }

            })
            .into(holder.img_user_disclosed)
        holder.txt_msg.text = model.message
        // There is no space after the comma, so this shows as "Anna,27".
        holder.txt_name_age.text = "${model.display_name},${model.age}"

        holder.grid_card_disclosed_likes.setSafeClickListener {
            var bundle = Bundle()
            bundle.putString("swipes_from", "wish")
            bundle.putInt("page_count", GridCrushRequestsFragment.pageCount)

            // Pass the list rotated so that the tapped user comes first
            var userList:ArrayList<UserModel> = ArrayList<UserModel>()
            // For 5 users and a tap at position 2, this adds indexes 2,3,4 and the block below
            // adds 0,1, giving 2,3,4,0,1.
            if(position <= this.userList!!.size-1) {
                for (i in position..this.userList!!.size-1) {
                    userList.add(this.userList!!.get(i))
                }
            }
            // This only runs when position is above 0, so tapping the first card passes the list
            // unchanged.
            if(position - 1 >= 0) {
                for (i in 0..position - 1) {
                    userList.add(this.userList!!.get(i))
                }
            }
            // The list is handed over through this shared static field rather than the bundle,
            // which only carries the source tag and page count.
            AppConstants.USER_LIST_TO_PASS = userList

            // add rather than replace keeps the grid's fragment in the container underneath the
            // new one.
            var fragment = WishCrushRequestsFragment()
            fragment.arguments = bundle

            (context as MainActivity).getSupportFragmentManager().beginTransaction().
            add(R.id.id_frame_auth,fragment).commit()
        }

    }

    override fun getItemCount(): Int {
       return userList!!.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_user_disclosed:ImageView = itemView.findViewById(R.id.img_user_disclosed)
        val txt_msg:TextView = itemView.findViewById(R.id.txt_msg_crush)
        val grid_card_disclosed_likes: CardView = itemView.findViewById(R.id.grid_card_disclosed_likes)
        val txt_name_age:TextView = itemView.findViewById(R.id.txt_name_age)
    }
}
