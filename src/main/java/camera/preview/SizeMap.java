/*
 * Groups camera sizes by aspect ratio, each group a set sorted by area. add puts a size into the
 * first existing group whose ratio matches it, or starts a new group keyed by the size's own
 * ratio. getSizes returns the group for a ratio and falls back to the stored ratio closest to it.
 */
package camera.preview;

import com.global.zawa.home.match.camera.AspectRatio;

import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public class SizeMap {

    public final androidx.collection.ArrayMap<AspectRatio, SortedSet<CameraSize>> sizesByRatio = new androidx.collection.ArrayMap<>();

    // Adds the size to the group of its aspect ratio; returns false if it is already there
    public boolean add(CameraSize size) {
        for (AspectRatio ratio : sizesByRatio.keySet()) {
            if (ratio.matches(size)) {
                final SortedSet<CameraSize> sizes = sizesByRatio.get(ratio);
                // contains goes through compareTo, so a size with the same area as one already in
                // the group counts as present and is not added.
                if (sizes.contains(size)) {
                    return false;
                } else {
                    sizes.add(size);
                    return true;
                }
            }
        }

        final SortedSet<CameraSize> sizes = new TreeSet<>();
        sizes.add(size);
        sizesByRatio.put(AspectRatio.of(size.getWidth(), size.getHeight()), sizes);
        return true;
    }

    public void clear() {
        sizesByRatio.clear();
    }

    public Set<AspectRatio> getRatios() {
        return sizesByRatio.keySet();
    }

    public SortedSet<CameraSize> getSizes(AspectRatio ratio) {
        if (sizesByRatio.get(ratio) != null) {
            return sizesByRatio.get(ratio);
        } else {
            AspectRatio reRatio = ratio;
            // Only ratios whose float value differs by less than 1 are candidates; if none
            // qualifies or the map is empty, reRatio stays the requested ratio and the lookup
            // returns null.
            float min = 1;
            for (AspectRatio r : getRatios()) {
                if (Math.abs(ratio.toFloat() - r.toFloat()) < min) {
                    min = Math.abs(ratio.toFloat() - r.toFloat());
                    reRatio = r;
                }
            }
            return sizesByRatio.get(reRatio);
        }
    }


}
