/*
 * Holds one gift card image: its file name, its path and a selection flag. The selection flag is
 * the only one with a setter, so selection can change in memory while file and path stay as
 * received. Setting it changes only this instance, so keeping at most one image selected is up to
 * the caller.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GiftCardMediaModel implements Serializable {

    @Expose
    @SerializedName("HasSelected")
    private boolean hasSelected;
    @Expose
    @SerializedName("ImageFile")
    private String imageFile;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;

    public boolean isHasSelected() {
        return hasSelected;
    }

    public void setHasSelected(boolean hasSelected) {
        this.hasSelected = hasSelected;
    }

    public String getImageFile() {
        return imageFile;
    }

    public String getImagePath() {
        return imagePath;
    }

}
