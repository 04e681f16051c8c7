/*
 * Concrete binding for the user-detail screen that keeps its views in step with a
 * UserDetailViewModel and routes clicks to UserDetailFragment.ClickActions. Setting the view model
 * or the listener, a change in the observed avatar URL or following flag, or a call to
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears the bits under the lock and updates only the views those bits cover. Nine click listeners
 * are built once in the constructor; each carries a numeric id that onClick maps to a handler
 * call, using whatever handler is current at click time. An inflated ad stub is rebound at the end
 * of each pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.kisskiss.tagged.R;

import app.binding.callback.BindingClickListener;
import app.ui.ext.ViewBindingAdapters;

public class UserDetailBinding extends UserDetailFragmentBinding implements BindingClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views that have no binding expression to slots 13–31 of the bindings
     * array; slots 0–12 hold the tagged views that the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar_layout, 13);
        sViewsWithIds.put(R.id.collapse_layout, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_uid, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.tv_top_name, 18);
        sViewsWithIds.put(R.id.media_layout, 19);
        sViewsWithIds.put(R.id.tv_about, 20);
        sViewsWithIds.put(R.id.tv_content, 21);
        sViewsWithIds.put(R.id.age_layout, 22);
        sViewsWithIds.put(R.id.tv_age, 23);
        sViewsWithIds.put(R.id.height_layout, 24);
        sViewsWithIds.put(R.id.tv_weight, 25);
        sViewsWithIds.put(R.id.charge_layout, 26);
        sViewsWithIds.put(R.id.tv_charge, 27);
        sViewsWithIds.put(R.id.rv_photo, 28);
        sViewsWithIds.put(R.id.rv_video, 29);
        sViewsWithIds.put(R.id.no_content, 30);
        sViewsWithIds.put(R.id.ad_layout_stub, 31);
    }
    // views
    public final CoordinatorLayout coordinatorLayout;
    public final View rootView;
    public final View contentView;
    // listeners
    public final android.view.View.OnClickListener mBackClickListener;
    public final android.view.View.OnClickListener mRightClickListener;
    public final android.view.View.OnClickListener mFollowClickListener;
    public final android.view.View.OnClickListener mAvatarClickListener;
    public final android.view.View.OnClickListener mMoreClickListener;
    public final android.view.View.OnClickListener mChatClickListener;
    public final android.view.View.OnClickListener mGalleryClickListener;
    public final android.view.View.OnClickListener mVideoClickListener;
    public final android.view.View.OnClickListener mReportClickListener;

    public UserDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the size of the bindings array: the thirteen tagged views plus the nineteen
        // id-mapped views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public UserDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields this binding can watch. Slot 0 is the avatar URL
        // and slot 1 is the following flag, matching updateRegistration and onFieldChange below.
        super(bindingComponent, root, 2
            , new ViewStubProxy((ViewStub) bindings[31])
            , (LinearLayout) bindings[22]
            , (AppBarLayout) bindings[13]
            , (LinearLayout) bindings[26]
            , (CollapsingToolbarLayout) bindings[14]
            , (LinearLayout) bindings[24]
            , (SimpleDraweeView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[19]
            , (TextView) bindings[30]
            , (RecyclerView) bindings[28]
            , (RecyclerView) bindings[29]
            , (Toolbar) bindings[17]
            , (TextView) bindings[20]
            , (TextView) bindings[23]
            , (TextView) bindings[27]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[12]
            , (TextView) bindings[25]
            );
        // Lets the stub proxy attach the binding it creates on inflation to this binding;
        // executeBindings later reaches that binding through getBinding.
        this.adLayoutStub.setContainingBinding(this);
        // Clearing the tags that mapBindings used to find the tagged views frees each view's tag
        // for other code; the same is done for every tagged view below.
        this.ivAvatar.setTag(null);
        this.ivFollow.setTag(null);
        this.ivFollowB.setTag(null);
        this.ivReport.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.rootView = (View) bindings[2];
        this.rootView.setTag(null);
        this.contentView = (View) bindings[3];
        this.contentView.setTag(null);
        this.tvChat.setTag(null);
        this.tvChatB.setTag(null);
        this.tvPhoto.setTag(null);
        this.tvVideo.setTag(null);
        this.tvVideoChat.setTag(null);
        this.tvVideoChatB.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new BindingClickListener(this, 1);
        mRightClickListener = new BindingClickListener(this, 9);
        mFollowClickListener = new BindingClickListener(this, 4);
        mAvatarClickListener = new BindingClickListener(this, 2);
        mMoreClickListener = new BindingClickListener(this, 6);
        mChatClickListener = new BindingClickListener(this, 5);
        mGalleryClickListener = new BindingClickListener(this, 7);
        mVideoClickListener = new BindingClickListener(this, 3);
        mReportClickListener = new BindingClickListener(this, 8);
        // The field initializer runs right after super(), filling mDirtyFlags with all ones. This
        // call then narrows it to 0x10, so the first pass binds the listeners, the avatar and the
        // follow drawables together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-rebind bit. Every mask tested in executeBindings (0x17, 0x15, 0x16
            // and 0x10) includes it, so all views are refreshed on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true after any setter, field change or invalidateAll, until executeBindings
        // zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13 and 2 are the same ids that the two setters pass to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
        if (13 == variableId) {
            setViewModel((UserDetailViewModel) variable);
        }
        else if (2 == variableId) {
            setListener((UserDetailFragment.ClickActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x4. Both the avatar mask 0x15 and the following mask 0x16 include that bit, so a
     * new view model refreshes both views and re-registers both observables.
     */
    public void setViewModel(UserDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no mask tested by executeBindings. Clicks still reach the new handler because
     * onClick reads this.handler on every click.
     */
    public void setListener(UserDetailFragment.ClickActions Listener) {
        this.handler = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the avatar URL and 1 for
        // following. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAvatarUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowing((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelAvatarUrl(ObservableField<String> ViewModelAvatarUrl, int fieldId) {
        // A fieldId of 0 is what ObservableField and ObservableBoolean send when their value is
        // set. Returning true tells the base class to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelFollowing(ObservableBoolean ViewModelFollowing, int fieldId) {
        // Same rule as above, but the bit is 0x2, which only the following mask 0x16 covers, so a
        // follow toggle leaves the avatar image untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying the flags and zeroing the field under the lock means that a change arriving
        // while the views are being updated sets fresh bits. The next pass then picks it up
        // instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAvatarUrlGet = null;
        UserDetailViewModel viewModel = this.viewModel;
        Drawable backgroundImageFollowDrawable = null;
        boolean viewModelFollowingGet = false;
        ObservableField<String> viewModelAvatarUrl = null;
        Drawable coverImageFollowDrawable = null;
        ObservableBoolean viewModelFollowing = null;

        // 0x17 is the union of the bits that need values from the view model (0x1, 0x2, 0x4 and
        // 0x10); when only 0x8 is set, this whole block is skipped.
        if ((dirtyFlags & 0x17L) != 0) {

            // 0x15 covers an avatar-field change, a new view model or a full rebind.
            if ((dirtyFlags & 0x15L) != 0) {
                if (viewModel != null) {
                    viewModelAvatarUrl = viewModel.getProfilePhoto();
                }
                // Re-registering on each pass moves the watch on slot 0 to the field of the
                // current view model.
                updateRegistration(0, viewModelAvatarUrl);

                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
            }
            // Example: after a follow toggle only 0x2 is set. 0x2 & 0x15 is 0, so the avatar block
            // is skipped, while 0x2 & 0x16 is 0x2, so this block runs.
            if ((dirtyFlags & 0x16L) != 0) {
                if (viewModel != null) {
                    viewModelFollowing = viewModel.getFollowing();
                }
                updateRegistration(1, viewModelFollowing);

                if (viewModelFollowing != null) {
                    viewModelFollowingGet = viewModelFollowing.get();
                }
                if(viewModelFollowingGet) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }

                Context context = this.ivFollow.getContext();
                // A null view model or null field leaves viewModelFollowingGet false, which picks
                // ic_follow; true picks ic_follow_s. Each drawable is resolved with the context of
                // the view it goes on.
                backgroundImageFollowDrawable = ((viewModelFollowingGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_follow_s)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_follow)));
                coverImageFollowDrawable = ((viewModelFollowingGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFollowB.getContext(), R.drawable.ic_follow_s)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(ivFollowB.getContext(), R.drawable.ic_follow)));
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // When the view model or its URL field is null, null is passed as the image address.
            ViewBindingAdapters.loadImage(this.ivAvatar, viewModelAvatarUrlGet, 0, 0);
        }
        // Only a full rebind sets 0x10, so the listeners and the two calls below are applied on
        // the first pass and after invalidateAll, not on each data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivFollow.setOnClickListener(mAvatarClickListener);
            this.ivFollowB.setOnClickListener(mReportClickListener);
            this.ivReport.setOnClickListener(mFollowClickListener);
            q.a.a.a.a_2.e(rootView, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -870305454, null, 2109778, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            q.a.a.a.a_2.e(contentView, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2109778, null, -14667438, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, null, null, null, 0, 0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0, null, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null, 0,
                    0, null, null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, null, null, null,
                    null, null, null, null);
            this.tvChat.setOnClickListener(mBackClickListener);
            this.tvChatB.setOnClickListener(mGalleryClickListener);
            this.tvPhoto.setOnClickListener(mChatClickListener);
            this.tvVideo.setOnClickListener(mMoreClickListener);
            this.tvVideoChat.setOnClickListener(mVideoClickListener);
            this.tvVideoChatB.setOnClickListener(mRightClickListener);
        }
        // Uses the drawables computed in the 0x16 block above. Both backgrounds are set in the
        // same pass, so the two follow buttons always reflect the same following value.
        if ((dirtyFlags & 0x16L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivFollow, backgroundImageFollowDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.ivFollowB, coverImageFollowDrawable);
        }
        // The ad stub has a binding only after it has been inflated; until then there is nothing
        // to rebind.
        if (adLayoutStub.getBinding() != null) {
            executeBindingsOn(adLayoutStub.getBinding());
        }
    }

    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads this.handler at click time and does nothing when it is null or when sourceId falls
        // outside 1–9. Ids 1 and 7 both call openChat, ids 2 and 8 call bookAppointment, and ids 3
        // and 9 call openVideo.
        boolean listenerNotNull; UserDetailFragment.ClickActions listener;
        switch(sourceId) {
            case 1: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.openChat();
                }
                break;
            }
            case 2: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.bookAppointment();
                }
                break;
            }
            case 3: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.openVideo();
                }
                break;
            }
            case 4: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.reportUser();
                }
                break;
            }
            case 5: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.showPhotoTab();
                }
                break;
            }
            case 6: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.showVideoTab();
                }
                break;
            }
            case 7: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.openChat();
                }
                break;
            }
            case 8: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.bookAppointment();
                }
                break;
            }
            case 9: {
                listener = this.handler;
                listenerNotNull = (listener)!= (null);
                if (listenerNotNull) {
                    listener.openVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
