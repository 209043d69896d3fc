package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipBenefitModel implements Serializable {

    @Expose
    @SerializedName("IsFree")
    private boolean free;
    @Expose
    @SerializedName("IsAddedInCart")
    private boolean addedInCart;
    @Expose
    @SerializedName("CartItemCount")
    private int cartItemCount;
    @Expose
    @SerializedName("DiscountText")
    private String discountText;
    @Expose
    @SerializedName("IsDiscounted")
    private boolean discounted;
    @Expose
    @SerializedName("IsBenefited")
    private boolean benefited;

    public boolean isFree() {
        return free;
    }

    public boolean isAddedInCart() {
        return addedInCart;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public String getDiscountText() {
        return discountText;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isBenefited() {
        return benefited;
    }

}
