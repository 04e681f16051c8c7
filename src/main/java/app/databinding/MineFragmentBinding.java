/*
 * Binds the profile screen layout to a MineViewModel and a MineFragment.MineFragmentListener. Five
 * observable view-model fields (avatar, bio, id text, share-enabled state, nickname) each own a
 * registration slot and a dirty bit. Setters and field callbacks set bits and request a rebind;
 * executeBindings snapshots the bits, re-reads only the affected fields and updates the matching
 * views. Eleven click listeners carry source ids that onClick maps to listener actions, reading
 * the listener at click time. The constructor maps views by index, creates the click listeners and
 * forces one full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.mine.MineViewModel;
import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import app.ui.ext.ViewBindingAdapters;

public class MineFragmentBinding extends MineFragmentBase implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 9 to 19 are views with ids but no bound expressions; they reach the base
        // constructor by position.
        sViewsWithIds.put(R.id.layout_vip_center, 9);
        sViewsWithIds.put(R.id.layout_gold_center, 10);
        sViewsWithIds.put(R.id.layout_user_agreement, 11);
        sViewsWithIds.put(R.id.layout_user_privacy, 12);
        sViewsWithIds.put(R.id.layout_version, 13);
        sViewsWithIds.put(R.id.layout_call_recall, 14);
        sViewsWithIds.put(R.id.layout_info, 15);
        sViewsWithIds.put(R.id.iv_vip, 16);
        sViewsWithIds.put(R.id.iv_v, 17);
        sViewsWithIds.put(R.id.iv_go, 18);
        sViewsWithIds.put(R.id.banner_layout, 19);
    }

    /**
     * Bits: 0x1 avatar, 0x2 bio, 0x4 id text, 0x8 share enabled, 0x10 nickname, 0x20 view model,
     * 0x40 listener, 0x80 full rebind. The value -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    /**
     * The view at binding index 7; executeBindings attaches logoutClickListener to it.
     */
    public final LinearLayout mboundView7;
    public final View.OnClickListener versionClickListener;
    public final View.OnClickListener userAgreementClickListener;
    public final View.OnClickListener goldCenterClickListener;
    public final View.OnClickListener userPrivacyClickListener;
    public final View.OnClickListener callRecallClickListener;
    public final View.OnClickListener vipClickListener;
    public final View.OnClickListener nicknameClickListener;
    public final View.OnClickListener vipCenterClickListener;
    public final View.OnClickListener bioClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener logoutClickListener;

    public MineFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every mask tested in executeBindings includes it, so
            // all fields are read and all listeners attached.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int mUiLooper) {
        // Cases are the slots passed to updateRegistration, not the handlers' declaration order:
        // slot 0 avatar sets 0x1, 1 bio 0x2, 2 id text 0x4, 3 share enabled 0x8, 4 nickname 0x10.
        // Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeStringField((ObservableField<String>) observable, mUiLooper);
            case 1:
                return onChangeStringField3((ObservableField<String>) observable, mUiLooper);
            case 2:
                return onChangeStringField4((ObservableField<String>) observable, mUiLooper);
            case 3:
                return onChangeIntegerField((ObservableField<Integer>) observable, mUiLooper);
            case 4:
                return onChangeStringField2((ObservableField<String>) observable, mUiLooper);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 2 match those sent by notifyPropertyChanged in setViewModel and setListener;
        // any other id returns false.
        if (13 == variableId) {
            setViewModel((MineViewModel) variable);
        } else if (2 == variableId) {
            setListener((MineFragment.MineFragmentListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeStringField(ObservableField<String> Observable, int mUiLooper) {
        // Only fieldId 0, a change to the whole field object, marks the avatar bit; other property
        // ids are reported as not handled.
        if (mUiLooper == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIntegerField(ObservableField<Integer> Observable, int mUiLooper) {
        // Bit 0x8 re-evaluates both the avatar's enabled state and the VIP badge visibility on the
        // next pass.
        if (mUiLooper == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStringField3(ObservableField<String> Observable, int mUiLooper) {
        // Bit 0x2 re-reads the bio and resets the text of fansText.
        if (mUiLooper == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStringField4(ObservableField<String> Observable, int mUiLooper) {
        // Bit 0x4 re-reads the id text shown in idText.
        if (mUiLooper == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStringField2(ObservableField<String> Observable, int mUiLooper) {
        // Bit 0x10 re-reads the nickname shown in nicknameText.
        if (mUiLooper == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reading the listener at click time means clicks before setListener, or after the
        // listener is set to null, do nothing.
        MineFragment.MineFragmentListener listenerNull2 = mListener;
        if (listenerNull2 == null) {
            return;
        }
        // Several sources share one action: 1 (vipBadgeImage) and 7 (giftDivider) open VIP
        // payment, while 2 (avatarImage), 5 (fansText) and 9 (nicknameText) open the gallery. Ids
        // without a case are ignored.
        switch (sourceId) {
            case 1:
            case 7:
                listenerNull2.openVipPayment();
                break;
            case 2:
            case 5:
            case 9:
                listenerNull2.openGallery();
                break;
            case 3:
                listenerNull2.showRecallDialog();
                break;
            case 4:
                listenerNull2.openPrivacyPolicy();
                break;
            case 6:
                listenerNull2.openGoldPayment();
                break;
            case 8:
                listenerNull2.openUserAgreement();
                break;
            case 10:
                listenerNull2.openAbout();
                break;
            case 11:
                listenerNull2.showLogoutDialog();
                break;
        }
    }

    public void setListener(MineFragment.MineFragmentListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setViewModel(MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x20 makes every field mask (0xa1 to 0xb0) match, so all five fields are re-read
            // and re-registered against the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        String viewModelNickname = null;
        int shareEnableField = 0;
        String viewModelAvater = null;
        String viewModelBio = null;
        String viewModelUidText = null;
        long dirtyFlags = 0;
        boolean shareStateZero = false;
        ObservableField<String> mViewModelBio = null;
        ObservableField<Integer> mViewModelShareEnabled = null;
        ObservableField<String> mViewModelNickname = null;
        String viewModelNicknameGet = null;
        ObservableField<String> mViewModelAvater = null;
        Integer viewModelShareEnabledGet = null;
        ObservableField<String> mViewModelUidText = null;
        synchronized (this) {
            // Copying and clearing under the lock lets changes that arrive during this pass set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.mViewModel;

        // 0xbf is every bit except the listener bit 0x40, so a listener change alone skips all
        // view-model reads.
        if ((dirtyFlags & 0xbf) != 0) {

            if ((dirtyFlags & 0xa1) != 0) {

                if (viewModel != null) {
                    // read viewModel.Avatar
                    mViewModelAvater = viewModel.getAvatar();
                }
                // Registering slot 0 with the current avatar field moves change callbacks to it,
                // or drops them when the field is null.
                updateRegistration(0, mViewModelAvater);

                if (mViewModelAvater != null) {
                    // read viewModel.Avatar.get()
                    viewModelAvater = mViewModelAvater.get();
                }
            }
            if ((dirtyFlags & 0xa2) != 0) {

                if (viewModel != null) {
                    // read viewModel.Bio
                    mViewModelBio = viewModel.getBio();
                }
                updateRegistration(1, mViewModelBio);

                if (mViewModelBio != null) {
                    // read viewModel.Bio.get()
                    viewModelBio = mViewModelBio.get();
                }
            }
            if ((dirtyFlags & 0xa4) != 0) {

                if (viewModel != null) {
                    // read viewModel.UidText
                    mViewModelUidText = viewModel.getUidText();
                }
                updateRegistration(2, mViewModelUidText);

                if (mViewModelUidText != null) {
                    // read viewModel.UidText.get()
                    viewModelUidText = mViewModelUidText.get();
                }
            }
            if ((dirtyFlags & 0xa8) != 0) {

                if (viewModel != null) {
                    // read viewModel.ShareEnabled
                    mViewModelShareEnabled = viewModel.getShareEnabled();
                }
                updateRegistration(3, mViewModelShareEnabled);

                if (mViewModelShareEnabled != null) {
                    // read viewModel.ShareEnabled.get()
                    viewModelShareEnabledGet = mViewModelShareEnabled.get();
                }

                // safeUnbox turns a null field or value into 0. A value of 0 or null therefore
                // gives shareStateZero true, and 1 gives false.
                shareEnableField = ViewDataBinding.safeUnbox(viewModelShareEnabledGet);
                shareStateZero = (((shareEnableField) == (0)));
            }
            if ((dirtyFlags & 0xb0) != 0) {

                if (viewModel != null) {
                    // read viewModel.Nickname
                    mViewModelNickname = viewModel.getNickname();
                }
                updateRegistration(4, mViewModelNickname);

                if (mViewModelNickname != null) {
                    // read viewModel.Nickname.get()
                    viewModelNicknameGet = mViewModelNickname.get();
                }
            }
        }
        if ((dirtyFlags & 0xa8) != 0) {
            // The avatar is enabled only while the share value is 0; the raw share value goes
            // unchanged to the badge's visibility adapter.
            ViewBindingAdapters.setEnabledState(this.avatarImage, shareStateZero);
            ViewBindingAdapters.setVisibilityState(this.vipBadgeImage, shareEnableField);
        }
        // The listener objects are final, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x80) != 0) {
            this.avatarImage.setOnClickListener(this.avatarClickListener);
            this.vipBadgeImage.setOnClickListener(this.vipClickListener);
            this.nicknameText.setOnClickListener(this.nicknameClickListener);
            this.fansText.setOnClickListener(this.bioClickListener);
            this.middleDivider.setOnClickListener(this.goldCenterClickListener);
            this.giftDivider.setOnClickListener(this.vipCenterClickListener);
            this.topDivider.setOnClickListener(this.callRecallClickListener);
            this.bottomDivider.setOnClickListener(this.userAgreementClickListener);
            this.statsDivider.setOnClickListener(this.userPrivacyClickListener);
            this.walletDivider.setOnClickListener(this.versionClickListener);
            this.mboundView7.setOnClickListener(this.logoutClickListener);
        }
        if ((dirtyFlags & 0xa1) != 0) {
            // This runs only when the avatar bit, view model or full rebind is set, so changes to
            // other fields do not reload the image.
            app.image.ImageLoader.loadImage(this.avatarImage, viewModelAvater, 100, 100);
        }
        if ((dirtyFlags & 0xb0) != 0) {
            TextViewBindingAdapter.setText(this.nicknameText, viewModelNicknameGet);
        }
        if ((dirtyFlags & 0xa2) != 0) {
            TextViewBindingAdapter.setText(this.fansText, viewModelBio);
        }
        if ((dirtyFlags & 0xa4) != 0) {
            TextViewBindingAdapter.setText(this.idText, viewModelUidText);
        }
    }

    public MineFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // localFieldCount 5 matches the five observable slots; binding indices 1 to 8 are bound
        // child views and 9 to 19 the id-only views.
        super(dataBindingComponent, view, 5, (FrameLayout) bindings[19], (SimpleDraweeView) bindings[2],
                (ImageView) bindings[1], (ImageView) bindings[18], (TextView) bindings[17], (ImageView) bindings[16],
                (View) bindings[14], (View) bindings[10], (ConstraintLayout) bindings[15], (View) bindings[11],
                (View) bindings[12], (ConstraintLayout) bindings[6], (View) bindings[13], (View) bindings[9],
                (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4]);
        avatarImage.setTag(null);
        vipBadgeImage.setTag(null);
        topDivider.setTag(null);
        // Index 0 is the root and index 7 the logout row; they are kept as fields here because the
        // base constructor call does not receive them.
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView7 = (LinearLayout) bindings[7];
        mboundView7.setTag(null);
        walletDivider.setTag(null);
        nicknameText.setTag(null);
        fansText.setTag(null);
        idText.setTag(null);
        setRootTag(view);
        // Each source id must match a case in onClick; for example, versionClickListener passes
        // 10, which calls openAbout.
        versionClickListener = new BindingClickListener(this, 10);
        userAgreementClickListener = new BindingClickListener(this, 8);
        goldCenterClickListener = new BindingClickListener(this, 6);
        userPrivacyClickListener = new BindingClickListener(this, 4);
        callRecallClickListener = new BindingClickListener(this, 3);
        vipClickListener = new BindingClickListener(this, 1);
        nicknameClickListener = new BindingClickListener(this, 9);
        vipCenterClickListener = new BindingClickListener(this, 7);
        bioClickListener = new BindingClickListener(this, 5);
        avatarClickListener = new BindingClickListener(this, 2);
        logoutClickListener = new BindingClickListener(this, 11);
        // Sets the full-rebind bit, so the first pass attaches listeners and reads every field.
        invalidateAll();
    }
}
