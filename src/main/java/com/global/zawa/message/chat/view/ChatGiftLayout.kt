/*
 * Builds the panel in code as a vertical stack: a four-column gift grid that fills the spare
 * height, above a bar with the coin count and the send button. A gift tap in the adapter's
 * listener updates selectedGift and refreshes the old and new cells. The send button reads
 * selectedGift and the current from value and passes both to the listener. setFrom, setGoldenCoin
 * and setGiftList can be called at any time after construction, and each one only changes the
 * state it sets.
 */
package com.global.zawa.message.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.gift.GiftAdapter
import app.misaren.OnGiftClickListener
import com.global.zawa.call.gift.GiftData
import com.kisskiss.tagged.R

/**
 * The chat's gift panel: the gifts four to a row, the user's coins and a send button. A tap
 * selects a gift; send hands the selected gift and the panel's scene ("initial" or "float") to the
 * listener.
 */
class ChatGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnGiftSendClickListener {
        fun onGiftSendClick(gift: GiftData, from: String)
    }

    private val adapter = GiftAdapter()
    private val coinText = TextView(context)
    private val sendButton = TextView(context)
    private var selectedGift: GiftData? = null
    /**
     * Stays "initial" until setFrom changes it, and is read only when send is tapped.
     */
    private var from = "initial"
    private var sendListener: OnGiftSendClickListener? = null

    init {
        orientation = VERTICAL
        val list = RecyclerView(context)
        list.layoutManager = GridLayoutManager(context, 4)
        list.adapter = adapter
        // A height of 0 with weight 1 gives the grid all the height the bottom bar does not use.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(context)
        bar.gravity = Gravity.CENTER_VERTICAL
        // Weight 1 lets the coin text take the row's free width, which pushes the send button to
        // the right edge.
        bar.addView(coinText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        sendButton.setText(R.string.gift_send)
        bar.addView(sendButton)
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        adapter.setGiftClickListener(object : OnGiftClickListener<GiftData> {
            override fun onResult(item: GiftData, position: Int) {
                val previous = selectedGift
                // The identity check keeps a second tap on the same gift from clearing its own
                // cell: only a different earlier gift gets the false payload. The cell to refresh
                // comes from the gift's own position field.
                if (previous != null && previous !== item) {
                    adapter.notifyItemChanged(previous.position, false)
                }
                selectedGift = item
                // The new cell gets true as its payload; how each payload is drawn is up to
                // GiftAdapter.
                adapter.notifyItemChanged(position, true)
            }
        })
        sendButton.setOnClickListener {
            // Until a gift is tapped, send does nothing and the listener is not called.
            val gift = selectedGift ?: return@setOnClickListener
            sendListener?.onGiftSendClick(gift, from)
        }
    }

    fun setFrom(from: String) {
        this.from = from
    }

    fun setOnGiftSendClickListener(listener: OnGiftSendClickListener) {
        sendListener = listener
    }

    fun setGoldenCoin(goldenCoin: Int) {
        coinText.text = goldenCoin.toString()
    }

    fun setGiftList(gifts: List<GiftData>) {
        adapter.updateGifts(gifts)
    }
}
