/*
 * Label data for one widget page type: a custom label and a default label, plus the page type as
 * an int ID. Choosing between the two labels is left to callers, and widgetPageTypeID reads 0 when
 * unset.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WidgetLabelModel implements Serializable {

    @Expose
    @SerializedName("CustomWidgetLabel")
    private String customWidgetLabel;
    @Expose
    @SerializedName("DefaultWidgetLabel")
    private String defaultWidgetLabel;
    @Expose
    @SerializedName("WidgetPageTypeID")
    private int widgetPageTypeID;

    public String getCustomWidgetLabel() {
        return customWidgetLabel;
    }

    public String getDefaultWidgetLabel() {
        return defaultWidgetLabel;
    }

    public int getWidgetPageTypeID() {
        return widgetPageTypeID;
    }

}
