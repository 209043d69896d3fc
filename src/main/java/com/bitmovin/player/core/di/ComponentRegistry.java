/*
 * Registry of State components keyed by Kotlin class and group id, through which states are added,
 * removed, looked up and sent actions.
 */
package com.bitmovin.player.core.di;

public interface ComponentRegistry {
    void addState(State<?> component);

    void dispatch(Action action);

    <T extends State<?>> T resolve(kotlin.reflect.KClass<T> componentClass, String groupId);

    <T extends State<?>> T resolveOptional(kotlin.reflect.KClass<T> componentClass, String groupId);

    void removeState(kotlin.reflect.KClass<? extends State<?>> componentClass, String groupId);

    /** The store of the source with the given id. */
    default SourceStore getSourceStore(String sourceId) {
        // Converts SourceStore's Java class to a KClass for resolve and casts the result, using
        // the source id as the group id.
        return (SourceStore) resolve(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SourceStore.class), sourceId);
    }
}
