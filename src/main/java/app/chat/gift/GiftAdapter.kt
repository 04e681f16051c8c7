/*
 * Shows a list of gifts, each a square image sized so four fit across, with a bubble marking the
 * selected gift. The caller replaces the whole list through updateGifts and sets a click listener.
 * A click reports the bound gift and its adapter position. A selection change can be sent as a
 * Boolean payload, so only the bubble is toggled instead of a full rebind.
 */
package app.chat.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContextHolder
import app.core.ScreenUtils
import app.core.DensityUtils
import com.global.zawa.call.gift.GiftData
import app.databinding.ChatGiftItemBinding
import app.misaren.OnGiftClickListener

class GiftAdapter() : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>() {

	private var giftClickListener: OnGiftClickListener<GiftData>? = null
	private val gifts = mutableListOf<GiftData>()
	// Four gifts share one row
	private var itemSize =
		(ScreenUtils.getScreenWidth(AppContextHolder.context) - DensityUtils.dp2px(AppContextHolder.context, 
			60f
		)) / 4

	override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
		if (position != RecyclerView.NO_POSITION) {
			holder.bind(gifts[position])
		}
	}

	override fun onBindViewHolder(
		holder: GiftViewHolder,
		position: Int,
		payloads: MutableList<Any?>
	) {
		// A Boolean payload only updates the selection state
		if (payloads.isNotEmpty() && payloads[0] is Boolean) {
			// Only the first payload is checked. Anything else, including an empty payload list,
			// falls back to a full bind.
			holder.setSelected(payloads[0] as Boolean)
		} else {
			onBindViewHolder(holder, position)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
		return GiftViewHolder(
			ChatGiftItemBinding.inflate(
				LayoutInflater.from(parent.context),
				parent,
				false
			)
		)
	}

	fun setGiftClickListener(onGiftClickListener: OnGiftClickListener<GiftData>) {
		giftClickListener = onGiftClickListener
	}

	fun updateGifts(giftList: List<GiftData>) {
		// An empty list is ignored, so the gifts already shown stay in place.
		if (giftList.isNotEmpty()) {
			gifts.clear()
			gifts.addAll(giftList)
			notifyDataSetChanged()
		}
	}

	override fun getItemCount() = gifts.size

	inner class GiftViewHolder(private val binding: ChatGiftItemBinding) :
		RecyclerView.ViewHolder(binding.root),
		View.OnClickListener {

		private var gift: GiftData? = null

		init {
			itemView.setOnClickListener(this)
			// Size is set once per holder as (screen width - 60 dp) / 4, e.g. (1080 - 180) / 4 =
			// 225 px at 3x density.
			binding.avatarImage.layoutParams.width = itemSize
			binding.avatarImage.layoutParams.height = itemSize
		}

		fun bind(imGiftData: GiftData) {
			gift = imGiftData
			// The current adapter position is written into the gift object itself, so the model
			// carries the position where it was last bound.
			imGiftData.position = getBindingAdapterPosition()
			binding.setGift(imGiftData)
			binding.bubbleView.visibility = if (imGiftData.selected) {
				View.VISIBLE
			} else {
				View.GONE
			}
			binding.executePendingBindings()
		}

		fun setSelected(selected: Boolean) {
			// Updates the model flag as well, so a later full bind shows the same state. If no
			// gift has been bound yet, nothing changes.
			gift?.selected = selected
			gift?.let {
				binding.bubbleView.visibility = if (selected) {
					View.VISIBLE
				} else {
					View.GONE
				}
			}
			binding.executePendingBindings()
		}

		override fun onClick(v: View?) {
			// Clicks that arrive before any bind are ignored.
			val imGiftData = gift ?: return
			giftClickListener?.onResult(imGiftData, getBindingAdapterPosition())
		}
	}
}
