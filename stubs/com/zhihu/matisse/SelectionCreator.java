// Stand-in for the Matisse media picker's option builder (com.zhihu.matisse), which no served package has.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse mMatisse;
    private final SelectionSpec mSpec;

    SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
        mMatisse = matisse;
        mSpec = SelectionSpec.getCleanInstance();
        mSpec.mimeTypeSet = mimeTypes;
    }

    public SelectionCreator theme(int themeId) {
        mSpec.themeId = themeId;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        mSpec.countable = countable;
        return this;
    }

    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        mSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator addFilter(Filter filter) {
        if (mSpec.filters == null) mSpec.filters = new ArrayList<>();
        if (filter == null) throw new IllegalArgumentException("filter cannot be null");
        mSpec.filters.add(filter);
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSpec.originalable = enable;
        return this;
    }

    public SelectionCreator maxOriginalSize(int size) {
        mSpec.originalMaxSize = size;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        if (scale <= 0f || scale > 1f) throw new IllegalArgumentException("Thumbnail scale must be between (0.0, 1.0]");
        mSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSpec.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        mSpec.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        mSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSpec.captureStrategy = captureStrategy;
        return this;
    }

    /** Starts the picker; the result comes to the fragment's or activity's onActivityResult. */
    public void forResult(int requestCode) {
        Activity activity = mMatisse.getActivity();
        if (activity == null) return;
        Intent intent = new Intent(activity, MatisseActivity.class);
        Fragment fragment = mMatisse.getFragment();
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
