/*
 * Carries one image path read from JSON by Gson. The getter returns null when the ImagePath key is
 * absent.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ServiceMediaModel implements Serializable {

    @Expose
    @SerializedName("ImagePath")
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }

}
