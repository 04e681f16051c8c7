// Stand-in for the Matisse media picker's current options (com.zhihu.matisse), which no served package has.
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;

import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec sInstance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet;
    public int themeId;
    public boolean countable;
    public int maxSelectable = 1;
    public List<Filter> filters;
    public boolean originalable;
    public int originalMaxSize = Integer.MAX_VALUE;
    public float thumbnailScale = 0.5f;
    public ImageEngine imageEngine;
    public boolean showSingleMediaType;
    public int orientation;
    public boolean capture;
    public CaptureStrategy captureStrategy;

    public static SelectionSpec getInstance() {
        return sInstance;
    }

    public static SelectionSpec getCleanInstance() {
        // Swaps in a new object, so a reference taken earlier keeps its old options; Matisse
        // resets its one instance in place.
        sInstance = new SelectionSpec();
        return sInstance;
    }
}
