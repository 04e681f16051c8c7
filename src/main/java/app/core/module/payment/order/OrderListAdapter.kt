/*
 * Builds one plain single-line TextView per row in code and binds the order string at that
 * position. The list is the caller's and is held by reference, so changes to it show only after a
 * notify call on this adapter.
 */
package app.core.module.payment.order

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtils

/**
 * The recent-orders ticker: one line of text per order, each row 30.5dp high (the step the banner
 * proxy scrolls by) and itemWidth wide.
 */
class OrderListAdapter(private val orderList: MutableList<String>, private val itemWidth: Int) :
    RecyclerView.Adapter<OrderListAdapter.OrderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        return OrderHolder(TextView(parent.context).apply {
            // Width is itemWidth pixels as given; height is 30.5dp converted for this context.
            layoutParams = ViewGroup.LayoutParams(itemWidth, DensityUtils.dp2px(parent.context, 30.5f))
            gravity = Gravity.CENTER_VERTICAL
            // Long order texts are cut to one line so the row height stays fixed.
            maxLines = 1
        })
    }

    /**
     * position is below getItemCount, so it stays within orderList as long as list changes are
     * notified.
     */
    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        (holder.itemView as TextView).text = orderList[position]
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * Caches no child views; onBindViewHolder casts itemView back to TextView.
     */
    class OrderHolder(textView: TextView) : RecyclerView.ViewHolder(textView)
}
