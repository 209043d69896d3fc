/*
 * Describes one form a member has not yet submitted. It holds the configuration and form names,
 * creation date and time, status id, purchased item, whether it is mandatory, and the query id and
 * type. Gson fills every field, and the class offers getters only.
 */
package com.zentadex.model.customerForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UnSubmittedForm implements Serializable {

    @Expose
    @SerializedName("ConfigurationsName")
    private String configurationsName;
    /**
     * Date and time arrive as two separate strings and are returned as received, with no parsing
     * here.
     */
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("CreatedOnTime")
    private String createdOnTime;
    @Expose
    @SerializedName("FormName")
    private String formName;
    @Expose
    @SerializedName("FormStatusId")
    private int formStatusId;
    @Expose
    @SerializedName("ItemPurchased")
    private String itemPurchased;
    /**
     * A primitive, so a response without the Mandatory key reads as false.
     */
    @Expose
    @SerializedName("Mandatory")
    private boolean mandatory;
    /** The form query that asked the member for this form, and its type: what the web form is opened with. */
    @Expose
    @SerializedName("FormQueryID")
    private String formQueryID;
    /**
     * An absent key leaves this at 0, whereas an absent FormQueryID leaves its field null.
     */
    @Expose
    @SerializedName("FormQueryTypeID")
    private int formQueryTypeID;

    public String getConfigurationsName() {
        return configurationsName;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getCreatedOnTime() {
        return createdOnTime;
    }

    public String getFormName() {
        return formName;
    }

    public int getFormStatusId() {
        return formStatusId;
    }

    public String getItemPurchased() {
        return itemPurchased;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public String getFormQueryID() {
        return formQueryID;
    }

    public int getFormQueryTypeID() {
        return formQueryTypeID;
    }

}
