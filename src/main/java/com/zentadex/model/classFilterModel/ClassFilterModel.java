/*
 * Wraps a message code and the class filter options from a response. getResult() is null when
 * "Result" is absent, so the lists are reachable only through a non-null result.
 */
package com.zentadex.model.classFilterModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ClassFilterModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private ClassFilterResult result;

    public int getMessageCode() {
        return messageCode;
    }

    public ClassFilterResult getResult() {
        return result;
    }

}
