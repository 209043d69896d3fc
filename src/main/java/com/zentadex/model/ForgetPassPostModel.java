/*
 * Request body holding an email and an isCompleteAccount flag, both fixed by the constructor and
 * only serialized. The boxed flag may be null.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ForgetPassPostModel implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("IsCompleteAccount")
    private Boolean isCompleteAccount;

    public ForgetPassPostModel(String email, Boolean isCompleteAccount) {
        this.email = email;
        this.isCompleteAccount = isCompleteAccount;
    }

}
