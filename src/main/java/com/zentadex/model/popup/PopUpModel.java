/*
 * Holds one popup entry read from JSON by Gson, with each @SerializedName mapping a capitalized
 * JSON key to a field and @Expose marking it for a Gson set to require that annotation. Getters
 * return the stored value, except the delay getter, which replaces null with "0".
 */
package com.zentadex.model.popup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PopUpModel {

    /**
     * Kept as text rather than a number; callers read it through getDelayInSeconds, which never
     * returns null.
     */
    @Expose
    @SerializedName("DelayInSeconds")
    private String delayInSeconds;

    /**
     * Boxed types throughout stay null when their JSON key is missing, unlike primitives, which
     * would read as false or 0.
     */
    @Expose
    @SerializedName("IsPopUpViewByUser")
    private Boolean isPopUpViewByUser;

    @Expose
    @SerializedName("PopupFrequencyTypeID")
    private Integer popupFrequencyTypeID;

    @Expose
    @SerializedName("PopupHTML")
    private String popupHTML;

    @Expose
    @SerializedName("PopupStopShowingTypeID")
    private Integer popupStopShowingTypeID;

    @Expose
    @SerializedName("PopupTriggerID")
    private Integer popupTriggerID;

    @Expose
    @SerializedName("SortOrder")
    private Integer sortOrder;

    @Expose
    @SerializedName("ZentadexWidgetPageID")
    private Integer zentadexWidgetPageID;

    @Expose
    @SerializedName("WidgetPopupID")
    private Integer widgetPopupID;

    /**
     * Delay in seconds, "0" when not set
     **/
    public String getDelayInSeconds() {
        // Only null is replaced, so a message without DelayInSeconds yields "0", while any
        // non-null text, whatever it holds, is returned unchanged.
        if (delayInSeconds == null)
            return "0";
        else
            return delayInSeconds;
    }

    /**
     * Returns null when the key was absent, so using the result directly as a boolean condition
     * unboxes it and throws NullPointerException.
     */
    public Boolean getIsPopUpViewByUser() {
        return isPopUpViewByUser;
    }

    public Integer getPopupFrequencyTypeID() {
        return popupFrequencyTypeID;
    }

    /**
     * HTML to display in the PopUp
     **/
    public String getPopupHTML() {
        return popupHTML;
    }

    public Integer getPopupStopShowingTypeID() {
        return popupStopShowingTypeID;
    }

    public Integer getPopupTriggerID() {
        return popupTriggerID;
    }

    /**
     * Sort order of the PopUp
     **/
    public Integer getSortOrder() {
        return sortOrder;
    }

    /**
     * Page id
     **/
    public Integer getZentadexWidgetPageID() {
        return zentadexWidgetPageID;
    }

    /**
     * PopUp ID
     **/
    public Integer getWidgetPopupID() {
        return widgetPopupID;
    }

    /**
     * Stores null as given; getDelayInSeconds still reports "0" afterwards.
     */
    public void setDelayInSeconds(String delayInSeconds) {
        this.delayInSeconds = delayInSeconds;
    }

    public void setIsPopUpViewByUser(Boolean isPopUpViewByUser) {
        this.isPopUpViewByUser = isPopUpViewByUser;
    }

    public void setPopupFrequencyTypeID(Integer popupFrequencyTypeID) {
        this.popupFrequencyTypeID = popupFrequencyTypeID;
    }

    public void setPopupHTML(String popupHTML) {
        this.popupHTML = popupHTML;
    }

    public void setPopupTriggerID(Integer popupTriggerID) {
        this.popupTriggerID = popupTriggerID;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setZentadexWidgetPageID(Integer zentadexWidgetPageID) {
        this.zentadexWidgetPageID = zentadexWidgetPageID;
    }

    public void setWidgetPopupID(Integer widgetPopupID) {
        this.widgetPopupID = widgetPopupID;
    }
}
