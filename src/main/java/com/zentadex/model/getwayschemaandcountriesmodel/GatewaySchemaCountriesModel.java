/*
 * Wraps the gateway schema and countries reply: a boxed message code that is null when missing,
 * and a GatewaySchemaCountriesResult payload that is also null when missing.
 */
package com.zentadex.model.getwayschemaandcountriesmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class GatewaySchemaCountriesModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private Integer messageCode;
    @Expose
    @SerializedName("Result")
    private GatewaySchemaCountriesResult result;

    public Integer getMessageCode() {
        return messageCode;
    }

    public GatewaySchemaCountriesResult getResult() {
        return result;
    }

}
