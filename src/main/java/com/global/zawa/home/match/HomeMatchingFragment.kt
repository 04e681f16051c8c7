/*
 * Shows spinning images while a match is requested once through HomeMatchingViewModel, then routes
 * on the result. onViewCreated starts the request and the animation, then observes matchResult. A
 * null result shows a failure toast and closes the activity. Type 2 logs a stat and moves to the
 * video fragment. Type 1 logs a stat, sends the greeting text to the matched user, opens chat and
 * closes the activity. The animator is cancelled in onDestroyView so its listener stops writing to
 * the binding after the view is gone.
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
import com.kisskiss.tagged.R
import app.ui.ext.LayoutConfig
import app.ui.ext.NavControllerNavKt
import app.core.ToastUtils
import app.chat.MessageHelper
import app.databinding.ItemImageBinding
import app.adjust.StatManager

class HomeMatchingFragment : BaseDataBindingFragment<ItemImageBinding>() {
    private lateinit var homeMatchingViewModel: HomeMatchingViewModel
    private var animator: ValueAnimator? = null

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_home_matching)
    }

    override fun initViewModel() {
        homeMatchingViewModel = getActivityViewModel(HomeMatchingViewModel::class.java)
    }

    private fun resetAnimation() {
        // Cancel before dropping the reference; an infinite animator would otherwise keep running
        // and updating rotations.
        animator?.cancel()
        animator = null
        binding.let {
            it.imageView1.rotation = 0.0f
            it.imageView2.rotation = 0.0f
            it.imageView3.rotation = 0.0f
        }
    }

    private fun startAnimation() {
        resetAnimation()
        // resetAnimation has just set animator to null, so this branch always runs and each start
        // builds a fresh animator.
        if (animator == null) {
            // Each 5000 ms cycle turns linearly from 0 to 359 degrees; imageView2 gets the negated
            // value and spins the other way.
            val valueAnimator = ValueAnimator.ofFloat(0.0f, 359.0f)
            valueAnimator.addUpdateListener {
                val value = it.animatedValue as Float
                binding.let { binding ->
                    binding.imageView1.rotation = value
                    binding.imageView2.rotation = -value
                    binding.imageView3.rotation = value
                }
            }
            valueAnimator.interpolator = LinearInterpolator()
            valueAnimator.duration = 5000
            // With infinite repeats the spin only stops when resetAnimation cancels it.
            valueAnimator.repeatCount = ValueAnimator.INFINITE
            animator = valueAnimator
        }
        animator?.start()
    }

    override fun onDestroyView() {
        resetAnimation()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request is issued before observing, and the animation covers the wait until
        // matchResult changes.
        homeMatchingViewModel.getMatchingUser()
        startAnimation()
        homeMatchingViewModel.matchResult.observe(viewLifecycleOwner) {
            // Null is the failure signal here: the screen closes instead of letting the user
            // retry.
            if (it == null) {
                ToastUtils.show(requireContext(), R.string.match_fail)
                requireActivity().finish()
                return@observe
            }
            // Types other than 1 and 2 do nothing, leaving the animation running.
            when (it.type) {
                2 -> {
                    StatManager.logEvent(
                        "video_match", StatEntity(
                            "video_show",
                            age = homeMatchingViewModel.age.toString(),
                            userId = it.matchedUserId
                        )
                    )
                    NavControllerNavKt.navigateSafely(findNavController(), R.id.action_homeMatchingFragment_to_homeMatchingVideoFragment)
                    // In the video branch the activity stays open and only the animation stops,
                    // unlike the chat branch, which finishes the activity.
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
                    // The greeting script is sent to the matched user before the chat screen
                    // opens, so the conversation already holds it.
                    MessageHelper.INSTANCE.sendTextMessage(it.greetingScript, it.matchedUserId)
                    NavControllerNavKt.navigateSafely(findNavController(),
                        R.id.action_homeMatchingFragment_to_chatActivity3,
                        bundleOf("key_bundle" to UserInfo(it.matchedUserId))
                    )
                    requireActivity().finish()
                }
            }
        }
    }
}
