/*
 * Describes how a membership benefit applies to an item: whether it is in the cart, benefited,
 * discounted or free, plus a cart count and discount text. Gson fills it from JSON, and the
 * setters let other code overwrite each value.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MembershipBenefitModel implements Serializable {

    @Expose
    @SerializedName("IsAddedInCart")
    private boolean isAddedInCart;
    @Expose
    @SerializedName("IsBenefited")
    private boolean isBenefited;
    /**
     * Plain int, 0 when absent. Nothing here ties it to isAddedInCart, so a count above 0 with the
     * flag false is possible.
     */
    @Expose
    @SerializedName("CartItemCount")
    private int cartItemCount;
    @Expose
    @SerializedName("IsDiscounted")
    private boolean isDiscounted;
    /**
     * Text kept independent of isDiscounted; it may be null even when that flag is true.
     */
    @Expose
    @SerializedName("DiscountText")
    private String discountText;
    @Expose
    @SerializedName("IsFree")
    private boolean isFree;

    public boolean isAddedInCart() {
        return isAddedInCart;
    }

    public boolean isBenefited() {
        return isBenefited;
    }

    public int getCartItemCount() {
        return cartItemCount;
    }

    public boolean isDiscounted() {
        return isDiscounted;
    }

    public String getDiscountText() {
        return discountText;
    }

    public boolean isFree() {
        return isFree;
    }

    // part: platform — helper.ApiEndpoints fills these.
    public void setAddedInCart(boolean addedInCart) {
        this.isAddedInCart = addedInCart;
    }

    public void setBenefited(boolean benefited) {
        this.isBenefited = benefited;
    }

    public void setCartItemCount(int cartItemCount) {
        this.cartItemCount = cartItemCount;
    }

    public void setDiscounted(boolean discounted) {
        this.isDiscounted = discounted;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setFree(boolean free) {
        this.isFree = free;
    }
}
