/*
 * Shows the text of a question or answer message in a chat list. The constructor caps the bubble's
 * width once from screen size and density. bindContent then reads the QAAttachment and picks which
 * text to show.
 */
package app.chat.card

import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding.ItemChatMeQaBinding as ChatMeQABinding
import app.databinding.ItemChatOtherQaBinding as ChatOtherQABinding
import com.global.nimlib.attachment.QAAttachment
import com.global.zawa.message.chat.adapter.BaseChatViewHolder
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.msg.model.IMMessage

class QaChatViewHolder(view: View, isSelf: Boolean) : BaseChatViewHolder(view, isSelf) {

    private val textView: TextView = view.findViewById<TextView>(R.id.content)!!

    init {
        val screenWidth = ScreenUtils.getScreenWidth(view.context)
        val dm: DisplayMetrics = ScreenUtils.getDisplayMetrics(view.context)
        // Screens under 1080 px wide get 270dp. Wider screens get 260dp at xxhdpi density and
        // 290dp otherwise, so a 1080 px xxhdpi phone gets the 260dp cap.
        if (screenWidth < 1080) {
            textView.maxWidth = DensityUtils.dp2px(view.context, 270f)
        } else {
            textView.maxWidth = if (dm.densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
                DensityUtils.dp2px(view.context, 260f)
            } else {
                DensityUtils.dp2px(view.context, 290f)
            }
        }
    }

    override fun bindContent(imMessage: IMMessage, isMine: Boolean) {
        // The cast expects every message bound here to carry a QAAttachment.
        val attachment = imMessage.attachment as QAAttachment
        if (attachment.qaType == QAAttachment.TYPE_Q) {
            textView.text = attachment.qContent
        } else if (attachment.qaType == QAAttachment.TYPE_A) {
            // An answer shows only its first entry's text, and a null or empty list clears the
            // text. Any other qaType leaves the text from the previous bind.
            val list: List<QAAttachment.AnswerData>? = attachment.aData
            if (list != null && list.isNotEmpty()) {
                textView.text = list[0].aContent
            } else {
                textView.text = ""
            }
        }
    }

    companion object Factory {
        fun getLayoutId(isSelf: Boolean): Int {
            return if (isSelf) {
                R.layout.item_chat_me_qa
            } else {
                R.layout.item_chat_other_qa
            }
        }

        fun createHolder(isSelf: Boolean, parent: ViewGroup): QaChatViewHolder {
            // Sender and receiver layouts both need the content id found in the constructor.
            val binding: ViewDataBinding = if (isSelf) {
                ChatMeQABinding.inflate(LayoutInflater.from(parent.context), parent, false)
            } else {
                ChatOtherQABinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            return QaChatViewHolder(binding.root, isSelf)
        }
    }
}
