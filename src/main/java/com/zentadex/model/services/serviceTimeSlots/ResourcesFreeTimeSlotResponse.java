/*
 * Wraps the free time slot reply: a message code and text beside the result object, all read from
 * JSON by Gson. The result is left null if the Result key is missing or null.
 */
package com.zentadex.model.services.serviceTimeSlots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResourcesFreeTimeSlotResponse implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("MessageText")
    private String messageText;
    @Expose
    @SerializedName("Result")
    private ResourcesFreeTimeSlotResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public ResourcesFreeTimeSlotResult getResult() {
        return result;
    }

}
