/*
 * Drives a one-to-one chat screen. initViewModel builds the view models, initView wires the input
 * widgets, and onViewCreated connects the message list adapter and observes the message, paging,
 * gift and user-info streams. The window is told not to resize for the soft keyboard, so the emoji
 * and gift panels share one placeholder (holderLayout) whose height stands in for the keyboard.
 * setPanelHeight, onKeyboardHeightChanged and the keyboardPanelOpen flag together decide when that
 * space stays open. Outgoing messages pass an intercept filter that can park a message and open
 * the payment page instead. A loading flag on IMMessageViewModel, set in onSaveInstanceState and
 * cleared in onStart, makes the first paged list after a restore be skipped once.
 */
package com.global.zawa.message.chat

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.BaseViewModel
import app.ui.ext.LayoutConfig
import app.ui.ext.FragmentNavKt
import app.core.AppContextHolder
import app.core.DensityUtils
import app.core.base.util.KeyboardHelper
import app.core.ScreenUtils
import app.core.ToastUtils
import app.chat.MessageHelper
import app.chat.viewmodel.IMMessageViewModelFactory
import app.chat.listener.MessageFilter
import app.chat.viewmodel2.VoiceRecordHelper
import app.misaren.OnGiftClickListener
import app.misaren.PermissionListener
import app.databinding.ChatAnswerContentBinding
import app.databinding.FragmentChatBinding
import app.message.chat.navigation.ChatUserViewModelFactory
import app.chat.card.ChatMessageAdapter
import app.chat.card.GiftChatViewHolder
import app.chat.card.IMCardViewHolder
import app.permission.request.PermissionHelper
import com.global.baselib.ui.binding.BaseDataBindingFragment
import com.global.nimlib.attachment.QAAttachment
import com.global.nimlib.chat.IMMessageViewModel
import com.global.nimlib.chat.action.EmojiLayout
import com.global.repository.ShareViewModel
import com.global.zawa.utils.openVideoCallPage
import com.kisskiss.tagged.BR
import com.kisskiss.tagged.R
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.net.URL
import app.ui.ext.NavControllerNavKt

/**
 * 聊天详情页
 *
 * 负责键盘、音频录制、礼物动画、面板切换等视图职责。
 */
class ChatFragment : BaseDataBindingFragment<FragmentChatBinding>(), KeyboardHelper.KeyboardListener,
    EmojiLayout.OnEmojiItemClickListener, VoiceRecordHelper.RecordEventListener, View.OnFocusChangeListener {
    /**
     * All four are assigned in initViewModel; reading one before that throws
     * UninitializedPropertyAccessException, and getLayoutConfig already reads chatUserViewModel.
     */
    lateinit var shareViewModel: ShareViewModel
    lateinit var baseViewModel: BaseViewModel
    lateinit var chatUserViewModel: ChatUserViewModel
    lateinit var imMessageViewModel: IMMessageViewModel
    /**
     * Filled by inflating chatMastStub and chatBannerStub in the user-info observer; a ViewStub
     * inflates only once, so later updates only change the visibility of these kept views.
     */
    private var maskView :View? = null
    private var bannerView : View? = null

    // 初始键盘高度， 首次弹出后记录
    private var keyboardHeight = DensityUtils.dp2px(AppContextHolder.context,290f)
    // 标记键盘控制面板是否弹出
    private var keyboardPanelOpen = false
    // 视图是否由保存的状态重建，仅在下一次 onStart 前有效
    private var viewRestored = false

    /**
     * One callback instance is shared by every gift animation decode started from the gift click
     * listener.
     */
    private val svgaParseCompletion by lazy {
        GiftAnimationCallback()
    }
    /**
     * Stays null until the first gift animation click inflates svgaSub.
     */
    var svgaView: SVGAImageView? = null

    private val chatAdapter: ChatMessageAdapter by lazy {
        ChatMessageAdapter()
    }

    /**
     * Binds chatUserViewModel as the layout's viewModel variable and a new ChatActions as its
     * callback variable, which is how the layout's click handlers reach the ChatActions methods.
     */
    override fun getLayoutConfig(): LayoutConfig {
        return LayoutConfig(R.layout.fragment_chat, BR.viewModel, chatUserViewModel).apply {
            addBinding(BR.callback, ChatActions())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // 监听键盘焦点和键盘高度
        KeyboardHelper.getInstance().observe(this, binding.root, true)
        binding.apply {
            emojiLayout.setOnEmojiItemClickListener(this@ChatFragment)
            etInput.onFocusChangeListener = this@ChatFragment
            // With the window not resizing, holderLayout must grow by the keyboard height itself;
            // onKeyboardHeightChanged and setPanelHeight do that.
            setAdjustResize(false)

            // The call icon is hidden only while the IM session is valid.
            if(imMessageViewModel.isSessionValid()){
                binding.ivCall.visibility = View.GONE
            }
        }
        if (ScreenUtils.isRtl()) {
            binding.etInput.textDirection = View.TEXT_DIRECTION_RTL
        }
        // VoiceRecordHelper handles the touches on the hold-to-talk button and reports back
        // through the RecordEventListener methods below.
        binding.tvAudio.setOnTouchListener(
            VoiceRecordHelper(requireContext()).apply {
                setRecordEventListener(this@ChatFragment)
            }
        )

        // The listener is set before the stub inflates; the inflation happens later in the
        // user-info observer, and a tap on the banner opens payment with the source "banner".
        binding.chatBannerStub.setOnInflateListener(ViewStub.OnInflateListener { _, inflated ->
            val tv = inflated.findViewById<View>(R.id.chat_banner_layout)!!
            tv.setOnClickListener {
                openPayment("banner")
            }
        })

        binding.chatMastStub.setOnInflateListener(ViewStub.OnInflateListener { _, inflated ->
            val tv = inflated.findViewById<View>(R.id.tv_mask_chat)!!
            tv.setOnClickListener {
                openPayment("chat_button")
            }

        })
    }


    /**
     * Order matters: chatUserViewModel has to exist before imMessageViewModel, because its session
     * id keys the activity-scoped IMMessageViewModel factory.
     */
    override fun initViewModel() {
        shareViewModel = getAppViewModel(ShareViewModel::class.java)
        baseViewModel = getActivityViewModel(BaseViewModel::class.java)
        chatUserViewModel = viewModel(
            ChatUserViewModelFactory(
                arguments,
                shareViewModel.userInfoLiveData
            ),
            ChatUserViewModel::class.java
        )
        imMessageViewModel = getActivityViewModel(
            IMMessageViewModelFactory(
                chatUserViewModel.getSessionId(),
                SessionTypeEnum.P2P
            ),
            IMMessageViewModel::class.java
        )
        // Returning true stops the send. The held message is parked in chatUserViewModel before
        // the payment page opens.
        imMessageViewModel.setInterceptListener(object : MessageFilter {
            override fun matches(message: IMMessage): Boolean {
                val needIntercept = canSendMessage(message)
                if (needIntercept) {
                    chatUserViewModel.setPendingMessage(message)
                    openPayment("chat")
                }
                return needIntercept
            }

        })
    }
    /**
     *发送消息检查点
     */
    private fun canSendMessage(message: IMMessage? = null):Boolean{
        // Returns true when a message must be held. An answer-type QA attachment is never held.
        // Otherwise a message is held when the user is unknown or has a userLevel other than 2,
        // and the session is not valid. Example: a level-1 user in an invalid session sending text
        // gives true. With no argument the attachment check is skipped.
        if((message?.attachment) is QAAttachment){
            if((message?.attachment as QAAttachment).qaType == QAAttachment.TYPE_A ) return false
        }
        val user = shareViewModel.userInfoLiveData.value
        if (user == null || user.userLevel != 2) {
            if (!imMessageViewModel.isSessionValid()) {
                return true
            }
        }
        return false
    }

    // VoiceRecordHelper.RecordEventListener

    override fun onRecordStarted() {
        // Shows the recording overlay in its normal hint state; onCancelStateChanged switches
        // between the two hints.
        binding.recordingView.isVisible = true
        binding.recordingView.showRecordHint()
    }

    /**
     * A null file sends nothing; otherwise the file is sent as audio with the measured duration in
     * milliseconds.
     */
    override fun onRecordFinished(file: File?, durationMs: Long) {
        file?.run {
            imMessageViewModel.sendAudio(this, durationMs)
        }
    }

    /**
     * Resets the timer text to 0 before hiding, so the next recording starts from a clean display.
     */
    override fun onRecordStopped() {
        binding.recordingView.updateTimeText(0, true)
        binding.recordingView.isVisible = false
    }

    override fun onRecordTooShort() {
        ToastUtils.show(requireContext(), R.string.chat_audio_error_tip_2)
    }

    override fun onRecordFail() {
        ToastUtils.show(requireContext(), R.string.chat_audio_error_tip_1)
    }

    override fun onAmplitude(amplitude: Int) {
        binding.recordingView.updateVolumeLevel(amplitude)
    }

    override fun onElapsedTick(elapsedSeconds: Int) {
        binding.recordingView.updateTimeText(elapsedSeconds, false)
    }

    override fun onCancelStateChanged(cancelled: Boolean) {
        if (cancelled) {
            binding.recordingView.showCancelHint()
        } else {
            binding.recordingView.showRecordHint()
        }
    }


    /**
     * Delete dispatches only a KEYCODE_DEL down event, so the EditText removes the character
     * before the cursor as a hardware key would. Insert example: text "abc" with the cursor at 1
     * puts the emoji between "a" and "bc". With the cursor at 3 (equal to length) or -1 (no
     * selection), the emoji is appended.
     */
    override fun onItemClick(emoji: String, isDelete: Boolean) {
        binding.etInput.apply {
            if (isDelete) {
                dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            } else {
                val editable = editableText
                if (editable != null) {
                    // 光标在文本中间时插入，否则追加到末尾
                    val start = selectionStart
                    if (start >= 0 && start < editable.length) {
                        editable.insert(start, emoji)
                    } else {
                        editable.append(emoji)
                    }
                }
            }
        }
    }

    // KeyboardHelper.KeyboardListener
    override fun onKeyboardHeightChanged(height: Int) {
        // A positive height is remembered, so panels later open at the same height as the
        // keyboard. A height of 0 means the keyboard closed: the placeholder collapses only if no
        // panel took its place. Example: opening the emoji panel sets keyboardPanelOpen, then
        // hides the keyboard; the 0 that follows leaves the placeholder open.
        if (height > 0) {
            keyboardHeight = height
            setPanelHeight(height)
        } else {
            binding.etInput.clearFocus()
            if (!keyboardPanelOpen) {
                setPanelHeight(0)
            }
        }
    }

    /**
     * Both outcomes clear the loading indicator switched on by the gift click. An error hides the
     * animation view.
     */
    inner class GiftAnimationCallback: SVGAParser.ParseCompletion{
        override fun onError() {
            svgaView?.visibility = View.GONE
            baseViewModel.loading.value = false
        }

        override fun onComplete(videoItem: SVGAVideoEntity) {
            baseViewModel.loading.value = false
            // If svgaView is still null, the decoded animation is dropped.
            svgaView?.let {
                val drawable = com.opensource.svgaplayer.SVGADrawable(videoItem)
                it.setImageDrawable(drawable)
                it.startAnimation()
                it.visibility = View.VISIBLE
                // Hides the view when playback ends, so the list beneath is visible again.
                it.setCallback(object : com.opensource.svgaplayer.SVGACallback{
                    override fun onFinished() {
                        it.visibility = View.GONE
                    }
                    override fun onStep(frame: Int, percent: Double) {
                    }

                    override fun onRepeat() {
                    }
                })
            }

        }
    }

    /**
     * 事件处理类
     */
    inner class ChatActions() {
        /**
         * Ends the whole hosting activity, not just this fragment.
         */
        fun finishActivity() {
            requireActivity().finish()
        }

        /**
         * Opening sets keyboardPanelOpen before hiding the keyboard, so the resulting height-0
         * callback keeps the placeholder open. Closing goes through setPanelHeight(0), which also
         * clears the flag.
         */
        fun toggleEmojiPanel() {
            baseViewModel.keyboardEvent.value = true
            if (binding.emojiLayout.isVisible) {
                keyboardPanelOpen = false
                setPanelHeight(0)
                binding.emojiLayout.visibility = View.GONE
            } else {
                keyboardPanelOpen = true
                setPanelHeight(keyboardHeight)
                binding.emojiLayout.visibility = View.VISIBLE
                toggleToKeyboard(true)
            }
            // The gift panel is hidden in either case, so at most one panel sits in the
            // placeholder.
            binding.giftLayout.visibility = View.GONE
            // If voice mode had replaced the text field, the text field is brought back and the
            // voice icon is restored, because emoji go into etInput.
            if (!binding.etInput.isVisible) {
                binding.etInput.isVisible = true
                binding.tvAudio.isVisible = false
                binding.iconVoice.setImageResource(R.drawable.chat_audio)
            }
        }

        /**
         * Same open/close logic as the emoji panel; scene 0 tags the gift panel as "initial" and
         * any other value as "float".
         */
        fun toggleGiftPanel(scene: Int) {
            baseViewModel.keyboardEvent.value = true
            if (binding.giftLayout.isVisible) {
                keyboardPanelOpen = false
                setPanelHeight(0)
                binding.giftLayout.visibility = View.GONE
            } else {
                keyboardPanelOpen = true
                setPanelHeight(keyboardHeight)
                binding.giftLayout.setFrom(if (scene == 0) "initial" else "float")
                binding.giftLayout.visibility = View.VISIBLE
                toggleToKeyboard(true)
            }
            binding.emojiLayout.visibility = View.GONE
        }

        /**
         * 选择图片
         */
        fun onPickImageClick() {
            // Collapses any open panel before asking for the storage permission and starting the
            // picker.
            baseViewModel.keyboardEvent.value = true
            setPanelHeight(0)
            pickImage()
        }

        /**
         * Collapses panels, then toggleAudioInput swaps between text and hold-to-talk after
         * permissions are granted.
         */
        fun onAudioClick() {
            baseViewModel.keyboardEvent.value = true
            setPanelHeight(0)
            toggleAudioInput()
        }

        /**
         * Empty input does nothing, and a send happens only while sendEnabledLiveData is true. The
         * input is cleared only when canSendMessage(), with no message argument, returns false.
         * When the intercept parks the text for payment, it stays in the box.
         */
        fun sendTextMessage() {
            if (chatUserViewModel.inputTextLiveData.value.isNullOrEmpty()) return
            if (chatUserViewModel.sendEnabledLiveData.value == true) {
                chatUserViewModel.inputTextLiveData.value?.run {
                    imMessageViewModel.sendText(this)
                }
                if(!canSendMessage()){
                    chatUserViewModel.inputTextLiveData.value = ""
                }
            }

        }

        /**
         * Users with userLevel 2 go straight to the video call page. Everyone else is sent to
         * payment, with any parked message cleared first.
         */
        fun startVideoCall() {
            val userInfo = shareViewModel.userInfoLiveData.value
            if (userInfo == null || userInfo.userLevel != 2) {
                chatUserViewModel.setPendingMessage(null)
                openPayment("im_video")
            } else {
                this@ChatFragment.openVideoCallPage(
                    shareViewModel,
                    chatUserViewModel.getUserInfo(),
                    "im_video"
                )
                chatUserViewModel.trackClick("video")
            }
        }
    }

    /**
     * Every payment route passes "vip" as the name and a source tag such as "chat", "banner" or
     * "im_video" as "from".
     */
    private fun openPayment(from: String) {
        val bundle = Bundle().apply {
            putString("name", "vip")
            putString("from", from)
        }
        FragmentNavKt.navigateSafely(this, R.id.action_chatFragment_to_paymentActivity2, bundle)
    }

    /**
     * A height of 0 also clears keyboardPanelOpen. Collapsing animates linearly over 200 ms from
     * the current height, e.g. 870 px down to 0. Opening sets the height at once.
     */
    private fun setPanelHeight(height: Int) {
        if (height == 0) {
            keyboardPanelOpen = false
            toggleToKeyboard(false)
        }
        // The same LayoutParams object is changed and assigned back on each frame; the
        // reassignment is what asks for a new layout.
        val layoutParams = binding.holderLayout.layoutParams
        val oldHeight = layoutParams.height
        if (oldHeight != height) {
            if (height == 0) {
                ValueAnimator.ofInt(oldHeight, height).apply {
                    duration = 200
                    interpolator = LinearInterpolator()
                    addUpdateListener { valueAnimator ->
                        val hv = valueAnimator.animatedValue as Int
                        layoutParams.height = hv
                        binding.holderLayout.layoutParams = layoutParams
                    }
                }.start()
                // Both panels are hidden at the start of the collapse, while the empty placeholder
                // shrinks.
                binding.emojiLayout.visibility = View.GONE
                binding.giftLayout.visibility = View.GONE
            } else {
                layoutParams.height = height
                binding.holderLayout.layoutParams = layoutParams
            }
        }
        // The floating gift view gets the height on every call, even when the placeholder height
        // did not change.
        binding.imGiftInclude.floatGiftView.updatePanelHeight(height)

    }

    /** adjustResize off: the panels below the input take the keyboard's place themselves. */
    private fun setAdjustResize(adjustResize: Boolean) {
        requireActivity().window.setSoftInputMode(
            if (adjustResize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
    }

    /** true while a panel stands in for the keyboard: the soft keyboard is put away. */
    private fun toggleToKeyboard(panelShown: Boolean) {
        if (panelShown) {
            // Flag 0 requests a plain hide, using etInput's window token.
            val imm = requireContext().getSystemService(InputMethodManager::class.java)
            imm?.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
        }
    }

    override fun onBackPressed() {
        // Back only collapses a visible emoji or gift panel; nothing else is done here.
        if (binding.emojiLayout.isVisible || binding.giftLayout.isVisible) {
            setPanelHeight(0)
        }
    }

    /**
     * Storage and microphone permissions are requested together. The swap runs only in onGranted.
     */
    private fun toggleAudioInput() {
        PermissionHelper.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            ),
            object : PermissionListener() {
                override fun onGranted() {
                    binding.apply {
                        if (etInput.isVisible) {
                            // INVISIBLE keeps the field's layout space but makes isVisible false,
                            // so the next toggle, or toggleEmojiPanel, brings the text field back.
                            etInput.visibility = View.INVISIBLE
                            tvAudio.isVisible = true
                            iconVoice.setImageResource(R.drawable.chat_keyboard)
                        } else {
                            etInput.isVisible = true
                            tvAudio.isVisible = false
                            iconVoice.setImageResource(R.drawable.chat_audio)
                        }
                    }
                }
            })
    }

    private fun pickImage() {
        PermissionHelper.requestPermissions(
            this,
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            object : PermissionListener() {
                override fun onGranted() {
                    // Picking starts only after read permission is granted; the result comes back
                    // through onActivityResult.
                    imMessageViewModel.pickMedia(this@ChatFragment)
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is forwarded, and IMMessageViewModel decides from the request code
        // whether it is a media pick.
        imMessageViewModel.onMediaPicked(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passing false stops the keyboard observation started in initView.
        KeyboardHelper.getInstance().observe(this, binding.root, false)
        // When the chat was opened from the contacts list, a refresh event is posted so that list
        // reloads on return.
        if (TextUtils.equals("contactsList", chatUserViewModel.getSource())) {
            shareViewModel.contactsRefreshEvent.postValue(true)
        }
    }

    /**
     * Focusing the input means the real keyboard is coming, so the panels hide and the flag is
     * cleared; the next height-0 callback then collapses the placeholder.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            keyboardPanelOpen = false
            binding.emojiLayout.visibility = View.GONE
            binding.giftLayout.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read by onStart to decide whether the paged list should be skipped once.
        viewRestored = savedInstanceState != null
        val owner = viewLifecycleOwner
        imMessageViewModel.observeLifecycle(owner)

        val refreshLayout = binding.refreshLayout
        val layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        refreshLayout.recyclerView.layoutManager = layoutManager

        chatAdapter.apply {
            refreshLayout.setAdapter(this)
            setChatListener(imMessageViewModel)
            setStringCallback(object : OnGiftClickListener<String> {
                // The adapter passes the tapped user's id as result; the peer's info rides along
                // under "key_bundle".
                override fun onResult(result: String, position: Int) {
                    // 此处可以实现头像的点击进入个人详情
                    val nav = Navigation.findNavController(refreshLayout)

                    val mBundle = Bundle()
                    mBundle.putString("uid", result)
                    mBundle.putString("from", "im")
                    mBundle.putParcelable("key_bundle", chatUserViewModel.getUserInfo())
                    NavControllerNavKt.navigateSafely(nav, R.id.action_chatFragment_to_userDetailActivity2, mBundle)
                    chatUserViewModel.trackClick("profile_click")
                }
            })
            setCardListener(object : IMCardViewHolder.CardClickListener {
                override fun onCardClick() {
                    // Without peer info there is nothing to open, so the tap is ignored.
                    val owner = chatUserViewModel.getUserInfo() ?: return
                    // 跳转个人详情页
                    val nav = Navigation.findNavController(refreshLayout)
                    val mBundle = Bundle()
                    mBundle.putString("uid", owner.userId)
                    mBundle.putString("from", "im")
                    mBundle.putParcelable("key_bundle", owner)
                    NavControllerNavKt.navigateSafely(nav, R.id.action_chatFragment_to_userDetailActivity2, mBundle)
                    chatUserViewModel.trackClick("im_card")
                }
            })
            // 礼物点击
            setGiftListener(object : GiftChatViewHolder.OnGiftClickListener{
                override fun onGiftAnimationClick(url: String) {
                    // The first click inflates the stub; later clicks reuse the same view.
                    if(svgaView == null) {
                        svgaView = binding.svgaSub.viewStub?.inflate() as SVGAImageView
                    }
                    svgaView?.run {
                        // Loading stays on until GiftAnimationCallback reports completion or
                        // error. URL throws MalformedURLException for a malformed string.
                        baseViewModel.loading.value = true
                        val parser = SVGAParser.shareParser()
                        parser.decodeFromURL(URL(url), svgaParseCompletion)
                    }

                }
            })
        }

        // Outgoing messages always jump to the newest item. Incoming ones jump only when the first
        // visible position is below 10: a reader at position 4 is moved to 0, one at 25 stays.
        // Incoming messages also get a chance to show quick answers.
        imMessageViewModel.messageUpdates
            .observeEvent(viewLifecycleOwner, Observer { message ->
                message?.run {
                    if (MessageHelper.isOutgoing(this)) {
                        // 发送消息后自动定位最新消息
                        refreshLayout.recyclerView.scrollToPosition(0)
                        chatUserViewModel.trackClick("chat")
                    } else {
                        if (layoutManager.findFirstVisibleItemPosition() < 10) {
                            refreshLayout.recyclerView.scrollToPosition(0)
                        }
                        // 展示自动回复
                        showQaAnswers(this)
                    }
                }
            })

        imMessageViewModel.pagedList.observe(owner, Observer { pagedList ->
            if (!imMessageViewModel.loading.compareAndSet(true,false)){
                chatAdapter.submitData(lifecycle, pagedList)
            }
        })

        // The item is passed as the payload, so only that row is rebound.
        imMessageViewModel.itemUpdates.observe(owner, Observer { item ->
            chatAdapter.notifyItemChanged(item.position, item)
        })

        imMessageViewModel.messageSourceEvents.observeEvent(viewLifecycleOwner, Observer { message ->
            message?.run {
                showQaAnswers(this)
            }
        })

        // Both card events append a card attachment, built with true here and false below; a null
        // build appends nothing.
        imMessageViewModel.canSend.observeEvent(viewLifecycleOwner, Observer {
            if (it) {
                chatUserViewModel.buildCardAttachment(true)?.run {
                    imMessageViewModel.appendCustomAttachment(this)
                }
            }
        })
        chatUserViewModel.cardVisibleLiveData.observeEvent(viewLifecycleOwner, Observer {
           if (it) {
                chatUserViewModel.buildCardAttachment(false)?.run {
                    imMessageViewModel.appendCustomAttachment(this)
                }
            }
        })

        // 外层用户信息，主要观察礼物相关状态，此处信息有可能为 null
        shareViewModel.userInfoLiveData.observe(owner, Observer {
            if(it != null){
                if (it.userType == 6) {
                    binding.ivGift.apply {
                        isEnabled = false
                        alpha = 0.4f

                    }
                    binding.imGiftInclude.root.visibility = View.GONE
                } else {
                    // 监听会话发送礼物
                    binding.giftLayout.setOnGiftSendClickListener(chatUserViewModel)
                    if (it.userLevel == 2 && resources.getBoolean(R.bool.float_im_gift) ) {
                        binding.imGiftInclude.root.visibility = View.VISIBLE
                    }
                }
                // The mask and banner are shown, with a 70 dp top padding on the list to make
                // room, only for an invalid session, userType at most 1 and userLevel other than
                // 2. Each stub is inflated at most once.
                if (!imMessageViewModel.isSessionValid() && it.userType <= 1 && it.userLevel != 2) {
                    if (maskView == null) {
                        maskView = binding.chatMastStub.viewStub?.inflate()
                    }
                    if (bannerView == null) {
                        bannerView = binding.chatBannerStub.viewStub?.inflate()
                    }
                    binding.refreshLayout.setPadding(0, DensityUtils.dp2px(requireContext(),70f), 0, 0)
                }else{
                    maskView?.visibility = View.GONE
                    bannerView?.visibility = View.GONE
                    binding.refreshLayout.setPadding(0, 0, 0, 0)
                }
                binding.giftLayout.setGoldenCoin(it.goldenCoin)
            }
        })

        chatUserViewModel.giftListLiveData.observe(owner, Observer {
            binding.giftLayout.setGiftList(it)
        })

        // Gift attachments built by chatUserViewModel are sent as ordinary attachment messages.
        chatUserViewModel.giftAttachmentLiveData.observeEvent(viewLifecycleOwner, Observer {
            it?.let { imMessageViewModel.sendAttachmentMessage(it) }
        })
        chatUserViewModel.loading.observeEvent(viewLifecycleOwner, Observer{ loading ->
            baseViewModel.loading.value = loading
        })

        // Called last, once every observer above is attached.
        chatUserViewModel.loadData()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 标记状态恢复，下次分页数据到来时跳过一次提交
        imMessageViewModel.loading.set(true)
    }

    /**
     * Example: a configuration change saves state, so the flag becomes true, and the new view sees
     * a non-null bundle. onStart then keeps the flag, and the first paged list is skipped. After a
     * plain background and return, viewRestored is false, so the flag is cleared and nothing is
     * skipped.
     */
    override fun onStart() {
        super.onStart()
        // 视图未重建时不跳过分页数据
        if (!viewRestored) {
            imMessageViewModel.loading.set(false)
        }
        // Reset so the restore mark affects only the first start after the view is recreated.
        viewRestored = false
    }

    override fun onResume() {
        super.onResume()
        imMessageViewModel.resetVolumeControlStream(requireActivity())
    }


    fun showQaAnswers(message: IMMessage) {
        // Assumes the message carries a QAAttachment, because the answer tap casts it. With no
        // answers, the answer area is hidden.
        val qaAnswer = chatUserViewModel.getQaAnswers(message)
        if (!qaAnswer.isNullOrEmpty()) {
            baseViewModel.keyboardEvent.value = true
            setPanelHeight(0)
            val answerLayout = binding.answerLayout
            // Cleared first so a repeated call replaces the earlier options instead of stacking
            // them.
            answerLayout.removeAllViews()
            qaAnswer.forEach { option ->
                val answerItemBinding = ChatAnswerContentBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    answerLayout,
                    true
                )
                answerItemBinding.run {
                    textView.text = option.aContent
                    textView.setOnClickListener {
                        val original = message.attachment as QAAttachment
                        // Sends a new QAAttachment with first argument 2, the original question id
                        // and text, and only the chosen option, then hides the answer area.
                        imMessageViewModel.sendAttachmentMessage(
                            QAAttachment(
                                2,
                                original.qId,
                                original.qContent,
                                mutableListOf(option)
                            )
                        )
                        answerLayout.visibility = View.GONE
                    }
                }
            }
            answerLayout.visibility = View.VISIBLE
        } else {
            binding.answerLayout.visibility = View.GONE
        }
    }
}
