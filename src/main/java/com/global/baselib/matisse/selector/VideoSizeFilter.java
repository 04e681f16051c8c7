/*
 * Rejects videos that exceed a byte limit or a duration limit in the media picker. Only items
 * matching the video MIME types from constraintTypes are checked, and everything else passes with
 * null. Size is tested first, so a video over both limits reports only the size error.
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
 * Description： 视频大小过滤器
 */
public class VideoSizeFilter extends Filter {
    public int maxDuration;// 最大时长（毫秒）
    public int maxSize;// 最大字节

    public VideoSizeFilter(int maxDuration, int maxSize) {
        this.maxDuration = maxDuration;
        this.maxSize = maxSize;
    }

    @Override public Set<MimeType> constraintTypes() {
        return new HashSet<MimeType>() {{
            addAll(MimeType.ofVideo());
        }};
    }

    @Override public IncapableCause filter(Context context, Item item) {
        if (!needFiltering(context, item)) {
            return null;
        }

        long size = item.size;
        long duration = item.duration;
        if (size > maxSize) {
            return new IncapableCause(1, context.getString(R.string.error_file_size, String.valueOf(PhotoMetadataUtils.getSizeInMB(maxSize))));
        }

        if (duration > maxDuration) {
            // maxDuration is in milliseconds, and integer division picks the plural form by whole
            // seconds; for example, 15500 ms selects the quantity for 15.
            return new IncapableCause(1, context.getResources().getQuantityString(R.plurals.error_file_duration, maxDuration / 1000));
        }

        return null;
    }
}
