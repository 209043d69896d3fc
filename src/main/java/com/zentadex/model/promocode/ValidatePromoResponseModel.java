/*
 * Holds one yes-or-no answer from the IsResult key; Gson reads it as false when the key is
 * missing.
 */
package com.zentadex.model.promocode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ValidatePromoResponseModel implements Serializable {

    @Expose
    @SerializedName("IsResult")
    private boolean isResult;

    public boolean isResult() {
        return isResult;
    }

}
