/*
 * Holds a single door name read from the DoorName key, null if absent, with a getter and no
 * setter.
 */
package com.zentadex.model.nfc;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BranchDoorsModel implements Serializable {

    @Expose
    @SerializedName("DoorName")
    private String doorName;

    public String getDoorName() {
        return doorName;
    }

}
