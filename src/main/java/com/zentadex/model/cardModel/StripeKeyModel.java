package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import com.zentadex.model.feature.GatewayIntegrationStripe;
import java.util.List;

public class StripeKeyModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private GatewayIntegrationStripe result;

    public int getMessageCode() {
        return messageCode;
    }

    public GatewayIntegrationStripe getResult() {
        return result;
    }

}
