package camera.preview;

import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.global.zawa.home.match.camera.AspectRatio;

import java.util.SortedSet;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    public SurfaceHolder holder;
    public Camera camera;
    // The camera that surfaceCreated opens again after surfaceDestroyed released it.
    public int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public final SizeMap previewSizes = new SizeMap();
    public final SizeMap pictureSizes = new SizeMap();
    public AspectRatio aspectRatio;
    public int displayRotation;

    public boolean previewing;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;

        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // The context must be an Activity or this cast throws. The rotation is read only here, so
        // later display rotations do not update displayRotation.
        displayRotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        aspectRatio = AspectRatio.of(3*39 , 47*4);
    }


    /**
     * Calculates the camera orientation for the current display rotation.
     */
    private int getDisplayOrientation() {

        // Example: display rotation 1 gives 90 degrees. Adding 45 and rounding down to a multiple
        // of 90 keeps 90, and a camera orientation of 90 then yields (90 - 90 + 360) % 360 = 0.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        int degrees = 0;
        // Angle from the rotation of the device
        switch (displayRotation) {
            case 0://Surface.ROTATION_0
                degrees = 0;
                break;
            case 1://Surface.ROTATION_90
                degrees = 90;
                break;
            case 2://Surface.ROTATION_180
                degrees = 180;
                break;
            case 3://Surface.ROTATION_270
                degrees = 270;
                break;
        }
        degrees += 45;
        degrees = degrees / 90 * 90;

        // The device angle is subtracted from the camera orientation
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Adding 360 before the modulo keeps the result non-negative, e.g. (90 - 270 + 360) %
            // 360 = 180.
            return (info.orientation - degrees + 360) % 360;
        } else {
            return (info.orientation - degrees + 360) % 360;
        }
    }

    /**
     * Returns the smallest size by area that covers the surface in both dimensions. The sizes are
     * short side first, matching the swapped surface size.
     */
    public final CameraSize chooseOptimalSize(SortedSet<CameraSize> cameraSorted) {
        // Obtain the width and height of surfaceView
        int surfaceWidth = getWidth();
        int surfaceHeight = getHeight();
        if (isSwapped(displayRotation)) {
            // If the angle direction of the camera is inconsistent with the direction of the screen, then swap it back
            int swapTemp = surfaceWidth;
            surfaceWidth = surfaceHeight;
            surfaceHeight = swapTemp;
        }

        CameraSize surfaceSize = new CameraSize(surfaceWidth, surfaceHeight);

        // With no sizes to choose from, the surface's own size is returned.
        if (cameraSorted == null || cameraSorted.isEmpty()) {
            return surfaceSize;
        }
        for (CameraSize cameraSize : cameraSorted) {
            if (surfaceWidth <= cameraSize.getWidth()
                    && surfaceHeight <= cameraSize.getHeight()) {
                return cameraSize;
            }
        }
        // No size covers the surface, so fall back to the largest one
        return cameraSorted.last();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

        if (holder.getSurface() == null) {
            return;
        }

        try {
            camera.stopPreview();
            //Map the camera to the holder
            camera.setPreviewDisplay(this.holder);
            camera.startPreview();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        try {

            if (camera == null) {
                camera = Camera.open(cameraId);
            }

            aspectRatio = AspectRatio.of(3*39 , 47*4);

            // Set camera angle
            camera.setDisplayOrientation(getDisplayOrientation());

            // Read the camera parameters
            Camera.Parameters parameters = camera.getParameters();

            // Sizes are stored short side first so that the portrait and landscape forms of one
            // size fall into the same ratio group.
            previewSizes.clear();
            for (Camera.Size cSize : parameters.getSupportedPreviewSizes()) {
                int shortSide = Math.min(cSize.width, cSize.height);
                int longSide = Math.max(cSize.width, cSize.height);
                CameraSize csize = new CameraSize(shortSide, longSide);
                previewSizes.add(csize);
            }
            pictureSizes.clear();
            for (Camera.Size cSize : parameters.getSupportedPictureSizes()) {
                int shortSide = Math.min(cSize.width, cSize.height);
                int longSide = Math.max(cSize.width, cSize.height);
                CameraSize csize = new CameraSize(shortSide, longSide);
                pictureSizes.add(csize);
            }

            // Both lookups give null when no stored ratio is within 1 of aspectRatio. Any
            // exception from here on is caught and ignored, and previewing stays false.
            CameraSize optimalSize = chooseOptimalSize(previewSizes.getSizes(aspectRatio));

            // Largest picture size for the aspect ratio
            final CameraSize pictureSize = pictureSizes.getSizes(aspectRatio).last();

            // Set the size for previewing and taking pictures
            parameters.setPreviewSize(Math.max(optimalSize.getWidth(), optimalSize.getHeight()), Math.min(optimalSize.getWidth(), optimalSize.getHeight()));
            // Both sizes are written long side first as the width, reversing the short-first form
            // used in the maps.
            parameters.setPictureSize(Math.max(pictureSize.getWidth(), pictureSize.getHeight()), Math.min(pictureSize.getWidth(), pictureSize.getHeight()));
            parameters.setPictureFormat(ImageFormat.JPEG);

            // The JPEG rotation uses the same angle as the preview display.
            parameters.setRotation(getDisplayOrientation());

            // The parameters must be applied before the preview starts.
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            // This is set only after startPreview returns.
            previewing = true;

        } catch (Exception ignored) {
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            try {
                camera.stopPreview();
                camera.release();
            } catch (Exception ignored) {
            }
            camera = null;
            previewing = false;
        }

    }

    public final boolean isSwapped(int displayRotation) {
        // Rotations 1 and 3 turn the display sideways, so width and height trade places. Any other
        // value counts as not swapped.
        switch (displayRotation) {
            case 0:
            case 2:
                return false;
            case 1:
            case 3:
                return true;
        }
        return false;
    }
}
