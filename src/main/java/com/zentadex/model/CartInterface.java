package com.zentadex.model;

import java.math.BigDecimal;

public interface CartInterface {

    String getServiceStartTime();

    String getClassStartDate();

    BigDecimal getPromoDiscount();

    Integer getCustomerMembershipID();

    int getQty();

    void setQty(int qty);

    int getItemID();

    void setOriginalPriceForPromo(BigDecimal originalPriceForPromo);

    int getItemCategoryID();

    String getServiceDate();

    String getClassStartTime();

    int getItemTypeID();

    int getParentItemId();

    BigDecimal getPrice();

    void setPrice(BigDecimal price);
}
