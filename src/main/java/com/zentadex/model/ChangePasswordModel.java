/*
 * Request body for a password change. Three setters fill the fields, and Gson writes them under
 * the keys OldPassword, NewPassword and ConfirmPassword.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ChangePasswordModel implements Serializable {

    @Expose
    @SerializedName("OldPassword")
    private String oldPassword;
    @Expose
    @SerializedName("NewPassword")
    private String newPassword;
    /**
     * Stored as given: nothing in this class compares it with newPassword.
     */
    @Expose
    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

}
