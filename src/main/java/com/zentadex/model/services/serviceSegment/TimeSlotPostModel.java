/*
 * Collects the parameters of a time-slot request, built either with the seven-argument constructor
 * or empty and then filled through setters. The public capitalised fields carry no annotations, so
 * a reflective serializer such as Gson writes each under its exact field name. The boxed Integer
 * and Boolean fields can stay null, and Gson by default leaves null fields out of its JSON.
 */
package com.zentadex.model.services.serviceSegment;

import java.util.List;

public class TimeSlotPostModel {
	public String ServiceDate;
	public int ServicePackageID;
	public int TimeIntervalTypeID;
	public List<ResourceGroupPostModel> ResourceGroupsDetail;
	public String ServiceAddonIDs;
	/**
	 * Boxed so that an absent membership stays null instead of becoming 0.
	 */
	public Integer CustomerMembershipID;
	public Boolean IsWaitListAllow;  
	public Boolean IsCheckAvailableSlotsForAllIntervalTypes; 
	public List<ScheduledServiceResourcePostModel> ScheduledServiceResourceDetail; 
	

	public TimeSlotPostModel() { 
	}
	
	/**
	 * Leaves IsCheckAvailableSlotsForAllIntervalTypes and ScheduledServiceResourceDetail null; set
	 * them through their setters when the request needs them.
	 */
	public TimeSlotPostModel(String ServiceDate, int ServicePackageID, int TimeIntervalTypeID, List<ResourceGroupPostModel> ResourceGroupsDetail, String ServiceAddonIDs, Integer CustomerMembershipID, Boolean IsWaitListAllow) { 
		this.ServiceDate =ServiceDate;
		this.ServicePackageID =ServicePackageID;
		this.TimeIntervalTypeID =TimeIntervalTypeID;
		this.ResourceGroupsDetail =ResourceGroupsDetail;
		this.ServiceAddonIDs =ServiceAddonIDs;
		this.CustomerMembershipID =CustomerMembershipID;
		this.IsWaitListAllow =IsWaitListAllow;
	}
	
	/**
	 * The setter names drop the Is prefix of the fields they write.
	 */
	public void setCheckAvailableSlotsForAllIntervalTypes(Boolean isCheckAvailableSlotsForAllIntervalTypes) {
		IsCheckAvailableSlotsForAllIntervalTypes = isCheckAvailableSlotsForAllIntervalTypes;
	}
	public void setCustomerMembershipID(Integer customerMembershipID) {
		CustomerMembershipID = customerMembershipID;
	}
	public void setResourceGroupsDetail(List<ResourceGroupPostModel> resourceGroupsDetail) {
		ResourceGroupsDetail = resourceGroupsDetail;
	}
	 
	public void setScheduledServiceResourceDetail(List<ScheduledServiceResourcePostModel> scheduledServiceResourceDetail) {
		ScheduledServiceResourceDetail = scheduledServiceResourceDetail;
	}
	public void setServiceAddonIDs(String serviceAddonIDs) {
		ServiceAddonIDs = serviceAddonIDs;
	}
	public void setServiceDate(String serviceDate) {
		ServiceDate = serviceDate;
	}
	public void setServicePackageID(int servicePackageID) {
		ServicePackageID = servicePackageID;
	}
	public void setTimeIntervalTypeID(int timeIntervalTypeID) {
		TimeIntervalTypeID = timeIntervalTypeID;
	}
	public void setWaitListAllow(Boolean isWaitListAllow) {
		IsWaitListAllow = isWaitListAllow;
	} 
	
}
