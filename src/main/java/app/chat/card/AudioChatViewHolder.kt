/*
 * Shows one voice message in a chat list and plays it through the shared AudioPlayerManager.
 * bindContent stores the message and its attachment path, and fills the seconds label and the
 * unread dot. A tap on the content view calls togglePlayback, which hands this holder to the
 * player as its AudioPlayCallback. The player then calls onPlayStart and onPlayStop, and the
 * holder animates its icon only when the callback's message is the one it holds. playingDrawable
 * links those callbacks with stopAnimation.
 */
package app.chat.card

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.chat.audio.AudioPlayCallback
import app.chat.audio.AudioPlayerManager
import app.databinding.ChatMeAudioItemBinding as ChatMeAudioBinding
import app.databinding.ChatOtherAudioItemBinding as ChatOtherAudioBinding
import com.global.zawa.message.chat.adapter.BaseChatViewHolder
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

class AudioChatViewHolder(view: View, private val isSelf: Boolean) : BaseChatViewHolder(view, isSelf),
    AudioPlayCallback {

    private val contentView = view.findViewById<View>(R.id.content)!!
    private val audioIcon = view.findViewById<ImageView>(R.id.iv_audio)!!
    private val durationView = view.findViewById<TextView>(R.id.tv_time)!!
    private val unreadView = view.findViewById<View>(R.id.v_unread)!!

    /**
     * Local file of the bound audio attachment; togglePlayback plays nothing while this is null or
     * empty.
     */
    private var audioPath: String? = null
    private var playingDrawable: AnimationDrawable? = null
    private var message: IMMessage? = null

    init {
        contentView.setOnClickListener(this)
    }

    override fun bindContent(imMessage: IMMessage, isMine: Boolean) {
        message = imMessage

        // The unread dot appears only on the other side's messages whose status is not yet read;
        // own messages always hide it.
        if (!isSelf) {
            if (imMessage.status != MsgStatusEnum.read) {
                unreadView.visibility = View.VISIBLE
            } else {
                unreadView.visibility = View.GONE
            }
        } else {
            unreadView.visibility = View.GONE
        }

        val attachment = imMessage.attachment
        if (attachment is AudioAttachment) {
            // Duration is in milliseconds and integer division drops the remainder, so 5400 ms
            // shows as 5’’.
            durationView.text = (attachment.duration / 1000).toString() + "’’"
            audioPath = attachment.path
        }
    }

    // 播放start
    override fun onPlayStart(message: IMMessage?) {
        if (message != null && isSameMessage(message)) {
            // Expects the icon's background to be an AnimationDrawable; the reference is kept so
            // onPlayStop and stopAnimation can find it.
            playingDrawable = audioIcon.background as AnimationDrawable
            playingDrawable?.start()
        }
    }

    // 播放stop
    override fun onPlayStop(message: IMMessage?, position: Int) {
        if (message != null && isSameMessage(message)) {
            if (playingDrawable != null) {
                // Going back to frame 0 before stopping leaves the icon on its first frame instead
                // of mid-animation. Clearing the field marks this holder as no longer playing.
                playingDrawable?.selectDrawable(0)
                playingDrawable?.stop()
                playingDrawable = null
            }
        }
    }

    override fun onPlayProgress(message: IMMessage?, progress: Long, duration: Long) {

    }

    override fun stopAnimation() {
        // playingDrawable is set only while this holder's message plays.
        val playingHere = playingDrawable != null
        super.stopAnimation()
        // Stopping the animation also stops the shared player when it is playing this holder's message.
        if (playingHere) {
            AudioPlayerManager.getInstance().stop()
        }
    }

    fun togglePlayback() {
        // A tap stops whatever message is playing, this one or another, and does nothing more; a
        // second tap starts this message.
        if (AudioPlayerManager.getInstance().isPlaying()) {
            AudioPlayerManager.getInstance().stop()
            return
        }

        val path = audioPath
        val msg = message
        if (!path.isNullOrEmpty() && msg != null) {
            AudioPlayerManager.getInstance().play(msg, path, this, 0)
            if (!isSelf) {
                // Playing a received message marks it read locally, hides the dot and saves the
                // new status through MsgService.
                msg.status = MsgStatusEnum.read
                unreadView.visibility = View.GONE
                NIMClient.getService(MsgService::class.java).updateIMMessageStatus(msg)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == contentView) {
            togglePlayback()
        } else {
            super.onClick(v)
        }
    }

    companion object Factory {
        fun getLayoutId(isSelf: Boolean): Int {
            return if (isSelf) {
                R.layout.item_chat_me_audio
            } else R.layout.item_chat_other_audio
        }

        fun createHolder(isSelf: Boolean, parent: ViewGroup): AudioChatViewHolder {
            // Picks the sender or receiver layout; both must hold the ids looked up in the
            // constructor.
            val binding: ViewDataBinding = if (isSelf) {
                ChatMeAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ChatOtherAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            return AudioChatViewHolder(binding.root, isSelf)
        }
    }
}
