/*
 * Runs the main screen: a bottom navigation bar whose tab clicks drive a ViewPager2 of fragments,
 * with both lists taken from MainViewModel. onViewCreated wires things in order: it sets up the
 * bar and the pager, registers a local broadcast receiver, requests storage permissions, then
 * observes ShareViewModel and MainViewModel data. Each user info update decides RTM login,
 * heartbeat versus ad loading, the cached user level and whether NotificationService starts, while
 * the user level value drives the Message tab badge. onDestroy releases ads and unregisters the
 * receiver.
 */
package com.global.zawa

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.baselib.utils.AndroidUtilsCompat
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.zawa.notification.NotificationService
import com.kisskiss.tagged.R
import app.databinding.MainBinding
import app.dialog.call.CallViewModel
import app.misaren.PermissionListener
import app.main.ad.NativeAdCacheViewModel
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.dialog.BaseDialog
import app.permission.request.PermissionHelper
import com.ashokvarma.bottomnavigation.TextBadgeItem as BadgeConfig
import com.ashokvarma.bottomnavigation.BottomNavigationItem as TabItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainFragment : BaseDataBindingFragment<MainBinding>() {

    override fun getLayoutConfig(): LayoutConfig = LayoutConfig(R.layout.fragment_main)

    private lateinit var shareViewModel: ShareViewModel

    private lateinit var mainViewModel: MainViewModel

    private lateinit var adViewModel: NativeAdCacheViewModel

    /**
     * Share and ad view models come from getAppViewModel and the main one from
     * getFragmentViewModel; these lateinit fields must be set before onViewCreated or onDestroy
     * reads them.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        mainViewModel = getFragmentViewModel(MainViewModel::class.java)
        val vm = getFragmentViewModel(BaseViewModel::class.java)
        adViewModel = getAppViewModel(NativeAdCacheViewModel::class.java)
    }

    /**
     * Hands out fragments from the prebuilt list by position, so each position always yields the
     * same instance rather than a new fragment.
     */
    class TabPagerAdapter(
        private val list: List<Fragment>,
        fragment: Fragment,
    ) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = list.size

        override fun createFragment(position: Int): Fragment {
            return list[position]
        }
    }

    /**
     * Built lazily as a red badge with white text that starts hidden; it is attached only to the
     * tab named "Message" and toggled by the user level observer.
     */
    private val numberBadge: BadgeConfig by lazy {
        BadgeConfig().apply {
            setBackgroundColor(Color.parseColor("#ffff3b30"))
            setTextColor("#FFFFFF")
            hide()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // For users at userLevel 2, toggleHeartbeat(true) is called here, while the user info
        // observer calls toggleHeartbeat(false) for the same level.
        adViewModel.release()

        shareViewModel.userInfoLiveData.value?.apply {
            if (userLevel == 2) {
                mainViewModel.toggleHeartbeat(true)
            }
        }

        // Pairs with the registration in onViewCreated; it happens in onDestroy, not
        // onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(installReceiver)
    }

    // ================= Bottom Navigation =================

    var currentTab = -1

    /**
     * Every item must be added before initialise(), and the listener is attached afterwards so tab
     * clicks reach switchTab.
     */
    private fun setupBottomNav() {
        binding.navigationBar.run {
            setMode(3)
            setBackgroundStyle(1)
            setBarBackgroundColor(R.color.navigation_bar_bg)

            // 直接使用 MainViewModel 中准备好的数据
            val tabs = mainViewModel.buildTabItems()
            tabs.forEach { tabData ->
                val item = TabItem(tabData.iconRes, tabData.tabName)
                item.setInactiveIconResource(tabData.inactiveIconRes)
                // The badge is matched by the exact tab name string, so a renamed Message tab
                // would lose its badge.
                if (android.text.TextUtils.equals(tabData.tabName, "Message")) {
                    item.setBadgeItem(numberBadge)
                }
                addItem(item)
            }
            initialise()
            setTabSelectedListener(object : BottomNavigationBar.SimpleOnTabSelectedListener() {
                override fun onTabSelected(index: Int) {
                    switchTab(index)
                }
            })
        }
    }

    private fun setupViewPager() {
        binding.viewPager.run {
            // With swiping off, pages change only through switchTab, and a limit of 2 keeps up to
            // two pages on each side of the current one alive.
            isUserInputEnabled = false
            offscreenPageLimit = 2
            val resultList = mainViewModel.buildFragments()
            adapter = TabPagerAdapter(resultList, this@MainFragment)
        }
    }

    /**
     * Example: switchTab(1) from tab 0 jumps the pager to page 1 without animation and sets
     * currentTab to 1; calling it again with 1 returns early and changes nothing. An index outside
     * 0 to 2 leaves the pager alone but still updates currentTab.
     */
    private fun switchTab(newTab: Int) {
        when (newTab) {
            0 -> {
                if (currentTab == 0) return
                binding.viewPager.setCurrentItem(0, false)
            }
            1 -> {
                if (currentTab == 1) return
                binding.viewPager.setCurrentItem(1, false)
            }
            2 -> {
                if (currentTab == 2) return
                binding.viewPager.setCurrentItem(2, false)
            }
        }
        currentTab = newTab
    }

    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    private fun requestStoragePermissions() {
        PermissionHelper.request(this, storagePermissions, PermissionListener())
    }

    // ================= Install Receiver =================

    private val installReceiver: InstallReceiver by lazy {
        InstallReceiver()
    }

    inner class InstallReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only the "com.adjust.attribution" action is handled; any other action is ignored.
            if (TextUtils.equals("com.adjust.attribution", intent?.action)) {
                // Local config is also loaded at the end of onViewCreated, so an attribution
                // broadcast makes it run again.
                mainViewModel.initLocalConfig()
            }
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomNav()
        setupViewPager()

        // Going through LocalBroadcastManager means only broadcasts sent within this process reach
        // the receiver.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            installReceiver,
            IntentFilter().apply {
                addAction("com.adjust.attribution")
            }
        )

        requestStoragePermissions()

        // Example mappings: a level of 0 or below hides the badge, 5 shows "5", and 99 or more
        // shows "···".
        shareViewModel.userLevelLiveData.observe(viewLifecycleOwner) {
            when {
                it <= 0 -> {
                    numberBadge.hide(false)
                }
                it in 1..98 -> {
                    numberBadge.setText("$it")
                    numberBadge.show(false)
                }
                else -> {
                    numberBadge.setText("···")
                    numberBadge.show(false)
                }
            }
        }

        // Read as an event, so each emitted level change triggers one updateUserInfo call.
        shareViewModel.userLevelEvent.observeEvent(viewLifecycleOwner) {
            mainViewModel.updateUserInfo(shareViewModel)
        }

        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            // Null user info is ignored, and none of the steps below run.
            it ?: return@observe

            // 更新用户信息时，通知 MainViewModel 决策 RTM 登录或心跳状态
            if (it.userLevel == 2 || it.userType > 1) {
                mainViewModel.loginCallRtm()
            }

            // Level 2 users get the heartbeat switched; every other level loads ads with the
            // hosting activity instead.
            if (it.userLevel == 2) {
                mainViewModel.toggleHeartbeat(false)
            } else {
                adViewModel.initAds(requireActivity())
            }

            // Copies the type into a field on ShareViewModel itself, not on this instance, so it
            // is visible beyond this fragment.
            ShareViewModel.userType = it.userType

            // 更新缓存等级
            shareViewModel.updateUserLevel(it.userLevel)

            // Only userType 6 starts NotificationService.
            if (it.userType == 6) {
                requireContext().startService(
                    Intent(
                        requireContext(),
                        NotificationService::class.java
                    )
                )
            }

            // Runs last, after the user type, level and service steps above.
            mainViewModel.checkResetMainView()
        }

        mainViewModel.userInfoLiveData.observe(viewLifecycleOwner) {
            it?.let { info ->
                showVideoChatDialog(info)
            }
        }

        mainViewModel.resetSignal.observeEvent(viewLifecycleOwner) { reset ->
            if (reset) {
                // A true reset selects the tab index that MainViewModel reports for Message.
                binding.navigationBar.selectTab(
                    mainViewModel.findMessageTabIndex()
                )
            }
        }

        // A forced refresh is skipped only when the "from" argument equals "login"; no arguments
        // or any other value forces it.
        if (!TextUtils.equals(arguments?.getString("from"), "login")) {
            shareViewModel.updateUserInfo(force = true)
        }

        mainViewModel.initLocalConfig()
    }

    /**
     * 展示视频聊天弹框，1.5 秒后若应用不在前台则关闭弹框
     */
    private fun showVideoChatDialog(info: UserInfo) {
        // CallViewModel acts as the dialog builder here: it is given the avatar, nickname and
        // confirm listener, then build creates the dialog.
        val videoChatDialog = CallViewModel()
        videoChatDialog.setAvatarUrl(info.profilePhoto)
        videoChatDialog.setNickname(info.nickname)
        videoChatDialog.setConfirmListener(object : BaseDialog.ConfirmListener {
            override fun onConfirm(view: Boolean) {
                // Confirming starts a call with the same user info the dialog shows.
                mainViewModel.startCall(info)
            }

        })
        val dialog = videoChatDialog.build(requireContext())
        dialog.show()

        // The delay runs on mainViewModel's scope, so it is tied to that view model's lifetime;
        // for example, 1500 ms after showing, the dialog is dismissed if the app is in the
        // background and otherwise stays open.
        mainViewModel.viewModelScope.launch {
            delay(1500)
            if (!AndroidUtilsCompat.isAppInForeground(requireContext())) {
                dialog.dismiss()
            }
        }
    }
}
