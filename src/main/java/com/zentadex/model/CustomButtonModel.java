package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomButtonModel implements Serializable {

    @Expose
    @SerializedName("ItemPosition")
    private int itemPosition;
    @Expose
    @SerializedName("TextColor")
    private int textColor;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("ButtonDrawable")
    private int buttonDrawable;
    @Expose
    @SerializedName("ButtonImageIcon")
    private int buttonImageIcon;
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("Tint")
    private int tint;

    public int getItemPosition() {
        return itemPosition;
    }

    public int getTextColor() {
        return textColor;
    }

    public String getTitle() {
        return title;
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

    public int getTint() {
        return tint;
    }

}
