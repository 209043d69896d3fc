/*
 * Describes one value an attribute can take, keyed by the attributeID and attributeValueID pair,
 * with its display text.
 */
package com.zentadex.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductAttributeValuesModel implements Serializable {

    @Expose
    @SerializedName("AttributeID")
    private int attributeID;
    @Expose
    @SerializedName("AttributeValue")
    private String attributeValue;
    @Expose
    @SerializedName("AttributeValueID")
    private int attributeValueID;
    /**
     * The only field with a setter, so a screen can record the chosen value on the object Gson
     * built; it stays null until set unless the JSON supplies it.
     */
    @Expose
    @SerializedName("SelectedValue")
    private String selectedValue;

    public int getAttributeID() {
        return attributeID;
    }

    public String getAttributeValue() {
        return attributeValue;
    }

    public int getAttributeValueID() {
        return attributeValueID;
    }

    public String getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

}
