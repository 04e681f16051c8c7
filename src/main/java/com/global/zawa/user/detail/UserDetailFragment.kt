/*
 * Shows a user's profile: each value of the detail view model's user LiveData runs bindUserInfo,
 * which fills the text fields, builds photo and video grids and dims or enables the chat buttons
 * by block status, then logs a detail stat and tries to insert a cached native ad. ClickActions is
 * bound as the layout callback and handles navigation, following, tab switching and stat logging.
 * getLayoutConfig and onViewCreated read the lateinit view models, so initViewModel has to run
 * first or the access throws. An app-bar offset listener shows the collapsed-header copies of the
 * name and action buttons.
 */
package com.global.zawa.user.detail

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.global.baselib.ui.binding.BaseDataBindingFragment
import app.ui.ext.LayoutConfig
import app.ui.ext.FragmentNavKt
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import app.core.ToastUtils
import com.global.repository.ShareViewModel
import com.global.repository.user.data.UserInfo
import com.global.repository.user.data.Videos
import com.global.stat.StatEntity
import app.adjust.StatManager
import app.main.ad.NativeAdCacheViewModel as AdViewModel
import com.global.zawa.ad.NativeAdConfigInfo
import com.global.zawa.chat.ChatPermissions
import app.databinding.UserDetailAdItemBinding as NativeAdLayoutBinding
import app.databinding.UserDetailFragmentBinding
import com.global.zawa.ui.widget.GridSpacingItemDecoration
import app.photo.PhotoAdapter
import app.photo.UserPhotoAdapter as VideoAdapter
import app.photo.UserDetailViewModelFactory
import com.global.zawa.utils.openVideoCallPage
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import com.google.android.material.appbar.AppBarLayout
import com.zeus.gmc.sdk.mobileads.mintmediation.nativead.NativeAdView

class UserDetailFragment(): BaseDataBindingFragment<UserDetailFragmentBinding>() {

    /**
     * Binds detailViewModel to the layout's viewModel variable and a new ClickActions to callback,
     * so every layout click expression goes through the inner class below.
     */
    override fun getLayoutConfig(): LayoutConfig {
        // 13 and 2 are the generated binding variable ids of the view model and the click handler
        val config = LayoutConfig(R.layout.fragment_user_detail, BR.viewModel, detailViewModel)
        config.addBinding(BR.callback, ClickActions())
        return config
    }

    /**
     * Takes one cached ad for the detail slot and returns without changing the layout when none is
     * cached. It runs on every user emission, and the stub check below returns once the proxy no
     * longer holds a stub.
     */
    fun showNativeAd() {
        val pre = adViewModel.pollCAD(NativeAdConfigInfo.NATIVE_DETAIL)
        if (pre == null) {
            return
        }
        val stub: ViewStub = binding.adLayoutStub.viewStub ?: return
        val root = stub.inflate() ?: return

        // anchor the content to the inflated ad layout
        (binding.rvPhoto.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = R.id.detail_ad_layout
        (binding.rvVideo.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = R.id.detail_ad_layout
        // Setting bottomToBottom to -1 (UNSET) removes the button's bottom constraint so that only
        // bottomToTop applies and the button sits above the ad.
        val chatParams = binding.tvChatB.layoutParams as ConstraintLayout.LayoutParams
        chatParams.bottomToTop = R.id.detail_ad_layout
        chatParams.bottomToBottom = -1
        (binding.noContent.layoutParams as ConstraintLayout.LayoutParams).bottomToTop = R.id.detail_ad_layout

        // Inflated with no parent, so the root's XML layout params are not applied; the root is
        // wrapped in a NativeAdView instead.
        val adView = NativeAdLayoutBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        adView.adTitle.text = pre.adInfo.title
        adView.adText.text = pre.adInfo.desc
        adView.buttonCta.text = pre.adInfo.callToActionText
        val nativeAdView = NativeAdView(requireContext())
        nativeAdView.addView(adView.root)

        // The title, media, icon and call-to-action roles are set on the wrapper before
        // registerNativeAdView receives it.
        nativeAdView.titleView = adView.adTitle
        nativeAdView.mediaView = adView.adMedia2
        nativeAdView.adIconView = adView.dynamicAdIcon
        nativeAdView.callToActionView = adView.buttonCta
        pre.nativeAd.registerNativeAdView(pre.adInfo, nativeAdView)

        // The !! throws if the inflated layout has no ad_container. removeAllViews clears the card
        // before the ad view fills it at full size.
        val container = root.findViewById<CardView>(R.id.ad_container)!!
        container.removeAllViews()
        container.addView(nativeAdView, ViewGroup.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))

        StatManager.logEvent("ad", StatEntity("native_show", extras = NativeAdConfigInfo.toShortName(pre.adName)))
    }

        /**
         * The spacing decoration is added only when none exists, so repeated rebinding does not
         * stack gaps. The adapter is replaced on each call.
         */
        private fun setupPhotoList(photoUrls: List<String>, width: Int, height: Int) {
        val photoList = binding.rvPhoto
        if (photoList.itemDecorationCount == 0) photoList.addItemDecoration(GridSpacingItemDecoration(3, 8f))
        photoList.adapter = PhotoAdapter(requireContext(), photoUrls, width, height)
    }

    private fun bindUserInfo(userInfo: UserInfo) {
        val binding = this.binding
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), R.drawable.arrow_left_black)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(binding))
        binding.tvTopName.text = userInfo.nickname
        binding.tvName.text = userInfo.nickname
        binding.tvAge.text = userInfo.age.toString()
        binding.tvWeight.text = userInfo.weight.toString()
        binding.tvCharge.text = userInfo.charge.toString()
        binding.tvUid.visibility = View.VISIBLE
        binding.tvUid.text = "UID:" + userInfo.userId
        binding.tvContent.text = userInfo.bio

        val context = AppContextHolder.context
        // The tile side is a third of the screen width minus 45dp, using integer division. For
        // example, 1080px with 45dp at density 3 (135px) gives 945 / 3 = 315px square tiles.
        val screenW = ScreenUtils.getScreenWidth(context) - DensityUtils.dp2px(context, 45f)
        val itemW = screenW / 3
        val urls = userInfo.imageUrls
        // Only shows noContent here; the tab handlers are what hide it again.
        if (urls.isNullOrEmpty()) {
            binding.noContent.visibility = View.VISIBLE
        } else {
            setupPhotoList(urls, itemW, itemW)
        }

        // The !! depends on the null-or-empty check just above, since videos is read a second
        // time.
        if (!userInfo.videos.isNullOrEmpty()) {
            setupVideoList(userInfo.videos!!, itemW, itemW)
        }

        // Both the header buttons and their collapsed-bar copies (the B variants) get the same
        // state. The else branch restores them, so a user unblocked before a refresh becomes
        // reachable again.
        if (ChatPermissions.isBlocked(userInfo.userId)) {
            binding.tvChat.alpha = 0.4f
            binding.tvChat.isEnabled = false
            binding.tvVideoChat.alpha = 0.4f
            binding.tvVideoChat.isEnabled = false
            binding.tvChatB.alpha = 0.4f
            binding.tvChatB.isEnabled = false
            binding.tvVideoChatB.alpha = 0.4f
            binding.tvVideoChatB.isEnabled = false
        } else {
            binding.tvChat.alpha = 1f
            binding.tvChat.isEnabled = true
            binding.tvVideoChat.alpha = 1f
            binding.tvVideoChat.isEnabled = true
            binding.tvChatB.alpha = 1f
            binding.tvChatB.isEnabled = true
            binding.tvVideoChatB.alpha = 1f
            binding.tvVideoChatB.isEnabled = true
        }
    }

    private fun setupVideoList(videoList: List<Videos>, width: Int, height: Int) {
        val recycler = binding.rvVideo
        if (recycler.itemDecorationCount == 0) recycler.addItemDecoration(GridSpacingItemDecoration(3, 8f))
        // User level 2 unlocks the videos; a missing shared user counts as locked.
        val isVip = shareViewModel.userInfoLiveData.value?.userLevel == 2
        videoAdapter = VideoAdapter(
            requireContext(),
            videoList,
            isVip,
            width,
            height
        )
        // Kept in videoAdapter so the shared-user observer can later change its unlocked state
        // without rebuilding the list.
        recycler.adapter = videoAdapter
    }

    inner class ClickActions {
        fun close() {
            requireActivity().finish()
        }

        /**
         * Navigates only after the user has loaded, passing it as a parcelable under "key_bundle".
         * The action flags and stat are recorded even when the user is null.
         */
        fun openChat() {
            val userInfo = detailViewModel.userInfoLiveData.value
            if(null != userInfo) {
                FragmentNavKt.navigateSafely(this@UserDetailFragment,
                    R.id.action_userDetailFragment_to_chatActivity2, Bundle().apply {
                        putParcelable("key_bundle", userInfo)
                    })
            }

            detailViewModel.setActionTaken(true)
            detailViewModel.setChatOpened(true)

            StatManager.logEvent("anchor_list",
                StatEntity("chat", detailViewModel.fromPage, shareViewModel.userLevelText, detailViewModel.userInfoLiveData.value?.userId))
        }

        /**
         * Disables the follow button until followLiveData reports a result, which re-enables it.
         * This stops repeated follow requests.
         */
        fun bookAppointment() {
            detailViewModel.followUser()
            binding.ivFollow.isEnabled = false

            detailViewModel.setActionTaken(true)

            StatManager.logEvent("anchor_list",
                StatEntity("appointment", detailViewModel.fromPage, shareViewModel.userLevelText, detailViewModel.userInfoLiveData.value?.userId))
        }

        fun reportUser() {
            FragmentNavKt.navigateSafely(this@UserDetailFragment,
                R.id.action_userDetailFragment_to_reportUserFragment)
        }

        /**
         * Does nothing if the photo tab is already shown. Otherwise it switches lists and marks
         * the photo label white and the video label grey. noContent follows the photo adapter's
         * item count, and a missing adapter counts as zero.
         */
        fun showPhotoTab() {
            if (binding.rvPhoto.visibility == View.VISIBLE) return

            binding.rvPhoto.visibility = View.VISIBLE
            binding.rvVideo.visibility = View.GONE

            requireView().findViewById<TextView>(R.id.tv_photo)!!.setTextColor(Color.parseColor("#FFFFFF"))
            requireView().findViewById<TextView>(R.id.tv_video)!!.setTextColor(Color.parseColor("#8C95A5"))

            if ((binding.rvPhoto.adapter?.itemCount ?: 0) == 0) {
                binding.noContent.visibility = View.VISIBLE
            } else {
                binding.noContent.visibility = View.GONE
            }
        }

        /**
         * Mirrors showPhotoTab for the video list and adapter.
         */
        fun showVideoTab() {
            if (binding.rvVideo.visibility == View.VISIBLE) return

            binding.rvPhoto.visibility = View.GONE
            binding.rvVideo.visibility = View.VISIBLE

            requireView().findViewById<TextView>(R.id.tv_photo)!!.setTextColor(Color.parseColor("#8C95A5"))
            requireView().findViewById<TextView>(R.id.tv_video)!!.setTextColor(Color.parseColor("#FFFFFF"))
            if ((binding.rvVideo.adapter?.itemCount ?: 0) == 0) {
                binding.noContent.visibility = View.VISIBLE
            } else {
                binding.noContent.visibility = View.GONE
            }
        }

        fun openVideo() {
            // The user may still be null here; it is passed on as it is.
            this@UserDetailFragment.openVideoCallPage(
                shareViewModel,
                detailViewModel.userInfoLiveData.value,
                from = "detail_video"
            )

            detailViewModel.setActionTaken(true)

            StatManager.logEvent("anchor_list",
                StatEntity("video", detailViewModel.fromPage, shareViewModel.userLevelText, detailViewModel.userInfoLiveData.value?.userId))
        }
    }

    private class BackClickListener(val binding: UserDetailFragmentBinding) : View.OnClickListener {

        /**
         * Does nothing when the binding's handler variable is null.
         */
        override fun onClick(view: View) {
            binding.handler?.close()
        }
    }

    private class AppBarOffsetListener(val binding: UserDetailFragmentBinding, val fragment: UserDetailFragment) : AppBarLayout.OnOffsetChangedListener {

        /**
         * offset runs from 0 when expanded to -totalScrollRange when fully collapsed. The copies
         * appear only at full collapse and hide only once more than 80dp of scroll remains, so
         * they do not flicker near the edge. For example, with a range of 600px and density 3
         * (240px), offset -400 keeps them visible (200 is not above 240) and offset -300 hides
         * them.
         */
        override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
            val abs = Math.abs(offset)
            if (abs >= layout.totalScrollRange) {
                binding.tvTopName.visibility = View.VISIBLE
                binding.tvChatB.visibility = View.VISIBLE
                binding.ivFollowB.visibility = View.VISIBLE
                binding.tvVideoChatB.visibility = View.VISIBLE
            } else if (binding.tvTopName.visibility == View.VISIBLE &&
                (layout.totalScrollRange - Math.abs(offset) > DensityUtils.dp2px(fragment.requireContext(), 80f))
                ) {
                binding.tvTopName.visibility = View.GONE
                binding.tvChatB.visibility = View.GONE
                binding.ivFollowB.visibility = View.GONE
                binding.tvVideoChatB.visibility = View.GONE
            }
        }
    }

    override fun initView() {
        super.initView()
        // Added once per view creation, and the listener keeps this binding.
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(binding, this))
    }

    /**
     * The shared and ad view models come from getAppViewModel. The detail model is built from the
     * host activity's intent.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        detailViewModel = viewModel(UserDetailViewModelFactory(requireActivity().intent), UserDetailViewModel::class.java)
        adViewModel = getAppViewModel(AdViewModel::class.java)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Opening a video chat resets the shared counter to 0; any other exit adds 1, treating a
        // null value as 0.
        if (detailViewModel.isVideoChatOpen) {
            shareViewModel.userLevelEvent.value = 0
        } else {
            shareViewModel.userLevelEvent.value = (shareViewModel.userLevelEvent.value ?: 0) + 1
        }
    }

    override fun onResume() {
        super.onResume()
        // Each refresh that emits a user runs the whole bind, the stat log and the ad attempt
        // again.
        detailViewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailViewModel.userInfoLiveData.observe(viewLifecycleOwner, object :
            Observer<UserInfo> {
            override fun onChanged(userInfo: UserInfo) {
                bindUserInfo(userInfo)
                // Copies the shown user into the shared model for other screens to read.
                shareViewModel.userInfo = userInfo

                StatManager.logEvent("anchor_list",
                    StatEntity("detail", detailViewModel.fromPage, shareViewModel.userLevelText, userInfo.userId))

                showNativeAd()
            }
        })

        detailViewModel.followLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(success: Boolean) {
                binding.ivFollow.isEnabled = true

                if(success) {
                    ToastUtils.show(requireContext(), R.string.toast_follow_succes)
                } else {
                    ToastUtils.show(requireContext(), R.string.toast_follow_fail)
                }
            }
        })

        // Called after both observers are registered, so the first results reach them.
        detailViewModel.loadDetail()

        shareViewModel.userInfoLiveData.observe(viewLifecycleOwner, object : Observer<UserInfo?> {
            // Does nothing until a video adapter exists. Level 2 unlocks the videos, and
            // notifyDataSetChanged redraws every tile with the new state.
            override fun onChanged(it: UserInfo?) {
                if (it == null) return
                val adapter = videoAdapter
                if (adapter == null) return
                adapter.setUnlocked(it.userLevel == 2)
                adapter.notifyDataSetChanged()
            }
        })
    }

    private lateinit var shareViewModel: ShareViewModel

    private lateinit var  detailViewModel: UserDetailViewModel

    /**
     * Stays null until a user with a non-empty video list has been bound.
     */
    private var videoAdapter: VideoAdapter? = null

    private lateinit var  adViewModel: AdViewModel
}
