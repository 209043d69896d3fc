/*
 * Wraps a message code and the list of unsubmitted forms from a response. getResult() is null when
 * "Result" is absent and an empty list for an empty array.
 */
package com.zentadex.model.customerForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class UnSubmittedFormData implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<UnSubmittedForm> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<UnSubmittedForm> getResult() {
        return result;
    }

}
