/*
 * Gson-mapped resource group, identified by branch resource group and segment IDs, with a type ID,
 * display name and online flag, gender, an image, original and current prices, a selected value
 * and a list of ResourceModel entries. Gender, image, both prices and the selected value have
 * setters and can change after parsing. The IDs, display name, online flag and list have no
 * setters.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class ResourceGroupModel implements Serializable {

    @Expose
    @SerializedName("DisplayName")
    private String displayName;
    @Expose
    @SerializedName("IsDisplayOnline")
    private boolean isDisplayOnline;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("Image")
    private String image;
    /**
     * Held apart from price; setPrice never touches it, so after a local price change the two
     * values can differ.
     */
    @Expose
    @SerializedName("OriginalPrice")
    private BigDecimal originalPrice;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("ResourceGroupTypeID")
    private int resourceGroupTypeID;
    /**
     * Declared as ArrayList, so Gson builds an ArrayList here; it is null when the key is absent,
     * and the getter returns this same list, so changes made through it show up in this model.
     */
    @Expose
    @SerializedName("ResourceGroupTypeList")
    private ArrayList<ResourceModel> resourceGroupTypeList;
    /**
     * Set from the JSON or through setSelectedValue; nothing here ties it to an entry in
     * resourceGroupTypeList.
     */
    @Expose
    @SerializedName("SelectedValue")
    private String selectedValue;
    @Expose
    @SerializedName("ServicePackageBranchResourceGroupID")
    private int servicePackageBranchResourceGroupID;
    @Expose
    @SerializedName("ServicePackageBranchSegmentID")
    private int servicePackageBranchSegmentID;

    public String getDisplayName() {
        return displayName;
    }

    public boolean isDisplayOnline() {
        return isDisplayOnline;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getResourceGroupTypeID() {
        return resourceGroupTypeID;
    }

    public ArrayList<ResourceModel> getResourceGroupTypeList() {
        return resourceGroupTypeList;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    public int getServicePackageBranchResourceGroupID() {
        return servicePackageBranchResourceGroupID;
    }

    public int getServicePackageBranchSegmentID() {
        return servicePackageBranchSegmentID;
    }

}
