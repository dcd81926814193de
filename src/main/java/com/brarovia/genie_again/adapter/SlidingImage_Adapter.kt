/*
 * Shows a swipeable pager of user photos, with one inflated page per UserImage, and loads each
 * photo with Glide after the page's image view has been laid out. When blurImageManually is set, a
 * page gets a blurred photo and nothing else. Otherwise the photo is loaded as a bitmap and
 * counted in the shared WishFragment.loadedImage counter, so the progress dialog can be dismissed
 * once a batch has arrived. The bitmap is then cropped around its first bounding box by
 * drawBoundingBoxOnImage. The width and height fields set that crop size, and scaleAndCropImage
 * turns a position and frame size into a bitmap crop.
 */
package com.brarovia.genie_again.adapter

import admin.com.genie_dating_app.R
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.bumptech.glide.request.transition.Transition
import com.brarovia.genie_again.fragments.wish.WishFragment
import com.brarovia.genie_again.models.BoundingBox
import com.brarovia.genie_again.models.UserImage
import com.brarovia.genie_again.utils.FaceCenterCrop
import com.brarovia.genie_again.utils.ProgressDialogUtils
import com.brarovia.genie_again.utils.Utils
import com.brarovia.genie_again.view.CustomViewPager
import glimpse.core.BitmapUtils
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The two-argument primary constructor keeps the default 1080x720 crop size and leaves pager null.
 */
class SlidingImage_Adapter(
    val context: Context, val list: ArrayList<UserImage>) : PagerAdapter() {

    var pager: CustomViewPager? = null
    /**
     * The user id passed to the secondary constructors is stored here; it is read nowhere else in
     * this class.
     */
    var usedID: String = ""
    /**
     * Reset to false when a page starts loading and set to true when a bitmap arrives, so it only
     * reflects the most recent load.
     */
    var lastImage = false
    /**
     * Crop size used by drawBoundingBoxOnImage; the constructors replace both values only when the
     * given width is positive, so a zero or negative width keeps 1080x720.
     */
    var height: Int = 720
    var width: Int = 1080
    /**
     * When true, each loaded image counts as a complete batch and the progress dialog is not
     * dismissed from here.
     */
    var singleViewMode = false
    /**
     * Selects the blurred loading path in instantiateItem instead of the bitmap-and-crop path.
     */
    var blurImageManually = false

    constructor(
        context: Context,
        list: ArrayList<UserImage>,
        userId: String,
        pager: CustomViewPager,
        width: Int,
        height: Int
    ) : this(context, list) {
        this.usedID = userId
        this.pager = pager
        if (width > 0) {
            this.height = height
            this.width = width
        }

    }

    constructor(
        blurImageManually: Boolean,
        context: AppCompatActivity,
        list: ArrayList<UserImage>,
        userId: String,
        pager: CustomViewPager,
        width: Int,
        height: Int
    ) : this(context, list) {
        this.usedID = userId
        this.pager = pager
        this.blurImageManually = blurImageManually
        if (width > 0) {
            this.height = height
            this.width = width
        }

    }
    constructor(
        context: AppCompatActivity,
        list: ArrayList<UserImage>,
        userId: String,
        pager: CustomViewPager,
        width: Int,
        height: Int,
        singleViewMode : Boolean
    ) : this(context, list) {
        this.usedID = userId
        this.pager = pager
        this.singleViewMode = singleViewMode
        if (width > 0) {
            this.height = height
            this.width = width
        }

    }
    /**
     * Pages are returned as their own root view by instantiateItem, so identity equality matches a
     * page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }
    fun reloadImages() {
    }
    override fun getCount(): Int {
        return list.size
    }

    /**
     * Only detaches the page view; a Glide request still in flight may still call back into it.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val v: View =
            LayoutInflater.from(context).inflate(
                R.layout.sliding_image_layout, container, false
            )
        val iv_date_img = v.findViewById<View>(R.id.id_iv_date_image) as ImageView
        val progress_bar = v.findViewById<View>(R.id.progress_bar_swipe_image) as ProgressBar
        iv_date_img.setOnClickListener {

        }
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.setStrokeWidth(5f)
        circularProgressDrawable.setCenterRadius(30f)
        circularProgressDrawable.start()

        container.addView(v)
        // Loading is posted to the image view so that it runs after the view is attached and
        // measured, which is when the fallback crop uses imageView.width and height.
        iv_date_img.post {
            lastImage = false
            if(blurImageManually)
            {
                // Blur path: loads the original URL with radius 25 and sampling 3, with no
                // bounding-box crop and no progress counting.
                Glide.with(context)
                    .load(Utils().getOriginalURL(list[position].url, context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(BlurTransformation(25, 3))
                    .into(iv_date_img)
            }
            else
            {
                // Number of loads that make up one batch: the size of WishFragment.frontImages, or
                // 1 when that list is empty.
                var imgLoadAmt = 1
                if (WishFragment.frontImages.size > 0) imgLoadAmt = WishFragment.frontImages.size
                if (context == null) return@post
                Handler(Looper.getMainLooper()).post {
                    val url: String? = Utils().getOriginalURL(list[position].url, context)

                    val factory: DrawableCrossFadeFactory =
                        DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()
                    // The URL and bounding boxes are attached as view tags so the page can be
                    // identified by its image later.
                    iv_date_img.setTag(R.id.img1, url)
                    iv_date_img.setTag(R.id.img2, list[position].boundingBox)
                    progress_bar.setVisibility(View.VISIBLE)
                    Glide.with(context.applicationContext)
                        .asBitmap()
                        .load(url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transition(BitmapTransitionOptions.withCrossFade(factory))
                        .placeholder(R.drawable.blue)

                        .into(object : SimpleTarget<Bitmap?>() {
                            override fun onResourceReady(
                                resource: Bitmap, transition: Transition<in Bitmap?>?
                            ) {
                                lastImage = true
                                iv_date_img.setImageBitmap(resource)

                                // WishFragment.loadedImage is shared static state, counted across
                                // every adapter instance and page.
                                WishFragment.loadedImage += 1
                                if (singleViewMode) {
                                    imgLoadAmt = 1
                                }
                                // Example: with 3 front images, the third load brings the counter
                                // to 3, resets it to 0 and dismisses the dialog 3 seconds later;
                                // any exception from the dismissal is ignored.
                                if (WishFragment.loadedImage >= imgLoadAmt && !singleViewMode) {
                                    WishFragment.loadedImage = 0
                                    Handler(Looper.getMainLooper()).postDelayed(
                                        Runnable {
                                            try {
                                                ProgressDialogUtils.dismissDialog(context)
                                            } catch (e: Exception) {
                                            }
                                        }, 3000
                                    )

                                }
                                // Also resets the counter in single view mode, where imgLoadAmt is
                                // 1, so every load is counted on its own and the counter never
                                // grows.
                                if (WishFragment.loadedImage >= imgLoadAmt) WishFragment.loadedImage =
                                    0

                                val boundingBox = list[position].boundingBox
                                // This overwrites the bitmap just set on the line above with the
                                // cropped version, once one is available.
                                drawBoundingBoxOnImage(resource, iv_date_img, boundingBox)
                                progress_bar.setVisibility(View.GONE)
                            }
                        })
                }
            }
        }
        return v
    }

    /**
     * Only the first bounding box is passed to BitmapUtils.crop; the whole list goes to the
     * FaceCenterCrop fallback.
     */
    fun drawBoundingBoxOnImage(
        mBitmap: Bitmap,
        imageView: ImageView,
        boundingBox: java.util.ArrayList<BoundingBox>
    ) {
        if (boundingBox.size > 0) {
            var f_bitmap: Bitmap? = null

            try {
                // findCenter returns a pair of coordinates that are used as the crop centre.
                val pair = BitmapUtils.findCenter(mBitmap)
                val x = pair.first.toFloat()
                val y = pair.second.toFloat()

                // The constructors only store positive widths and the default is 1080, so this
                // branch is taken unless width is changed to zero or less from outside.
                if (width > 0) {
                    f_bitmap = BitmapUtils.crop(
                        mBitmap,
                        x,
                        y,
                        width,
                        height,
                        null,
                        boundingBox[0]._box._y.toFloat(),
                        boundingBox[0]._box._x.toFloat()
                    )
                } else {
                    // This variant is sized to the measured image view and passes only the box's
                    // _y value.
                    f_bitmap = BitmapUtils.crop(
                        mBitmap,
                        x,
                        y,
                        imageView.width,
                        imageView.height,
                        null,
                        boundingBox[0]._box._y.toFloat()
                    )
                }
            } catch (e: Exception) {
            }

            // If crop threw or returned null, FaceCenterCrop is used with the whole box list and
            // the image view's size.
            if (f_bitmap != null) {
                imageView.setImageBitmap(f_bitmap)
            } else {
                imageView.setImageBitmap(
                    FaceCenterCrop(
                        boundingBox
                    ).transform(mBitmap, imageView.width, imageView.height)
                )
            }

            return
        } else {
            // With no bounding boxes, the bitmap is shown uncropped.
            imageView.setImageBitmap(mBitmap)
        }
    }

    /**
     * Returning null means the pager keeps no state for this adapter across recreation.
     */
    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }
    /**
     * Builds a crop of originalImage from a position and frame given at faceImage scale. For
     * example, with originalImage 1000x800, width 500, height 400, posX 100 and posY 80, and no
     * early return: the scales are 0.5, the frame becomes 250x200 and the crop starts at (50,40).
     * The height stays 200 and the width is 250−50=200, so the result is a 200x200 bitmap.
     */
    fun scaleAndCropImage(
        faceImage: Bitmap,
        posX: Float,
        posY: Float,
        width: Float,
        height: Float,
        originalImage: Bitmap
    ): Bitmap {
        val originalWidth = faceImage.getWidth()
        val originalHeight = faceImage.getHeight()
        // These are ratios of the requested frame to originalImage, not to faceImage; a value of 1
        // or more means the frame is at least as large as the image on that axis.
        val scaleW = (width / originalImage.width)
        val scaleH = (height / originalImage.height)
        var newWidth = (width)
        var originalFrameSize = CGSize(newWidth, (height))
        var originalPositionX = posX
        var originalPositionY = posY
        // Positions within 50 pixels of the edge snap to 0, but only for the originalPositionX and
        // originalPositionY values tested below.
        if(posX < 50.0)
        {      originalPositionX = 0.0f
            System.out.print("x become zero")
        }
        if(posY < 50.0)
        {
            originalPositionY = 0.0f
            System.out.print("Y become zero")
        }
        // The face image's size is compared with a frame of the requested size centred on it; when
        // both axis tests pass, originalImage is returned without any crop.
        if ((faceImage.getWidth() - originalFrameSize.width) / 2.0 <= posX && (faceImage.getWidth() - originalFrameSize.width) / 2.0 +  (originalFrameSize.width)  > (originalWidth +  posX))
            if( (faceImage.getHeight() - originalFrameSize.height) / 2.0 <= posY && (faceImage.getHeight() - originalFrameSize.height) / 2.0 +  originalFrameSize.height > (originalHeight + posY))
            {
                System.out.print("sending original image")
                return originalImage

            }

        if (originalPositionX + (originalFrameSize.width)  < (originalWidth + posX) && originalPositionY + (originalFrameSize.height) < (originalHeight + posY)) {

            originalFrameSize = CGSize(originalWidth.toFloat(), originalHeight.toFloat())
        } else if (originalPositionX + (originalFrameSize.width)  < (originalWidth + posX)) {

            if (posX + (originalFrameSize.width)  < (originalWidth + posX)) {

                originalFrameSize = CGSize(originalWidth.toFloat(), originalHeight.toFloat())
            }
        } else if (originalPositionY + (originalFrameSize.height)  < (originalHeight + posY)) {

            if (posY + (originalFrameSize.height)  < (originalHeight + posY)) {

                originalFrameSize = CGSize(originalWidth.toFloat(), originalHeight.toFloat())
            }
        }
        // Position and frame are converted into originalImage coordinates using the same scale
        // factors.
        val x: Float = posX * scaleW
        val y: Float = posY * scaleH
        val scaleX: Float = width * scaleW
        val scaleY: Float = height * scaleH
        var scaleFrameSize = CGSize(scaleX, scaleY)

        var crop_x: Float = posX
        var crop_y: Float = posY
        // When the scale is 1 or more on an axis, the unscaled posX or posY is used as the crop
        // start on that axis.
        if (scaleW >= 1.0) {

            scaleFrameSize = CGSize(width, scaleY)
        } else {
            crop_x = x
        }
        if (scaleH >= 1.0) {

            scaleFrameSize = CGSize(scaleX, height)
        } else {
            crop_y = y
        }
        var cropHeight = scaleFrameSize.height.toInt()
        // Clamps the height when the crop would run past the bottom of originalImage.
        if (cropHeight + crop_y.toInt() > originalImage.height) {

            cropHeight = scaleFrameSize.height.toInt() - crop_y.toInt()

        }
        // The width is reduced by crop_x and then clamped to the right edge of originalImage.
        var cropWidth = scaleFrameSize.width.toInt() - crop_x.toInt()
        if (cropWidth + crop_x.toInt() > originalImage.width) {
            cropWidth = originalImage.width - crop_x.toInt()
        }
        // Bitmap.createBitmap throws IllegalArgumentException if the rectangle falls outside the
        // source or has a size of zero or less.
        return Bitmap.createBitmap(
            originalImage,
            crop_x.toInt(),
            crop_y.toInt(),
            cropWidth,
            cropHeight
        )
    }

}
