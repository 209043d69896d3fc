/*
 * Builds the request body for a page of playlists. The constructor sets the search text, page
 * number and size, branch id and a single filter option id. The option id list is set separately
 * through setCustomFilterOptionIDs, which must be called before serialization for the list to be
 * sent.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PlaylistPostModel implements Serializable {

    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("CustomFilterOptionID")
    private int customFilterOptionID;
    // part: vfilter — the option ids picked in VideosFilterFragment; none sent when null
    @Expose
    @SerializedName("CustomFilterOptionIDs")
    private List<String> customFilterOptionIDs;
    @Expose
    @SerializedName("PageNumber")
    private int pageNumber;
    @Expose
    @SerializedName("PageSize")
    private int pageSize;
    @Expose
    @SerializedName("SearchText")
    private String searchText;

    /**
     * All four arguments after the search text are int, so the compiler will not catch them being
     * swapped.
     */
    public PlaylistPostModel(String searchText, int pageNumber, int pageSize, int branchID, int customFilterOptionID) {
        this.searchText = searchText;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.branchID = branchID;
        this.customFilterOptionID = customFilterOptionID;
    }

    public void setCustomFilterOptionIDs(List<String> customFilterOptionIDs) {
        this.customFilterOptionIDs = customFilterOptionIDs;
    }

}
