/*
 * Creates the view models, then builds the navigation host in code and sets its first page.
 * initViewModel makes the app-wide ShareViewModel and, from its user LiveData, the
 * PaymentViewModel, and copies the "from" extra into its source. onCreate mounts a NavHostFragment
 * and starts the payment graph at the gold or VIP page. getBaseViewModel hands the
 * PaymentViewModel back to the base activity.
 */
package com.global.zawa.payment

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FrameLayoutItemBinding
import app.payment.PaymentViewModelFactory
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingActivity
import com.global.repository.ShareViewModel
import com.kisskiss.tagged.R

/**
 * VIP and gold purchase screen. Extras: name = "vip" or "gold" (the page shown first), from = the
 * source reported with the payment stats.
 */
class PaymentActivity : BaseDataBindingActivity<FrameLayoutItemBinding>() {

    private lateinit var shareViewModel: ShareViewModel

    private lateinit var paymentViewModel: PaymentViewModel

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.activity_payment)
    }

    override fun initViewModel() {
        // The app-scoped instance, whose userInfoLiveData is handed to the payment factory below.
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        // Created here with the factory, so the fragments' activity-scoped lookups get this one.
        paymentViewModel = viewModel(
            PaymentViewModelFactory(shareViewModel.userInfoLiveData),
            PaymentViewModel::class.java
        )
        // A missing "from" extra becomes "", so source is never null.
        paymentViewModel.source = intent.getStringExtra("from") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On re-creation the fragment manager restores the NavHostFragment with its back stack,
        // and adding a new one would replace it.
        if (savedInstanceState != null) {
            return
        }
        val host = NavHostFragment()
        // commitNow attaches the host at once, so its navController is ready for setGraph a few
        // lines later.
        supportFragmentManager.beginTransaction()
            .replace(R.id.payment_container, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.payment_navigation)
        // Only the exact string "gold" opens the gold page. A missing or any other name opens
        // vipCenterDialogFragment.
        graph.startDestination = if (intent.getStringExtra("name") == "gold") {
            R.id.goldCenterFragment
        } else {
            R.id.vipCenterDialogFragment
        }
        // All the intent extras go to the first page as its arguments.
        host.navController.setGraph(graph, intent.extras)
    }

    override fun getBaseViewModel(): BaseViewModel? {
        return paymentViewModel
    }
}
