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
    private boolean isCustomPrice;
    private String isoCode;
    private String membershipStatus;
    private BigDecimal originalPrice;
    private BigDecimal price;
    private String startTime;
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

}
