/*
 * Manages a user's gallery of photos and videos, keeping the optional in-memory UserInfo and the
 * UI events in step with the server. Photos and video covers both go through the inherited
 * uploadAvatar, tagged with request code 300 or 301, and onUploadSuccess uses that code either to
 * finish a photo with uploadMyPhoto or to continue a video with uploadVideo. A video goes from the
 * picker result (code 401) into onVideoSelected, which extracts and uploads a cover frame.
 * uploadVideo then sends the file named in the shared videoPath field, and doUploadVideo registers
 * both URLs. Each final step clears loading and shows a toast on the main thread.
 */
package com.global.zawa.mine.gallery

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.core.base.event.LiveEvent
import app.media.picker.MediaSelectorHelper
import app.core.AppContextHolder
import app.core.ImageCompressor
import app.core.MediaResultParser
import app.core.ToastUtils
import com.global.repository.net.simple.simpleSafeLaunchWithUI
import com.global.repository.user.data.UserInfo
import com.global.repository.user.data.Videos
import com.global.zawa.user.login.profile.BaseAvatarUploadViewModel
import com.kisskiss.tagged.R
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When userInfo is null, uploads and deletes still post their events and toasts, but no local list
 * is updated.
 */
class GalleryViewModel(private val userInfo: UserInfo?) : BaseAvatarUploadViewModel(false) {

    val mediaPermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.CAMERA"
    )
    val storagePermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE"
    )
    /**
     * One-shot events posted only after the server reports success: an uploaded photo URL, a new
     * video with its cover, or the list position the caller passed to a delete.
     */
    val avatarUris = LiveEvent<String>()
    val videoResults = LiveEvent<Videos>()
    val photoDeletePositions = LiveEvent<Int>()
    val videoDeletePositions = LiveEvent<Int>()
    /**
     * The local path of the video whose cover is being uploaded. uploadVideo treats a null or
     * blank value as a failure.
     */
    private var videoPath: String? = null
    /**
     * These tag uploadAvatar calls so onUploadSuccess can tell a gallery photo (300) from a video
     * cover (301).
     */
    private val photoRequestCode = 300
    private val videoRequestCode = 301

    override fun onAvatarUpdated(avatarUri: String?) {
        // TextUtils.isEmpty is true for both null and "", so the !! below cannot throw.
        if (TextUtils.isEmpty(avatarUri)) return

        val width = 2048F
        val height = 2048f
        // Requests 2048 by 2048 and tags the upload with code 300, so its success is routed to
        // doUploadPhoto.
        uploadAvatar(avatarUri!!, width, height, photoRequestCode)
    }

    override fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful 401 result is handled here, using the first selected path. Any other
        // code, or a cancelled picker, goes to the base class.
        if (requestCode == 401 && resultCode == Activity.RESULT_OK) {
            val paths = mediaSelectorHelper.getSelectedPaths(data)
            if (!paths.isNullOrEmpty()) {
                onVideoSelected(paths[0])
            }
        } else {
            super.onActivityResult(fragment, requestCode, resultCode, data)
        }
    }

    override fun onUploadSuccess(avatarUri: String, requestCode: Int) {
        // A request code other than 300 or 301 does nothing.
        simpleSafeLaunchWithUI({
            if (requestCode == photoRequestCode) {
                doUploadPhoto(avatarUri)
            } else if (requestCode == videoRequestCode) {
                uploadVideo(avatarUri)
            }
        }, errorRes = R.string.save_fail)
    }

    /**
     * Calls the network on the caller's dispatcher, then switches to Main for the toast and
     * appends to userInfo.imageUrls, creating that list when it is null.
     */
    suspend fun doUploadPhoto(avatarUri: String) {
        val upload = userInfoRequest.uploadMyPhoto(avatarUri)
        withContext(Dispatchers.Main) {
            loading.postValue(false)
            if (upload) {
                ToastUtils.show(AppContextHolder.context, R.string.save_success)
                avatarUris.postValue(avatarUri)
                userInfo?.apply {
                    if (imageUrls == null) imageUrls = ArrayList()
                    imageUrls?.add(avatarUri)
                }
            } else {
                ToastUtils.show(AppContextHolder.context, R.string.save_fail)
            }
        }
    }

    /**
     * videoUri is the server path returned by uploadFile, not the local file.
     */
    suspend fun doUploadVideo(coverUri: String, videoUri: String) {
        val upload = userInfoRequest.uploadMyVideo(videoUri, coverUri)
        withContext(Dispatchers.Main) {
            loading.postValue(false)
            if (upload) {
                ToastUtils.show(AppContextHolder.context, R.string.save_success)
                val videos = Videos(videoUri, coverUri)
                videoResults.postValue(videos)
                userInfo?.apply {
                    if (this.videos == null) this.videos = ArrayList()
                    this.videos?.add(videos)
                }
            } else {
                ToastUtils.show(AppContextHolder.context, R.string.save_fail)
            }
        }
    }

    /**
     * Second stage of a video upload: the cover is already on the server as coverUri. A blank
     * videoPath or a blank path returned by uploadFile ends with a failure toast and loading
     * cleared.
     */
    suspend fun uploadVideo(coverUri: String) {
        if (TextUtils.isEmpty(videoPath)) {
            withContext(Dispatchers.Main) {
                loading.postValue(false)
                ToastUtils.show(AppContextHolder.context, R.string.save_fail)
            }
            return
        }

        val file = File(videoPath!!)
        val path = userInfoRequest.uploadFile(file, "video/mp4")
        if (TextUtils.isEmpty(path)) {
            withContext(Dispatchers.Main) {
                loading.postValue(false)
                ToastUtils.show(AppContextHolder.context, R.string.save_fail)
            }
        } else {
            doUploadVideo(coverUri, path!!)
        }
    }

    fun onVideoSelected(filePath: String) {
        // Blanking the path first keeps a path from an earlier pick from being paired with this
        // cover.
        videoPath = ""
        loading.postValue(true)
        // Frame extraction and file writing run on Dispatchers.Default, off the main thread.
        viewModelScope.launch(Dispatchers.Default) {
            val retriever = MediaMetadataRetriever()
            try {
            retriever.apply {
                setDataSource(filePath)
                // A null frame leads to the failure toast below instead of an upload.
                val bitmap = frameAtTime
                if (bitmap != null) {
                    val file = File(AppContextHolder.context.cacheDir, "cover")
                    MediaResultParser.prepareDir(file.absolutePath)
                    // Covers go under cacheDir/cover as a .jpg named by the current millisecond
                    // time.
                    val target = File(file, "${System.currentTimeMillis()}.jpg")
                    ImageCompressor.saveBitmap(bitmap, target)
                    // Width and height keep their defaults for the video cover
                    uploadAvatar(
                        target.absolutePath,
                        requestCode = videoRequestCode,
                        errorToast = R.string.toast_upload_video_fail
                    )
                    videoPath = filePath
                } else {
                    withContext(Dispatchers.Main) {
                        loading.postValue(false)
                        ToastUtils.show(AppContextHolder.context, R.string.save_fail)
                    }
                }
            }
            } catch (e: Exception) {
                // Rethrowing lets coroutine cancellation propagate instead of being reported as a
                // save failure.
                if (e is CancellationException) throw e
                withContext(Dispatchers.Main) {
                    loading.postValue(false)
                    ToastUtils.show(AppContextHolder.context, R.string.save_fail)
                }
            } finally {
                // The native retriever is released on every path, including on error or
                // cancellation.
                retriever.release()
            }
        }
    }

    fun deletePhoto(url: String, position: Int) {
        simpleSafeLaunchWithUI({
            // Photos pass 1 and videos pass 2 to deleteMyProduct. The local entry is removed only
            // after the server reports success.
            val deleteMyPhoto = userInfoRequest.deleteMyProduct(1,url)
            withContext(Dispatchers.Main) {
                loading.postValue(false)
                if (deleteMyPhoto) {
                    ToastUtils.show(AppContextHolder.context, R.string.delete_success)
                    photoDeletePositions.postValue(position)
                    userInfo?.imageUrls?.remove(url)
                } else {
                    ToastUtils.show(AppContextHolder.context, R.string.delete_fail)
                }
            }
        }, errorRes = R.string.delete_fail)
    }

    fun deleteVideo(videos: Videos, position: Int) {
        simpleSafeLaunchWithUI({
            val deleteVideo = userInfoRequest.deleteMyProduct(2,videos.videoUrl)
            withContext(Dispatchers.Main) {
                loading.postValue(false)
                if (deleteVideo) {
                    ToastUtils.show(AppContextHolder.context, R.string.delete_success)
                    videoDeletePositions.postValue(position)
                    userInfo?.videos?.remove(videos)
                } else {
                    ToastUtils.show(AppContextHolder.context, R.string.delete_fail)
                }
            }
        }, errorRes = R.string.delete_fail)
    }

    fun launchMediaSelector(fragment: Fragment) {
        // 可选最大 10 MB，最长 30 秒；返回码用于后续 onActivityResult 统一处理
        mediaSelectorHelper.openVideoPicker(
            fragment,
            401,
            10 * 1024 * 1024,
            30_000
        )
    }
}
