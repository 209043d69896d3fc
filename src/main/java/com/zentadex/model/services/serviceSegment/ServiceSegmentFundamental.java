package com.zentadex.model.services.serviceSegment;

import java.util.List;

/**
 * Result of a ServiceSegmentFundamentalResponse. Fields carry no @SerializedName annotation, so mapping relies
 * on the JSON keys matching the capitalised field names.
 */
public class ServiceSegmentFundamental {
    private List<ServicePackageBranchSegment> ServicePackageBranchSegmentList = null;
    private List<ServiceAddOnModel> ServicePackageAddOnList = null;

    public ServiceSegmentFundamental() {
        super();
    }

    /**
     * @param servicePackageBranchSegmentList
     * @param servicePackageAddOnList
     */
    public ServiceSegmentFundamental(List<ServicePackageBranchSegment> servicePackageBranchSegmentList, List<ServiceAddOnModel> servicePackageAddOnList) {
        super();
        // Lists are stored by reference, so later changes by the caller show through here.
        ServicePackageBranchSegmentList = servicePackageBranchSegmentList;
        ServicePackageAddOnList = servicePackageAddOnList;
    }
    

    /**
     * @return the servicePackageAddOnList
     */
    public List<ServiceAddOnModel> getServicePackageAddOnList() {
        return ServicePackageAddOnList;
    }

    /**
     * @return the servicePackageBranchSegmentList
     */
    public List<ServicePackageBranchSegment> getServicePackageBranchSegmentList() {
        return ServicePackageBranchSegmentList;
    }

}
