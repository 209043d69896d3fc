/*
 * One toggleable preference entry with an id, a label, a checked flag and the index of its parent
 * group, read through ToggleItem. Only the checked flag can change after construction.
 */
package com.zentadex.model.preferences;

import interfaces.ToggleItem;

public class PreferencesChildModel implements ToggleItem{


    private int id;
    private String name;
    private boolean isChecked;
    /**
     * The providers set this to 0 for marketing, 1 for transactional and 2 for other entries.
     */
    private int parentPosition;


    public PreferencesChildModel(int id, String name, boolean isChecked,  int parentPosition) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        this.parentPosition = parentPosition;
    }


    public int getId() {
        return id;
    }

    @Override
    public boolean getIsChecked() {
        return isChecked;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getParentPosition() {
        return parentPosition;
    }

    @Override
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
