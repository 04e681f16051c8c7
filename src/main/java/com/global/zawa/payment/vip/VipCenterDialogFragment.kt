/*
 * Shows a VIP purchase screen with a three-image banner, product cards built from
 * PaymentViewModel's product list, an optional cached native ad, and close, purchase and restore
 * actions. PaymentViewModel drives the screen through two LiveData streams. A product list of size
 * one or three rebuilds the card area. A payment-method list either opens a web page or navigates
 * to the method picker. The card the user picks is stored in paymentViewModel.selectedPayment, and
 * ShareViewModel's user info finishes the host activity if the user's level turns to 2 while the
 * screen is open.
 */
package com.global.zawa.payment.vip

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.ad.NativeAdConfigInfo
import com.global.zawa.payment.PaymentViewModel
import com.global.zawa.payment.banner.PaymentBannerProxy
import com.global.zawa.payment.request.PaymentData
import com.global.zawa.webview.WebViewActivity
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAdView
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import app.adjust.StatManager
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding.VipCenterDialogBinding
import app.databinding.VipGoodsItemBinding
import app.databinding.VipNativeAdBinding
import app.databinding.VipSingleItemBinding as VipDialogSingleItemBinding
import app.main.ad.NativeAdCacheViewModel
import app.ui.ext.LayoutConfig
import app.ui.ext.NavControllerNavKt

class VipCenterDialogFragment : BaseDataBindingFragment<VipCenterDialogBinding>() {

    // 共享数据
    private lateinit var shareViewModel: ShareViewModel

    /**
     * Fetched with getActivityViewModel, so any other fragment of the same activity that asks for
     * it shares this instance and its selectedPayment.
     */
    private lateinit var paymentViewModel: PaymentViewModel

    private lateinit var adViewModel:NativeAdCacheViewModel

    /**
     * Exposes a VipActions instance to the layout as its callback variable, giving the layout
     * access to close, purchase and restorePurchase.
     */
    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_vip_center_dialog)
            .addBinding(BR.callback, VipActions())
    }

    override fun initView() {
        super.initView()
        // The proxy is bound to the view lifecycle owner rather than the fragment, so it follows
        // the view, which is rebuilt each time the view is recreated.
        val proxy = PaymentBannerProxy(binding.bannerPager, viewLifecycleOwner)
        proxy.refreshBanners(
            listOf(
                R.drawable.vip_dialog_banner_1,
                R.drawable.vip_dialog_banner_2,
                R.drawable.vip_dialog_banner_3
            ), false
        )
        // The three indicator views line up one-to-one with the three banner drawables passed
        // above.
        proxy.setIndicatorViews(
            mutableListOf(
                binding.index1, binding.index2, binding.index3
            )
        )
    }

    /**
     * Assigns the lateinit fields; onViewCreated reads all three, so reading them before this runs
     * throws UninitializedPropertyAccessException.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        paymentViewModel = getActivityViewModel(PaymentViewModel::class.java)
        // Scoped to this fragment, unlike the app-scoped shareViewModel and the activity-scoped
        // paymentViewModel.
        adViewModel=getFragmentViewModel(NativeAdCacheViewModel::class.java)
    }

    /**
     * Set once from the user level seen when the view is created and never updated, so only a
     * change to level 2 made during this visit finishes the activity.
     */
    private var isVip = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observer can fire more than once, for example after restorePurchase, so every
        // branch that draws cards clears goodsPager first to avoid stacking duplicate cards.
        paymentViewModel.vipProductsLiveData.observe(viewLifecycleOwner,
            Observer<List<PaymentData>?> { productData: List<PaymentData>? ->
                if (productData == null || productData.isEmpty()) {
                    binding.tvError.visibility = View.VISIBLE
                    StatManager.logEvent(
                        "vip",
                        StatEntity(
                            "fail",
                            paymentViewModel.source,
                            "20"
                        )
                    )
                    binding.tvPurchase.isEnabled = false
                    binding.goodsPager.removeAllViews()
                    return@Observer
                }
                binding.tvPurchase.isEnabled = true
                binding.tvError.visibility = View.GONE
                // Only sizes 1 and 3 rebuild the cards, and each has its own layout routine;
                // addThreeGoods indexes items 0 to 2, so it is only reached with exactly three
                // products.
                when (productData.size) {
                    1 -> {
                        binding.goodsPager.removeAllViews()
                        addSingleGoods(productData)
                    }
                    3 -> {
                        binding.goodsPager.removeAllViews()
                        addThreeGoods(productData)
                    }
                    else -> {
                    }
                }
            })
        // A null list is ignored. A single method skips the picker and opens WebViewActivity with
        // that method's url and a subscribe title, using request code 111. Two or more methods, or
        // an empty list, navigate to the payment method fragment.
        paymentViewModel.paymentMethodsLiveData.observe(
            viewLifecycleOwner
        ) { methods ->
            if (methods != null) {
                if (methods.size == 1) {
                    val activityIntent =
                        Intent(requireContext(), WebViewActivity::class.java)
                    activityIntent.putExtra("url", methods[0].url)
                    activityIntent.putExtra("title", getString(R.string.title_subscribe_vip))
                    startActivityForResult(activityIntent, 111)
                } else {
                    NavControllerNavKt.navigateSafely(
                        NavHostFragment.findNavController(
                            this
                        ), R.id.action_vipCenterDialogFragment_to_paymentMethodFragment
                    )
                }
            }
        }
        // Requests the product list as soon as the view exists, through the binding's listener if
        // one is set.
        binding.getListener()?.restorePurchase();
        val vipShowStat = paymentViewModel.source
        StatManager.logEvent(
            "vip",
            StatEntity(
                "show",
                vipShowStat
            )
        )

        // Logs the current ShareViewModel.tabType as the variant label for the vip_show event.
        val currentVariant = ShareViewModel.tabType.toString()
        StatManager.logEvent(
            "ab_test",
            StatEntity("vip_show", currentVariant)
        )
        // Captured before observe is called, because LiveData hands the current value to a new
        // observer right away; a user already at level 2 then sets isVip true and does not finish
        // the activity.
        isVip = shareViewModel.userInfoLiveData.value?.userLevel == 2
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner,
            Observer<UserInfo?> { userInfo: UserInfo? ->
                if (userInfo != null && userInfo.userLevel == 2) {
                    if(!isVip){
                        requireActivity().finish()
                    }
                }
            })
        // pollCAD may return null, in which case the layout margin and the ad container are left
        // as they are.
        val adCache=adViewModel.pollCAD("native_vip")
        if(adCache!=null){
            // The cast requires vipLayout's parent to be a LinearLayout. The top margin grows with
            // screen height in pixels: below 1920 it is 40dp, at exactly 1920 it is 60dp, above
            // 1920 it is 100dp. For example, a 2340-pixel-tall screen gets dp2px(100).
            val params = binding.vipLayout.getLayoutParams() as LinearLayout.LayoutParams
            val screenSize = ScreenUtils.getDisplayMetrics(requireContext())
            val height = screenSize.heightPixels
            var top = 0
            if (height < 1920) {
                top = 40
            } else if (height == 1920) {
                top = 60
            } else {
                top = 100
            }
            params.topMargin = DensityUtils.dp2px(requireContext(),top.toFloat())
            binding.vipLayout.setLayoutParams(params)
            // Inflated with no parent; it gets its parent and sizing only when added to
            // nativeAdView below.
            val nativeAdLayout = VipNativeAdBinding.inflate(
                LayoutInflater.from(requireContext()),
                null,
                false
            )
            nativeAdLayout.adTitle.text = adCache.adInfo.title
            nativeAdLayout.adDesc.text = adCache.adInfo.desc
            nativeAdLayout.adOpen.text = adCache.adInfo.callToActionText

            // Each ad subview is handed to NativeAdView before registerNativeAdView, so
            // registration sees the title, media, icon and call-to-action views already assigned.
            val nativeAdView = NativeAdView(requireContext())
            nativeAdView.addView(nativeAdLayout.root)
            nativeAdView.titleView = nativeAdLayout.adTitle
            nativeAdView.mediaView = nativeAdLayout.mediaView
            nativeAdView.adIconView = nativeAdLayout.adIcon
            nativeAdView.callToActionView = nativeAdLayout.adOpen
            adCache.nativeAd.registerNativeAdView(adCache.adInfo,nativeAdView)
            binding.adContainer.removeAllViews()
            // -1 is MATCH_PARENT in both dimensions, so the ad fills adContainer.
            binding.adContainer.addView(nativeAdView, ViewGroup.LayoutParams(-1,-1))
            binding.adContainer.visibility=View.VISIBLE
            val adStatPosition = NativeAdConfigInfo.toShortName(adCache.adName)
            StatManager.logEvent(
                "ad",
                StatEntity("native_show",adStatPosition = adStatPosition)
            )
        }
    }

    /**
     * Inner class, so each action reaches the fragment's activity and paymentViewModel.
     */
    inner class VipActions {
        fun close() {
            requireActivity().finish()
        }

        fun purchase() {
            paymentViewModel.doPurchase(requireActivity())
        }

        fun restorePurchase() {
            paymentViewModel.getVipProductList(true)
        }
    }

    /**
     * Lays out three equal cells in a 265dp-wide row. Cell height uses a 91:116 ratio, and the
     * card inside each cell is 90% of the cell until it gains focus. At density 3 the row is
     * 795px, each cell 265×337 (30740/91 truncates to 337), and an unfocused card 238×303.
     */
    private fun addThreeGoods(productData: List<PaymentData>) {
        val containerWidth = DensityUtils.dp2px(requireContext(),265f)
        val width = containerWidth / 3
        val height = width * 116 / 91
        val selectedWidth = (width * 0.9).toInt()
        val selectedHeight = (height * 0.9).toInt()
        for (i in 0..2) {
            val data = productData[i]
            val binding = VipGoodsItemBinding.inflate(
                LayoutInflater.from(
                    requireContext()
                )
            )
            binding.paymentData = data
            val layoutParams = ViewGroup.LayoutParams(width, height)
            // The local binding shadows the fragment's, so the qualified this@ form is needed to
            // reach goodsPager.
            this@VipCenterDialogFragment.binding.goodsPager.addView(binding.root, layoutParams)
            val productDetails = paymentViewModel.getProductAt(true, i)
            // When getProductAt returns null, tvHeader keeps its visibility from the inflated
            // layout.
            if (productDetails != null) {
                binding.tvHeader.visibility =
                    if (productDetails.bestDeal) View.VISIBLE else View.GONE
            }
            binding.tvName.layoutParams.height = DensityUtils.dp2px(requireContext(), 28f)
            binding.tvName.textSize = 14f
            binding.tvHeader.layoutParams.height = DensityUtils.dp2px(requireContext(), 18f)
            binding.tvHeader.textSize = 12f
            binding.price1.textSize = 14f
            val lp = binding.vipGoodsItem.layoutParams as FrameLayout.LayoutParams
            lp.width = selectedWidth
            lp.height = selectedHeight
            // Gravity keeps each smaller unfocused card against the left edge, in the centre, or
            // against the right edge of its cell.
            when (i) {
                0 -> {
                    lp.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                }
                1 -> {
                    lp.gravity = Gravity.CENTER
                }
                2 -> {
                    lp.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                }
            }
            // Focus both enlarges the card to the full cell and switches its background, name
            // colour, price size and highlight colour; losing focus reverts each of these. Header
            // and name widths stay a few dp narrower than the card so they fit inside its border.
            binding.vipGoodsItem.onFocusChangeListener =
                OnFocusChangeListener { v: View?, focus: Boolean ->
                    if (focus) {
                        binding.vipGoodsItem.setBackgroundResource(R.drawable.vip_goods_select_bg)
                        binding.vipGoodsItem.layoutParams.width = width
                        binding.vipGoodsItem.layoutParams.height = height
                        binding.tvName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.vip_product_selected_color
                            )
                        )
                        binding.price1.textSize = 18f
                        binding.setPosition(Color.parseColor("#3AF7D5"))
                        binding.tvHeader.layoutParams.width =
                            width - DensityUtils.dp2px(requireContext(), 4f)
                        binding.tvName.layoutParams.width =
                            width - DensityUtils.dp2px(requireContext(), 4f)
                    } else {
                        binding.vipGoodsItem.setBackgroundResource(R.drawable.vip_goods_unselect_bg)
                        binding.vipGoodsItem.layoutParams.width = selectedWidth
                        binding.vipGoodsItem.layoutParams.height = selectedHeight
                        binding.tvName.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.vip_product_unselected_color
                            )
                        )
                        binding.price1.textSize = 14f
                        binding.setPosition(Color.parseColor("#2A4270"))

                        binding.tvHeader.layoutParams.width =
                            selectedWidth - DensityUtils.dp2px(requireContext(), 3f)
                        binding.tvName.layoutParams.width =
                            selectedWidth - DensityUtils.dp2px(requireContext(), 3f)
                    }
                }
            // The listener is attached before this call so that, if focus is granted, the middle
            // card gets the enlarged styling. The middle product is the default selection.
            if (i == 1) {
                binding.vipGoodsItem.requestFocus()
                paymentViewModel.selectedPayment = productData[1]
            }
            // Each click both focuses the card and selects its product, keeping the highlighted
            // card and selectedPayment in step.
            binding.selectContainer.setOnClickListener {
                binding.vipGoodsItem.requestFocus()
                paymentViewModel.selectedPayment = productData[i]
            }
        }
    }

    /**
     * A single product takes a full-width, 75dp-tall card and is selected at once, since there is
     * no choice to make. The local binding shadows the fragment's, so this.binding is used for
     * goodsPager.
     */
    private fun addSingleGoods(productData: List<PaymentData>) {
        val params = binding.goodsPager.layoutParams as MarginLayoutParams
        params.topMargin = DensityUtils.dp2px(requireContext(),40f)
        val data = productData[0]
        val binding = VipDialogSingleItemBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        binding.paymentData = data
        val layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dp2px(requireContext(),75f))
        this.binding.goodsPager.addView(binding.root, layoutParams)
        paymentViewModel.selectedPayment = productData[0]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
