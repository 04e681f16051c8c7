/*
 * Shows one picture message, still or GIF, in a chat list at a size fitted to the screen.
 * bindContent first runs resolvePaths to choose the local source and the url for the viewer. It
 * then runs updateProgress for the send or download overlay, and finally computeSize and loadCover
 * for the picture. localPath, url and isGif are rewritten on binds and read again by onClick,
 * which opens the full-size viewer through the navigation graph.
 */
package app.chat.card

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.navigation.Navigation
import app.ui.ext.NavControllerNavKt
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ImageUtils
import app.core.ScreenUtils
import app.message.chat.navigation.ChatFragmentDirections
import app.databinding.ChatMeImageBinding
import app.databinding.ChatOtherImageBinding
import com.facebook.drawee.view.SimpleDraweeView
import com.global.baselib.view.CircleProgressView
import com.global.zawa.message.chat.adapter.BaseChatViewHolder
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.File

class ImageChatViewHolder(view: View, private val isSelf: Boolean) :
    BaseChatViewHolder(view, isSelf) {

    private val contentLayout: View = view.findViewById<View>(R.id.content_layout)!!
    private val imageView: SimpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.content)!!
    private val loadingLayout: View = view.findViewById<View>(R.id.loading_layout)!!
    private val progressView: CircleProgressView = view.findViewById<CircleProgressView>(R.id.progress)!!
    private val progressText: TextView = view.findViewById<TextView>(R.id.tv_progress)!!

    /**
     * Source shown in the list. resolvePaths resets it to empty on each bind, so a reused holder
     * does not keep the last message's file.
     */
    private var localPath: String? = null
    private var url: String? = null
    /**
     * Written as a side effect of isGifMessage and passed to the viewer on tap.
     */
    private var isGif = false
    private var maxWidth = 0
    private var maxHeight = 0

    init {
        val screenW = ScreenUtils.getScreenWidth(AppContextHolder.context)
        // Bounds are fractions of a 375-wide design. On a 1080 px screen, maxWidth is 1080*171/375
        // = 492 and maxHeight is 1080*143/375 = 411.
        maxWidth = screenW * 171 / 375
        maxHeight = screenW * 143 / 375
        imageView.setOnClickListener(this)
    }

    override fun bindContent(imMessage: IMMessage, isMine: Boolean) {
        // For isMine the holder only refreshes the progress overlay and leaves paths, size and
        // picture as they were.
        if (isMine) {
            updateProgress(imMessage)
            return
        }

        resolvePaths(imMessage)
        updateProgress(imMessage)

        // With no source, the picture is hidden and no size is set.
        if (localPath.isNullOrEmpty()) {
            imageView.visibility = View.GONE
            return
        }

        val bounds = computeSize(imMessage, localPath!!)
        contentLayout.layoutParams.width = bounds[0]
        contentLayout.layoutParams.height = bounds[1]
        imageView.visibility = View.VISIBLE

        // A GIF loads from the original file for own messages and from the remote url otherwise,
        // not from the chosen localPath.
        if (isGifMessage(imMessage)) {
            val attach = imMessage.attachment as FileAttachment
            val displayPath = if (isSelf) attach.path else attach.url
            loadCover(imageView, displayPath, bounds[0], bounds[1])
        } else {
            loadCover(imageView, localPath, bounds[0], bounds[1])
        }
    }

    fun computeSize(message: IMMessage, path: String): IntArray {
        var w = 0
        var h = 0
        var orientation = 0
        if (message.msgType == MsgTypeEnum.image) {
            // Pixel size comes from the file's bounds. If either side is zero, the size stored in
            // the image attachment is used.
            val wh = ImageUtils.decodeBound(File(path))
            w = wh[0]
            h = wh[1]
            orientation = ImageUtils.getRotationDegree(path)
            if (w == 0 || h == 0) {
                val attachment = message.attachment as ImageAttachment
                w = attachment.width
                h = attachment.height
            }
        }
        if (w > 0 && h > 0) {
            // At 90 or 270 degrees, width and height are swapped before scaling, so a 4000x3000
            // photo rotated 90 is fitted as 3000x4000.
            if (orientation == 0 || orientation == 180) {
                return ImageUtils.getScaledSize(w, h, maxWidth, maxHeight)
            } else {
                return ImageUtils.getScaledSize(h, w, maxWidth, maxHeight)
            }
        }
        return intArrayOf(
            DensityUtils.dp2px(AppContextHolder.context, 143f),
            DensityUtils.dp2px(AppContextHolder.context, 171f)
        )
    }

    fun resolvePaths(message: IMMessage) {
        localPath = ""
        val attachment = message.attachment
        if (attachment is FileAttachment) {
            // Order of choice: the own full path, then the thumbnail with the remote url, then the
            // url itself, then the image attachment's path.
            if (isSelf) {
                localPath = attachment.path
                url = attachment.path
            }
            if (localPath.isNullOrEmpty()) {
                localPath = attachment.thumbPath
                url = attachment.url
            }
            if (localPath.isNullOrEmpty()) {
                localPath = attachment.url
            }
        }
        if (message.msgType == MsgTypeEnum.image) {
            if (attachment is ImageAttachment) {
                if (localPath.isNullOrEmpty()) {
                    localPath = attachment.path
                }
                // A GIF with no source starts an attachment download. This is skipped while one is
                // already transferring, so repeated binds do not request it again.
                if (localPath.isNullOrEmpty() && isGifMessage(message)) {
                    if (message.attachStatus != AttachStatusEnum.transferring) {
                        NIMClient.getService(MsgService::class.java).downloadAttachment(message, false)
                    }
                }
            }
        }
    }

    fun isGifMessage(message: IMMessage): Boolean {
        // TextUtils.equals treats null content as unequal, so isGif ends false for messages
        // without content.
        isGif = TextUtils.equals(message.content, "gif")
        return isGif
    }

    fun updateProgress(message: IMMessage) {
        // The overlay shows while an own message is sending or an incoming attachment is still
        // transferring. Progress appears as a number followed by a percent sign.
        if (message.status == MsgStatusEnum.sending ||
            (message.direct == MsgDirectionEnum.In && message.attachStatus == AttachStatusEnum.transferring)
        ) {
            loadingLayout.visibility = View.VISIBLE
            progressView.setProgress(progress)
            progressText.text = progress.toString() + "%"
        } else {
            loadingLayout.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        if (v == imageView) {
            val path = localPath
            val u = url
            // Both values must be non-null to open the viewer. itemView's context has to be an
            // Activity for the cast and the chat_nav_fragment lookup.
            if (path != null && u != null) {
                val ctx = itemView.context
                Navigation.findNavController(ctx as Activity, R.id.chat_nav_fragment)
                    .let { NavControllerNavKt.navigateSafely(it, ChatFragmentDirections.actionChatFragmentToDallaRaFragment(path, u, isGif)) }
            }
        } else {
            super.onClick(v)
        }
    }

    companion object Factory {
        fun getLayoutId(isSelf: Boolean): Int {
            return if (isSelf) {
                R.layout.item_chat_me_image
            } else R.layout.item_chat_other_image
        }

        fun createHolder(isSelf: Boolean, parent: ViewGroup): ImageChatViewHolder {
            // Inflates the sender or receiver layout; both must contain every id read in the
            // constructor.
            val binding: ViewDataBinding = if (isSelf) {
                ChatMeImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ChatOtherImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            return ImageChatViewHolder(binding.root, isSelf)
        }
    }
}
