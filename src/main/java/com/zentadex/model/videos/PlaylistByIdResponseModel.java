/*
 * Wraps a reply whose Result is a list of MyVideoModel entries, next to a message code. A missing
 * Result leaves the list null, and a missing code leaves 0.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaylistByIdResponseModel implements Serializable {

    // part: content (videos) — the videos of one playlist, read by OnboardingState
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<MyVideoModel> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<MyVideoModel> getResult() {
        return result;
    }
}
