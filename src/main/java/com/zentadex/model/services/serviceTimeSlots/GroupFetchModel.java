/*
 * Acts as a hash key made of a segment id, a nullable resource group id and a type id. Both equals
 * and hashCode read the same three fields, which keeps the hash contract when instances go into a
 * HashMap or HashSet.
 */
package com.zentadex.model.services.serviceTimeSlots;

import java.util.Objects;

/**
 * Grouping key: two keys are equal when all their ids are equal.
 */
public class GroupFetchModel {

    private int resourceGroupTypeID;
    private Integer servicePackageBranchResourceGroupID;
    private int servicePackageBranchSegmentID;

    /**
     * Here the first argument is the segment id, whereas GroupFetchCompareModel takes the resource
     * group id first. Code that switches between the two classes must reorder its arguments.
     */
    public GroupFetchModel(int servicePackageBranchSegmentID, Integer servicePackageBranchResourceGroupID, int resourceGroupTypeID) {
        this.servicePackageBranchSegmentID = servicePackageBranchSegmentID;
        this.servicePackageBranchResourceGroupID = servicePackageBranchResourceGroupID;
        this.resourceGroupTypeID = resourceGroupTypeID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupFetchModel)) return false;
        GroupFetchModel that = (GroupFetchModel) o;
        return Objects.equals(servicePackageBranchSegmentID, that.servicePackageBranchSegmentID) && Objects.equals(servicePackageBranchResourceGroupID, that.servicePackageBranchResourceGroupID) && Objects.equals(resourceGroupTypeID, that.resourceGroupTypeID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(servicePackageBranchSegmentID, servicePackageBranchResourceGroupID, resourceGroupTypeID);
    }
}
