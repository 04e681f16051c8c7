/*
 * Shows a paged list of users from a paging flow, handles each item's greeting and video-call
 * taps, and shows guide bubbles anchored on the first visible item. The first bubble needs three
 * things: greetingReady is true, the fragment is resumed, and a stored flag is still true. Both
 * onResume and the greetingReady observer try to show it, so whichever comes last shows it. A
 * greeting made from that bubble comes back through greetingEvent, which then shows the second
 * bubble. A change in user level can force a list refresh, and ad-show events run an ad check
 * unless the user's level is 2.
 */
package com.global.zawa.home.popular

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.databinding.PagingRefreshBinding2
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.baselib.utils.AndroidUtilsCompat
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.MainViewModel
import com.global.zawa.ad.InterstitialADViewModel
import com.global.zawa.home.HomeViewModel
import com.global.zawa.utils.openVideoCallPage
import com.kisskiss.tagged.R
import app.ui.ext.LayoutConfig
import app.core.SpHelper
import app.core.ToastUtils
import app.adjust.StatManager
import com.global.app.home.HomeScrollListener
import home.popup.GuideModel
import home.popup.PopularViewModel as HomePopViewModel
import home.popup.PopularViewModelFactory
import home.popup.PopItemAdapter
import home.popup.GridSpacingDecoration as PopItemDecoration
import app.misaren.OnGiftClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 主播列表fragment
 */
class HomePopFragment : BaseDataBindingFragment<PagingRefreshBinding2>() {
    override fun getLayoutConfig() = LayoutConfig(R.layout.fragment_home_pop)

    private lateinit var shareViewModel: ShareViewModel
    private lateinit var homePopViewModel: HomePopViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var interstitialADViewModel: InterstitialADViewModel

    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        homePopViewModel = viewModel(PopularViewModelFactory(15, 15, 30, null), HomePopViewModel::class.java)
        homeViewModel = getParentViewModel(HomeViewModel::class.java)
        interstitialADViewModel = getActivityViewModel(InterstitialADViewModel::class.java)
    }

    private val popItemAdapter by lazy {
        PopItemAdapter()
    }

    private lateinit var layoutManager: HomePopLayoutManager

    private lateinit var homeScrollListener: HomeScrollListener

    private fun showGuideIfNeeded() {
        // A null value returns at once, so no guide appears until greetingReady has been set at
        // least once.
        val ready = homeViewModel.greetingReady.value ?: return
        // If the observer fires while the fragment is not resumed, this returns here, and the next
        // onResume tries again.
        if (!ready || !isResumed) {
            return
        }
        val needGuide = SpHelper.getInstance("zawa_config").getBoolean("showPopGuide", true)
        if (!needGuide) {
            return
        }

        // After the bubble is requested, the stored flag is cleared so it is not shown again.
        // greetingReady is then set back to false, so later checks return early.
        showAnchorPopup(1)
        //记录展示过了
        SpHelper.getInstance("zawa_config").putBoolean("showPopGuide", false)
        //重置
        homeViewModel.greetingReady.value = false
    }

    /**
     * guideFlag: 1代表招呼气泡； 2代表搜索气泡
     */
    private fun showAnchorPopup(guideFlag: Int) {
        if (AndroidUtilsCompat.isContextDestroyed(requireContext())) {
            return
        }

        // If no view is laid out at the first visible position (for example, an empty list), the
        // method returns without showing anything.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val targetView = layoutManager.findViewByPosition(firstVisibleItemPosition) ?: return
        val guideModel: GuideModel = GuideModel(requireContext(), targetView, guideFlag)
        guideModel.setOnGuideClickListener(object : GuideModel.OnGuideClickListener {
            override fun onGuideClick(clickState: Int) {
                when (clickState) {
                    1 -> {
                        // This uses the position captured when the bubble was built, and looks the
                        // user up only at click time. If no user is there, the click is ignored.
                        val userInfo = popItemAdapter.getUserAt(firstVisibleItemPosition) ?: return
                        StatManager.logEvent(
                            "anchor_list",
                            StatEntity(
                                "click_hi",
                                userLevel = shareViewModel.userLevelText, anchorId = userInfo.userId
                            )
                        )
                        // The true argument marks this as a guide greeting. The greetingEvent
                        // observer below reacts to it by showing the search bubble (flag 2).
                        homeViewModel.handleGreetingEvent(
                            userInfo.userId,
                            firstVisibleItemPosition,
                            true
                        )
                    }
                    2 -> {
                        // Posts true to resetSignal on the activity-scoped MainViewModel, so the
                        // signal can be posted from any thread.
                        getActivityViewModel(MainViewModel::class.java).resetSignal.postValue(true)
                    }
                }
            }

        })
        guideModel.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener added in onViewCreated, because a new listener is created each time
        // the view is created.
        binding.refreshLayout.recyclerView.removeOnScrollListener(homeScrollListener)
    }

    override fun onResume() {
        super.onResume()
        showGuideIfNeeded()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This needs homeViewModel to be set already, because it passes that view model's
        // refreshEvent into the listener.
        homeScrollListener = HomeScrollListener(homeViewModel.refreshEvent)

        // This local shadows the fragment's binding, so later code reaches the outer binding
        // through this@HomePopFragment.
        val binding = binding.refreshLayout
        // The interstitial ad view model is used as the pull-to-refresh listener.
        binding.setOnRefreshListener(interstitialADViewModel)
        layoutManager = HomePopLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(PopItemDecoration())
        binding.recyclerView.addOnScrollListener(homeScrollListener)
        binding.setAdapter(popItemAdapter)

        popItemAdapter.setOnGreetingClickListener(object : OnGiftClickListener<UserInfo> {
            override fun onResult(t: UserInfo, position: Int) {
                StatManager.logEvent(
                    "anchor_list",
                    StatEntity(
                        "click_hi",
                        userLevel = shareViewModel.userLevelText, anchorId = t.userId
                    )
                )
                // No guide argument is passed here, so this greeting does not lead to the search
                // bubble.
                homeViewModel.handleGreetingEvent(t.userId, position)
            }
        })

        popItemAdapter.setOnVideoChatClickListener(object : OnGiftClickListener<UserInfo> {
            override fun onResult(t: UserInfo, position: Int) {
                StatManager.logEvent(
                    "anchor_list",
                    StatEntity(
                        "click",
                        pageTagType = "home",
                        userLevel = shareViewModel.userLevelText, anchorId = t.userId
                    )
                )
                openVideoCallPage(
                    shareViewModel = shareViewModel,
                    callUserInfo = t,
                    from = "home_video",
                )
            }
        })

        // collectLatest cancels an unfinished submitData when newer PagingData arrives. The scope
        // ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            homePopViewModel.pagingFlow
                .collectLatest {
                    popItemAdapter.submitData(it)
                }
        }

        homeViewModel.greetingEvent.observeEvent(viewLifecycleOwner, { greetingClick ->
            greetingClick ?: return@observeEvent
            ToastUtils.show(requireContext(), R.string.greeting_toast)
            // Passing true as a payload lets the adapter rebind only part of the item instead of
            // redrawing all of it.
            popItemAdapter.notifyItemChanged(greetingClick.position, true)
            if (greetingClick.isGuide) {
                showAnchorPopup(2)
            }
        })

        homeViewModel.greetingReady.observeEvent(viewLifecycleOwner, { ready ->
            if (ready) {
                showGuideIfNeeded()
            }
        })

        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner) { user ->
            if (user != null && homePopViewModel.onStateChanged(user.userLevel)) {
                this@HomePopFragment.binding.refreshLayout.autoRefresh()
            }
        }

        interstitialADViewModel.adShowEvent.observeEvent(viewLifecycleOwner) { adEvent ->
            if (adEvent) {
                val userInfo = shareViewModel.userInfoLiveData.value
                // A null user info also passes this check, because null is not equal to 2.
                if (userInfo?.userLevel != 2) {
                    interstitialADViewModel.checkRefreshAdShow()
                }
            }
        }
    }

}
