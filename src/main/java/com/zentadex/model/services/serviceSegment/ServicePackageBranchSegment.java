/*
 * Wraps a segment's resource group list read from JSON. The key "ResourceGorupList" must match the
 * response exactly, or Gson leaves the list null.
 */
package com.zentadex.model.services.serviceSegment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ServicePackageBranchSegment implements Serializable {

    @Expose
    @SerializedName("ResourceGorupList")
    private List<ResourceGroupModel> resourceGorupList;

    public List<ResourceGroupModel> getResourceGorupList() {
        return resourceGorupList;
    }

}
