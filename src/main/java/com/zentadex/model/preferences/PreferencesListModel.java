/*
 * A preference group that holds its own checked flag and the child entries beneath it, read
 * through ToggleItem. setIsChecked changes only this object's flag and leaves each child's flag as
 * it was.
 */
package com.zentadex.model.preferences;

import java.util.ArrayList;

import interfaces.ToggleItem;

public class PreferencesListModel implements ToggleItem{

    private int id;
    private String name;
    private boolean isChecked;
    private ArrayList<PreferencesChildModel> childList;

    public PreferencesListModel(int id, String name, boolean isChecked, ArrayList<PreferencesChildModel> childList) {
        this.id = id;
        this.name = name;
        this.isChecked = isChecked;
        // The list is stored as passed in, not copied, so later changes made through the caller's
        // reference show up here.
        this.childList = childList;
    }

    @Override
    public ArrayList<PreferencesChildModel> getChildList() {
        return childList;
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
    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
