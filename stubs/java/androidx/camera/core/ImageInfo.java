// Stand-in for CameraX (androidx.camera), of which no version is served by the registries here.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
