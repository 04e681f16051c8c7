/*
 * Base binding for the user's own profile screen, holding the avatar, name, id and follow counts,
 * the settings icon and several divider views. A concrete subclass sets the screen listener and
 * view model in mListener and mViewModel and binds them. Static views and variables are kept
 * apart: the view fields are final, while the two variables can change.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.global.zawa.mine.MineFragment;
import com.global.zawa.mine.MineViewModel;

public abstract class MineFragmentBase extends ViewDataBinding {
    public final SimpleDraweeView avatarImage;
    public final View bottomDivider;
    public final TextView fansText;
    public final TextView followText;
    public final View giftDivider;
    public final TextView idText;
    public final View middleDivider;
    public final TextView nicknameText;
    /**
     * Null until set by the subclass, so click wiring that uses it must handle its absence.
     */
    public MineFragment.MineFragmentListener mListener;
    public MineViewModel mViewModel;
    public final ConstraintLayout profileCard;
    public final FrameLayout rootLayout;
    public final ImageView settingsIcon;
    public final View statsDivider;
    public final View topDivider;
    public final View walletDivider;
    public final ImageView vipBadgeImage;

    /**
     * The argument order is not the field order; imageView, textView and the first
     * constraintLayout are accepted but not kept.
     */
    public MineFragmentBase(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, SimpleDraweeView avatarImage, ImageView vipBadgeImage, ImageView imageView, TextView textView, ImageView settingsIcon, View topDivider, View middleDivider, ConstraintLayout constraintLayout, View bottomDivider, View statsDivider, ConstraintLayout profileCard, View walletDivider, View giftDivider, TextView nicknameText, TextView idText, TextView followText, TextView fansText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // vipBadgeImage comes third in the argument list, right after the avatar.
        this.avatarImage = avatarImage;
        this.vipBadgeImage = vipBadgeImage;
        this.settingsIcon = settingsIcon;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.statsDivider = statsDivider;
        this.profileCard = profileCard;
        this.walletDivider = walletDivider;
        this.giftDivider = giftDivider;
        this.nicknameText = nicknameText;
        this.idText = idText;
        this.followText = followText;
        this.fansText = fansText;
    }
}
