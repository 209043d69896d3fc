// Stand-in for CameraX (androidx.camera), of which no version is served by the registries here.
package androidx.camera.core;

/** A job that a bound camera feeds: a preview or an image analysis. */
public abstract class UseCase {
}
