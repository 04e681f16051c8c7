/*
 * An immutable carrier: its fields are final and set once in the constructor, which stores the set
 * as given, without copying or checking it.
 */
package picker;

import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * Picker options collected for a {@link PickerLauncher}: the mime types to offer and whether only
 * one media type is shown.
 */
public final class PickerBuilder {
    public final PickerLauncher launcher;
    public final Set<MimeType> mimeTypes;
    public final boolean mediaTypeExclusive;

    public PickerBuilder(PickerLauncher launcher, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.launcher = launcher;
        this.mimeTypes = mimeTypes;
        this.mediaTypeExclusive = mediaTypeExclusive;
    }
}
