/*
 * Wraps a notification list response as a message code and a list of NotificationNewModelResult
 * entries; the list is null if Result is missing.
 */
package com.zentadex.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class NotificationNewModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<NotificationNewModelResult> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<NotificationNewModelResult> getResult() {
        return result;
    }

}
