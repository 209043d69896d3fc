package app.meta;

/**
 * The parent a MethodKey is carried under; MethodKey only holds it.
 */
public interface MethodKeyParent {
}
