package com.bitmovin.player.core.di;

/**
 * Holds state components keyed by class and group id and dispatches actions to them.
 */
public interface ComponentRegistry {
    void register(State<?> component);

    void dispatch(StateAction action);

    <T extends State<?>> T resolve(ni.c_2<T> componentClass, String groupId);

    <T extends State<?>> T resolveOptional(ni.c_2<T> componentClass, String groupId);

    void registerFor(ni.c_2<? extends State<?>> componentClass, String groupId);
}
