/*
 * Shows a list of image URLs, loads each one with Glide, and reports every load result through the
 * notifier for userId: true means the link is treated as expired, false means it loaded. Unless
 * type is "view", tapping an image toggles a check mark. The selection is kept in selectedUrls,
 * keyed by URL, so it is reapplied on each bind after holders are recycled. When a listener is
 * supplied, it is told about unselections and can refuse a selection. The bottom-sheet constructor
 * switches items to a different layout.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brarovia.genie_again.fragments.kismet.ViewProfileBottomSheetFragment
import com.brarovia.genie_again.interfaces.InstaImagesExpired
import com.brarovia.genie_again.interfaces.OnImageSelected
import com.brarovia.genie_again.utils.setSafeClickListener

import java.util.ArrayList

/**
 * Both secondary constructors pass null as listener, so only this constructor enables
 * listener-controlled selection.
 */
class InstaImagesAdapter(
    val list: ArrayList<String>,
    val mContext: AppCompatActivity,
    val type: String,
    val userId: String?,
    val notifier: InstaImagesExpired?,
    val listener: OnImageSelected?
) : RecyclerView.Adapter<InstaImagesAdapter.StarSignViewHolder>() {

    /**
     * Set only by the bottom-sheet constructor.
     */
    var myInterface: ViewProfileBottomSheetFragment.DismissBottomSheet? = null
    /**
     * Read in onCreateViewHolder to pick the item layout, so it must be set before the
     * RecyclerView creates any holders.
     */
    var fromViewProfileBottomSheetFragment: Boolean = false
    /**
     * Holds the URLs that are currently checked; because it stores URLs rather than positions,
     * equal URLs in list are checked and unchecked together.
     */
    private val selectedUrls = HashSet<String>()

    constructor(
        list: ArrayList<String>,
        mContext: AppCompatActivity,
        type: String,
        mInterface: ViewProfileBottomSheetFragment.DismissBottomSheet,
        userId: String,
        notifier: InstaImagesExpired,
        isViewProfileBottomSheetFragment: Boolean
    )
            : this(list, mContext, type, userId, notifier, null) {
        myInterface = mInterface
        fromViewProfileBottomSheetFragment = isViewProfileBottomSheetFragment
    }

    constructor(
        list: ArrayList<String>,
        mContext: AppCompatActivity,
        type: String,
        userId: String?,
        notifier: InstaImagesExpired?
    ) : this(list, mContext, type, userId, notifier, null)

    class StarSignViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val instaImageView: ImageView = itemView.findViewById(R.id.instaImageView)
        val facebook_selected_check_image: ImageView = itemView.findViewById(R.id.facebook_selected_check_image)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StarSignViewHolder {
        val view: View
        // Both layouts must contain instaImageView and facebook_selected_check_image, because
        // StarSignViewHolder looks up both by id.
        if (!fromViewProfileBottomSheetFragment) {
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_insta_images, parent, false
            )
        } else {
            view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_insta_images_bottomsheet, parent, false
            )
        }

        return StarSignViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StarSignViewHolder, position: Int) {
        // Reset from selectedUrls on every bind, because a recycled holder may still show the
        // check mark of the item it held before.
        holder.facebook_selected_check_image.visibility =
            if (selectedUrls.contains(list[position])) View.VISIBLE else View.GONE
        Glide.with(mContext).load(list[position]).diskCacheStrategy(DiskCacheStrategy.ALL).listener(
            object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning true tells Glide the failure is handled, so the target's own
                    // failure handling is skipped; userId must be non-null whenever a notifier is
                    // given.
                    notifier?.linkExpired(true, userId!!)
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide put the drawable into instaImageView as usual,
                    // and the notifier hears false for each successful load.
                    notifier?.linkExpired(false, userId!!)
                    return false
                }
            }
        ).into(holder.instaImageView)

        holder.instaImageView.setSafeClickListener {
        }
        if (type != "view") {
            holder.instaImageView.setOnClickListener {
                // The visible check mark is the current state: tapping a checked image unchecks
                // it, removes its URL, tells the listener and stops.
                if (holder.facebook_selected_check_image.visibility == View.VISIBLE) {
                    holder.facebook_selected_check_image.visibility = View.GONE
                    selectedUrls.remove(list[position])
                    if (listener != null) {
                        listener.onImageUnselected(list[position])
                    }
                    return@setOnClickListener
                }

                // With no listener every tap selects; with one, onImageSelected decides, and a
                // false result leaves the image unchecked and out of selectedUrls.
                if (listener == null) {
                    holder.facebook_selected_check_image.visibility = View.VISIBLE
                    selectedUrls.add(list[position])
                } else {
                    val isImageSelectable = listener.onImageSelected(list[position])
                    if (isImageSelectable) holder.facebook_selected_check_image.visibility = View.VISIBLE
                    if (isImageSelectable) selectedUrls.add(list[position])
                }
            }
        }
    }
}
