/*
 * Shows the gold balance and the product list, and starts a purchase when a product is tapped.
 * Everything goes through the PaymentViewModel that belongs to the activity. initView wires the
 * list and its tap handler. onViewCreated observes the product, coin and payment-method LiveData,
 * then asks the view model to refresh coins and products, so the answers arrive in those
 * observers. GoldActions is bound to the layout as its callback for the back icon and the action
 * text.
 */
package com.global.zawa.payment.gold

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.GoldCenterBinding
import app.misaren.OnGiftClickListener
import app.payment.gold.GoldCenterAdapter
import app.ui.ext.LayoutConfig
import app.ui.ext.NavControllerNavKt
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.zawa.payment.PaymentViewModel
import com.global.zawa.payment.request.PaymentData
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R

/**
 * Gold coin center: the balance, the gold products (tap one to buy it) and the way back.
 */
class GoldCenterFragment : BaseDataBindingFragment<GoldCenterBinding>() {

    interface GoldCenterListener {
        fun onIconClick()

        fun onActionTextClick()
    }

    private lateinit var paymentViewModel: PaymentViewModel

    /**
     * Created with the fragment, not the view, so it keeps its rows when the view is rebuilt.
     */
    private val adapter = GoldCenterAdapter()

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_gold_center)
            .addBinding(BR.callback, GoldActions())
    }

    override fun initViewModel() {
        // Looked up in activity scope, so it is the instance PaymentActivity made with its
        // factory.
        paymentViewModel = getActivityViewModel(PaymentViewModel::class.java)
    }

    override fun initView() {
        super.initView()
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener(object : OnGiftClickListener<PaymentData> {
            override fun onResult(t: PaymentData, position: Int) {
                // The product is stored first, and only then is doPurchase called with the
                // activity.
                paymentViewModel.selectedPayment = t
                paymentViewModel.doPurchase(requireActivity())
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentViewModel.goldProductsLiveData.observe(viewLifecycleOwner, Observer { products ->
            if (!products.isNullOrEmpty()) {
                // The adapter outlives the view, so the list is replaced rather than appended again.
                adapter.payments.clear()
                adapter.appendPayments(products)
            }
        })
        // Every update overwrites the balance text with the goldCoins count.
        paymentViewModel.goldCoinLiveData.observe(viewLifecycleOwner, Observer { coins ->
            binding.goldText.text = coins.goldCoins.toString()
        })
        paymentViewModel.paymentMethodsLiveData.observe(viewLifecycleOwner, Observer { methods ->
            if (methods != null) {
                NavControllerNavKt.navigateSafely(
                    NavHostFragment.findNavController(this), R.id.paymentMethodFragment
                )
            }
        })
        // Called after the observers are attached, so the results of both requests reach them.
        paymentViewModel.syncGoldCoin(false)
        paymentViewModel.getGoldProductList()
    }

    inner class GoldActions : GoldCenterListener {
        override fun onIconClick() {
            // Closing the page finishes the whole payment activity, not just this fragment.
            requireActivity().finish()
        }

        override fun onActionTextClick() {
            // Calls processExistingPurchases with false when the action text is tapped.
            paymentViewModel.processExistingPurchases(false)
        }
    }
}
