package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BookingTypeModel implements Serializable {

    @Expose
    @SerializedName("Checked")
    private boolean checked;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
