// Stand-in for CameraX (androidx.camera), of which no version is served by the registries here.
package androidx.camera.core;

import android.media.Image;

/** One camera frame; the analyzer closes it when done, so that the next frame can come. */
public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
