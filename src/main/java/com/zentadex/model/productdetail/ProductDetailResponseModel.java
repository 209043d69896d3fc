/*
 * Wraps a product-detail reply: a message code, one ProductDetailResultModel under Result and a
 * total of loosely typed JSON, all filled by Gson.
 */
package com.zentadex.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailResponseModel {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;

    /**
     * Stays null when the reply has no Result key, so callers check it before reading product
     * fields.
     */
    @Expose
    @SerializedName("Result")
    private ProductDetailResultModel result = null;

    @Expose
    @SerializedName("TotalRecord")
    private Object totalRecord;


    public Integer getMessageCode() {
        return messageCode;
    }

    public ProductDetailResultModel getResult() {
        return result;
    }

    public Object getTotalRecord() {
        return totalRecord;
    }
}
