/*
 * A fragment that shows user photos in a pager. getLayoutConfig supplies its layout, and initView
 * binds a presenter and a new UserPagerAdapter to the pager in the binding. When the image is
 * tapped, the presenter finishes the hosting activity. onDestroyView runs the base teardown and
 * then empties the view cache.
 */
package app.photo;

import androidx.viewpager2.widget.ViewPager2;

import com.global.baselib.ui.binding.BaseDataBindingFragment;
import com.global.zawa.user.detail.UserPagerAdapter;
import com.kisskiss.tagged.R;

import app.databinding.PagerBinding;
import app.ui.ext.LayoutConfig;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ChatItemModel extends BaseDataBindingFragment<PagerBinding> {
    /**
     * Has no initializer and may stay null, so clearCachedViews checks it before clearing.
     */
    public HashMap cachedViews;

    public final class ChatItemPresenter {
        public ChatItemPresenter() {
        }

        public final void onPageChanged() {
        }

        /**
         * A tap on the shown image closes the viewer, as the photo viewer's close does.
         */
        public final void onImageClick() {
            requireActivity().finish();
        }
    }

    public UserPagerAdapter photoAdapter;

    @Override
    public void initData() {
    }

    @Override
    public LayoutConfig getLayoutConfig() {
        return new LayoutConfig(R.layout.fragment_user_photo, 0, null, 6, null);
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter's onImageClick does nothing.
        this.getBinding().setPresenter(new ChatItemPresenter());
        // The presenter set just above gives the layout access to onImageClick, which finishes the
        // hosting activity. Each initView call builds a fresh pager adapter.
        this.photoAdapter = new UserPagerAdapter();
        ViewPager2 viewPager = this.getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewPager");
        UserPagerAdapter userPagerAdapter = this.photoAdapter;
        // photoAdapter is assigned two lines up, so the first branch runs. The else branch throws
        // an uninitialized-property error that names viewPagerAdapter.
        if (userPagerAdapter != null) {
            viewPager.setAdapter(userPagerAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewPagerAdapter");
            throw null;
        }
    }

    @Override
    public void clearCachedViews() {
        HashMap cache = cachedViews;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is emptied after the base teardown, so cached view references do not outlive
        // the destroyed view.
        clearCachedViews();
    }
}
