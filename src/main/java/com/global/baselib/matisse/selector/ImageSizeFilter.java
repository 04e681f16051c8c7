/*
 * Rejects images above a byte limit in the media picker. constraintTypes limits needFiltering to
 * image MIME types, so other items pass with null. An oversized image gets an IncapableCause whose
 * message shows the limit converted to megabytes.
 */
package com.global.baselib.matisse.selector;

import android.content.Context;

import com.kisskiss.tagged.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.utils.PhotoMetadataUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Description： 图片大小过滤器
 */
public class ImageSizeFilter extends Filter {
    public int maxSize;

    public ImageSizeFilter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            addAll(MimeType.ofImage());
        }};
    }

    @Override public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        // The test is strictly greater-than, so an item of exactly maxSize bytes is accepted.
        if (item.size > maxSize) {
            return new IncapableCause(1, context.getString(R.string.error_file_size, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }

        return null;
    }
}
