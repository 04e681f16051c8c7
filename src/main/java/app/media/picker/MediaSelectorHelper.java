/*
 * Opens the Matisse media picker from a fragment, for either images or videos, and reads back the
 * chosen file paths. Both open methods build one SelectionCreator and set its theme, filters,
 * image engine and portrait lock. Each then calls forResult last, which launches the picker. The
 * result comes back to the fragment under the given request code, and getSelectedPaths pulls the
 * paths out of that result intent.
 */
package app.media.picker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.core.AppContextHolder;
import app.base.lib.media.engine.PickerImageEngine;
import com.kisskiss.tagged.R;
import com.global.baselib.matisse.selector.ImageSizeFilter;
import com.global.baselib.matisse.selector.VideoSizeFilter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MediaSelectorHelper {
    public final List<String> getSelectedPaths(Intent intent) {
        // A null intent gives null rather than an empty list, so callers must check for null.
        return intent == null ? null : Matisse.obtainPathResult(intent);
    }

    public final void openImagePicker(Fragment fragment, int maxCount, int requestCode, int maxSize, boolean captureEnabled) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final SelectionCreator pickerBuilder = Matisse
                .from(fragment)
                .choose(MimeType.ofImage());
        pickerBuilder.theme(R.style.Matisse_Baselib);
        pickerBuilder.countable(false);
        // maxSize goes both to the custom size filter here and to Matisse's original-size limit
        // below, so one number governs both checks.
        pickerBuilder.addFilter(new ImageSizeFilter(maxSize));
        pickerBuilder.maxSelectable(maxCount);
        pickerBuilder.originalEnable(true);
        pickerBuilder.thumbnailScale(0.7f);
        pickerBuilder.maxOriginalSize(maxSize);
        pickerBuilder.imageEngine(new PickerImageEngine());
        pickerBuilder.showSingleMediaType(true);
        // 1 is ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, which locks the picker to portrait.
        pickerBuilder.restrictOrientation(1);
        pickerBuilder.capture(captureEnabled);
        // The authority is the package name plus ".fileprovider" and has to match a FileProvider
        // declared under that name in the manifest. The strategy only matters when captureEnabled
        // is true.
        pickerBuilder.captureStrategy(new CaptureStrategy(true, AppContextHolder.INSTANCE.getContext().getPackageName() + ".fileprovider", AppContextHolder.INSTANCE.getDirectory()));
        // forResult must stay last because it starts the picker activity, so any setting applied
        // after it would not take effect.
        pickerBuilder.forResult(requestCode);
    }

    public final void openVideoPicker(Fragment fragment, int requestCode, int maxSize, int duration) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        final SelectionCreator pickerBuilder = Matisse
                .from(fragment)
                .choose(MimeType.ofVideo());
        pickerBuilder.theme(R.style.Matisse_Baselib);
        pickerBuilder.countable(false);
        pickerBuilder.thumbnailScale(0.7f);
        pickerBuilder.addFilter(new VideoSizeFilter(duration, maxSize));
        // Video picking is fixed at a single item and offers no camera capture and no
        // original-size toggle, unlike the image picker.
        pickerBuilder.maxSelectable(1);
        pickerBuilder.imageEngine(new PickerImageEngine());
        pickerBuilder.showSingleMediaType(true);
        pickerBuilder.restrictOrientation(1);
        pickerBuilder.forResult(requestCode);
    }
}
