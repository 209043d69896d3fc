package com.zentadex.model.promocode;

import com.zentadex.model.CartInterface;
import java.util.List;

/**
 * Callbacks of the promo-code flow; each screen overrides the ones it handles.
 */
public interface PromoInterface {

    default void onConfirmClick() {
    }

    default void applyItemPromo(List<CartInterface> items, PromoDetailModel promoDetail) {
    }

    default void applyBOGOPromo(List<CartInterface> items, PromoDetailModel promoDetail, int freeItemId) {
    }
}
