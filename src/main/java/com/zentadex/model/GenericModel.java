package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GenericModel implements Serializable {

    @Expose
    @SerializedName("Item")
    private ClassData item;

    public ClassData getItem() {
        return item;
    }

    public void setItem(ClassData item) {
        this.item = item;
    }

}
