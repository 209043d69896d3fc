/*
 * Pairs a boxed message code with a FeaturedResult parsed from a reply. Both are null when their
 * keys are missing, so callers check them before unboxing the code or reading the result.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FeatureTopModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("Result")
    private FeaturedResult result;

    public Integer getMessageCode() {
        return messageCode;
    }

    public FeaturedResult getResult() {
        return result;
    }

}
