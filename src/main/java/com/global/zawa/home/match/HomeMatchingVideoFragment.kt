/*
 * Plays the matched user's video full screen over a live camera preview, then sends the user to a
 * payment screen once playback ends. onViewCreated fills the cover image and nickname from the
 * activity-scoped view model's match result, opens the front camera into frameLayout, and then
 * starts the video from the view model's download path. The "from" argument decides the exit
 * route. When it equals "m_new", the route is navigate up, and the shared match is cleared on
 * destroy. Otherwise the host activity is finished. The camera and the video listeners are
 * released in onDestroyView, and a flag carries the paused state from onPause to onResume.
 */
package com.global.zawa.home.match

import android.hardware.Camera
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.findNavController
import app.core.DensityUtils
import app.core.ToastUtils
import app.databinding.VideoMatchingBinding
import app.image.ImageLoader
import app.ui.ext.LayoutConfig
import app.ui.ext.NavControllerNavKt
import camera.preview.CameraPreview
import com.global.baselib.ui.BaseActivity
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.repository.ShareViewModel
import com.global.zawa.home.match.data.MatchingUserData
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeMatchingVideoFragment : BaseDataBindingFragment<VideoMatchingBinding>() {
    /**
     * Updated even when opening fails, so toggleCamera still alternates between the facings.
     */
    private var isFrontCamera = true
    /**
     * Owned by this fragment and released before every reopen and in onDestroyView, because
     * Camera.open throws while the device is still held.
     */
    private var camera: Camera? = null
    /**
     * Set only when onPause stops a playing video, so onResume does not restart a video that had
     * already finished.
     */
    private var videoPausedOnPause = false

    lateinit var homeMatchingViewModel: HomeMatchingViewModel
    override fun getLayoutConfig(): LayoutConfig {
        // 2 is the binding variable id of the presenter in the layout
        return LayoutConfig(R.layout.fragment_home_matching_video)
                .apply { addBinding(BR.callback, ActionHandler()) }
    }

    override fun initViewModel() {

        // Activity scope lets this fragment read the match result and download path that were set
        // before it was shown.
        homeMatchingViewModel = getActivityViewModel(HomeMatchingViewModel::class.java)
    }

    fun initPlayView() {

        val videoSurface = binding.videoView


        // The view is resized once the player knows the video dimensions.
        videoSurface.setOnPreparedListener(VideoSizeListener(videoSurface,this))
        videoSurface.setOnCompletionListener(object : OnCompletionListener {
            override fun onCompletion(mp: MediaPlayer?) {
                val mark = binding.divider
                mark.visibility = View.VISIBLE
                ToastUtils.show(requireContext(), R.string.match_video_toast)
                // The job runs in lifecycleScope, so destroying the fragment during the 2000 ms
                // wait cancels the navigation.
                lifecycleScope.launch {
                    delay(2000)

                    if (TextUtils.equals(arguments?.getString("from"), "m_new")) {

                        NavControllerNavKt.navigateSafely(videoSurface.findNavController(),
                            R.id.action_homeMatchingVideoFragment2_to_paymentActivity4, Bundle()
                                .apply { putString("name", "vip"); putString("from", "video_match") })
                        // The payment screen is opened first, and then this fragment is popped so
                        // returning does not replay the video.
                        videoSurface.findNavController().navigateUp()
                    } else {
                        NavControllerNavKt.navigateSafely(videoSurface.findNavController(), R.id.action_homeMatchingVideoFragment_to_paymentActivity3, Bundle()
                                .apply { putString("name", "vip"); putString("from", "video_match") })

                        // Outside the "m_new" flow, the whole host activity is closed after
                        // payment is launched.
                        requireActivity().finish()
                    }
                }
            }
        })

        val videoPath = homeMatchingViewModel.downloadPath
        // The download path must already be filled by the time the view is created.
        videoSurface.setVideoPath(videoPath)
        videoSurface.start()
    }

    fun openCamera(front: Boolean) {
        // The previous preview and camera are dropped first, because the same device cannot be
        // opened a second time.
        binding.frameLayout.removeAllViews()
        camera?.release()
        camera = null
        var c: Camera? = null
        if (front) {
            try {
                c = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT)
            } catch (e: Exception) { // TODO: handle exception
            }
        } else {
            try {
                c = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
            } catch (e: Exception) { // TODO: handle exception
            }
        }
        isFrontCamera = front
        camera = c
        // An open failure leaves c null, so no preview is added and frameLayout stays empty.
        if (c != null) { // Create our Preview view
            val mPreview = CameraPreview(requireContext(), c)
            mPreview.cameraId = if (front) Camera.CameraInfo.CAMERA_FACING_FRONT else Camera.CameraInfo.CAMERA_FACING_BACK
            binding.frameLayout.addView(mPreview)
        }
    }

    inner class ActionHandler {


        fun toggleCamera() {
            openCamera(!isFrontCamera)
        }

        fun goBack() {


            if (TextUtils.equals(arguments?.getString("from"), "m_new")) {
                findNavController().navigateUp()
            } else {
                activity?.finish()
            }

        }
    }

    override fun onBackPressed() {

        // Hardware back reuses the on-screen back action. If no presenter is bound, the safe call
        // does nothing.
        binding.presenter?.goBack()
    }

    override fun onDestroy() {
        if (TextUtils.equals(arguments?.getString("from"), "m_new")) {
            // Only the "m_new" flow resets the shared match, passing an empty completion callback.
            homeMatchingViewModel.clearMatch() {}
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()


        val videoSurface = binding.videoView
        // Stopping playback and detaching listeners keeps onCompletion from starting navigation
        // after the view is gone.
        videoSurface.stopPlayback()
        videoSurface.setOnPreparedListener(null)
        videoSurface.setOnCompletionListener(null)
        binding.frameLayout.removeAllViews()
        camera?.release()
        camera = null
    }

    override fun onPause() {

        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
            videoPausedOnPause = true
        }
    }

    override fun onResume() {
        super.onResume()
        if (videoPausedOnPause) {
            videoPausedOnPause = false
            binding.videoView.start()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as BaseActivity).setFullScreen(true)


        val m = binding
        // The result is cast as nullable. A missing match skips the cover and the name but still
        // opens the camera and starts the video.
        val matchData = homeMatchingViewModel.matchResult.value as MatchingUserData?


        if (matchData != null) {
            // 不隐身
            if (!ShareViewModel.isEligible) {
                // The cover is loaded as a 50 dp square only while ShareViewModel.isEligible is
                // false.
                ImageLoader.loadImage(m.imageCover, matchData.profilePhoto, DensityUtils.dp2px(requireContext(), 50f), DensityUtils.dp2px(requireContext(), 50f))
            }
            m.textView.text=(matchData.nickname)
        }


        // The camera preview is set up before playback begins.
        openCamera(true)
        initPlayView()
    }


}
