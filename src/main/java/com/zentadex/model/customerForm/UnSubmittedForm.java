package com.zentadex.model.customerForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class UnSubmittedForm implements Serializable {

    @Expose
    @SerializedName("CreatedOnTime")
    private String createdOnTime;
    @Expose
    @SerializedName("FormStatusId")
    private int formStatusId;
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("ItemPurchased")
    private String itemPurchased;
    @Expose
    @SerializedName("ConfigurationsName")
    private String configurationsName;
    @Expose
    @SerializedName("Mandatory")
    private boolean mandatory;
    @Expose
    @SerializedName("FormName")
    private String formName;

    public String getCreatedOnTime() {
        return createdOnTime;
    }

    public int getFormStatusId() {
        return formStatusId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public String getItemPurchased() {
        return itemPurchased;
    }

    public String getConfigurationsName() {
        return configurationsName;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public String getFormName() {
        return formName;
    }

}
