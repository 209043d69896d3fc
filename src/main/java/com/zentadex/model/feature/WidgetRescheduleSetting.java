/*
 * Holds separate reschedule settings for classes and for services: an on/off flag, an integer rule
 * and a display text for each. Gson fills them all, and they are read-only.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WidgetRescheduleSetting implements Serializable {

    /**
     * The getter is named isClassReschedule() after the field; a missing key yields false.
     */
    @Expose
    @SerializedName("IsClassReschedule")
    private boolean isClassReschedule;
    /**
     * Reads 0 when the key is absent. The value is passed on as given, with no range check here,
     * and the same holds for the service rule.
     */
    @Expose
    @SerializedName("ClassRescheduleRule")
    private int classRescheduleRule;
    @Expose
    @SerializedName("ClassRescheduleDisplayText")
    private String classRescheduleDisplayText;
    @Expose
    @SerializedName("IsServiceReschedule")
    private boolean isServiceReschedule;
    @Expose
    @SerializedName("ServiceRescheduleDisplayText")
    private String serviceRescheduleDisplayText;
    @Expose
    @SerializedName("ServiceRescheduleRule")
    private int serviceRescheduleRule;

    public boolean isClassReschedule() {
        return isClassReschedule;
    }

    public int getClassRescheduleRule() {
        return classRescheduleRule;
    }

    public boolean isServiceReschedule() {
        return isServiceReschedule;
    }

    public String getClassRescheduleDisplayText() {
        return classRescheduleDisplayText;
    }

    public String getServiceRescheduleDisplayText() {
        return serviceRescheduleDisplayText;
    }

    public int getServiceRescheduleRule() {
        return serviceRescheduleRule;
    }

}
