/*
 * Builds the profile screen. It binds MineViewModel and a listener into the layout, fills six
 * fixed setting rows, and shows a banner ad only when the user's userLevel is not 2. User info
 * flows from the app-wide ShareViewModel's LiveData into MineViewModel.bindUserInfo, and it also
 * decides whether the settings icon shows and whether the banner is removed. Banner views arrive
 * through BannerAdViewModel.viewLiveData and are moved into rootLayout. The listener's methods
 * open payment, gallery, web pages or logout dialogs, and its long-click handler copies the ID
 * text.
 */
package com.global.zawa.mine

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.ui.ext.FragmentNavKt
import app.core.ClipboardUtil
import app.core.ToastUtils
import app.ad.banner.BannerAdViewModel
import app.databinding.MineFragmentBase
import app.dialog.OptionModel
import i.h.e.network.EnvironmentNetworkApi
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R

class MineFragment : BaseDataBindingFragment<MineFragmentBase>() {
    /**
     * An app-scoped shared model. Its userInfoLiveData drives this screen, and it is refreshed
     * with force on every resume.
     */
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var mineViewModel: MineViewModel
    /**
     * Fragment-scoped. It loads the banner, emits banner views as events and destroys the banner.
     */
    private lateinit var bannerAdViewModel: BannerAdViewModel

    /**
     * Binds mineViewModel as viewModel and a new MineFragmentListener as callback. Reading the
     * lateinit mineViewModel here throws if initViewModel has not set it yet.
     */
    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(
            com.kisskiss.tagged.R.layout.fragment_mine,
            BR.viewModel,
            mineViewModel
        ).apply { addBinding(BR.callback, MineFragmentListener()) }
    }

    /**
     * Obtains the models at their scopes: the shared model at app scope, and MineViewModel and
     * BannerAdViewModel at this fragment's own scope.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        val baseParentViewModel = getParentViewModel(BaseViewModel::class.java)
        mineViewModel = getFragmentViewModel(MineViewModel::class.java)
        bannerAdViewModel = getFragmentViewModel(BannerAdViewModel::class.java)
    }

    /**
     * Logs out through MineViewModel. isRecall is true from the recall dialog and false from the
     * plain logout dialog. Once the logout callback runs, it navigates to the splash activity and
     * then finishes the host activity, which removes it from the back stack.
     */
    private fun doLogOut(isRecall: Boolean) {
        mineViewModel.doLogout(isRecall) {
            FragmentNavKt.navigateSafely(
                this@MineFragment,
                com.kisskiss.tagged.R.id.action_mainFragment_to_splashActivity
            )
            requireActivity().finish()
        }
    }

    /**
     * Forces a user info refresh on every return to the screen. It then chooses whether to show
     * the banner from the LiveData value held at that moment. A null value gives null == 2, which
     * is false, so the banner loads.
     */
    override fun onResume() {
        super.onResume()
        shareViewModel.updateUserInfo(force = true)

        val isVip = shareViewModel.userInfoLiveData.value?.userLevel == 2
        if (isVip.not()) {
            val activity = requireActivity()
            bannerAdViewModel.loadBanner(activity)
        }
    }

    /**
     * Releases the banner together with the fragment, not just with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        bannerAdViewModel.destroyBanner()
    }

    /**
     * Sets up the fixed rows and subscribes to user info and banner views. The observers are bound
     * to viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun initView() {
        binding.apply {
            //撤回协议
            topDivider.apply {
                // Each row is an included layout that shares the child ids tv_title, iv_icon,
                // tv_content, iv_forward and divider, and each !! throws if a row lacks one. The
                // recall row hides both its arrow and its content text.
                findViewById<TextView>(R.id.tv_title)!!.setText(com.kisskiss.tagged.R.string.button_agreement_recall)
                findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(com.kisskiss.tagged.R.drawable.ic_withdrawal)
                findViewById<ImageView>(R.id.iv_forward)!!.visibility = View.GONE
                findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)!!.visibility = View.GONE
            }

            //版本
            walletDivider.apply {
                findViewById<TextView>(R.id.tv_title)!!.setText(com.kisskiss.tagged.R.string.title_version)
                findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(com.kisskiss.tagged.R.drawable.ic_version)
                // This version row is the only row that keeps tv_content visible, and it shows a
                // fixed string.
                findViewById<TextView>(R.id.tv_content)!!.text = "2.5.10"
                findViewById<ImageView>(R.id.iv_forward)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)!!.visibility = View.GONE
            }

            //隐私政策
            statsDivider.apply {
                findViewById<TextView>(R.id.tv_title)!!.setText(com.kisskiss.tagged.R.string.button_privacy_agreement)
                findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(com.kisskiss.tagged.R.drawable.ic_privacy)
                // Unlike the recall and version rows, this row leaves iv_forward as the layout
                // defines it.
                findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)!!.visibility = View.GONE
            }

            //用户协议
            bottomDivider.apply {
                findViewById<TextView>(R.id.tv_title)!!.setText(com.kisskiss.tagged.R.string.button_user_agreement)
                findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(com.kisskiss.tagged.R.drawable.ic_agreement)
                findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)!!.visibility = View.GONE
            }

            //金币
            middleDivider.apply {
                findViewById<TextView>(R.id.tv_title)!!.setText(com.kisskiss.tagged.R.string.purchase_gold)
                // The gold and VIP rows are the only rows that force white title text.
                findViewById<TextView>(R.id.tv_title)!!.setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(com.kisskiss.tagged.R.drawable.ic_coin)
                findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)!!.visibility = View.GONE
            }

            //vip
            giftDivider.apply {
                findViewById<TextView>(R.id.tv_title)!!.setText(com.kisskiss.tagged.R.string.vip_tip)
                findViewById<TextView>(R.id.tv_title)!!.setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_content)!!.visibility = View.GONE
                findViewById<ImageView>(R.id.iv_icon)!!.setImageResource(com.kisskiss.tagged.R.drawable.ic_vip)
                findViewById<ImageView>(R.id.iv_icon)!!.visibility = View.VISIBLE
                findViewById<View>(R.id.divider)!!.visibility = View.GONE
            }

            //long click
            idText.setOnLongClickListener(MineFragmentListener())

            // Runs with the current value and on each update, and skips null. userLevel 2 counts
            // as VIP: the settings icon shows, the banner is destroyed, and its container is
            // emptied and hidden. For any other level the icon is hidden, but an existing banner
            // is left in place.
            shareViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
                if (it != null) {
                    mineViewModel.bindUserInfo(it)

                    binding.settingsIcon.isVisible = it.userLevel == 2

                    val isVip = it.userLevel == 2
                    if (isVip) {
                        bannerAdViewModel.destroyBanner()
                        binding.rootLayout.removeAllViews()
                        binding.rootLayout.isVisible = false
                    }
                }
            }

            // Each banner view event replaces everything in rootLayout, so the container holds at
            // most one banner.
            bannerAdViewModel.viewLiveData.observeEvent(viewLifecycleOwner) {
                if (it != null) {
                    // A View can have only one parent, and addView throws if the child already has
                    // one, so the view is detached from its old parent first.
                    if (it.parent is ViewGroup) {
                        (it.parent as ViewGroup).removeView(it)
                    }
                    binding.rootLayout.removeAllViews()
                    binding.rootLayout.addView(it)
                    binding.rootLayout.isVisible = true
                }
            }
        }
    }

    /**
     * Used both as the layout's callback variable and as idText's long-click listener. These are
     * two separate instances, and both reach the fragment's state through the inner reference.
     */
    inner class MineFragmentListener : View.OnLongClickListener {
        fun openAbout() {
            FragmentNavKt.navigateSafely(
                this@MineFragment,
                com.kisskiss.tagged.R.id.action_mainFragment_to_aboutFragment
            )
        }

        /**
         * Opens the payment activity with name "gold" and from "me". openVipPayment differs only
         * in passing name "vip".
         */
        fun openGoldPayment() {
            val bundle = Bundle()
            bundle.putString("name", "gold")
            bundle.putString("from", "me")
            FragmentNavKt.navigateSafely(this@MineFragment, com.kisskiss.tagged.R.id.action_mainFragment_to_paymentActivity,bundle)
        }

        /**
         * Navigates to the gallery only when a user info value is loaded. Otherwise the tap does
         * nothing.
         */
        fun openGallery() {
            val isVip = shareViewModel.userInfoLiveData.value != null
            if (isVip) {
                FragmentNavKt.navigateSafely(
                    this@MineFragment,
                    com.kisskiss.tagged.R.id.action_mainFragment_to_galleryFragment
                )
            }
        }

        fun openVipPayment() {
            val bundle = Bundle()
            bundle.putString("name", "vip")
            bundle.putString("from", "me")
            FragmentNavKt.navigateSafely(this@MineFragment, com.kisskiss.tagged.R.id.action_mainFragment_to_paymentActivity,bundle)
        }

        /**
         * Builds the page URL by appending the path straight onto the environment's baseUrl, with
         * no separator added. It passes the URL and a localized title to the web view activity.
         * openUserAgreement follows the same pattern.
         */
        fun openPrivacyPolicy() {
            val bundle = Bundle()
            val url = EnvironmentNetworkApi.getInstance().baseUrl + "privacy-policy"
            bundle.putString("url", url)
            bundle.putString("title", getString(com.kisskiss.tagged.R.string.button_privacy_agreement))
            FragmentNavKt.navigateSafely(this@MineFragment, com.kisskiss.tagged.R.id.action_mainFragment_to_webViewActivity2,bundle)
        }

        fun openUserAgreement() {
            val bundle = Bundle()
            val url = EnvironmentNetworkApi.getInstance().baseUrl + "user-agreement"
            bundle.putString("url", url)
            bundle.putString("title", getString(com.kisskiss.tagged.R.string.button_user_agreement))
            FragmentNavKt.navigateSafely(this@MineFragment, com.kisskiss.tagged.R.id.action_mainFragment_to_webViewActivity2,bundle)
        }

        /**
         * Confirming calls doLogOut(true), and the cancel button runs a listener that does
         * nothing.
         */
        fun showRecallDialog() {
            val options = OptionModel.OptionHandler()
                .setTitle(getString(com.kisskiss.tagged.R.string.title_agreement_recall))
                .setMessage(getString(com.kisskiss.tagged.R.string.content_agreement_recall))
                .setColor(ContextCompat.getColor(requireContext(), com.kisskiss.tagged.R.color.dialog_theme_color))
                .setPositiveButton(
                    getString(com.kisskiss.tagged.R.string.view_component_button_sure),
                    View.OnClickListener { doLogOut(true) })
                .setNegativeButton(getString(com.kisskiss.tagged.R.string.view_component_button_cancel), NoOpClickListener2)
                .create(requireContext())
            options.show()
        }

        /**
         * Same as the recall dialog but with no message. Confirming calls doLogOut(false).
         */
        fun showLogoutDialog() {
            val options = OptionModel.OptionHandler()
                .setTitle(getString(com.kisskiss.tagged.R.string.logout_confirm))
                .setColor(ContextCompat.getColor(requireContext(), com.kisskiss.tagged.R.color.dialog_theme_color))
                .setPositiveButton(
                    getString(com.kisskiss.tagged.R.string.view_component_button_sure),
                    View.OnClickListener { doLogOut(false) })
                .setNegativeButton(getString(com.kisskiss.tagged.R.string.view_component_button_cancel), NoOpClickListener)
                .create(requireContext())
            options.show()
        }

        /**
         * Copies idText's text to the clipboard and shows a toast once the copy reports success.
         * It returns true for any view, so every long click it receives is consumed.
         */
        override fun onLongClick(v: View): Boolean {
            if (v == binding.idText) {
                val name = binding.idText.text.toString()
                ClipboardUtil.copy(
                    requireContext(),
                    name,
                    object : ClipboardUtil.ClipboardCallback {
                        override fun onSuccess() {
                            ToastUtils.show(
                                requireContext(),
                                com.kisskiss.tagged.R.string.text_copied
                            )
                        }
                    })
            }
            return true
        }
    }
}
