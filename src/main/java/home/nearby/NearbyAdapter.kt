/*
 * Feeds a paged list of UserInfo items into a RecyclerView and shows each row as either a user
 * card or a native ad card. An item counts as an ad when its extData holds a CachedNativeAd, so
 * ads travel through the same paging list as users, and getItemViewType, onCreateViewHolder and
 * onBindViewHolder must all agree on that test. User rows bind through a data-binding layout. A
 * tap on the video icon goes to the video-chat listener, and a tap elsewhere on the row opens the
 * user detail screen. Ad rows build a new NativeAdView inside a rounded CardView on every bind.
 * Both kinds of row log a show event at most once per item, using a flag stored on the item.
 */
package home.nearby

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.NavControllerNavKt
import app.core.DensityUtils
import i.h.e.user.session.UserInfoDiffCallback
import app.main.ad.CachedNativeAd
import app.databinding.HomeNearbyAdItemBinding as HomeNearbyAdBinding
import app.databinding.HomeNearbyItemBinding
import app.misaren.OnGiftClickListener
import app.adjust.StatManager
import com.global.refresh.adapter.BasePagingDataAdapter
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.ad.NativeAdConfigInfo
import com.kisskiss.tagged.R
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAdView

class NearbyAdapter: BasePagingDataAdapter<UserInfo, RecyclerView.ViewHolder>(
    UserInfoDiffCallback(),
    true
) {
    private val TYPE_USER = 0
    private val TYPE_AD = 1

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item falls through to TYPE_USER. Only a non-null item whose extData is a
        // CachedNativeAd is treated as an ad.
        return if (item?.extData is CachedNativeAd) TYPE_AD else TYPE_USER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_AD) {
            // The ad card is built in code rather than inflated. Its fixed height and side margins
            // are set in NearbyAdHolder's init.
            NearbyAdHolder(CardView(parent.context).apply {
                radius = DensityUtils.dp2px(parent.context, 10f).toFloat()
            })
        } else {
            NearbyUserHolder(
                HomeNearbyItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position != RecyclerView.NO_POSITION) {
            when (holder.itemViewType) {
                TYPE_USER -> (holder as NearbyUserHolder).bind(getItem(position) as UserInfo)
                // Ad rows unwrap the CachedNativeAd from the UserInfo's extData, the same field
                // getItemViewType checked.
                TYPE_AD -> (holder as NearbyAdHolder).bind((getItem(position) as UserInfo).extData as CachedNativeAd)
            }
        }
    }

    /**
     * Stays null until setOnVideoChatClickListener is called. Until then, taps on the video icon
     * do nothing.
     */
    private var videoChatListener: OnGiftClickListener<UserInfo>? = null

    fun setOnVideoChatClickListener(onVideoChatClickListener: OnGiftClickListener<UserInfo>) {
        videoChatListener = onVideoChatClickListener
    }

    /**
     * 普通用户 Item ViewHolder
     */
    inner class NearbyUserHolder(private val binding: HomeNearbyItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        /**
         * Holds the item from the last bind. Clicks read it, so a click before the first bind is
         * ignored.
         */
        private var user: UserInfo? = null

        init {
            itemView.setOnClickListener(this)
            binding.iv_video.setOnClickListener(this)
        }

        fun bind(item: UserInfo) {
            user = item
            binding.setUserInfo(item)
            binding.tv_content.text = item.age.toString()
            // A gender of 1 gets the blue colour, and every other value, including unknown ones,
            // gets pink.
            if (item.gender == 1) {
                binding.setPosition(Color.parseColor("#009FFF"))

            } else {
                binding.setPosition(Color.parseColor("#ffff89bb"))
            }
            // Applies the pending binding changes now instead of on the next frame, so a recycled
            // row does not briefly show the previous user.
            binding.executePendingBindings()

            // 曝光统计
            val userInfo = user
            // hasShown is stored on the item itself, so when a row scrolls away and is bound again
            // for the same item, the show event is not logged a second time.
            if (userInfo != null && !userInfo.hasShown){
                userInfo.hasShown = true
                StatManager.logEvent("anchor_list", StatEntity("show","nearby", userId = userInfo.userId))
            }
        }

        override fun onClick(view: View) {
            if (view == binding.iv_video) {
                user?.let {
                    // Passes the current adapter position, which can be RecyclerView.NO_POSITION
                    // while the holder is being removed.
                    videoChatListener?.onResult(it, getBindingAdapterPosition())
                }
            } else if (view == itemView) {
                user?.let { user ->
                    val context = itemView.context as Activity
                    // The nav controller is looked up from the activity's tabNavigation host, not
                    // from this row's own view.
                    val controller = Navigation.findNavController(context, R.id.tabNavigation)
                    val args = Bundle().apply {
                        putString("uid", user.userId)
                        putString("from", "nearby")
                    }
                    // The detail destination receives uid and from as its arguments, with from set
                    // to nearby to mark this list as the source.
                    NavControllerNavKt.navigateSafely(controller, R.id.action_mainFragment_to_userDetailActivity, args)
                }
            }
        }
    }

    /**
     * 广告 Item ViewHolder
     */
    inner class NearbyAdHolder(private val container: ViewGroup): RecyclerView.ViewHolder(container) {
        /**
         * Inflated once per holder with no parent. Each bind detaches it and moves it into a fresh
         * NativeAdView.
         */
        private val binding = HomeNearbyAdBinding.inflate(LayoutInflater.from(container.context), null, false)

        init {
            // Makes the card a fixed 192dp tall and full width, with 10dp margins on the left and
            // right.
            itemView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(itemView.context, 192f)
            ).apply {
                leftMargin = DensityUtils.dp2px(container.context, 10f)
                rightMargin = DensityUtils.dp2px(container.context, 10f)
            }
        }

        fun bind(cached: CachedNativeAd?) {
            // A null ad returns early and leaves whatever the card showed last in place.
            if (cached == null) return

            val info = cached.adInfo

            // 安全移除：先检查 binding 视图是否有 parent
            if (binding.root.parent is ViewGroup) {
                (binding.root.parent as ViewGroup).removeView(binding.root)
            }

            binding.titleText.text = info.getTitle()
            binding.advertiserText.text = info.getDesc()
            binding.ctaText.text = info.getCallToActionText()

            // binding.root was added to the NativeAdView built on the previous bind. The parent
            // check above detaches it first; without that, addView here would throw, because a
            // view can have only one parent.
            val nativeAdView = NativeAdView(itemView.context).apply {
                addView(binding.root)

                titleView = binding.titleText
                mediaView = binding.adMedia
                adIconView = binding.adIcon
                callToActionView = binding.ctaText
            }

            // Registration comes after the title, media, icon and call-to-action views are
            // assigned, so the ad object receives the fully wired view.
            cached.nativeAd.registerNativeAdView(info, nativeAdView)

            // 添加到 container
            container.removeAllViews()
            // The removeAllViews call above drops the previous bind's NativeAdView, so the card
            // holds only one ad view at a time.
            container.addView(nativeAdView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT))

            // 广告展示统计
            if (!cached.isUsed) {
                // isUsed lives on the cached ad, so native_show fires once per ad object even when
                // the row is bound again.
                cached.isUsed = true
                StatManager.logEvent(
                    "ad",
                    StatEntity(
                        event = "native_show",
                        key = NativeAdConfigInfo.toShortName(cached.adName)
                    )
                )
            }
        }
    }
}
