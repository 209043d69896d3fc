package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.viewmodel2.GiftCardFragment;

/**
 * Commerce jobs run after the start against the backend stand-in (stubs/server, seeded from its
 * data.json): the screens are opened with the intents the product list and the gift card grid
 * send.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class ScreensCJobsTest {

    private static AppPreferences preferences() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    private static Activity home() {
        preferences().setFirstTimeLaunch(false);
        return AppStart.launch();
    }

    @Test
    public void aProductGoesToTheCartAsAProductLineAtItsPrice() {
        Activity home = home();
        ProductList bar = new Gson().fromJson("{\"ProductID\":601,\"Name\":\"Protein Bar\",\"Price\":2.5}", ProductList.class);
        Intent open = new Intent(home, ProductDetailActivity.class).putExtra("ProductObject", bar).putExtra("ProductPosition", 0);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        AppStart.settle();

        detail.binding.addToCartButton.performClick();

        List<ShoppingCartModel> cart = preferences().getCartItems();
        assertEquals(1, cart.size());
        assertEquals(9, cart.get(0).getItemTypeID());
        assertEquals(601, cart.get(0).getItemID());
        assertEquals(0, new BigDecimal("2.5").compareTo(cart.get(0).getPrice()));
    }

    @Test
    public void aGiftCardPaidNowGoesThroughTheGuestDetailsToTheCheckoutForItsPrice() {
        Activity home = home();
        GiftCardModel card = new Gson().fromJson("{\"GiftCardID\":701,\"GiftCardName\":\"Gift card\",\"MinimumPriceIncludingTax\":25.0}", GiftCardModel.class);
        Intent open = new Intent(home, GiftCardActivity.class).putExtra("GiftCardObject", card).putExtra("position", 0);
        GiftCardActivity screen = Robolectric.buildActivity(GiftCardActivity.class, open).setup().get();
        AppStart.settle();

        GiftCardFragment fragment = (GiftCardFragment) screen.getSupportFragmentManager().getFragments().get(0);
        fragment.binding.cardItem.btnPayNow.performClick();
        Activity next = AppStart.follow(screen);
        assertTrue(next instanceof CheckOutPersonInfoActivity);
        assertEquals(701, AppConstants.giftCards.get(0).getItemID());

        CheckOutPersonInfoActivity details = (CheckOutPersonInfoActivity) next;
        details.binding.firstNameField.setText("Ann");
        details.binding.lastNameField.setText("Lee");
        details.binding.emailField.setText("ann@example.com");
        details.binding.saveButton.performClick();
        Activity checkout = AppStart.follow(details);

        assertTrue(checkout instanceof ActivityCheckoutMain);
        assertEquals(25.0, ((ActivityCheckoutMain) checkout).chargesAmount, 0.001);
        assertEquals("Ann", AppConstants.profileResult.getFirstName());
    }
}
