package com.zentadex.model.bottomsheet;

import app.util.BottomSheetType;
import java.math.BigDecimal;
import java.util.List;

public class BottomSheetModel {

    private BigDecimal originalPrice;
    private String endTime;
    private String startTime;
    private boolean isCustomPrice;
    private List<Object> statusColor;
    private boolean checked;
    private String title;
    private BottomSheetType bottomSheetType;
    private String image;
    private String membershipStatus;
    private String totalTaxPercentage;
    private int id;
    private String isoCode;
    private String gender;
    private BigDecimal price;

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean getIsCustomPrice() {
        return isCustomPrice;
    }

    public List<Object> getStatusColor() {
        return statusColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getTitle() {
        return title;
    }

    public BottomSheetType getBottomSheetType() {
        return bottomSheetType;
    }

    public String getImage() {
        return image;
    }

    public String getMembershipStatus() {
        return membershipStatus;
    }

    public String getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    public int getId() {
        return id;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getGender() {
        return gender;
    }

    public BigDecimal getPrice() {
        return price;
    }

}
