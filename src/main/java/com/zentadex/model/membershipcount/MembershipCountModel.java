/*
 * Carries two member capacity figures, current and total, as ints; each is 0 when its key is
 * missing, so a total of 0 also covers an absent value.
 */
package com.zentadex.model.membershipcount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipCountModel implements Serializable {

    @Expose
    @SerializedName("MemberCurrentCapacity")
    private int memberCurrentCapacity;
    @Expose
    @SerializedName("MemberTotalCapacity")
    private int memberTotalCapacity;

    public int getMemberCurrentCapacity() {
        return memberCurrentCapacity;
    }

    public int getMemberTotalCapacity() {
        return memberTotalCapacity;
    }

}
