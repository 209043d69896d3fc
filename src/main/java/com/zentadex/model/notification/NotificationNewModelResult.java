/*
 * Holds one notification as received: a title and description, a separate push-notification title
 * and image path, and the date and time as two strings. All six fields are strings filled by Gson
 * and read only through getters.
 */
package com.zentadex.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class NotificationNewModelResult implements Serializable {

    @Expose
    @SerializedName("Description")
    private String description;
    /**
     * Date and time are separate, unparsed strings; callers must combine them into one instant
     * themselves.
     */
    @Expose
    @SerializedName("NotificationDate")
    private String notificationDate;
    @Expose
    @SerializedName("NotificationTime")
    private String notificationTime;
    @Expose
    @SerializedName("PushNotificationImagePath")
    private String pushNotificationImagePath;
    @Expose
    @SerializedName("PushNotificationTitle")
    private String pushNotificationTitle;
    @Expose
    @SerializedName("Title")
    private String title;

    public String getDescription() {
        return description;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }

    public String getPushNotificationImagePath() {
        return pushNotificationImagePath;
    }

    public String getPushNotificationTitle() {
        return pushNotificationTitle;
    }

    public String getTitle() {
        return title;
    }

}
