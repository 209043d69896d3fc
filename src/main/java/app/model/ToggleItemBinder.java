package app.model;

import interfaces.ToggleItem;

/**
 * A row holder of CheckableTreeAdapter that shows one preference item (group or row).
 */
public interface ToggleItemBinder {
    <T extends ToggleItem> void bind(T model);
}
