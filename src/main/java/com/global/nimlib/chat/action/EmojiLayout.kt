/*
 * Builds an emoji picker in code: a seven-column grid of emoji text cells, with a delete button
 * pinned to the bottom-end corner above it. Emoji cells and the delete button send their clicks to
 * this layout's onClick. onClick passes either the tapped emoji, read back from the cell's tag, or
 * a delete request to the single registered listener. setVisibilityWithAnim shows or hides the
 * panel by animating its layout height between 0 and 230dp.
 */
package com.global.nimlib.chat.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kisskiss.tagged.R

import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils

class EmojiLayout: ConstraintLayout, View.OnClickListener {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The two-argument constructor delegates here, so the grid and the delete button are built
        // whichever constructor runs.
        setupRecyclerView()
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var deleteView: ImageView

    /**
     * Stays null until setOnEmojiItemClickListener is called, and until then every click is
     * dropped by the safe calls in onClick.
     */
    private var listener: OnEmojiItemClickListener? = null

    /**
     * 表情资源数据
     */
    private val emojis = arrayOf(
        "😊",
        "😌",
        "😚",
        "😓",
        "😰",
        "😝",
        "😁",
        "😜",
        "☺",
        "😉",
        "😍",
        "😔",
        "😄",
        "😏",
        "😒",
        "😳",
        "😘",
        "😭",
        "😱",
        "😂",
        "😡",
        "🙈",
        "💀",
        "👀",
        "👃",
        "👄",
        "👂",
        "💪",
        "👊",
        "👍",
        "☝",
        "👇",
        "✌",
        "👏",
        "💞",
        "🌹",
        "📷",
        "🌸",
        "💋",
        "💯",
        "🎉",
        "🎄",
        "☀",
        "🌙",
        "⭐",
        "✨",
        "💁",
        "🔥",
        "💖",
        "❤",
        "🌈",
        "💕",
        "💔",
        "⬅",
        "💜",
        "🎶",
        "🍺",
        "🍻",
        "🍸",
        "☕",
        "🍎",
        "🍊",
        "🍓",
        "🍉"
    )

    /**
     * 设置RecyclerView并配置Grid布局以展示表情
     */
    private fun setupRecyclerView() {
        recyclerView = RecyclerView(context)
        val layoutManager = GridLayoutManager(context, 7)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = EmojiAdapter()
        // The row count uses integer division: 64 emojis / 7 = 9. EmojiGridSpacing compares each
        // position's row against this value.
        val gridSpacing = EmojiGridSpacing(layoutManager, emojis.size / 7)
        recyclerView.addItemDecoration(gridSpacing)
        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // These 5dp margins on each side, plus the 5dp left and right item offsets on each of the
        // 7 cells, add up to the 80dp that cellSize subtracts.
        layoutParams.marginStart = DensityUtils.dp2px(AppContextHolder.context, 5f)
        layoutParams.marginEnd = DensityUtils.dp2px(AppContextHolder.context, 5f)
        addView(recyclerView, layoutParams)
        // The delete button is added after the grid, so it is drawn above the grid where the two
        // overlap.
        setupDeleteView(context)
    }

    private fun setupDeleteView(context: Context) {
        deleteView = ImageView(context).apply {
            setBackgroundResource(R.drawable.chat_emoji_delete_bg)
            setImageResource(R.drawable.icon_delete_emoji)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            // This layout handles delete clicks too, and onClick tells them apart from emoji cells
            // by reference identity.
            setOnClickListener(this@EmojiLayout)
        }
        val layoutParams = LayoutParams(DensityUtils.dp2px(context, 80f), DensityUtils.dp2px(
            context, 44f))
        layoutParams.endToEnd = ConstraintSet.PARENT_ID
        layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
        layoutParams.marginEnd = DensityUtils.dp2px(context, 20f)
        layoutParams.bottomMargin = DensityUtils.dp2px(context, 27f)
        addView(deleteView, layoutParams)
    }

    /**
     * 自定义适配器用于处理表情项
     */
    inner class EmojiAdapter : RecyclerView.Adapter<EmojiAdapter.EmojiViewHolder>() {
        /**
         * Each cell is square and fills one seventh of the width left after the 80dp of margins
         * and offsets. For example, a 1080px screen at density 3 loses 240px, giving (1080 - 240)
         * / 7 = 120px per cell.
         */
        private val cellSize =
            (ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(this@EmojiLayout.context, 80f)) / 7

        /**
         * 自定义ViewHolder用于展示单个表情
         */
        inner class EmojiViewHolder(private val textView: TextView) :
            RecyclerView.ViewHolder(textView) {

            init {
                textView.textSize = 20f
                textView.setTextColor(textView.resources.getColor(R.color.black))
                textView.gravity = Gravity.CENTER
                textView.layoutParams = LayoutParams(cellSize, cellSize)
                textView.setOnClickListener(this@EmojiLayout)
            }

            /**
             * 绑定表情到TextView
             */
            fun bind(emoji: String) {
                textView.text = emoji
                // The tag carries the emoji to onClick. A String tag is also what marks a view as
                // an emoji cell there.
                textView.tag = emoji
            }
        }

        /**
         * 创建ViewHolder
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
            val textView = TextView(parent.context)
            return EmojiViewHolder(textView)
        }

        /**
         * 绑定表情数据到ViewHolder
         */
        override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
            holder.bind(emojis[position])
        }

        /**
         * 获取总项数
         */
        override fun getItemCount(): Int = emojis.size
    }

    /**
     * A click on the delete button reports an empty emoji with isDelete true. A click on any view
     * with a String tag reports that tag with isDelete false. Every other click, and a null view,
     * is ignored.
     */
    override fun onClick(v: View?) {
        if (v === deleteView) {
            listener?.onItemClick("", true)
        } else if (v != null && v.tag is String) {
            listener?.onItemClick(v.tag.toString(), false)
        }
    }

    /**
     * 定义表情项点击监听器接口
     */
    interface OnEmojiItemClickListener {
        fun onItemClick(emoji: String, isDelete: Boolean)
    }

    /**
     * 设置表情项点击监听器
     */
    fun setOnEmojiItemClickListener(listener: OnEmojiItemClickListener) {
        this.listener = listener
    }

    /**
     * 表情GridLayout间距装饰类
     */
    class EmojiGridSpacing(private val manager: GridLayoutManager, private val rowCount: Int) :
        RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Every cell gets 5dp on its left and right, which cellSize already accounts for.
            outRect.left = DensityUtils.dp2px(view.context, 5f)
            outRect.right = DensityUtils.dp2px(view.context, 5f)
            // The division is done in floating point, so only positions at or past rowCount * 7
            // get the 60dp bottom offset. With 64 emojis, only position 63 qualifies (63 / 7 = 9.0
            // >= 9), while position 62 gives 8.86 and gets 0.
            outRect.bottom =
                if (parent.getChildAdapterPosition(view).toFloat() / manager.spanCount >= rowCount) DensityUtils.dp2px(
                    view.context,
                    60f) else 0
        }
    }

    /**
     * 通过高度动画显示或隐藏表情面板
     */
    fun setVisibilityWithAnim(visibility: Boolean) {
        // A request for the current state does nothing. An INVISIBLE panel matches neither check,
        // so it is still animated.
        if (visibility && this.visibility == VISIBLE || !visibility && this.visibility == GONE) {
            return
        }
        val animator = ObjectAnimator.ofInt(
            if (visibility) 0 else DensityUtils.dp2px(context, 230f),
            if (visibility) DensityUtils.dp2px(context, 230f) else 0)
        animator.duration = 250L
        animator.interpolator = LinearInterpolator()
        // On each frame, the animated value becomes the view's height, and setLayoutParams
        // requests a new layout.
        animator.addUpdateListener { animation: ValueAnimator ->
            val layoutParams = getLayoutParams()
            layoutParams.height = animation.animatedValue as Int
            setLayoutParams(layoutParams)
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            // A panel that is showing becomes VISIBLE as the animation starts, so its growth can
            // be seen. A panel that is hiding becomes GONE only once the animation ends, so its
            // shrinking can be seen.
            override fun onAnimationStart(animation: Animator) {
                if (visibility) {
                    setVisibility(VISIBLE)
                }
            }

            override fun onAnimationEnd(animation: Animator) {
                if (!visibility) {
                    setVisibility(GONE)
                }
            }
        })
        // Showing waits 100ms before the height starts to grow, while hiding starts at once.
        animator.startDelay = if (visibility) 100L else 0L
        animator.start()
    }
}
