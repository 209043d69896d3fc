/*
 * Request body carrying the page number and page size for a gift card listing. It has no getters
 * because Gson serializes the fields directly by reflection.
 */
package com.zentadex.model.giftcard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GiftCardListingPostModel implements Serializable {

    @Expose
    @SerializedName("PageNumber")
    private int pageNumber;
    @Expose
    @SerializedName("PageSize")
    private int pageSize;

    public GiftCardListingPostModel(int pageNumber, int pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    /**
     * Leaves both values at 0 until the setters are called.
     */
    public GiftCardListingPostModel() {
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
