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

}
