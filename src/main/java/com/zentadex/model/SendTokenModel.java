/*
 * Outgoing body that pairs fcmToken and projectID under the keys "FcmToken" and "ProjectID". Set
 * both before serializing, because the class has no getters to read them back.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class SendTokenModel implements Serializable {

    @Expose
    @SerializedName("FcmToken")
    private String fcmToken;
    @Expose
    @SerializedName("ProjectID")
    private String projectID;

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

}
