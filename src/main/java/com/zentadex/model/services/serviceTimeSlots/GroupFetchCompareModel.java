/*
 * Acts as a hash key built from a resource group id, a type id and an entity id. Both equals and
 * hashCode use these same three values, so equal keys always hash alike.
 */
package com.zentadex.model.services.serviceTimeSlots;

import java.util.Objects;

/**
 * Grouping key: two keys are equal when all their ids are equal.
 */
public class GroupFetchCompareModel {

    private int entityID;
    private int resourceGroupTypeID;
    private Integer servicePackageBranchResourceGroupID;

    public GroupFetchCompareModel(Integer servicePackageBranchResourceGroupID, int resourceGroupTypeID, int entityID) {
        this.servicePackageBranchResourceGroupID = servicePackageBranchResourceGroupID;
        this.resourceGroupTypeID = resourceGroupTypeID;
        this.entityID = entityID;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupFetchCompareModel)) return false;
        GroupFetchCompareModel that = (GroupFetchCompareModel) o;
        // Objects.equals handles the nullable Integer, so keys with a null group id and the same
        // other ids match. For example, (null, 2, 5) equals (null, 2, 5) but not (7, 2, 5).
        return Objects.equals(servicePackageBranchResourceGroupID, that.servicePackageBranchResourceGroupID) && Objects.equals(resourceGroupTypeID, that.resourceGroupTypeID) && Objects.equals(entityID, that.entityID);
    }

    @Override
    public int hashCode() {
        return Objects.hash(servicePackageBranchResourceGroupID, resourceGroupTypeID, entityID);
    }
}
