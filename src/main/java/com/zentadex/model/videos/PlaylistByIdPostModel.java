/*
 * Builds the request body for fetching one playlist: the playlist id, search text, sort column and
 * sort order, all set once in the constructor. Gson's default settings leave out null Strings, so
 * a null argument omits that key from the body.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PlaylistByIdPostModel implements Serializable {

    @Expose
    @SerializedName("PlayListID")
    private int playListID;
    @Expose
    @SerializedName("SearchText")
    private String searchText;
    @Expose
    @SerializedName("SortColumn")
    private String sortColumn;
    @Expose
    @SerializedName("SortOrder")
    private String sortOrder;

    public PlaylistByIdPostModel(int playListID, String searchText, String sortColumn, String sortOrder) {
        this.playListID = playListID;
        this.searchText = searchText;
        this.sortColumn = sortColumn;
        this.sortOrder = sortOrder;
    }

}
