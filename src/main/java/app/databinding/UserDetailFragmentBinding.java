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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.user.detail.UserDetailFragment;
import com.global.zawa.user.detail.UserDetailViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

@SuppressWarnings("unchecked")
public abstract class UserDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final ImageView followButton;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final TextView followingText;

  @NonNull
  public final TextView visitorsText;

  @NonNull
  public final TextView likesText;

  @NonNull
  public final TextView bioText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView titleText;

  /**
   * Both the handler and the view model are null until they are set on the binding.
   */
  @Bindable
  public UserDetailFragment.ClickActions mHandler;

  @Bindable
  public UserDetailViewModel mViewModel;

  /**
   * The parameter order has to match the order in which the Impl class passes its mapped views;
   * several arguments are accepted here but not stored.
   */
  public UserDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount,
      CoordinatorLayout coordinatorRoot, LinearLayout actionBar, AppBarLayout appBar, LinearLayout appBarExt,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout collapsingToolbarContent,
      SimpleDraweeView avatar, ImageView backgroundImage, ImageView coverImage,
      ImageView closeButton, ConstraintLayout extContent, TextView nameText, RecyclerView giftList,
      RecyclerView photoList, Toolbar toolbar, TextView toolbarLabelText, TextView ageText,
      TextView countryText, ImageView moreButton, ImageView followButton, TextView followersText,
      TextView followingText, TextView visitorsText, TextView likesText, TextView bioText,
      TextView levelText, ImageView badgeImage, ImageView statusImage, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    // The root field holds the CoordinatorLayout argument, not the plain View handed to super.
    this.root = coordinatorRoot;
    this.appBar = appBar;
    this.avatar = avatar;
    this.backgroundImage = backgroundImage;
    this.coverImage = coverImage;
    this.closeButton = closeButton;
    this.nameText = nameText;
    this.giftList = giftList;
    this.photoList = photoList;
    this.toolbar = toolbar;
    this.ageText = ageText;
    this.countryText = countryText;
    this.moreButton = moreButton;
    this.followButton = followButton;
    this.followersText = followersText;
    this.followingText = followingText;
    this.visitorsText = visitorsText;
    this.likesText = likesText;
    this.bioText = bioText;
    this.levelText = levelText;
    this.badgeImage = badgeImage;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @Nullable
  public UserDetailFragment.ClickActions getHandler() {
    // Returns null if no handler has been set.
    return mHandler;
  }
}
