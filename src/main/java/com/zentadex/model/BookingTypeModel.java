/*
 * A named booking type with a checked flag. The name is fixed at construction, while the flag can
 * be toggled. The class is neither Gson-mapped nor Serializable.
 */
package com.zentadex.model;

public class BookingTypeModel {

    private boolean checked;
    private String name;

    public BookingTypeModel(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    // part: platform — read by the sheet builders (helper.BookingTypeMapper).
    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
