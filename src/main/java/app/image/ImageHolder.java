/*
 * Wraps an Android camera Image, giving other code in this package the image and its pixel planes.
 */
package app.image;

import android.media.Image;

import androidx.annotation.NonNull;

final class ImageHolder {
    @NonNull
    private final Image image;

    ImageHolder(@NonNull Image image) {
        this.image = image;
    }

    @NonNull
    final Image getImage() {
        return image;
    }

    @NonNull
    final Image.Plane[] getPlanes() {
        return image.getPlanes();
    }

}
