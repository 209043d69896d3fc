/*
 * Groups one attribute's name with the list of values it offers; Gson fills both, and the list is
 * null rather than empty when ProductAttributeValues is missing.
 */
package com.zentadex.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductAttributesModel implements Serializable {

    @Expose
    @SerializedName("AttributeName")
    private String attributeName;
    @Expose
    @SerializedName("ProductAttributeValues")
    private List<ProductAttributeValuesModel> productAttributeValues;

    public String getAttributeName() {
        return attributeName;
    }

    public List<ProductAttributeValuesModel> getProductAttributeValues() {
        return productAttributeValues;
    }

}
