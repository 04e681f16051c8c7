/*
 * Holds an immutable width and height pair that sorts by area, counts as equal only when both
 * sides match, and prints as "WxH"; it is the element type of the sorted size groups.
 */
package camera.preview;

public class CameraSize implements Comparable<CameraSize> {

    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public int compareTo(CameraSize another) {
        // Orders by pixel area only, so 640x480 and 480x640 compare as 0, and a sorted set keeps
        // just one of them.
        return width * height - another.width * another.height;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof CameraSize) {
            CameraSize another = (CameraSize) o;
            return width == another.width && height == another.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Swaps the two 16-bit halves of width, then XORs the result with height; for 1x2 this
        // gives 65536 ^ 2 = 65538.
        return height ^ ((width << (Integer.SIZE / 2)) | (width >>> (Integer.SIZE / 2)));
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
