/*
 * Builds the body of a save-membership request from an app source type ID, a Customer, a
 * MemberMembership and a query ID. Callers fill it through setters before serialising it, and only
 * the membership and the query ID can be read back.
 */
package com.zentadex.model.memberMembership;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.Customer;
import com.zentadex.model.MemberMembership;
import java.io.Serializable;

public class SaveMemberMembership implements Serializable {

    /**
     * Has a setter but no getter, as does customer.
     */
    @Expose
    @SerializedName("AppSourceTypeID")
    private int appSourceTypeID;
    @Expose
    @SerializedName("Customer")
    private Customer customer;
    @Expose
    @SerializedName("MemberMembership")
    private MemberMembership memberMembership;

    public void setAppSourceTypeID(int appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public MemberMembership getMemberMembership() {
        return memberMembership;
    }

    public void setMemberMembership(MemberMembership memberMembership) {
        this.memberMembership = memberMembership;
    }


    @Expose
    @SerializedName("QueryId")
    private String queryId;

    public String getQueryId() {
        return queryId;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }
}
