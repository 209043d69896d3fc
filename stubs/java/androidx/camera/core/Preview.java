// Stand-in for CameraX (androidx.camera), of which no version is served by the registries here.
package androidx.camera.core;

/** Shows the camera's picture on the surface that its SurfaceProvider gives. */
public final class Preview extends UseCase {
    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider surfaceProvider) {
        this.surfaceProvider = surfaceProvider;
    }
}
