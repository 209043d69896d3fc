package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipBenefitModel implements Serializable {

    @Expose
    @SerializedName("IsAddedInCart")
    private boolean addedInCart;
    @Expose
    @SerializedName("IsBenefited")
    private boolean benefited;
    @Expose
    @SerializedName("CartItemCount")
    private int cartItemCount;
    @Expose
    @SerializedName("IsDiscounted")
    private boolean discounted;
    @Expose
    @SerializedName("DiscountText")
    private String discountText;
    @Expose
    @SerializedName("IsFree")
    private boolean free;

    public boolean isAddedInCart() {
        return addedInCart;
    }

    public boolean isBenefited() {
        return benefited;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public String getDiscountText() {
        return discountText;
    }

    public boolean isFree() {
        return free;
    }

    // part: platform — helper.ApiEndpoints fills these.
    public void setAddedInCart(boolean addedInCart) {
        this.addedInCart = addedInCart;
    }

    public void setBenefited(boolean benefited) {
        this.benefited = benefited;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public void setDiscounted(boolean discounted) {
        this.discounted = discounted;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setFree(boolean free) {
        this.free = free;
    }
}
