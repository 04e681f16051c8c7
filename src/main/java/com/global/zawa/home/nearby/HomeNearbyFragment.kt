/*
 * Shows a paged list of nearby users and lets the user start a video call from any item. The
 * adapter is fed from NearbyViewModel's paging flow, and a HomeScrollListener reports scrolling to
 * the parent HomeViewModel's refreshEvent. initViewModel must assign all three view models before
 * onViewCreated runs, because the listener reads homeViewModel and the click handler reads
 * shareViewModel. The scroll listener is added in onViewCreated and removed in onDestroyView. Data
 * collection and the user-info observer start in onLazyLoad and are tied to the view lifecycle.
 */
package com.global.zawa.home.nearby

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.adjust.StatManager
import app.databinding.PagingRefreshBinding
import app.main.ad.NativeAdCacheViewModel
import app.ui.ext.LayoutConfig
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.home.HomeViewModel
import com.global.zawa.utils.openVideoCallPage
import com.kisskiss.tagged.R
import home.nearby.NearbyAdapter
import home.nearby.NearbyViewModel
import home.nearby.NearbyViewModelFactory
import home.nearby.TopSpacingDecoration
import com.global.app.home.HomeScrollListener
import app.misaren.OnGiftClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeNearbyFragment : BaseDataBindingFragment<PagingRefreshBinding>() {
    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_home_nearby)
    }

    /**
     * Created once per fragment instance, so the same adapter is reattached if the view is
     * recreated.
     */
    private val nearbyItemAdapter by lazy {
        NearbyAdapter()
    }

    lateinit var homeNearbyViewModel: NearbyViewModel

    lateinit var shareViewModel: ShareViewModel

    lateinit var homeViewModel: HomeViewModel

    /**
     * A new instance is built in each onViewCreated and kept here so onDestroyView removes exactly
     * the one that was added.
     */
    lateinit var homeScrollListener: HomeScrollListener

    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        // The ad cache passed to the factory is an app-scoped view model, so its cached ads are
        // shared beyond this fragment.
        homeNearbyViewModel = viewModel(
            NearbyViewModelFactory(
                10,
                4,
                10,
                getAppViewModel(NativeAdCacheViewModel::class.java)
            ), NearbyViewModel::class.java
        )
        // Taken from the parent, so the refreshEvent used by the scroll listener belongs to the
        // home screen rather than to this tab.
        homeViewModel = getParentViewModel(HomeViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val binding = binding
        val recyclerView: RecyclerView = binding.refreshLayout.recyclerView
        // Detaches this view's listener; the next onViewCreated adds a fresh one bound to the same
        // refreshEvent.
        recyclerView.removeOnScrollListener(homeScrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeScrollListener = HomeScrollListener(homeViewModel.refreshEvent)
        val binding = binding
        val recyclerManager = binding.refreshLayout
        recyclerManager.recyclerView.layoutManager =
            HomeNearbyLayoutManager(requireContext())
        recyclerManager.recyclerView.addOnScrollListener(homeScrollListener)
        recyclerManager.recyclerView.addItemDecoration(
            TopSpacingDecoration()
        )
        recyclerManager.setAdapter(nearbyItemAdapter)
        // On a click the stat event is logged first and then the call page opens; the position
        // argument is not used.
        nearbyItemAdapter.setOnVideoChatClickListener(object : OnGiftClickListener<UserInfo> {
            override fun onResult(user: UserInfo, position: Int) {
                StatManager.logEvent(
                    "anchor_list",
                    StatEntity(
                        "click",
                        "nearby",
                        shareViewModel.userLevelText,
                        user.userId
                    )
                )
                openVideoCallPage(shareViewModel, user, "home_video")
            }

        })
    }

    override fun onLazyLoad() {
        super.onLazyLoad()
        // collectLatest cancels a pending submitData when a newer PagingData arrives, and the
        // collection stops when the view lifecycle ends.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            homeNearbyViewModel.pagingFlow.collectLatest {
                nearbyItemAdapter.submitData(it)
            }
        }

        // Null user info is ignored; the list reloads only when onStateChanged reports a change
        // for the new user level.
        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, Observer {
            if (it != null && homeNearbyViewModel.onStateChanged(it.userLevel)) {
                binding.refreshLayout.refresh()
            }
        })
    }
}
