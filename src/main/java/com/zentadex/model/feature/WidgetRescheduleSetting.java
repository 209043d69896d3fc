package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WidgetRescheduleSetting implements Serializable {

    @Expose
    @SerializedName("IsClassReschedule")
    private boolean classReschedule;
    @Expose
    @SerializedName("IsServiceReschedule")
    private boolean serviceReschedule;
    @Expose
    @SerializedName("ServiceRescheduleRule")
    private int serviceRescheduleRule;
    @Expose
    @SerializedName("ClassRescheduleRule")
    private int classRescheduleRule;
    @Expose
    @SerializedName("ServiceRescheduleDisplayText")
    private String serviceRescheduleDisplayText;

    public boolean isClassReschedule() {
        return classReschedule;
    }

    public boolean isServiceReschedule() {
        return serviceReschedule;
    }

    public int getServiceRescheduleRule() {
        return serviceRescheduleRule;
    }

    public int getClassRescheduleRule() {
        return classRescheduleRule;
    }

    public String getServiceRescheduleDisplayText() {
        return serviceRescheduleDisplayText;
    }

}
