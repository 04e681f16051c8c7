/*
 * Shows a list of media URLs as pages, inflating either a photo or a video layout depending on the
 * type given to setMedia. Photo pages load through Fresco with auto-rotation and progressive
 * rendering. Every photo controller shares one lazily created listener, which starts animated
 * images once they are ready and keeps a reference to the most recent one.
 */
package com.global.zawa.user.detail

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kisskiss.tagged.R

class UserPagerAdapter :
    RecyclerView.Adapter<UserPagerAdapter.MediaViewHolder>() {

    /**
     * The listener is created on first access through imageListener, and that single instance is
     * shared by every controller built in onBindViewHolder.
     */
    private val controllerListener = lazy { ImageLoadListener() }
    /**
     * Defaults to "photo"; any other string selects the video layout.
     */
    private var mediaType = "photo"
    var mediaUrls: ArrayList<String>? = null
    private var currentAnimation: Animatable? = null

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): MediaViewHolder {
        var layout = R.layout.layout_user_video
        // The layout is chosen per adapter from mediaType, not per item, so all holders created
        // under one type share one layout.
        if (mediaType == "photo") layout = R.layout.layout_user_photo
        val v = LayoutInflater.from(viewGroup.context)
            .inflate(layout, viewGroup, false)
        return MediaViewHolder(v)
    }

    override fun onBindViewHolder(
        holder: MediaViewHolder,
        position: Int
    ) {
        if (mediaType == "photo") { // Photo
            holder.imageView.setImageURI(mediaUrls?.get(position))

            val requestBuilder = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(mediaUrls?.get(position)))
                .setAutoRotateEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .build()

            val controller = Fresco.newDraweeControllerBuilder()
                .setOldController(holder.imageView.controller)
                .setControllerListener(imageListener)
                .setImageRequest(requestBuilder)
                .setAutoPlayAnimations(true)
                .build()

            holder.imageView.controller = controller
        }
    }

    /**
     * A null type keeps the previous mediaType, so only the list changes.
     */
    fun setMedia(list: ArrayList<String>, type: String?) {
        mediaUrls = list
        type?.let { mediaType = type }
    }

    override fun getItemCount(): Int {
        // A null list yields zero pages.
        return mediaUrls?.size ?: 0
    }

    val imageListener: ImageLoadListener
        get() = controllerListener.value

    inner class MediaViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        /**
         * Both the photo and the video layout must contain iv_img, or the !! throws when the
         * holder is created.
         */
        val imageView: SimpleDraweeView = v.findViewById(R.id.iv_img)!!
    }

    inner class ImageLoadListener : BaseControllerListener<ImageInfo?>() {

        override fun onFinalImageSet(
            id: String,
            imageInfo: ImageInfo?,
            anim: Animatable?
        ) {
            // anim is non-null only for animated images; each one replaces the previously stored
            // animation.
            anim?.let {
                it.start()
                currentAnimation = it
            }
        }
    }


}
