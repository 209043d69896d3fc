package com.zentadex.model.bottomsheet;

import app.util.BottomSheetType;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class BottomSheetModel implements Serializable {

    @Expose
    @SerializedName("OriginalPrice")
    private BigDecimal originalPrice;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("IsCustomPrice")
    private boolean isCustomPrice;
    @Expose
    @SerializedName("StatusColor")
    private List<Object> statusColor;
    @Expose
    @SerializedName("IsChecked")
    private boolean checked;
    @Expose
    @SerializedName("Title")
    private String title;
    @Expose
    @SerializedName("BottomSheetType")
    private BottomSheetType bottomSheetType;
    @Expose
    @SerializedName("Image")
    private String image;
    @Expose
    @SerializedName("MembershipStatus")
    private String membershipStatus;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private String totalTaxPercentage;
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("IsoCode")
    private String isoCode;
    @Expose
    @SerializedName("Gender")
    private String gender;
    @Expose
    @SerializedName("Price")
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
