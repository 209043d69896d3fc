/*
 * Wraps a product-availability reply: a message code and text, a ProductList under Result and a
 * loosely typed total, filled by Gson through the serialized names. The message code is the only
 * field that can be changed after parsing.
 */
package com.zentadex.model.productdetail;

import com.zentadex.model.products.ProductList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductsAvailabilityResponseModel{

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;

    @Expose
    @SerializedName("MessageText")
    private String     messageText;

    /**
     * Stays null when the reply has no Result key.
     */
    @Expose
    @SerializedName("Result")
    private ProductList result = null;

    @Expose
    @SerializedName("TotalRecord")
    private Object totalRecord;


    public Integer getMessageCode() {
        return messageCode;
    }

    public String getMessageText() {
        return messageText;
    }

    public ProductList getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }

    /**
     * Overwrites the parsed code, so any later getMessageCode call returns the value set here.
     */
    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }
}
