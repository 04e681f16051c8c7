/*
 * Abstract binding for the gallery layout, keeping the header, list and action views as final
 * fields. The constructor receives the whole view tree, including the app bar, the collapsing
 * toolbar and the container layouts, and assigns the views that are exposed. mCallbacks holds the
 * NavActions that getCallbacks returns. The field is public and not final, so whatever binds this
 * layout can replace it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.mine.gallery.GalleryFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class GalleryBinding extends ViewDataBinding {

  public final TextView comment;

  public final SimpleDraweeView coverImage;

  public final ImageView follow;

  public final TextView locationText;

  public final RecyclerView photoList;

  public final RecyclerView thumbList;

  public final Toolbar toolbar;

  public final TextView tvDate;

  public final TextView tvLocation;

  public final TextView txtEssay;

  public final TextView txtLike;

  public final TextView txtshare;

  public final TextView view2;

  /**
   * Null until something assigns it.
   */
  public GalleryFragment.NavActions mCallbacks;

  /**
   * The parameter order differs from the field order: comment, locationText and the txt views come
   * after tvLocation. Since most of these are TextViews, a caller that passes them in the wrong
   * order still compiles, but the wrong views end up in the fields.
   */
  public GalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout actions,
      AppBarLayout appBarHeader, LinearLayout body,
      CollapsingToolbarLayout collapsingToolbar, LinearLayout contentHeader,
      SimpleDraweeView coverImage, ImageView follow,
      ConstraintLayout header, RecyclerView photoList,
      RecyclerView thumbList, Toolbar toolbar, TextView tvGallery, TextView tvDate,
      TextView tvLocation, TextView comment,
      TextView locationText, TextView txtEssay,
      TextView txtLike, TextView txtshare,
      TextView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.coverImage = coverImage;
    this.follow = follow;
    this.locationText = locationText;
    this.photoList = photoList;
    this.thumbList = thumbList;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvLocation = tvLocation;
    this.txtEssay = txtEssay;
    this.txtLike = txtLike;
    this.txtshare = txtshare;
    this.view2 = view2;
  }

  /**
   * Returns the current value, which may be null.
   */
  public GalleryFragment.NavActions getCallbacks() {
    return mCallbacks;
  }
}
