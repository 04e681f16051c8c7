/*
 * Holds the views of the user detail screen as final fields, plus two bindable variables, a click
 * handler and a view model, read through getters. The constructor takes the twenty-nine views in
 * declaration order and assigns each to its same-named field once ViewDataBinding is set up.
 * handler and viewModel are protected with no setter here, so only subclasses or classes in this
 * package can assign them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base binding of layout fragment_user_detail: its views in the order UserDetailBinding passes
 * them (the binding compiler's field order), and the handler and view model variables.
 */
@SuppressWarnings("unchecked")
public abstract class UserDetailFragmentBinding extends ViewDataBinding {

  /**
   * A ViewStubProxy rather than a view, because the ad layout stays a stub until it is inflated;
   * the proxy reaches the stub before inflation and the inflated view after.
   */
  @NonNull
  public final ViewStubProxy adLayoutStub;

  @NonNull
  public final LinearLayout ageLayout;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout chargeLayout;

  @NonNull
  public final CollapsingToolbarLayout collapseLayout;

  @NonNull
  public final LinearLayout heightLayout;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivFollowB;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ConstraintLayout mediaLayout;

  @NonNull
  public final TextView noContent;

  @NonNull
  public final RecyclerView rvPhoto;

  @NonNull
  public final RecyclerView rvVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCharge;

  /**
   * Typed ImageView despite the tv prefix, as are tvChatB, tvVideoChat and tvVideoChatB, so go by
   * the declared type when casting or styling these.
   */
  @NonNull
  public final ImageView tvChat;

  @NonNull
  public final ImageView tvChatB;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTopName;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvVideo;

  @NonNull
  public final ImageView tvVideoChat;

  @NonNull
  public final ImageView tvVideoChatB;

  @NonNull
  public final TextView tvWeight;

  /**
   * Starts null and has no setter in this class, so getHandler returns null until a subclass or
   * package class assigns it.
   */
  @Bindable
  protected UserDetailFragment.ClickActions handler;

  @Bindable
  protected UserDetailViewModel viewModel;

  /**
   * localFieldCount is the number of observable objects the subclass will track; the views follow
   * positionally, and because many adjacent arguments share a type (tvAge and tvCharge are both
   * TextView), swapping two of them compiles but wires the wrong view.
   */
  protected UserDetailFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ViewStubProxy adLayoutStub,
      LinearLayout ageLayout,
      AppBarLayout appBar,
      LinearLayout chargeLayout,
      CollapsingToolbarLayout collapseLayout,
      LinearLayout heightLayout,
      SimpleDraweeView ivAvatar,
      ImageView ivFollow,
      ImageView ivFollowB,
      ImageView ivReport,
      ConstraintLayout mediaLayout,
      TextView noContent,
      RecyclerView rvPhoto,
      RecyclerView rvVideo,
      Toolbar toolbar,
      TextView tvAbout,
      TextView tvAge,
      TextView tvCharge,
      ImageView tvChat,
      ImageView tvChatB,
      TextView tvContent,
      TextView tvName,
      TextView tvPhoto,
      TextView tvTopName,
      TextView tvUid,
      TextView tvVideo,
      ImageView tvVideoChat,
      ImageView tvVideoChatB,
      TextView tvWeight) {
    super(bindingComponent, root, localFieldCount);
    this.adLayoutStub = adLayoutStub;
    this.ageLayout = ageLayout;
    this.appBar = appBar;
    this.chargeLayout = chargeLayout;
    this.collapseLayout = collapseLayout;
    this.heightLayout = heightLayout;
    this.ivAvatar = ivAvatar;
    this.ivFollow = ivFollow;
    this.ivFollowB = ivFollowB;
    this.ivReport = ivReport;
    this.mediaLayout = mediaLayout;
    this.noContent = noContent;
    this.rvPhoto = rvPhoto;
    this.rvVideo = rvVideo;
    this.toolbar = toolbar;
    this.tvAbout = tvAbout;
    this.tvAge = tvAge;
    this.tvCharge = tvCharge;
    this.tvChat = tvChat;
    this.tvChatB = tvChatB;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvPhoto = tvPhoto;
    this.tvTopName = tvTopName;
    this.tvUid = tvUid;
    this.tvVideo = tvVideo;
    this.tvVideoChat = tvVideoChat;
    this.tvVideoChatB = tvVideoChatB;
    this.tvWeight = tvWeight;
  }

  @Nullable
  public UserDetailFragment.ClickActions getHandler() {
    return handler;
  }

  @Nullable
  public UserDetailViewModel getViewModel() {
    // Like getHandler, returns null until viewModel has been assigned, so callers check before
    // reading model state.
    return viewModel;
  }
}
