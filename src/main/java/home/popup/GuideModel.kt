/*
 * Shows a full-screen dialog that points the user at a home-screen element with a looping
 * animation, in one of two layouts chosen by guideType. The constructor does everything in a fixed
 * order. It blocks the back key, computes a grid cell size, inflates and sizes the content, and
 * configures the window. It then starts the chosen guide, which logs a show event and starts an
 * endless animator. A click reported through notifyGuideClick logs the choice, calls the listener
 * and dismisses the dialog, and dismiss cancels both animators.
 */
package home.popup

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.ScreenUtils
import app.databinding.HomePopGuideDialogBinding as PopGuideDialogBinding
import app.adjust.StatManager
import com.global.stat.StatEntity
import com.kisskiss.tagged.R

class GuideModel(ctx: Context, private val target: View, guideType: Int) : Dialog(ctx, R.style.common_dialog) {

    /**
     * Assigned in inflateContent, which the init block runs before either guide method reads it.
     */
    private lateinit var binding: PopGuideDialogBinding
    private var showAnimator: ObjectAnimator? = null
    private var hintAnimator: ObjectAnimator? = null

    private var listener: OnGuideClickListener? = null

    fun setOnGuideClickListener(onGuideClickListener: OnGuideClickListener) {
        listener = onGuideClickListener
    }

    interface OnGuideClickListener {
        fun onGuideClick(style: Int)
    }

    private var itemWidth = 0
    private var itemHeight = 0

    init {
        setOnKeyListener(BackKeyListener)
        // Gives three columns across the screen width less 30dp. For example, on a 1080px screen
        // where 30dp is 90px, the width is (1080 - 90) / 3 = 330px, and the height below is 330 *
        // 130 / 115 = 373px after integer division.
        itemWidth = (ScreenUtils.getScreenWidth(AppContextHolder.context) - DensityUtils.dp2px(AppContextHolder.context, 30f)) / 3
        itemHeight = itemWidth * 130 / 115

        // The content must be inflated before the guide methods run, because they read binding.
        inflateContent()
        setupWindow()

        // Any guideType other than 1 or 2 shows no guide, starts no animator and logs no show
        // event.
        when (guideType) {
            1 -> showFirstGuide()
            2 -> showSecondGuide()
        }
    }

    private fun inflateContent() {
        binding = PopGuideDialogBinding.inflate(LayoutInflater.from(context))
        // Hands this dialog to the layout binding as its model.
        binding.setModel(this)

        val params = ViewGroup.LayoutParams(
            ScreenUtils.getScreenWidth(context),
            ScreenUtils.getScreenHeight(context)
        )
        // Sizes the content to the full screen in pixels, matching the window size set in
        // setupWindow.
        addContentView(binding.root, params)
    }

    /**
     * 外部通知：用户点击了新手引导弹窗
     */
    fun notifyGuideClick(viewId: Int) {
        // Only ids 1 and 2 are logged, but the listener is called and the dialog dismissed for any
        // id.
        when (viewId) {
            1 -> StatManager.logEvent("pop_guide_dialog", StatEntity("click", "1"))
            2 -> StatManager.logEvent("pop_guide_dialog", StatEntity("click", "2"))
        }
        listener?.onGuideClick(viewId)
        dismiss()
    }

    private fun setupWindow() {
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.common_dialog)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth(context)
                height = ScreenUtils.getScreenHeight(context)
            }
            // FLAG_SECURE keeps the window's content out of screenshots and off non-secure
            // displays.
            addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun dismiss() {
        // The animators repeat forever, so they are cancelled here. Otherwise they would keep
        // running after the dialog closes.
        showAnimator?.cancel()
        hintAnimator?.cancel()
        super.dismiss()
    }

    private fun showFirstGuide() {
        StatManager.logEvent("pop_guide_dialog", StatEntity("show", "1"))
        val location = IntArray(2)
        target.getLocationOnScreen(location)

        val params = binding.rootFrame.layoutParams as ConstraintLayout.LayoutParams
        params.apply {
            leftMargin = DensityUtils.dp2px(context, 7.5f)
            // Places the frame one cell height below the target's top on screen, minus the status
            // bar height. For example, a target at y 600 with a cell height of 373 and a 72px
            // status bar gives 901.
            topMargin = location[1] + itemHeight - ScreenUtils.getStatusBarHeight(context)
            width = itemWidth
        }
        binding.rootFrame.layoutParams = params
        binding.rootFrame.visibility = View.VISIBLE
        binding.imageA.visibility = View.VISIBLE

        val targetTX = DensityUtils.dp2px(context, 20f).toFloat()
        // Moves imageA 20dp to the left and back over one second, restarting without end until
        // dismiss cancels it.
        showAnimator = ObjectAnimator.ofFloat(binding.imageA, "translationX", 0f, -targetTX, 0f).apply {
            duration = 1000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also { it.start() }
    }

    private fun showSecondGuide() {
        StatManager.logEvent("pop_guide_dialog", StatEntity("show", "2"))
        binding.guideFrame.visibility = View.VISIBLE
        binding.imageB.visibility = View.VISIBLE

        val targetTY = DensityUtils.dp2px(context, 20f).toFloat()
        // Moves imageB 20dp down and back in the same endless one-second loop. It is kept in
        // hintAnimator so that dismiss can cancel it.
        hintAnimator = ObjectAnimator.ofFloat(binding.imageB, "translationY", 0f, targetTY, 0f).apply {
            duration = 1000
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }.also { it.start() }
    }

    object BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(di: DialogInterface?, i: Int, event: KeyEvent): Boolean {
            // Returning true for the back key consumes it on both press and release, so back
            // cannot close the dialog. Other keys are passed on.
            return event.keyCode == KeyEvent.KEYCODE_BACK
        }
    }
}
