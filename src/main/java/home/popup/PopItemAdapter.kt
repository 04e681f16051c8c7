/*
 * Shows a paged grid of UserInfo cards, each with a sized avatar, an age label and a greeting
 * button. PopItemHolder binds each item, sends greeting taps to greetingListener and opens the
 * user detail screen on item taps. The greeting state lives in sayHi: 0 means not yet greeted, a
 * tap sets it to 1, and any nonzero value renders the button greyed out and disabled. After a
 * greeting, a caller can notify the item with a payload of true, which greys the button through
 * markGreeted without a full rebind.
 */
package home.popup

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.ext.NavControllerNavKt
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import i.h.e.user.session.UserInfoDiffCallback
import app.databinding.HomePopItemBinding
import app.misaren.OnGiftClickListener
import app.adjust.StatManager
import com.global.refresh.adapter.BasePagingDataAdapter
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.kisskiss.tagged.R

class PopItemAdapter : BasePagingDataAdapter<UserInfo, PopItemAdapter.PopItemHolder>(
    UserInfoDiffCallback(),
    true
) {

    private var videoChatListener: OnGiftClickListener<UserInfo>? = null
    /**
     * Null until setOnGreetingClickListener is called. Even without it, a greeting tap still moves
     * sayHi to 1.
     */
    private var greetingListener: OnGiftClickListener<UserInfo>? = null

    fun setOnGreetingClickListener(onGreetingClickListener: OnGiftClickListener<UserInfo>) {
        greetingListener = onGreetingClickListener
    }

    fun setOnVideoChatClickListener(onVideoChatClickListener: OnGiftClickListener<UserInfo>) {
        videoChatListener = onVideoChatClickListener
    }

    private var itemWidth = 0
    private var itemHeight = 0

    init {
        val contextHolder = AppContextHolder
        // Uses the same cell size as the guide dialog. For example, a 1080px screen where 30dp is
        // 90px gives a width of 330px and a height of 373px.
        itemWidth = (ScreenUtils.getScreenWidth(contextHolder.context) - DensityUtils.dp2px(contextHolder.context, 30f)) / 3
        itemHeight = itemWidth * 130 / 115
    }

    fun getUserAt(index: Int): UserInfo? {
        // An out-of-range index returns null instead of throwing, so callers can pass a stale
        // position.
        if (index < 0 || index >= itemCount) return null
        return getItem(index)
    }

    override fun onBindViewHolder(holder: PopItemHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            holder.bind(getItem(position) as UserInfo)
        }
    }

    /**
     * 局部刷新：仅更新打招呼状态
     * @param payloads 包含 true 表示只刷新打招呼状态
     */
    override fun onBindViewHolder(holder: PopItemHolder, position: Int, payloads: MutableList<Any>) {
        // Empty payloads mean a full update, so this falls back to the complete bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Only the first payload is checked. Any payload other than true does nothing, and the row
        // is left as it was.
        if (payloads[0] == true) {
            // 只刷新打招呼状态（置灰）
            holder.markGreeted()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopItemHolder {
        val binding = HomePopItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PopItemHolder(binding)
    }

    inner class PopItemHolder(private val binding: HomePopItemBinding)
        : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var user: UserInfo? = null

        init {
            // Sized once per holder from the adapter's cell size, so every avatar matches the size
            // passed to the image loader.
            binding.avatar.layoutParams.width = itemWidth
            binding.avatar.layoutParams.height = itemHeight

            itemView.setOnClickListener(this)
            binding.frame.setOnClickListener(this)
        }

        fun bind(item: UserInfo) {
            user = item
            binding.setClickListener(this)
            binding.setUserInfo(item)

            binding.descText.text = "${item.age}"

            // Passes the cell size along with the photo.
            ImageLoader.loadImage(
                binding.avatar,
                item.profilePhoto,
                itemWidth,
                itemHeight
            )

            // 初始化 sayHi 按钮状态
            if (item.sayHi == 0) {
                // The button state must be set on every bind, because holders are recycled.
                // Otherwise a greyed button from a previous user would carry over.
                binding.frame.isEnabled = true
                binding.frame.alpha = 1f
            } else {
                binding.frame.isEnabled = false
                binding.frame.alpha = 0.6f
            }

            // A gender of 1 gets blue, and every other value gets pink.
            if (item.gender == 1) {
                binding.setPosition(Color.parseColor("#009FFF"))

            } else {
                binding.setPosition(Color.parseColor("#ffff89bb"))
            }

            binding.executePendingBindings()

            // Logs the show event with the source home once per item. The flag is kept on the
            // item, so a rebind does not log again.
            user?.let {
                if (!it.hasShown){
                    it.hasShown = true
                    StatManager.logEvent("anchor_list", StatEntity("show","home", userId = it.userId))
                }
            }
        }

        /**
         * 局部刷新：仅更新打招呼按钮状态
         */
        fun markGreeted() {
            // Setting sayHi to 2 records the finished greeting on the item, so a later full bind
            // keeps the button greyed out.
            user?.sayHi = 2
            binding.frame.alpha = 0.6f
            binding.frame.isEnabled = false
        }

        override fun onClick(v: View) {
            if (v == binding.frame) {
                user?.let {
                    // sayHi is set to 1 before the listener is called, so repeat taps do nothing
                    // while the greeting is pending, even though the button still looks enabled
                    // until markGreeted.
                    if (it.sayHi == 0) {
                        it.sayHi = 1
                        greetingListener?.onResult(it, getBindingAdapterPosition())
                    }
                }
            } else if (v == itemView) {
                // 点击条目事件 -> 跳转详情
                user?.let {
                    val context = itemView.context as Activity
                    val controller = Navigation.findNavController(context, R.id.tabNavigation)
                    val args = Bundle().apply {
                        putString("uid", it.userId)
                        putString("from","home")
                    }
                    // Uses the same detail navigation as the nearby list, with from set to home.
                    NavControllerNavKt.navigateSafely(controller, R.id.action_mainFragment_to_userDetailActivity, args)
                }
            }
        }
    }
}
