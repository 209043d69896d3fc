/*
 * A mutable row record for a bottom sheet list, tagged with a BottomSheetType and holding display
 * values such as a title, ID, ISO code, membership status, price, tax and a status-to-colour map.
 * Values go in through the setters and come out through the getters; this class has no Gson
 * annotations and does not implement Serializable.
 */
package com.zentadex.model.bottomsheet;

import app.util.BottomSheetType;
import java.math.BigDecimal;
import java.util.HashMap;

public class BottomSheetModel {

    private BottomSheetType bottomSheetType;
    private boolean isChecked;
    private String endTime;
    private String gender;
    private int id;
    private String image;
    /**
     * isCustomPrice, like endTime, gender, image, startTime and originalPrice, has a getter but no
     * setter in this class, so a row filled only through the setters reads false or null for
     * these.
     */
    private boolean isCustomPrice;
    private String isoCode;
    private String membershipStatus;
    private BigDecimal originalPrice;
    /**
     * price and totalTaxPercentage are null until their setters are called, so check before any
     * BigDecimal arithmetic.
     */
    private BigDecimal price;
    private String startTime;
    /**
     * setStatusColor stores the caller's map, and getStatusColor hands back that same instance, so
     * a change made through either side shows in the row.
     */
    private HashMap<String, Integer> statusColor;
    private String title;
    private BigDecimal totalTaxPercentage;

    public BottomSheetType getBottomSheetType() {
        return bottomSheetType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getGender() {
        return gender;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean getIsCustomPrice() {
        return isCustomPrice;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getStartTime() {
        return startTime;
    }

    public HashMap<String, Integer> getStatusColor() {
        return statusColor;
    }

    public String getTitle() {
        return title;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    // part: platform — the sheet builders (helper.*) fill a row through these.
    public void setBottomSheetType(BottomSheetType bottomSheetType) {
        this.bottomSheetType = bottomSheetType;
    }

    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    /**
     * id reads 0 until set, so 0 cannot be told apart from an unset ID.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setMembershipStatus(String membershipStatus) {
        this.membershipStatus = membershipStatus;
    }

    public void setStatusColor(HashMap<String, Integer> statusColor) {
        this.statusColor = statusColor;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setTotalTaxPercentage(BigDecimal totalTaxPercentage) {
        this.totalTaxPercentage = totalTaxPercentage;
    }
}
