/*
 * Wraps a single promo code so that it serializes as a JSON object under the key "PromoCode". The
 * code is set once through the constructor, and the class has no getter.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PromoApplyModel implements Serializable {

    @Expose
    @SerializedName("PromoCode")
    private String promoCode;

    public PromoApplyModel(String promoCode) {
        this.promoCode = promoCode;
    }

}
