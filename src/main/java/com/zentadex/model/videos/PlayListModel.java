/*
 * Describes one playlist read from JSON: its id, its name and its list of MyVideoModel entries.
 * The list stays null if VideoList is absent, and the getter returns the same list, not a copy.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PlayListModel implements Serializable {

    @Expose
    @SerializedName("PlaylistID")
    private int playlistID;
    @Expose
    @SerializedName("PlaylistName")
    private String playlistName;
    @Expose
    @SerializedName("VideoList")
    private List<MyVideoModel> videoList;

    public int getPlaylistID() {
        return playlistID;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public List<MyVideoModel> getVideoList() {
        return videoList;
    }

}
