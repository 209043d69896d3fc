/*
 * Contract for a cart line that exposes item ids, quantity, schedule strings and pricing. Only
 * price, quantity and the pre-promotion price can be set through it.
 */
package com.zentadex.model;

import java.math.BigDecimal;

public interface CartInterface {

    String getClassStartDate();

    String getClassStartTime();

    /**
     * Returns a boxed Integer, unlike the other ids, so an implementation may return null and
     * callers must check before unboxing.
     */
    Integer getCustomerMembershipID();

    int getItemCategoryID();

    int getItemID();

    int getItemTypeID();

    void setOriginalPriceForPromo(BigDecimal originalPriceForPromo);

    int getParentItemId();

    BigDecimal getPrice();

    void setPrice(BigDecimal price);

    BigDecimal getPromoDiscount();

    int getQty();

    void setQty(int qty);

    String getServiceDate();

    String getServiceStartTime();
}
