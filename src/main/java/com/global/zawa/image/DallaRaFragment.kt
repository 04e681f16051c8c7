/*
 * Shows one image from navigation arguments in a zoomable view. A path without an http prefix is
 * turned into a file URI. An animated image then plays through a Fresco controller, while a still
 * image goes through ImageLoader with zooming turned on.
 */
package com.global.zawa.image

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.facebook.drawee.backends.pipeline.Fresco
import app.image.ImageLoader
import com.global.baselib.ui.binding.BaseDataBindingFragment
import app.ui.ext.LayoutConfig
import app.databinding.ZoomableImageBinding
import app.dallara.DallaRaFragmentArgs
import com.kisskiss.tagged.R

class DallaRaFragment : BaseDataBindingFragment<ZoomableImageBinding>() {

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_dallara)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val args: DallaRaFragmentArgs by navArgs()
        val tempImage = args.tempUrl
        var originalImageUrl = args.originUrl
        val shouldAnim = args.isGif
        if (!originalImageUrl.startsWith("http")) {
            originalImageUrl = "file://$originalImageUrl"
        }
        val imageView = this.binding.zoomableImage
        if (shouldAnim) {
            imageView.controller = Fresco.newDraweeControllerBuilder()
                .setUri(Uri.parse(originalImageUrl))
                .setOldController(imageView.controller)
                .setAutoPlayAnimations(true)
                .build()
        } else {
            ImageLoader.load(imageView, originalImageUrl)
            imageView.setZoomingEnabled(true)
        }
    }

    fun setupListeners() {

    }
}
