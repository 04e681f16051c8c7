package com.global.baselib.matisse.selector;

import android.content.Context;

import com.kisskiss.tagged.R;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.Item;

import i.t.a.d.a_2;
import i.t.a.e.a.b;
import i.t.a.e.e.d;

import java.util.HashSet;
import java.util.Set;

/**
 * Description： 图片大小过滤器
 */
public class ImageSizeFilter extends a_2 {
    public int maxSize;

    public ImageSizeFilter(int maxSize) {
        this.maxSize = maxSize;
    }

    @Override public Set<MimeType> a() {
        return new HashSet<MimeType>() {{
            addAll(MimeType.ofImage());
        }};
    }

    /**
     * Returns null when c() rejects the item or the size is within the limit; a size equal to
     * maxSize passes.
     */
    @Override public b b(Context context, Item item) {
        if (!c(context, item)) {
            return null;
        }

        if (item.size > maxSize) {
            return new b(1, context.getString(R.string.error_file_size, String.valueOf(d.d(maxSize))));
        }

        return null;
    }
}
