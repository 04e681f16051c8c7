/*
 * Binds one chat row: bind stores the MessageItem, shows or hides the timestamp, updates the
 * send-state views for the user's own messages, loads the sender's avatar, then hands the
 * IMMessage to the subclass through bindContent. refresh repeats only the status update and
 * bindContent with isRefresh set to true, so it relies on an earlier bind having stored msgItem.
 * Taps on the avatar and alert views go to onClick, which forwards them to avatarClickListener or
 * alertListener. Cover images load through Fresco with one shared AnimatableListener, which keeps
 * the last started animation so stopAnimation can stop it.
 */
package com.global.zawa.message.chat.adapter

import android.graphics.drawable.Animatable
import android.net.Uri
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.misaren.OnGiftClickListener
import app.chat.MessageHelper
import app.chat.listener.MessageEventListener
import app.chat.message.MessageItem
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.global.repository.ShareViewModel
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * isMine selects sender-side behaviour: only then are the progress and alert views updated, and
 * only when it is false does an avatar tap reach avatarClickListener.
 */
abstract class BaseChatViewHolder(
    view: View,
    val isMine: Boolean,
    var alertListener: MessageEventListener? = null,
    var avatarClickListener: OnGiftClickListener<String>? = null
) : RecyclerView.ViewHolder(view), View.OnClickListener {
    /**
     * Null until bind receives a non-null item; progress, isSelected, isPending, updateStatusViews
     * and the click handling all read it.
     */
    private var msgItem: MessageItem? = null
    private var animatable: Animatable? = null
    /**
     * Each view is looked up by id in init and stays null if the layout lacks it, which is why
     * every use of these four is null-checked.
     */
    private var avatar: ImageView? = null
    private var timeView: TextView? = null
    private var sendProgress: View? = null
    private var alertView: View? = null

    /**
     * Built on the first getImageListener call, then reused for every cover load on this holder.
     */
    private val imageListener: Lazy<AnimatableListener<ImageInfo>> = lazy { AnimatableListener() }

    init {
        avatar = view.findViewById(R.id.avatar)
        avatar?.setOnClickListener(this)
        timeView = view.findViewById(R.id.msg_time)
        sendProgress = view.findViewById(R.id.send_progress)
        alertView = view.findViewById(R.id.iv_alert)
        alertView?.setOnClickListener(this)

    }


    /**
     * isRefresh is false when called from bind and true when called from refresh.
     */
    abstract fun bindContent(msg: IMMessage, isRefresh: Boolean)

   
    /**
     * A null item returns at once and leaves the previous binding in place.
     */
    fun bind(iMsgItem: MessageItem?) {
        if (iMsgItem == null) {
            return
        }
        msgItem = iMsgItem
        // Stores the adapter position as it is at bind time.
        msgItem!!.position = getBindingAdapterPosition()
        if (msgItem!!.isShowTime) {
            val timeView = timeView
            if (timeView != null) {
                timeView.setVisibility(View.VISIBLE)
                // Shows month, day and time without the year, formatted for the device locale.
                timeView.text = DateUtils.formatDateTime(
                    itemView.context,
                    msgItem!!.imMessage.time,
                    DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_NO_YEAR or DateUtils.FORMAT_SHOW_TIME
                )
            }
        } else {
            timeView?.visibility = View.GONE
        }
        if (isMine) {
            updateStatusViews()
        }

        // When ShareViewModel.isEligible is true, no avatar is loaded and the avatar view is
        // disabled, so it ignores taps.
        if (ShareViewModel.isEligible) {
            avatar?.isEnabled = false
        } else {
            // Looks up the sender in the background, then sets the avatar on the main thread
            GlobalScope.launch(Dispatchers.IO) {
                // A blank sender account skips the lookup, and the avatar keeps whatever image it
                // already had.
                if (TextUtils.isEmpty(iMsgItem.imMessage.fromAccount)) {
                    return@launch
                }
                val user = MessageHelper.INSTANCE.getUserInfo2(iMsgItem.imMessage.fromAccount)
                if (user != null) {
                    withContext(Dispatchers.Main) {
                        ImageLoader.load(avatar, user.avatar)
                    }

                }
            }
        }
        bindContent(msgItem!!.imMessage, false)
       


    }

    /**
     * Skips the timestamp and avatar work of bind; the status views read the stored msgItem, and
     * the argument only supplies the IMMessage.
     */
    fun refresh(iMsgItem: MessageItem) {
        
        if (isMine) {
            updateStatusViews()
        }
        bindContent(iMsgItem.imMessage, true)
    }

    /**
     * The attachment's transfer percentage; reads 0 until bind has stored an item.
     */
    val progress: Int
        get() = if (msgItem == null) 0 else msgItem!!.status

    /**
     * Matches on uuid; with no stored item the stored side is null, so only a message whose uuid
     * is also null matches.
     */
    fun isSameMessage(imMessage: IMMessage): Boolean {
        return TextUtils.equals(imMessage.uuid, msgItem?.imMessage?.uuid)
    }

    val isSelected: Boolean
        get() = if (msgItem == null) false else msgItem!!.isSelected

    /** An item whose message type the list cannot show. */
    val isPending: Boolean
        get() = msgItem?.isUnSupport ?: false

    open fun loadCover(coverView: SimpleDraweeView, url: String?, width: Int, height: Int) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val destURL = if (url!!.startsWith("http")) url else "file://$url"
        // Decodes at width by height and allows progressive rendering and local thumbnail
        // previews.
        val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(destURL))
            .setResizeOptions(ResizeOptions(width, height))
            .setProgressiveRenderingEnabled(true)
            .setLocalThumbnailPreviewsEnabled(true)
            .build()
        // Passing the old controller lets Fresco reuse it on a recycled view; auto-play starts
        // animations, and the listener also records them.
        val controller = Fresco.newDraweeControllerBuilder()
            .setOldController(coverView.controller)
            .setControllerListener(getImageListener())
            .setImageRequest(request)
            .setAutoPlayAnimations(true)
            .build()

        coverView.controller = controller
    }

    open fun stopAnimation() {
        if (animatable != null) {
            animatable!!.stop()
        }
    }

    /**
     * Both the stored item and the alert view must exist; a failed message shows the alert and
     * hides the progress, otherwise the progress stays visible until the status is success.
     */
    fun updateStatusViews() {
        if (msgItem == null || alertView == null) {
            return
        }
        if (msgItem!!.imMessage.status == MsgStatusEnum.fail) {
            alertView!!.visibility = View.VISIBLE
            sendProgress?.visibility = View.GONE
        } else if (msgItem!!.imMessage.attachment is FileAttachment) {
            val file = msgItem!!.imMessage.attachment as FileAttachment
            // A file message is flagged only when the attachment has neither a local path nor a
            // thumbnail and its transfer failed; otherwise the views follow the message status.
            if (TextUtils.isEmpty(file.path) && TextUtils.isEmpty(file.thumbPath) && msgItem!!.imMessage.attachStatus == AttachStatusEnum.fail) {
                alertView!!.visibility = View.VISIBLE
                sendProgress?.visibility = View.GONE
            } else {
                sendProgress?.visibility =
                    if (msgItem!!.imMessage.status == MsgStatusEnum.success) View.GONE else View.VISIBLE
                alertView!!.visibility = View.GONE
            }
        } else {
            sendProgress?.visibility =
                if (msgItem!!.imMessage.status == MsgStatusEnum.success) View.GONE else View.VISIBLE
            alertView!!.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        // Avatar taps act only on rows that are not the user's own, and the tap is dropped when
        // MessageHelper.isXiaomishuAccount reports true for the session id.
        if (v === avatar && !isMine) {
            if (MessageHelper.isXiaomishuAccount(msgItem!!.imMessage.sessionId)) {
                return
            }
            if (avatarClickListener != null) {
                avatarClickListener!!.onResult(msgItem!!.imMessage.sessionId, getBindingAdapterPosition())
            }
        }
        // A resend tap hands the item to alertListener, then swaps the alert for the progress view
        // at once, before any new status arrives.
        if (v === alertView) {
            if (msgItem == null) {
                return
            }
            if (alertListener != null) {
                alertListener!!.onResendClick(msgItem!!)
            }
            alertView!!.visibility = View.GONE
            sendProgress?.visibility = View.VISIBLE
        }
    }

    fun getImageListener(): AnimatableListener<ImageInfo> {
        return imageListener.value
    }


    // Starts animated images once loaded and keeps them so stopAnimation() can stop them
    inner class AnimatableListener<T> : BaseControllerListener<T>() {
        override fun onFinalImageSet(
            id: String,
            imageInfo: T?,
            animatable: Animatable?
        ) {
            if (animatable != null) {
                animatable.start()
                // Only the latest animation is kept, so an earlier one started for another cover
                // can no longer be stopped by stopAnimation.
                this@BaseChatViewHolder.animatable = animatable
            }
        }
    }
}
