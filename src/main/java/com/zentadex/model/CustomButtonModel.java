/*
 * Immutable description of a button, with all seven values set once by the constructor. It holds
 * int ids for the background and the icon, a title, tint and text colour ints, an id and an item
 * position.
 */
package com.zentadex.model;

public class CustomButtonModel {

    private int buttonDrawable;
    private int buttonImageIcon;
    private int id;
    private int itemPosition;
    private int textColor;
    private int tint;
    private String title;

    /**
     * Takes seven arguments, six of them ints: the background and icon come before the title, then
     * tint, textColor, id and itemPosition. The compiler cannot catch two swapped ints, so callers
     * must follow this exact order.
     */
    public CustomButtonModel(int buttonDrawable, int buttonImageIcon, String title, int tint, int textColor, int id, int itemPosition) {
        this.buttonDrawable = buttonDrawable;
        this.buttonImageIcon = buttonImageIcon;
        this.title = title;
        this.tint = tint;
        this.textColor = textColor;
        this.id = id;
        this.itemPosition = itemPosition;
    }

    public int getButtonDrawable() {
        return buttonDrawable;
    }

    public int getButtonImageIcon() {
        return buttonImageIcon;
    }

    public int getId() {
        return id;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTint() {
        return tint;
    }

    public String getTitle() {
        return title;
    }

}
