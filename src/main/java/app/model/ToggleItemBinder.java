package app.model;

import interfaces.ToggleItem;

/**
 * A view holder of the preferences tree that shows one toggle item.
 */
public interface ToggleItemBinder {
    <T extends ToggleItem> void bind(T model);
}
