package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.kisskiss.tagged.BR;
import com.kisskiss.tagged.R;

/**
 * The binding of layout fragment_chat as the binding compiler generates it: its views are found by
 * id, slot 0 being the root.
 */
public class FragmentChatBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"layout_im_gift"}, new int[] {12}, new int[] {R.layout.layout_im_gift});
    }
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    public Object mViewModel;
    public com.global.zawa.message.chat.ChatFragment.ChatActions mActions;

    public long mDirtyFlags = -1;

    public FragmentChatBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setContainedBinding(this.imGiftInclude);
        this.chatBannerStub = new ViewStubProxy((android.view.ViewStub) bindings[13]);
        this.chatBannerStub.setContainingBinding(this);
        this.chatMastStub = new ViewStubProxy((android.view.ViewStub) bindings[14]);
        this.chatMastStub.setContainingBinding(this);
        this.svgaSub = new ViewStubProxy((android.view.ViewStub) bindings[15]);
        this.svgaSub.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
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
        if (imGiftInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.mViewModel = (Object) variable;
        }
        else if (BR.callback == variableId) {
            this.mActions = (com.global.zawa.message.chat.ChatFragment.ChatActions) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(imGiftInclude);
    }
}
