package com.zentadex.model;

import com.zentadex.model.membershipcount.MembershipCountModel;
import java.util.List;

public class StateData {

    private List<Object> error;
    private MembershipCountModel data;
    private String status;

    public List<Object> getError() {
        return error;
    }

    public MembershipCountModel getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

}
