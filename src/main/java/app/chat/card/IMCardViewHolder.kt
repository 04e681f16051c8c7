package app.chat.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.global.common.image.loadImage
import app.core.AppContextHolder
import app.core.ScreenUtils
import com.global.common.utils.dpToPx
import com.global.nimlib.attachment.IMCardAttachment
import app.databinding.IMCardBinding
import com.global.zawa.message.chat.adapter.BaseChatViewHolder
import com.global.zawa.message.chat.model.TagColor
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.msg.model.IMMessage

class IMCardViewHolder(
	private val binding: IMCardBinding,
	private var clickListener: CardClickListener?
) : BaseChatViewHolder(binding.root, true) {

	// Four avatars share one row
	private val avatarSize =
		(ScreenUtils.getScreenWidth(AppContextHolder.context) - AppContextHolder.context.dpToPx(
			70f
		)) / 4

	// Background / text color pairs for the tag labels
	private val tagColors = listOf(
		TagColor("#DEFFF9", "#00B353"),
		TagColor("#FFE5F6", "#FF6CCD"),
		TagColor("#CFF4FF", "#008BFF"),
		TagColor("#E6E0FF", "#DA00FF")
	)

	init {
		// Clicks are routed to onClick below, which forwards only clicks on the whole item.
		itemView.setOnClickListener(this)
	}

	override fun bindContent(imMessage: IMMessage, isMine: Boolean) {
		val data = imMessage.attachment
		if (data !is IMCardAttachment) return
		// At most four avatars are shown; extra URLs are ignored, and an empty list loads nothing.
		val max = data.imgUrls.size.coerceAtMost(4)
		// Every slot is resized on each bind, including slots left without an image.
		binding.avatar1.layoutParams.width = avatarSize
		binding.avatar1.layoutParams.height = avatarSize
		binding.avatar2.layoutParams.width = avatarSize
		binding.avatar2.layoutParams.height = avatarSize
		binding.avatar3.layoutParams.width = avatarSize
		binding.avatar3.layoutParams.height = avatarSize
		binding.avatar4.layoutParams.width = avatarSize
		binding.avatar4.layoutParams.height = avatarSize

		// Only slots below max are touched, so a recycled holder keeps the visibility and image of
		// its previous message in the higher slots.
		for (i in 0 until max) {
			val imgUrl = data.imgUrls[i]

			when (i) {
				0 -> {
					binding.avatar1.loadImage(imgUrl, avatarSize, avatarSize)
					binding.avatar1.visibility = View.VISIBLE
				}

				1 -> {
					binding.avatar2.loadImage(imgUrl, avatarSize, avatarSize)
					binding.avatar2.visibility = View.VISIBLE
				}

				2 -> {
					binding.avatar3.loadImage(imgUrl, avatarSize, avatarSize)
					binding.avatar3.visibility = View.VISIBLE
				}

				3 -> {
					binding.avatar4.loadImage(imgUrl, avatarSize, avatarSize)
					binding.avatar4.visibility = View.VISIBLE
				}
			}
		}

		// Tags are only added once per tag layout
		if (!data.tags.isNullOrEmpty() && binding.tagLayout.childCount == 0) {
			for (tag in data.tags!!) {
				val textView = TextView(itemView.context)
				textView.setPadding(
					itemView.context.dpToPx(8f),
					itemView.context.dpToPx(3f),
					itemView.context.dpToPx(8f),
					itemView.context.dpToPx(3f)
				)
				// Each tag picks one of the four colour pairs at random, so colours can differ
				// between binds of the same message.
				val tagColor = tagColors[(0 until tagColors.size).random()]
				textView.background = GradientDrawable().apply {
					cornerRadius = itemView.context.dpToPx(5f).toFloat()
					// parseColor takes the "#RRGGBB" strings from tagColors and throws on any
					// other format.
					setColor(Color.parseColor(tagColor.background))
				}
				textView.text = tag
				textView.textSize = 15f
				textView.setTextColor(Color.parseColor(tagColor.textColor))
				binding.tagLayout.addView(textView)
			}
			binding.tagLayout.visibility = View.VISIBLE
		}
		binding.executePendingBindings()
	}

	override fun onClick(v: View?) {
		if (v == itemView) {
			clickListener?.onCardClick()
		}
	}

	companion object CardViewHolderFactory {
		fun getLayoutRes() = R.layout.layout_im_card
		fun create(parent: ViewGroup, clickListener: CardClickListener?): IMCardViewHolder {
			val binding = IMCardBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
			return IMCardViewHolder(binding, clickListener)
		}
	}

	interface CardClickListener {
		fun onCardClick()
	}
}
