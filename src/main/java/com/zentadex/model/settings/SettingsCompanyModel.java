package com.zentadex.model.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SettingsCompanyModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private SettingsResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public SettingsResult getResult() {
        return result;
    }

}
