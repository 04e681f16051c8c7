/*
 * Turns a url into a Fresco ImageRequest, then shows the decoded image or returns it. Every entry
 * point calls request, which gives null for a null or empty url and adds ResizeOptions only when
 * both sizes are positive. show then takes one of two paths. A SimpleDraweeView gets a new
 * controller built on its old one. Any other ImageView subscribes to the decoded bitmap on the UI
 * thread and gets a copy. loadBitmapSync uses the same pipeline but blocks its caller on a latch
 * until the first result or failure.
 */
package app.image

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Loads images by url through Fresco: into a SimpleDraweeView directly, into a plain ImageView
 * as a decoded bitmap.
 */
object ImageLoader {
    @JvmStatic
    fun load(view: ImageView?, url: String?) {
        // A view that is not there (an optional one in the layout) is left alone.
        view ?: return
        // An error resource of 0 means no fallback, so an empty url or a failed load leaves the
        // view's current image in place.
        show(view, request(url, 0, 0), 0)
    }

    /**
     * The bindings' four-argument form: decodes at the given size (0 keeps the full size), e.g.
     * 100 by 100 for the Mine avatar, 0 by 0 on the user detail.
     */
    @JvmStatic
    fun load(view: ImageView, url: String?, width: Int, height: Int) {
        // Takes the same path as loadImage. Both sizes must be positive to resize, so 100 by 0
        // decodes at full size.
        show(view, request(url, width, height), 0)
    }

    /**
     * Decodes the image at the given size (0 keeps the full size), which saves memory in lists.
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, width: Int, height: Int) {
        show(view, request(url, width, height), 0)
    }

    /**
     * Blocks the calling thread until the image is decoded or timeoutSeconds pass; null on
     * failure or timeout.
     */
    @JvmStatic
    fun loadBitmapSync(url: String, timeoutSeconds: Long): Bitmap? {
        val request = request(url, 0, 0) ?: return null
        // A count of one is released by whichever of success or failure arrives first, or is left
        // to the timeout.
        val latch = CountDownLatch(1)
        var result: Bitmap? = null
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)
        // CallerThreadExecutor runs the callbacks on the pipeline thread that delivers them, since
        // the caller's own thread is parked in await.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                // The pipeline recycles its bitmap when the data source closes, so a copy is kept.
                result = bitmap?.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false)
                latch.countDown()
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                latch.countDown()
            }
        }, CallerThreadExecutor.getInstance())
        try {
            // On timeout, await returns before any result and result stays null.
            latch.await(timeoutSeconds, TimeUnit.SECONDS)
        } catch (e: InterruptedException) {
        } finally {
            // Closing in finally releases the pipeline's reference on success, timeout and
            // interruption alike.
            dataSource.close()
        }
        return result
    }

    private fun request(url: String?, width: Int, height: Int): ImageRequest? {
        if (url.isNullOrEmpty()) return null
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        if (width > 0 && height > 0) {
            builder.resizeOptions = ResizeOptions(width, height)
        }
        return builder.build()
    }

    private fun show(view: ImageView, request: ImageRequest?, error: Int) {
        if (view is SimpleDraweeView) {
            // Passing the old controller lets Fresco reuse it rather than build a fresh one on
            // every bind.
            view.controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.controller)
                .build()
            return
        }
        // A plain ImageView with no url keeps whatever it shows unless an error resource is given.
        if (request == null) {
            if (error != 0) view.setImageResource(error)
            return
        }
        val dataSource = Fresco.getImagePipeline().fetchDecodedImage(request, null)
        // UiThreadImmediateExecutorService delivers the results on the UI thread, so the callbacks
        // may touch the view directly.
        dataSource.subscribe(object : BaseBitmapDataSubscriber() {
            override fun onNewResultImpl(bitmap: Bitmap?) {
                if (bitmap != null) {
                    // A null bitmap config falls back to ARGB_8888 for the copy that the view
                    // keeps.
                    view.setImageBitmap(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
                }
            }

            override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                if (error != 0) view.setImageResource(error)
            }
        }, UiThreadImmediateExecutorService.getInstance())
    }
}
