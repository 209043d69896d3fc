/*
 * Holds one chosen add-on's name, id, prices, tax rate and time, implements Serializable, and has
 * price getters that turn a null amount into zero.
 */
package com.zentadex.model.services.serviceSegment.helper;

import java.io.Serializable;
import java.math.BigDecimal;

public class ServiceAddOnSaveModel implements Serializable {
 	private String AddOnName;
	private String addOnId;
	private BigDecimal addOnPrice;
	private BigDecimal addOnTotalPrice;
	private BigDecimal taxPercentage;
	private int addOnTime;

 	public ServiceAddOnSaveModel(String addOnName, String addOnId, BigDecimal addOnPrice, BigDecimal addOnTotalPrice, BigDecimal taxPercentage, int addOnTime) {
		super();
		this.AddOnName = addOnName;
		this.addOnId = addOnId;
		this.addOnPrice = addOnPrice;
		this.addOnTotalPrice = addOnTotalPrice;
		this.taxPercentage = taxPercentage;
		this.addOnTime = addOnTime; 
	}

	public String getAddOnId() {
		return addOnId;
	}

	public String getAddOnName() {
		return AddOnName;
	}

	public BigDecimal getAddOnPrice() {
		if (addOnPrice == null) {
			return BigDecimal.ZERO;
		}
		return addOnPrice;
	}

	public int getAddOnTime() {
		return addOnTime;
	}

	public BigDecimal getAddOnTotalPrice() {
		if (addOnTotalPrice == null) {
			return BigDecimal.ZERO;
		}
		return addOnTotalPrice;
	}

	public BigDecimal getTaxPercentage() {
		return taxPercentage;
	}

	/**
	 * Computes addOnPrice × taxPercentage / 100 from the raw fields, so both must be non-null; for
	 * 50.00 at 18 it gives 900.00 / 100 = 9.00. Division by 100 always terminates, so the exact
	 * divide never throws.
	 */
	public BigDecimal getTaxPrice(){
		return addOnPrice.multiply(taxPercentage).divide(new BigDecimal(100.0));
	}
}
