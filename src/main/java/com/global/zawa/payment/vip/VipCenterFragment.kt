/*
 * Shows the VIP page: the layout gets an ActionHandler whose close finishes the activity. After
 * the view is set up, a PaymentBannerProxy fills the pager with banners.
 */
package com.global.zawa.payment.vip

import app.databinding.VipCenterBinding
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.zawa.payment.banner.PaymentBannerProxy
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R

/**
 * Full-page VIP center: the VIP banner carousel and a close action.
 */
class VipCenterFragment : BaseDataBindingFragment<VipCenterBinding>() {

    interface ActionHandler {
        fun close()
    }

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_vip_center)
            .addBinding(BR.callback, object : ActionHandler {
                override fun close() {
                    // Finishes the whole activity rather than popping this page from the
                    // navigation stack.
                    requireActivity().finish()
                }
            })
    }

    override fun initView() {
        super.initView()
        // The proxy is tied to the view's lifecycle, not the fragment's, and is asked for banners
        // with null and false.
        PaymentBannerProxy(binding.pager, viewLifecycleOwner).refreshBanners(null, false)
    }
}
