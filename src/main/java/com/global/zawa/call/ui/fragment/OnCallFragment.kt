/*
 * Runs the in-call screen: it collects the view models, builds the input, message list and gift
 * panel, and then reacts to call, balance, message and gift LiveData. initView and onViewCreated
 * read lateinit view models that only initViewModel assigns, so it must run first or the first
 * access throws. Every ending path (back press, the end button, the remote side leaving, the
 * no-response timeout or running out of balance) goes through hangUp, which asks
 * OnCallViewModel.endCall to finish the call. The activity closes only when callFinishedLiveData
 * emits true, which CallEndObserver handles. Gift messages with an http animation are decoded with
 * SVGAParser and played by SvgaParseCallback on a view inflated from a stub on first use.
 */
package com.global.zawa.call.ui.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.global.baselib.ui.binding.BaseDataBindingFragment
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.core.DensityUtils
import app.core.base.util.KeyboardHelper
import app.ui.TextWatcherAdapter
import com.global.repository.ShareViewModel
import com.global.stat.StatEntity
import app.adjust.StatManager
import app.call.CallConstants
import app.call.CallNavigator
import com.kisskiss.tagged.R
import com.global.zawa.call.VideoCallManager
import app.call.message.CallMessageAdapter
import com.global.zawa.call.data.RTMGiftMsg
import com.global.zawa.call.data.RTMMsg
import app.call.binding.OnCallBindingBase
import app.call.viewmodel.OnCallViewModelFactory
import com.global.zawa.call.gift.GiftData
import com.global.zawa.call.state.OnCallViewModel
import com.global.zawa.call.state.VideoCallViewModel
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import java.net.URL

/**
 * 视频通话界面
 */
class OnCallFragment : BaseDataBindingFragment<OnCallBindingBase>(), KeyboardHelper.KeyboardListener {

    /**
     * Built in initViewModel by OnCallViewModelFactory from the channel name, the peer's info, the
     * current user's info and the channel data.
     */
    private lateinit var onCallViewModel: OnCallViewModel
    private lateinit var videoCallViewModel: VideoCallViewModel
    private lateinit var shareViewModel: ShareViewModel
    private lateinit var baseViewModel: BaseViewModel
    /**
     * Created only when the peer's userType is 3, to hold the no-response timeout; it is cleared
     * when dialogData emits true or the view is destroyed.
     */
    private var handler: Handler? = null
    /**
     * Stays null until the first http gift animation inflates the stub, and is then reused for
     * every later gift.
     */
    private var svgaImageView: SVGAImageView? = null
    private val onCallMsgAdapter by lazy { CallMessageAdapter() }
    /**
     * One callback instance serves every decode, so each result is drawn into the current
     * svgaImageView.
     */
    private val svgaParseCompletion by lazy { SvgaParseCallback() }

    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_on_call).apply {
            // Exposes ActionHandler to the layout as the presenter variable, so the layout's click
            // bindings call its methods.
            addBinding(CallConstants.VARIABLE_PRESENTER, ActionHandler())
        }
    }

    override fun initView() {
        super.initView()
        // Registered with true here and released with false in onDestroyView; height changes
        // arrive in onKeyboardHeightChanged.
        KeyboardHelper.getInstance().observe(this, binding.rootLayout, true)
        videoCallViewModel.toUserInfo?.apply {
            binding.avatarView.setImageURI(profilePhoto)
            binding.tvName.text = nickname
        }
        binding.messageList.apply {
            setHasFixedSize(true)
            addItemDecoration(SpaceItemDecoration())
            adapter = onCallMsgAdapter
        }
        // Reads only the current value: if the user info is still null, neither branch runs and
        // the gift button stays enabled but gets no send listener.
        shareViewModel.userInfoLiveData.value?.apply {
            //该类型用户不能送礼物
            if (userType == 6) {
                binding.ivGift.isEnabled = false
                binding.ivGift.alpha = .4f
            } else {
                binding.giftLayout.setOnGiftSendClickListener(onCallViewModel)
            }
        }
        binding.etInput.addTextChangedListener(inputWatcher)
        // Send starts disabled because the input is empty; inputWatcher toggles it from then on.
        binding.ivSend.isEnabled = false
        binding.ivSend.alpha = .4f
    }

    override fun initViewModel() {
        baseViewModel = getActivityViewModel(BaseViewModel::class.java)
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        videoCallViewModel = getActivityViewModel(VideoCallViewModel::class.java)
        val channelName = videoCallViewModel.channelName
        // The !! throws if the peer is unknown, because the rest of the fragment assumes it is
        // set; the current user's info below may be null and is passed on as is.
        val toUserInfo = videoCallViewModel.toUserInfo!!
        val mineUserInfo = shareViewModel.userInfoLiveData.value
        val channelData = videoCallViewModel.channelData
        val onCallViewModelFactory =
            OnCallViewModelFactory(channelName, toUserInfo, mineUserInfo, channelData)
        onCallViewModel = viewModel(onCallViewModelFactory, OnCallViewModel::class.java)
    }

    /**
     * The parameter means disabled: true turns both buttons off, and false turns them on.
     */
    private fun setCallButtonsEnabled(disabled: Boolean) {
        if (disabled) {
            binding.ivEnd.isEnabled = false
            binding.ivCamera.isEnabled = false
        } else {
            binding.ivEnd.isEnabled = true
            binding.ivCamera.isEnabled = true
        }
    }

    private fun hangUp(callEndReason: String = "normal") {
        // Passing true disables the end and camera buttons, so they cannot be tapped again once
        // hang-up has started.
        setCallButtonsEnabled(true)

        // postValue can be called from any thread, and the value reaches observers later on the
        // main thread.
        baseViewModel.finished.postValue(true)
        //礼物选择界面隐藏
        binding.giftLayout.visibility = View.GONE
        //挂断
        videoCallViewModel.toUserInfo?.apply {
            onCallViewModel.endCall(
                callEndReason, userId,
                userType == 3
            )
        }
    }

    inner class ActionHandler {

        //转换摄像头
        fun switchCamera() {
            VideoCallManager.getInstance().switchCamera()
        }

        //挂断
        fun hangUp() {
            this@OnCallFragment.hangUp()
        }

        /**
         * Also requests the gift list; the panel becomes visible only once getGiftListLiveData
         * emits a non-null list.
         */
        fun clearInputFocus() {
            binding.etInput.clearFocus()
            //加载礼物列表
            onCallViewModel.getGiftList()
        }

        fun hideGiftLayout() {
            if (binding.giftLayout.visibility == View.VISIBLE) {
                binding.giftLayout.visibility = View.GONE
            }
        }

        //发送消息
        fun sendMessage() {
            // After the text goes to the view model, setText("") fires inputWatcher, which
            // disables the send button again.
            binding.etInput.editableText?.also {
                onCallViewModel.sendRtmMessage(RTMMsg.TYPE_TEXT, it.toString())
                binding.etInput.setText("")
            }
        }

    }

    //聊天消息列表
    internal class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The first item gets no bottom gap and every other item gets 5; dp2px treats that
            // value as dp, so at density 2 the gap is 10 px. NO_POSITION (-1) also gets the gap.
            val itemPosition = parent.getChildAdapterPosition(view)
            outRect.bottom = DensityUtils.dp2px(
                view.context,
                if (itemPosition == 0) {
                    0f
                } else CARVE_BOTTOM_PX
            )
        }

        companion object {
            private const val CARVE_BOTTOM_PX: Float = 5f
        }
    }

    //软键盘高度Listener
    override fun onKeyboardHeightChanged(bottomMargin: Int) {
        val layoutParams = binding.etInput.layoutParams as ConstraintLayout.LayoutParams
        // Values of 10 or less count as a closed keyboard: a height of 8 gives margin 0, and 600
        // gives margin 600.
        if (bottomMargin > 10) {
            layoutParams.bottomMargin = bottomMargin
        } else {
            layoutParams.bottomMargin = 0
        }
        // Assigning the params back is what makes the view re-lay itself out with the new margin.
        binding.etInput.layoutParams = layoutParams
    }

    //返回键
    override fun onBackPressed() {
        // The first press only closes an open gift panel. The next press hangs up, turns off this
        // fragment's back callback and then forwards the press, so the activity handles it instead
        // of this method again.
        when {
            binding.giftLayout.visibility == View.VISIBLE -> {
                binding.giftLayout.visibility = View.GONE
            }
            else -> {
                hangUp()
                setBackPressEnabled(false)
                requireActivity().onBackPressed()
            }
        }
    }

    //输入监听
    private val inputWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {

        override fun afterTextChanged(s: Editable?) {
            // A null or empty text disables send; any other text enables it at full opacity.
            if (s?.toString().isNullOrEmpty()) {
                binding.ivSend.isEnabled = false
                binding.ivSend.alpha = .4f
            } else {
                binding.ivSend.isEnabled = true
                binding.ivSend.alpha = 1.0f
            }
        }

    }

    //通话结束监听
    internal class CallEndObserver(
        private val model: OnCallViewModel,
        private val fragment: OnCallFragment
    ) :
        Observer<Boolean> {
        override fun onChanged(value: Boolean) {
            if (value) {
                // Reads the balance flag at finish time: true opens the payment screen before the
                // activity closes, and null or false skips it.
                val exhausted = model.getBalanceExhaustedLiveData().value
                if (exhausted != null && exhausted) {
                    //余额不足
                    val context: Context = fragment.requireContext()
                    CallNavigator.INSTANCE.openPayment(context, false)
                }
                //刷新下页面
                fragment.shareViewModel.userInfoLiveData.value = fragment.shareViewModel.userInfoLiveData.value
                fragment.requireActivity().finish()
            }
        }

    }

    //资源销毁
    override fun onDestroyView() {
        super.onDestroyView()
        binding.etInput.removeTextChangedListener(inputWatcher)
        // Mirrors the registration in initView, so the keyboard listener does not outlive the
        // view.
        KeyboardHelper.getInstance().observe(this, binding.rootLayout, false)
        // Cancels a pending no-response timeout so it cannot hang up after the view is gone.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBackPressCallback(true)
        videoCallViewModel.toUserInfo?.apply {
            if (userType == 3) {
                // 40000 ms is 40 s: if nothing cancels it first, the timeout shows a toast and
                // hangs up with "no response".
                handler = Handler(Looper.getMainLooper()).apply {
                    postDelayed(
                        {
                            showStringResToast(R.string.call_no_response)
                            hangUp("no response")
                        },
                        40000L
                    )
                }
            }
            // Logged on each view creation, whatever the userType.
            StatManager.logEvent(
                "video_chat",
                StatEntity(
                    "start",
                    anchorType = userType.toString(),
                    channelCode = ShareViewModel.channel.toString(),
                    u_id = userId
                )
            )
        }
        //通话挂断
        videoCallViewModel.acceptEnabledData.observeEvent(this, Observer<Boolean> { enabled ->
            if (enabled) {
                // acceptEnabledData emitting true is handled as the remote side having left.
                hangUp("remote left")
            }
        })
        //取消无应答计时
        videoCallViewModel.dialogData.observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                // Cancels the no-response timer and fetches the balance, which arrives through
                // balanceLiveData into the gift panel.
                handler?.removeCallbacksAndMessages(null)
                onCallViewModel.requestBalance()
            }
        })
        //余额用完
        onCallViewModel.getBalanceExhaustedLiveData().observe(viewLifecycleOwner, Observer<Boolean> {
            if (it) {
                // CallEndObserver later reads the same flag to decide whether to open the payment
                // screen.
                hangUp("noEnoughCoin")
            }
        })
        //通话结束
        onCallViewModel.callFinishedLiveData.observe(viewLifecycleOwner, CallEndObserver(onCallViewModel, this))
        //消息
        onCallViewModel.getMessageLiveData().observeEvent(this, Observer<RTMMsg?> { msg ->
            msg?.apply {
                // Every message goes into the list; only gift messages whose animation starts with
                // "http" are also played, and others are never animated.
                onCallMsgAdapter.addMessage(msg)
                if (msg is RTMGiftMsg) {
                    msg.giftAnimation?.takeUnless { it.isEmpty() }?.apply {
                        if (startsWith("http")) {
                            if (svgaImageView == null) {
                                // A ViewStub can be inflated only once, so the null check keeps it
                                // to a single inflation.
                                svgaImageView = binding.svgaSub.viewStub?.inflate() as SVGAImageView
                            }
                            // Decoding runs asynchronously, and the result goes to
                            // svgaParseCompletion; a later gift replaces the drawable on the same
                            // view.
                            SVGAParser.shareParser().decodeFromURL(URL(this), svgaParseCompletion)
                        }
                    }
                }
            }
        })
        //礼物列表
        onCallViewModel.getGiftListLiveData().observe(viewLifecycleOwner, Observer<List<GiftData>?> { gifts ->
            gifts?.apply {
                binding.giftLayout.visibility = View.VISIBLE
                binding.giftLayout.setGiftList(this)
            }
        })
        onCallViewModel.balanceLiveData.observe(viewLifecycleOwner, Observer<Int?> {
            it?.apply {
                binding.giftLayout.showBalance(it)
            }
        })
        //通话时加载状态
        onCallViewModel.loading.observeEvent(this, Observer<Boolean> {
            // Forwards loading to the activity-level model; false also hides the gift panel.
            baseViewModel.loading.value = it
            if (!it) {
                binding.giftLayout.visibility = View.GONE
            }
        })
    }

    inner class SvgaParseCallback : SVGAParser.ParseCompletion {

        /**
         * Shows the decoded animation, plays it and hides the view again from onFinished; step and
         * repeat events are ignored.
         */
        override fun onComplete(videoItem: SVGAVideoEntity) {
            svgaImageView?.apply {
                setImageDrawable(SVGADrawable(videoItem))
                startAnimation()
                visibility = View.VISIBLE
                setCallback(object : SVGACallback {
                    override fun onStep(currentFrame: Int, percentage: Double) {}

                    override fun onRepeat() {}

                    override fun onFinished() {
                        visibility = View.GONE
                    }

                })
            }
        }

        /**
         * A failed decode hides the view, so a half-shown animation never stays on screen.
         */
        override fun onError() {
            svgaImageView?.visibility = View.GONE
        }

    }
}
