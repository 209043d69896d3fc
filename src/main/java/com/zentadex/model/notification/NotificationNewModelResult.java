package com.zentadex.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NotificationNewModelResult implements Serializable {

    @Expose
    @SerializedName("PushNotificationImagePath")
    private String pushNotificationImagePath;
    @Expose
    @SerializedName("NotificationTime")
    private String notificationTime;
    @Expose
    @SerializedName("NotificationDate")
    private String notificationDate;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("PushNotificationTitle")
    private String pushNotificationTitle;

    public String getPushNotificationImagePath() {
        return pushNotificationImagePath;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPushNotificationTitle() {
        return pushNotificationTitle;
    }

}
