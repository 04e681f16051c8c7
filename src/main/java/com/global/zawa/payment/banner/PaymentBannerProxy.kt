/*
 * Runs an image banner in a ViewPager2 that advances every three seconds while its lifecycle owner
 * is resumed, keeps a set of indicator views in step with the selected page, and can auto-scroll
 * an order list. All repeating work runs as Runnables posted to one main-thread Handler, and
 * lifecycle events post or remove them. The page callback writes currentIndex and AutoScrollTask
 * reads it to pick the next page. The adapter is only set by refreshBanners, and indicators only
 * follow pages after setIndicatorViews has been called.
 */
package com.global.zawa.payment.banner

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.kisskiss.tagged.R
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import app.banner.BannerAdapter
import app.core.module.payment.order.OrderListAdapter

class PaymentBannerProxy(
    private val bannerPager: ViewPager2,
    private val owner: LifecycleOwner
) : LifecycleEventObserver {

    /**
     * Default images, used until refreshBanners receives a non-empty list.
     */
    private val bannerImages = mutableListOf(
        R.drawable.vip_banner_1,
        R.drawable.vip_banner_2,
        R.drawable.vip_banner_3
    )
    /**
     * Written only by onPageSelected, so auto-scroll always continues from the page the user last
     * saw.
     */
    private var currentIndex: Int = 0
    /**
     * Stays null until setIndicatorViews is called, and indicator updates are skipped while it is
     * null.
     */
    private var indicatorViews: MutableList<View>? = null
    /**
     * Tasks are posted to this Handler so that removeCallbacks can cancel them.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val autoScroller = AutoScrollTask()

    private val onPageChangeCallback by lazy {
        IndicatorPageCallback()
    }

    /**
     * Set only when bindOrderList receives more than five orders, so it may stay null.
     */
    private var orderScroller: OrderListScroller? = null

    init {
        // Adding an observer to a lifecycle that is already destroyed would be useless, so the
        // proxy skips it.
        if (owner.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            owner.lifecycle.addObserver(this)
        }
        bannerPager.registerOnPageChangeCallback(onPageChangeCallback)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                bannerPager.registerOnPageChangeCallback(onPageChangeCallback)
            }
            Lifecycle.Event.ON_RESUME -> {
                // The first advance comes three seconds after resume, and the task then reposts
                // itself.
                handler.postDelayed(autoScroller, 3_000)
            }
            Lifecycle.Event.ON_PAUSE -> {
                // Only the banner task stops here, and the order scroller keeps posting until
                // ON_DESTROY.
                handler.removeCallbacks(autoScroller)
            }
            Lifecycle.Event.ON_DESTROY -> {
                handler.removeCallbacks(autoScroller)
                bannerPager.unregisterOnPageChangeCallback(onPageChangeCallback)
                orderScroller?.let {
                    handler.removeCallbacks(it)
                }
                owner.lifecycle.removeObserver(this)
            }

            else -> {}
        }
    }

    /**
     * @param imagesResId 图片资源ID
     * @param adjustControlHeight 是否调整layoutParams的width和height
     */
    fun refreshBanners(
        imagesResId: List<Int>? = null,
        adjustControlHeight: Boolean = true
    ) {
        // A null or empty list keeps the current images, so a caller can resize or reset the
        // adapter without replacing them.
        if (imagesResId != null && imagesResId.isNotEmpty()) {
            this.bannerImages.clear()
            bannerImages.addAll(imagesResId)
        }
        if (adjustControlHeight) {
            // The banner width is the screen width minus 30dp.
            val screenWidth = ScreenUtils.getScreenWidth(bannerPager.context) -
                    DensityUtils.dp2px(AppContextHolder.context, 30f)
            val options = BitmapFactory.Options().apply {
                // A bounds-only decode fills outWidth and outHeight for the first image without
                // allocating a bitmap, so bannerImages must not be empty here.
                inJustDecodeBounds = true
                BitmapFactory.decodeResource(
                    AppContextHolder.context.resources,
                    bannerImages[0],
                    this
                )
                inSampleSize = 1
                inJustDecodeBounds = false
            }
            val bannerHeight = options.run {
                // The height keeps the image's aspect ratio, multiplying before the integer
                // division. For a 750x300 image and a width of 1050, the height is 300*1050/750 =
                // 420.
                outHeight * screenWidth / outWidth
            }
            bannerPager.run {
                layoutParams.width = screenWidth
                layoutParams.height = bannerHeight
            }
        }
        // A new adapter is built on each call, so the pager redraws from the current list.
        bannerPager.adapter = BannerAdapter(bannerImages)
    }

    fun setIndicatorViews(indexView: MutableList<View>) {
        this.indicatorViews = indexView
    }

    fun bindOrderList(
        orderList: MutableList<String>,
        orderRoot: View,
        orderView: RecyclerView,
        itemWidth: Int
    ) {
        orderView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = OrderListAdapter(orderList, itemWidth)
        }
        orderRoot.visibility = View.VISIBLE
        // Returning true consumes every touch, so only OrderListScroller moves the list.
        orderView.setOnTouchListener { v, event ->
            true // 拦截
        }
        // The first scroll runs two seconds after binding.
        if (orderList.size > 5) {
            orderScroller = OrderListScroller(orderList.size, orderView)
            handler.postDelayed(orderScroller!!, 2 * 1000L)
        }
    }

    private inner class AutoScrollTask : Runnable {
        override fun run() {
            // From the last page the pager jumps back to page 0 without animation. With 3 images
            // and currentIndex 2, 3 >= 3 gives a jump to 0, while other pages animate forward by
            // one.
            if (currentIndex + 1 >= bannerImages.size) {
                bannerPager.setCurrentItem(0, false)
            } else {
                bannerPager.setCurrentItem(currentIndex + 1)
            }
            handler.postDelayed(this, 3_000L)
        }
    }

    private inner class IndicatorPageCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            currentIndex = position
            // The update runs only when there is one indicator per image. The when below handles
            // positions 0 to 2 only.
            if (indicatorViews.isNullOrEmpty() || indicatorViews!!.size != bannerImages.size) {
                return
            }
            indicatorViews?.let { views ->
                if (views.size != bannerImages.size) {
                    return
                }
                when (currentIndex) {
                    0 -> {
                        views[0].isSelected = true
                        views[1].isSelected = false
                        views[2].isSelected = false
                    }
                    1 -> {
                        views[0].isSelected = false
                        views[1].isSelected = true
                        views[2].isSelected = false
                    }
                    2 -> {
                        views[0].isSelected = false
                        views[1].isSelected = false
                        views[2].isSelected = true
                    }
                    else -> {}
                }
            }
        }
    }

    private inner class OrderListScroller(
        private val dataSize: Int,
        private val orderView: RecyclerView
    ) : Runnable {

        /**
         * The fixed pixel distance moved on each tick.
         */
        private val scrollBy = DensityUtils.dp2px(orderView.context, 30.5f)

        private var scrolledTimes = 0

        override fun run() {
            scrolledTimes++
            if (scrolledTimes + 5 - 1 < dataSize) { // 少滚动一页
                orderView.smoothScrollBy(0, scrollBy)
            } else {
                scrolledTimes = 0
                orderView.smoothScrollToPosition(0)
            }
            // Reposts every two seconds until ON_DESTROY removes it.
            handler.postDelayed(this, 2 * 1000L)
        }
    }
}
