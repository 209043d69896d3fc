/*
 * Carries one resource's identity, display data and pricing, filled either by Gson from the
 * annotated keys or by one of six constructors that each set a different subset of fields. Fields
 * a constructor skips keep Java defaults: null prices and strings, 0 ids and capacity, false
 * flags. The two total getters turn a null into a zero amount, while the other getters return the
 * raw value, so callers of getPrice or getTotalOriginalPrice must handle null.
 */
package com.zentadex.model.services.serviceSegment;

import java.math.BigDecimal;

import com.google.gson.annotations.SerializedName;

/**
 * A bookable resource. Only the @SerializedName-annotated fields come from JSON; originalPrice,
 * totalTaxPercentage, totalOriginalPrice and isChecked are set locally.
 */
public class ResourceModel {
	
	@SerializedName("EntityID")
	private int entityId;
	@SerializedName("ResourceGroupTypeID")
	private int resourceTypeId; 
	@SerializedName("EntityName")
	private String title;
	@SerializedName("ImagePath")
	private String image; 
	@SerializedName("Price")
	private BigDecimal price;
	/**
	 * No constructor or setter writes this value, so it is 0 unless set from JSON.
	 */
	@SerializedName("AvailableCapacityOrQty")
	private int availableCapacityOrQty;
	@SerializedName("IsCustomPrice")
	private boolean isCustomPrice;
	@SerializedName("TotalPrice")
	private BigDecimal totalPrice;
	@SerializedName("Gender")
	private String gender;
	
	private BigDecimal originalPrice;  
	private BigDecimal totalTaxPercentage;
	private BigDecimal totalOriginalPrice;
	private boolean isChecked;
	 


	/**
	 * Sets the widest subset: everything except capacity and the three totals, which stay null
	 * until their setters are called.
	 */
	public ResourceModel(int entityId, int resourceTypeId, String title, String image, String gender, BigDecimal originalPrice, BigDecimal price, boolean isCustomPrice, boolean isChecked ){
		this.entityId = entityId;
		this.resourceTypeId = resourceTypeId;
		this.title = title; 
		this.image = image;
		this.gender = gender;
		this.originalPrice = originalPrice;
		this.price = price;
		this.isChecked = isChecked;
		this.isCustomPrice = isCustomPrice;
	}
	public ResourceModel(int entityId, int resourceTypeId, String title, String image, String gender, BigDecimal price, boolean isCustomPrice, boolean isChecked ){
		this.entityId = entityId;
		this.resourceTypeId = resourceTypeId;
		this.title = title; 
		this.image = image;
		this.gender = gender;
		this.price = price;
		this.isChecked = isChecked;
		this.isCustomPrice = isCustomPrice;
	}
	
	/**
	 * Leaves gender null and isCustomPrice false, unlike the two constructors above.
	 */
	public ResourceModel(int entityId, int resourceTypeId, String title, String image, BigDecimal originalPrice, BigDecimal price, boolean isChecked ){
		this.entityId = entityId;
		this.resourceTypeId = resourceTypeId;
		this.title = title; 
		this.image = image;
		this.originalPrice = originalPrice;
		this.price = price;
		this.isChecked = isChecked;
	}
	
	public ResourceModel(int entityId, int resourceTypeId, String title, String image, BigDecimal price, boolean isChecked ){
		this.entityId = entityId;
		this.resourceTypeId = resourceTypeId;
		this.title = title; 
		this.image = image;
		this.price = price;
		this.isChecked = isChecked;
	}
	
	public ResourceModel(int entityId, int resourceTypeId, String title, String image, boolean isChecked ){
		this.entityId = entityId;
		this.resourceTypeId = resourceTypeId;
		this.title = title; 
		this.image = image;
		this.isChecked = isChecked;
	}
	/**
	 * Minimal form: image, gender and every price stay null, so getPrice returns null here.
	 */
	public ResourceModel(int entityId, int resourceTypeId, String title, boolean isChecked ){
		this.entityId = entityId;
		this.resourceTypeId = resourceTypeId;
		this.title = title;  
		this.isChecked = isChecked;
	}
	  
	public int getEntityId() {
		return entityId;
	}
	public String getGender() {
		return gender;
	}
	public String getImage() {
		return image;
	}
	public boolean getIsChecked() {
		return isChecked;
	}
	public boolean getIsCustomPrice() {
		return isCustomPrice;
	}
	public BigDecimal getOriginalPrice() {
		return originalPrice;
	}
	public BigDecimal getPrice() {
		return price;
	}
	public int getResourceTypeId() {
		return resourceTypeId;
	}
	public String getTitle() {
		return title;
	}
	public BigDecimal getTotalOriginalPrice() {
		return totalOriginalPrice;
	}
	/**
	 * Returns a new 0.00 of scale 2 when unset, so compareTo against BigDecimal.ZERO gives 0 but
	 * equals gives false.
	 */
	public BigDecimal getTotalPrice() {
		if (totalPrice == null) {
			return new BigDecimal("0.00");
		}
		return totalPrice;
	}
	public BigDecimal getTotalTaxPercentage() {
		// Same null-to-0.00 default as getTotalPrice; the stored field itself stays null.
		if(totalTaxPercentage == null){
			return new BigDecimal("0.00");
		}
		return totalTaxPercentage;
	} 
	/**
	 * Returns the int count bound from AvailableCapacityOrQty, not a flag.
	 */
	public int isAvailableCapacityOrQty() {
		return availableCapacityOrQty;
	}
	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public void setOriginalPrice(BigDecimal originalPrice) {
		this.originalPrice = originalPrice;
	}
	/**
	 * Overwrites only price; totalPrice is a separate field and is not recalculated here.
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}
	public void setTotalOriginalPrice(BigDecimal totalOriginalPrice) {
		this.totalOriginalPrice = totalOriginalPrice;
	}
	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTotalTaxPercentage(BigDecimal totalTaxPercentage) {
		this.totalTaxPercentage = totalTaxPercentage;
	} 
}
