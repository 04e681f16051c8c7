/*
 * Lets the user start video or chat matches on demand, spending counts held in
 * HomeViewModel.matchingCountData. onViewCreated binds the count texts, observes matchResult
 * through observeEvent, and then requests the counts. A click in MatchActions checks the relevant
 * count. If one is left, it requests a match of type 2 or 1, spins the images, decrements the
 * count and republishes it. With no count left, it opens the payment screen instead. Unlike
 * HomeMatchingFragment, results never close the activity; null, type 1 and type 2 results each
 * reset the animation so the user can match again.
 */
package com.global.zawa.home.match

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.user.data.UserInfo
import com.global.stat.StatEntity
import com.global.zawa.home.HomeViewModel
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import app.ui.ext.LayoutConfig
import app.ui.ext.NavControllerNavKt
import app.core.ToastUtils
import app.chat.MessageHelper
import modules.app.main.callback.CheckCallback
import app.databinding.MatchingFragmentBinding
import app.adjust.StatManager
import modules.extension.check.checkRealAvatar

class HomeMatchingFragmentNew : BaseDataBindingFragment<MatchingFragmentBinding>() {
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var homeMatchingViewModel: HomeMatchingViewModel
    private var animator: ValueAnimator? = null

    override fun getLayoutConfig(): LayoutConfig {
        val layoutConfig = LayoutConfig(R.layout.fragment_home_matching_new)
        // The layout reaches onVideoClicked and onChatClicked through this MatchActions instance
        // bound as BR.callback.
        layoutConfig.addBinding(BR.callback, MatchActions())
        return layoutConfig
    }

    override fun initViewModel() {
        homeViewModel = getActivityViewModel(HomeViewModel::class.java)
        homeMatchingViewModel = getActivityViewModel(HomeMatchingViewModel::class.java)
    }

    private fun resetAnimation() {
        animator?.cancel()
        animator = null
        binding.let {
            it.imageLeft.rotation = 0.0f
            it.imageRight.rotation = 0.0f
            it.imageCover.rotation = 0.0f
            // The name and age texts are hidden while idle and shown only by startAnimation.
            it.textName.visibility = View.INVISIBLE
            it.textAge.visibility = View.INVISIBLE
        }
    }

    private fun startAnimation() {
        resetAnimation()
        // Always true, because resetAnimation nulls animator, so every start builds a new
        // animator.
        if (animator == null) {
            val valueAnimator = ValueAnimator.ofFloat(0.0f, 359.0f)
            valueAnimator.addUpdateListener {
                val value = it.animatedValue as Float
                binding.let { binding ->
                    binding.imageLeft.rotation = value
                    binding.imageRight.rotation = -value
                    binding.imageCover.rotation = value
                }
            }
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.duration = 5000
            valueAnimator.repeatCount = ValueAnimator.INFINITE
            animator = valueAnimator
        }
        animator?.start()
        binding.textName.visibility = View.VISIBLE
        binding.textAge.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        resetAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel.matchingCountData.observe(this) {
            // Both texts use the same plural resource, with the count as both plural selector and
            // format argument. textSign shows the video count and textGender the chat count.
            binding.textSign.text = resources.getQuantityString(
                R.plurals.match_count_tip,
                it.videoCount,
                it.videoCount
            )
            binding.textGender.text = resources.getQuantityString(
                R.plurals.match_count_tip,
                it.chatCount,
                it.chatCount
            )
        }
        homeMatchingViewModel.matchResult.observeEvent(viewLifecycleOwner) {
            if (it == null) {
                ToastUtils.show(requireContext(), R.string.match_fail)
                // On failure the fragment stays, the spinner stops and the user can click again.
                resetAnimation()
                return@observeEvent
            }
            when (it.type) {
                2 -> {
                    StatManager.logEvent(
                        "video_match", StatEntity(
                            "video_show",
                            age = homeMatchingViewModel.age.toString(),
                            userId = it.matchedUserId
                        )
                    )
                    NavControllerNavKt.navigateSafely(findNavController(),
                        R.id.action_homeMatchingFragmentNew_to_homeMatchingVideoFragment2,
                        bundleOf("from" to "m_new")
                    )
                    // The user returns to an idle screen if they come back from the video
                    // fragment.
                    resetAnimation()
                }
                1 -> {
                    StatManager.logEvent(
                        "chat_match", StatEntity(
                            "im_show",
                            age = homeMatchingViewModel.age.toString(),
                            userId = it.matchedUserId
                        )
                    )
                    MessageHelper.INSTANCE.sendTextMessage(it.greetingScript, it.matchedUserId)
                    NavControllerNavKt.navigateSafely(findNavController(),
                        R.id.action_homeMatchingFragmentNew_to_chatActivity4,
                        bundleOf("key_bundle" to UserInfo(it.matchedUserId))
                    )
                    // The activity is not finished here, so after chat the user can return and
                    // match again.
                    resetAnimation()
                }
            }
        }
        // Counts load last; until a value arrives, matchingCountData.value is null and the click
        // handlers' ?.let guards make clicks do nothing.
        homeViewModel.getMatchingCount()
    }

    // Click handlers bound to the layout; each match uses up one of the remaining counts.
    inner class MatchActions {
        fun onVideoClicked() {
            // Video matching first passes checkRealAvatar with the view model's video check info;
            // the count check and request run only in onPassed.
            this@HomeMatchingFragmentNew.checkRealAvatar(
                homeMatchingViewModel.getVideoCheckInfo(),
                object : CheckCallback {
                    override fun onPassed() {
                        homeViewModel.matchingCountData.value?.let {
                            // For example, with videoCount 1 a click requests type 2 and starts
                            // the spinner, and the count drops to 0. The next click goes to the
                            // payment screen with "click_video".
                            if (it.videoCount > 0) {
                                homeMatchingViewModel.getMatchingUser(2)
                                startAnimation()
                                // The count is spent when the request starts, not when a match
                                // succeeds.
                                it.videoCount -= 1
                                // The object is changed in place and then reassigned, so observers
                                // of matchingCountData run and refresh the count texts.
                                homeViewModel.matchingCountData.value = it
                            } else {
                                NavControllerNavKt.navigateSafely(findNavController(),
                                    R.id.action_homeMatchingFragmentNew_to_paymentActivity4,
                                    bundleOf(
                                        "name" to "vip",
                                        "from" to "click_video"
                                    )
                                )
                            }
                        }
                    }
                }
            )

        }

        /**
         * Chat skips the avatar check but otherwise mirrors the video path, using chatCount, match
         * type 1 and "click_im" as the payment source.
         */
        fun onChatClicked() {
            homeViewModel.matchingCountData.value?.let {
                if (it.chatCount > 0) {
                    homeMatchingViewModel.getMatchingUser(1)
                    startAnimation()
                    it.chatCount -= 1
                    homeViewModel.matchingCountData.value = it
                } else {
                    NavControllerNavKt.navigateSafely(findNavController(),
                        R.id.action_homeMatchingFragmentNew_to_paymentActivity4,
                        bundleOf(
                            "name" to "vip",
                            "from" to "click_im"
                        )
                    )
                }
            }
        }
    }
}
