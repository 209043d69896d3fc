/*
 * Wraps a message code and the list of saved cards from a response. getResult() is null when the
 * "Result" key is absent and an empty list for an empty array.
 */
package com.zentadex.model.cardModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SavedCardsModel implements Serializable {

    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<SavedCardsResults> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<SavedCardsResults> getResult() {
        return result;
    }

}
