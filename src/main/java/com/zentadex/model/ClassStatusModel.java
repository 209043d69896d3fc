/*
 * Holds the label text, the two colour values and the clickable and has-status flags for one class
 * status. All are set once in the constructor and have no setters, so an instance does not change
 * afterwards.
 */
package com.zentadex.model;

public class ClassStatusModel {
    private boolean isClickable;
    private boolean hasStatus;
    private String statusText;
    private int textColor;
    private int bgColor;

    /**
     * The argument order differs from the field order, and the two int and the two boolean
     * parameters can be swapped without a compile error.
     */
    public ClassStatusModel(String statusText, int textColor, int bgColor, boolean isClickable, boolean hasStatus) {
        this.statusText = statusText;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.isClickable = isClickable;
        this.hasStatus = hasStatus;
    }

    public int getBgColor() {
        return bgColor;
    }

    public String getStatusText() {
        return statusText;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isHasStatus() {
        return hasStatus;
    }
}
