/*
 * Lets a fragment pick a profile image, optionally crop it, then shrink and upload it. pickImage
 * opens the picker, and the fragment must forward its results to onActivityResult. That method
 * either stores the picked path directly or starts the crop screen, whose result comes back later
 * under the crop code. avatarUri holds the current local image path. Subclasses react through
 * onAvatarUpdated and onUploadSuccess, while uploadAvatar does the compression and the network
 * call in a background launch.
 */
package com.global.zawa.user.login.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.TextUtils

import androidx.fragment.app.Fragment

import com.global.repository.net.simple.simpleSafeLaunchWithUI
import com.global.zawa.user.request.UserInfoRequest
import com.kisskiss.tagged.R

import androidx.lifecycle.MutableLiveData

import app.ui.ext.BaseViewModel
import app.core.AppContextHolder
import app.core.ImageCompressor
import app.core.MediaResultParser
import app.core.ToastUtils
import app.media.picker.MediaSelectorHelper
import core.common.image.crop.helper.ImageCropper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

/** Request code used when picking an image. */
private const val CODE_PICK_IMAGE = 400

/** Request code delivered with the result of the crop screen. */
private const val CODE_CROP_IMAGE = 6709

open class BaseAvatarUploadViewModel(private val cropEnabled: Boolean) : BaseViewModel() {

    val userInfoRequest by lazy { UserInfoRequest() }
    val mediaSelectorHelper by lazy { MediaSelectorHelper() }
    val avatarUri = MutableLiveData<String>()
    val permissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    /**
     * 选择图片
     */
    fun pickImage(fragment: Fragment) {
        // CODE_PICK_IMAGE is passed here so that onActivityResult can tell picker results apart
        // from crop results.
        mediaSelectorHelper.openImagePicker(fragment, 1, CODE_PICK_IMAGE, 10 * 1024 * 1024, true)
    }

    /**
     * 处理[pickImage]的返回
     */
    open fun onActivityResult(fragment: Fragment, requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK) {
            // Only the first returned path is used, and a null or empty result leaves avatarUri
            // unchanged.
            mediaSelectorHelper.getSelectedPaths(data)?.let {
                if (it.isNotEmpty() && !TextUtils.isEmpty(it[0])) {
                    // With cropping on, avatarUri is not set here; it is filled later when the
                    // crop result arrives with CODE_CROP_IMAGE.
                    if (cropEnabled) {
                        val input = Uri.fromFile(File(it[0]))
                        // The timestamp gives each crop its own file in the activity cache
                        // directory.
                        val output = Uri.fromFile(
                            File(
                                fragment.requireActivity().cacheDir,
                                "cropped-${System.currentTimeMillis()}"
                            )
                        )
                        val cropper = ImageCropper.create(input, output)
                        cropper.configure()
                        cropper.start(fragment.requireContext(), fragment)
                    } else {
                        avatarUri.value = it[0]
                    }
                }
            }
            // This runs for every successful pick. On the crop path, avatarUri still holds its
            // earlier value at this point.
            onAvatarUpdated(avatarUri.value)
        } else if (requestCode == CODE_CROP_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The crop output URI is turned back into a file path so uploadAvatar can open it.
            avatarUri.setValue(
                MediaResultParser.getPath(
                    AppContextHolder.context,
                    ImageCropper.getOutput(data)
                )
            )
            onAvatarUpdated(avatarUri.value)
        }
    }

    /**
     * 选取了文件
     */
    open fun onAvatarUpdated(avatarUri: String?) {

    }

    open fun onUploadSuccess(avatarUri: String, requestCode: Int) {

    }

    /**
     * 上传头像文件
     *
     * @param avatarPath 本地的头像文件
     * @param requestCode 外部自定义的请求码
     */
    fun uploadAvatar(
        avatarPath: String,
        maxWidth: Float = 512f,
        maxHeight: Float = 512f,
        requestCode: Int = 0,
        errorToast:Int? = null
    ) {

        // errorRes is the toast shown when the block throws; it uses the same default as the
        // empty-URL case.
        simpleSafeLaunchWithUI(
            {
                var uploadFile: File = File(avatarPath)
                // 压缩文件
                if (maxWidth > 0f && maxHeight > 0f) {
                    val opts = BitmapFactory.Options()
                    // Only the image bounds are decoded, so no pixels are allocated. For example,
                    // a 1024x768 image with 512 limits is compressed because 1024 > 512.
                    opts.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(avatarPath, opts)
                    if (opts.outWidth > maxWidth || opts.outHeight > maxHeight) {
                        val compressed: File? = ImageCompressor.compress(
                            avatarPath,
                            maxWidth,
                            maxHeight,
                            File(
                                AppContextHolder.context.cacheDir,
                                "avatar"
                            ).absolutePath
                        )
                        if (compressed != null) {
                            // With cropping on, the source is the cropped cache copy, so it is
                            // deleted. Otherwise it is the picked file itself.
                            if (cropEnabled) {
                                uploadFile.delete()
                            }
                            uploadFile = compressed
                        }
                    }
                }

                // 上传文件
                val url: String? = userInfoRequest.uploadFile(uploadFile, "image/jpg")
                withContext(Dispatchers.Main) {
                    // This path may point to the compressed file rather than the one passed in.
                    avatarUri.value = uploadFile.absolutePath
                    if (TextUtils.isEmpty(url)) {
                        // Loading is cleared here only on failure; on success, clearing it is left
                        // to onUploadSuccess.
                        loading.value = false
                        ToastUtils.show(
                            AppContextHolder.context,
                            errorToast ?: R.string.toast_upload_photo_fail
                        )
                    } else {
                        // isEmpty also returns true for null, so url is non-null at this point.
                        onUploadSuccess(url!!, requestCode)
                    }
                }

            },
            errorRes = errorToast ?: R.string.toast_upload_photo_fail
        )
    }
}
