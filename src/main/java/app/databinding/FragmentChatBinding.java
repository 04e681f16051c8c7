/*
 * Holds the chat screen's views, wires its buttons to a ChatActions callback, and keeps the
 * message input in two-way sync with the view model's input text LiveData. setVariable and
 * onFieldChange only set bits in mDirtyFlags and request a rebind; executeBindings then rebinds
 * everything at once after clearing the bits. The included gift layout's binding is invalidated,
 * checked and executed together with this one, and receives the same callback. Text flows from the
 * LiveData to et_input in executeBindings and back through etInputTextChanged, and each side
 * writes only when the values differ.
 */
package app.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.MutableLiveData;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

import app.ui.TextWatcherAdapter;

/**
 * The binding of layout fragment_chat as the binding compiler generates it: its views are found by
 * id, slot 0 being the root.
 */
public class FragmentChatBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // 20 slots: the root at 0 and 19 mapped views or includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The layout_im_gift include lies directly inside the root (index 0), and its binding goes
        // in slot 12.
        sIncludes.setIncludes(0, new String[] {"layout_im_gift"}, new int[] {12}, new int[] {R.layout.layout_im_gift});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each view id to its slot in the bindings array; 0 is the root, and 12 is absent
        // because sIncludes places the include there.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.answer_layout, 2);
        sViewsWithIds.put(R.id.holder_layout, 3);
        sViewsWithIds.put(R.id.et_input, 4);
        sViewsWithIds.put(R.id.tv_audio, 5);
        sViewsWithIds.put(R.id.icon_voice, 6);
        sViewsWithIds.put(R.id.iv_call, 7);
        sViewsWithIds.put(R.id.iv_gift, 8);
        sViewsWithIds.put(R.id.emoji_layout, 9);
        sViewsWithIds.put(R.id.gift_layout, 10);
        sViewsWithIds.put(R.id.recording_view, 11);
        sViewsWithIds.put(R.id.chat_banner_stub, 13);
        sViewsWithIds.put(R.id.chat_mast_stub, 14);
        sViewsWithIds.put(R.id.svga_sub, 15);
        sViewsWithIds.put(R.id.iv_back, 16);
        sViewsWithIds.put(R.id.iv_emoji, 17);
        sViewsWithIds.put(R.id.iv_image, 18);
        sViewsWithIds.put(R.id.tv_send, 19);
    }

    public final com.global.refresh.view.PagingRefreshLayout refreshLayout;
    public final android.widget.LinearLayout answerLayout;
    public final android.view.View holderLayout;
    public final android.widget.EditText etInput;
    public final android.widget.TextView tvAudio;
    public final android.widget.ImageView iconVoice;
    public final android.widget.ImageView ivCall;
    public final android.widget.ImageView ivGift;
    public final com.global.nimlib.chat.action.EmojiLayout emojiLayout;
    public final com.global.zawa.message.chat.view.ChatGiftLayout giftLayout;
    public final com.global.zawa.message.chat.view.ChatRecordingView recordingView;
    public final app.databinding.LayoutImGiftBinding imGiftInclude;
    public final ViewStubProxy chatBannerStub;
    public final ViewStubProxy chatMastStub;
    public final ViewStubProxy svgaSub;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivEmoji;
    public final android.widget.ImageView ivImage;
    public final android.widget.TextView tvSend;
    /**
     * Kept as Object. Only a ChatUserViewModel gets its input text bound; any other value leaves
     * et_input alone.
     */
    public Object mViewModel;
    /**
     * Null until set through BR.callback; while it is null, no click listeners are set.
     */
    public com.global.zawa.message.chat.ChatFragment.ChatActions mActions;

    /**
     * Bits: 0x1 invalidate, 0x2 view model, 0x4 callback, 0x8 input text change. executeBindings
     * rebinds everything whichever bits are set.
     */
    public long mDirtyFlags = -1;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private FragmentChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the input text LiveData.
        super(bindingComponent, root, 1);
        this.refreshLayout = (com.global.refresh.view.PagingRefreshLayout) bindings[1];
        this.answerLayout = (android.widget.LinearLayout) bindings[2];
        this.holderLayout = (android.view.View) bindings[3];
        this.etInput = (android.widget.EditText) bindings[4];
        this.tvAudio = (android.widget.TextView) bindings[5];
        this.iconVoice = (android.widget.ImageView) bindings[6];
        this.ivCall = (android.widget.ImageView) bindings[7];
        this.ivGift = (android.widget.ImageView) bindings[8];
        this.emojiLayout = (com.global.nimlib.chat.action.EmojiLayout) bindings[9];
        this.giftLayout = (com.global.zawa.message.chat.view.ChatGiftLayout) bindings[10];
        this.recordingView = (com.global.zawa.message.chat.view.ChatRecordingView) bindings[11];
        this.imGiftInclude = (app.databinding.LayoutImGiftBinding) bindings[12];
        // Registers the include as a child, so it is rebound and checked along with this binding.
        setContainedBinding(this.imGiftInclude);
        this.chatBannerStub = new ViewStubProxy((android.view.ViewStub) bindings[13]);
        // Ties each stub to this binding, so a binding made when the stub inflates uses this
        // binding's component.
        this.chatBannerStub.setContainingBinding(this);
        this.chatMastStub = new ViewStubProxy((android.view.ViewStub) bindings[14]);
        this.chatMastStub.setContainingBinding(this);
        this.svgaSub = new ViewStubProxy((android.view.ViewStub) bindings[15]);
        this.svgaSub.setContainingBinding(this);
        this.ivBack = (android.widget.ImageView) bindings[16];
        this.ivEmoji = (android.widget.ImageView) bindings[17];
        this.ivImage = (android.widget.ImageView) bindings[18];
        this.tvSend = (android.widget.TextView) bindings[19];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_chat, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include is invalidated too, so it rebinds together with this binding.
        imGiftInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts.
        if (imGiftInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Stored without a type check; the instanceof tests in executeBindings decide what is
            // bound.
            this.mViewModel = (Object) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
        }
        else if (BR.callback == variableId) {
            // A value of another type throws ClassCastException here.
            this.mActions = (com.global.zawa.message.chat.ChatFragment.ChatActions) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            requestRebind();
        }
        else {
            // Other ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the view model's input text (the two-way text of et_input).
        if (localFieldId == 0) {
            // Returning true makes ViewDataBinding request a rebind, which copies the new LiveData
            // value into et_input.
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /** Writes et_input's text back to the view model's input text. */
    private final TextWatcher etInputTextChanged = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Only a ChatUserViewModel receives the text; with any other view model, typing
            // changes nothing there.
            if (mViewModel instanceof com.global.zawa.message.chat.ChatUserViewModel) {
                MutableLiveData<String> text = ((com.global.zawa.message.chat.ChatUserViewModel) mViewModel).getInputTextLiveData();
                String value = s.toString();
                // Writing only on a real change stops the loop: setValue triggers a rebind, which
                // finds et_input already equal and skips setText.
                if (!TextUtils.equals(value, text.getValue())) {
                    text.setValue(value);
                }
            }
        }
    };
    /**
     * Set once the watcher is attached, so repeated rebinds never add a second one.
     */
    private boolean etInputWatched;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before binding, so a change that arrives during binding sets a bit again and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        final com.global.zawa.message.chat.ChatFragment.ChatActions actions = mActions;
        // With null actions, the buttons keep whatever listeners they had before.
        if (actions != null) {
            // The lambdas capture this actions value, so a later callback change takes effect only
            // on the next rebind.
            ivBack.setOnClickListener(v -> actions.finishActivity());
            ivEmoji.setOnClickListener(v -> actions.toggleEmojiPanel());
            ivGift.setOnClickListener(v -> actions.toggleGiftPanel(0));
            ivImage.setOnClickListener(v -> actions.onPickImageClick());
            iconVoice.setOnClickListener(v -> actions.onAudioClick());
            ivCall.setOnClickListener(v -> actions.startVideoCall());
            tvSend.setOnClickListener(v -> actions.sendTextMessage());
        }
        // The include gets the same callback, even when it is null.
        imGiftInclude.setVariable(BR.callback, actions);
        if (mViewModel instanceof com.global.zawa.message.chat.ChatUserViewModel) {
            MutableLiveData<String> text = ((com.global.zawa.message.chat.ChatUserViewModel) mViewModel).getInputTextLiveData();
            // Observes the LiveData as field 0; its changes arrive only once a lifecycle owner is
            // set on the binding.
            updateLiveDataRegistration(0, text);
            String value = text.getValue();
            // For example, the user types "hi": the watcher sets "hi", and the rebind sees
            // et_input already holds "hi" and skips setText, which would otherwise move the cursor
            // and fire the watcher again.
            if (!TextUtils.equals(etInput.getText(), value)) {
                etInput.setText(value);
            }
            if (!etInputWatched) {
                etInputWatched = true;
                // Attached after the first setText, so the initial copy into et_input is not
                // written back.
                etInput.addTextChangedListener(etInputTextChanged);
            }
        }
        // Runs the include's pending bindings now, after its callback was set above.
        executeBindingsOn(imGiftInclude);
    }
}
