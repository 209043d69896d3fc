/*
 * Wraps a product listing reply: MessageCode reads as 0 when missing, and Result, the
 * ProductsResult, stays null when missing.
 */
package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductsModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private ProductsResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public ProductsResult getResult() {
        return result;
    }

}
