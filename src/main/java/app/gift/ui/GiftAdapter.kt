/*
 * Shows GiftData items in cells whose image is a square one quarter of the screen width less 60dp.
 * Selection lives on each GiftData object. A full bind reads gift.selected, while a Boolean
 * payload lets setSelectedState switch only the background. Each holder sends clicks to the one
 * listener set through setOnGiftClickListener, with the gift and the holder's current adapter
 * position. The list is filled only by addGifts, which accepts a list only while the adapter is
 * empty.
 */
package app.gift.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.call.binding.OnCallGiftItemBindingBase as OnCallGiftItemBinding
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import com.global.zawa.call.gift.GiftData

class GiftAdapter : RecyclerView.Adapter<GiftAdapter.GiftViewHolder>()
{
    interface OnGiftClickListener
    {
        public fun onGiftClick(gift: GiftData, position: Int)
    }

    private val gifts = ArrayList<GiftData>()
    private var giftClickListener: OnGiftClickListener? = null
    private var itemWidth = 0

    init
    {
        val context = AppContextHolder.context
        // Width is computed once per adapter, e.g. a 1080 px screen where 60dp is 180 px gives
        // (1080 - 180) / 4 = 225 px.
        itemWidth = ((ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 60f)) / 4).toInt()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder
    {
        val binding = OnCallGiftItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int)
    {
        if (position != RecyclerView.NO_POSITION)
        {
            holder.bind(gifts[position])
        }
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int, payloads: MutableList<Any>)
    {
        // Only the first payload is checked: a Boolean there is the new selected state, and
        // anything else, or no payload, leads to a full bind.
        if (payloads.isNotEmpty() && payloads[0] is Boolean)
        {
            holder.setSelectedState(payloads[0] as Boolean)
        }
        else
        {
            onBindViewHolder(holder, position)
        }
    }

    override fun getItemCount(): Int = gifts.size

    fun setOnGiftClickListener(onGiftClickListener: OnGiftClickListener)
    {
        giftClickListener = onGiftClickListener
    }

    inner class GiftViewHolder(val binding: OnCallGiftItemBinding) : RecyclerView.ViewHolder(binding.root), View.OnClickListener
    {
        var gift: GiftData? = null

        init
        {
            itemView.setOnClickListener(this)
            // The image size is fixed when the holder is created, so every recycled cell keeps the
            // same square.
            binding.giftImage.layoutParams.width = itemWidth
            binding.giftImage.layoutParams.height = itemWidth
        }

        fun bind(imGiftData: GiftData)
        {
            gift = imGiftData
            // Stores the holder's adapter position on the data item at bind time.
            imGiftData.position = getAdapterPosition()
            binding.gift = imGiftData
            binding.background.visibility = if (imGiftData.selected) View.VISIBLE else View.GONE
            binding.executePendingBindings()
        }

        fun setSelectedState(isSelected: Boolean)
        {
            // A holder that was never bound has no gift, so only pending bindings are run.
            gift?.let {
                it.selected = isSelected
                binding.background.visibility = if (isSelected) View.VISIBLE else View.GONE
            }
            binding.executePendingBindings()
        }

        override fun onClick(view: View?)
        {
            // Clicks before the first bind, or with no listener set, do nothing.
            gift?.let { giftClickListener?.onGiftClick(it, getAdapterPosition()) }
        }
    }

    fun addGifts(giftList: List<GiftData>)
    {
        // A list is taken only when the adapter is empty and giftList has items; every later call
        // while it holds gifts is ignored.
        if (gifts.isEmpty() && giftList.isNotEmpty())
        {
            gifts.addAll(giftList)
            notifyDataSetChanged()
        }
    }
}
