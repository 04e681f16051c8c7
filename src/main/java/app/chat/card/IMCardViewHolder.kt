/*
 * Renders a chat message whose attachment is a card: up to four square photos in one row and a set
 * of colored tag labels, with a click anywhere on the item passed to an optional listener. Holders
 * come from the companion's create, which inflates the binding. bindContent then reads the
 * attachment, sizes and loads the photos, and adds the tags. The photo size is computed once from
 * the screen width when the holder is constructed.
 */
package app.chat.card

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.image.ImageLoader
import app.core.AppContextHolder
import app.core.ScreenUtils
import app.core.DensityUtils
import com.global.nimlib.attachment.IMCardAttachment
import app.databinding.IMCardBinding
import com.global.zawa.message.chat.adapter.BaseChatViewHolder
import app.chat.message.tagcolor.CardTagColor
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.msg.model.IMMessage

class IMCardViewHolder(
	private val binding: IMCardBinding,
	private var clickListener: CardClickListener?
) : BaseChatViewHolder(binding.root, true) {

	// Four avatars share one row
	private val avatarSize =
		(ScreenUtils.getScreenWidth(AppContextHolder.context) - DensityUtils.dp2px(AppContextHolder.context, 
			70f
		)) / 4

	// Background / text color pairs for the tag labels
	private val tagColors = listOf(
		CardTagColor("#DEFFF9", "#00B353"),
		CardTagColor("#FFE5F6", "#FF6CCD"),
		CardTagColor("#CFF4FF", "#008BFF"),
		CardTagColor("#E6E0FF", "#DA00FF")
	)

	init {
		itemView.setOnClickListener(this)
	}

	override fun bindContent(imMessage: IMMessage, isMine: Boolean) {
		val data = imMessage.attachment
		// Messages with any other attachment type leave the views untouched.
		if (data !is IMCardAttachment) return
		// At most four URLs are shown and extra ones are ignored, e.g. six URLs give max = 4.
		val max = data.imgUrls.size.coerceAtMost(4)
		// All four slots get the same square size. For example, a 1080 px wide screen at 3x
		// density gives (1080 - 210) / 4 = 217 px.
		binding.photo1.layoutParams.width = avatarSize
		binding.photo1.layoutParams.height = avatarSize
		binding.photo2.layoutParams.width = avatarSize
		binding.photo2.layoutParams.height = avatarSize
		binding.photo3.layoutParams.width = avatarSize
		binding.photo3.layoutParams.height = avatarSize
		binding.photo4.layoutParams.width = avatarSize
		binding.photo4.layoutParams.height = avatarSize

		for (i in 0 until max) {
			val imgUrl = data.imgUrls[i]

			// The loop index picks the slot, so URL i goes to photo i+1, and only that slot is
			// made visible.
			when (i) {
				0 -> {
					ImageLoader.loadImage(binding.photo1, imgUrl, avatarSize, avatarSize)
					binding.photo1.visibility = View.VISIBLE
				}

				1 -> {
					ImageLoader.loadImage(binding.photo2, imgUrl, avatarSize, avatarSize)
					binding.photo2.visibility = View.VISIBLE
				}

				2 -> {
					ImageLoader.loadImage(binding.photo3, imgUrl, avatarSize, avatarSize)
					binding.photo3.visibility = View.VISIBLE
				}

				3 -> {
					ImageLoader.loadImage(binding.photo4, imgUrl, avatarSize, avatarSize)
					binding.photo4.visibility = View.VISIBLE
				}
			}
		}

		// Tags are only added once per tag layout
		if (!data.tags.isNullOrEmpty() && binding.tagsLayout.childCount == 0) {
			// Because of the childCount check above, tag views are built only while this holder's
			// tag layout is empty, so later binds of the same holder keep the labels already
			// there.
			for (tag in data.tags!!) {
				val textView = TextView(itemView.context)
				textView.setPadding(
					DensityUtils.dp2px(itemView.context, 8f),
					DensityUtils.dp2px(itemView.context, 3f),
					DensityUtils.dp2px(itemView.context, 8f),
					DensityUtils.dp2px(itemView.context, 3f)
				)
				// Each tag gets one of the four pairs at random, so two tags can share colors and
				// the colors differ from bind to bind.
				val tagColor = tagColors[(0 until tagColors.size).random()]
				// Rounded 5 dp background filled with the pair's background color. parseColor
				// reads the #RRGGBB strings listed above.
				textView.background = GradientDrawable().apply {
					cornerRadius = DensityUtils.dp2px(itemView.context, 5f).toFloat()
					setColor(Color.parseColor(tagColor.bgColor))
				}
				textView.text = tag
				textView.textSize = 15f
				textView.setTextColor(Color.parseColor(tagColor.textColor))
				binding.tagsLayout.addView(textView)
			}
			binding.tagsLayout.visibility = View.VISIBLE
		}
		// Applies pending data-binding changes now instead of on the next frame, so the views are
		// current before the holder is drawn.
		binding.executePendingBindings()
	}

	/**
	 * Only clicks on the whole item, registered in init, reach the listener. A null listener makes
	 * the click do nothing.
	 */
	override fun onClick(v: View?) {
		if (v == itemView) {
			clickListener?.onCardClick()
		}
	}

	companion object CardViewHolderFactory {
		fun getLayoutRes() = R.layout.layout_im_card
		fun create(parent: ViewGroup, clickListener: CardClickListener?): IMCardViewHolder {
			// attachToParent is false because the RecyclerView adds the holder's view itself.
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
