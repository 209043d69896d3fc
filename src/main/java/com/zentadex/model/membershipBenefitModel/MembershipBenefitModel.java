/*
 * Top-level wrapper of a membership benefit response, holding one Result object whose list carries
 * the MemberBenefit entries.
 */
package com.zentadex.model.membershipBenefitModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipBenefitModel implements Serializable {

    @Expose
    @SerializedName("Result")
    private Result result;

    public Result getResult() {
        return result;
    }

}
