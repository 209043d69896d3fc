/*
 * Wraps a reply of PlayListModel entries with a message code. Each playlist carries its own video
 * list, and a missing Result leaves the outer list null.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaylistResponseModel implements Serializable {

    // part: videos — the member's playlists, read by MyVideosFragment
    @Expose
    @SerializedName("MessageCode")
    private int messageCode;
    @Expose
    @SerializedName("Result")
    private List<PlayListModel> result;

    public int getMessageCode() {
        return messageCode;
    }

    public List<PlayListModel> getResult() {
        return result;
    }
}
