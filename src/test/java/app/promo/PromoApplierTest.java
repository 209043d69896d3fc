/*
 * Runs PromoApplier under Robolectric against a GymServer started from an edited copy of the seed
 * data. setUp marks every SalePromoCode for retail and appends a BOGO code, then writes the result
 * to a temp file and starts the server on it. It points ApiConfig at the server, resets ApiClient,
 * and stores company and branch codes in AppPreferences. Each test calls loadPromoDetail, waits
 * with settle for the asynchronous answer, then reads promoResult or the loaded detail. tearDown
 * stops the server and resets the client again.
 */
package app.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.zentadex.model.CartInterface;
import com.zentadex.model.GenericModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.StateData;
import com.zentadex.model.promocode.PromoDetailModel;
import com.zentadex.model.promocode.PromoInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiClient;
import app.util.ApiConfig;
import app.util.AppPreferences;
import stubs.backend.GymServer;

/**
 * Promo codes through PromoApplier against the backend stand-in: a valid code brings its rules, and
 * its purchase minimum decides whether a retail cart gets it; unknown or expired codes fail.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoApplierTest {

    private GymServer server;
    private AppCompatActivity activity;
    /**
     * Rebuilt in setUp for each test. The BOGO test replaces it with one whose PromoInterface
     * records the items passed to applyBOGOPromo.
     */
    private PromoApplier applier;

    @Before
    public void setUp() throws Exception {
        // the seed's FIVEOFF (5 off from 20) marked for retail sales
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Every code in the seed's PromoCodes array is switched to retail, not only FIVEOFF. Each
        // entry must carry a SalePromoCode object for getAsJsonObject to return one.
        for (JsonElement p : data.getAsJsonArray("PromoCodes")) {
            p.getAsJsonObject().getAsJsonObject("SalePromoCode").addProperty("PromoApplyOnRetail", true);
        }
        // a cart BOGO code: buy 20.00 of item 12, get one item 5
        data.getAsJsonArray("PromoCodes").add(JsonParser.parseString("{\"PromoCodeID\":804,\"PromoCode\":\"BUY12GET5\","
                + "\"PromoCodeTypeID\":3,\"IsActive\":true,\"ExpiryDate\":\"2030-12-31\",\"PromoPurchaseRequirementTypeID\":3,"
                + "\"PurchaseMinimumRequirement\":20,\"PromoGetDiscountTypeID\":1,\"PromoGetDiscountValue\":100,\"PromoBookingCriteriaTypeID\":1,"
                + "\"BogoPromoCode\":{\"BOGOGetQty\":1,\"BuyPromoItemClassificationTypeID\":2,\"GetPromoItemClassificationTypeID\":2,"
                + "\"DiscountedItemsIncludeInBOGOBuyCriteria\":true,\"LimitUsageToOneCart\":1,\"MustContainsAllIBuytemsInCart\":false,"
                + "\"PromoBuyItemCriteria\":[{\"ItemID\":12}],\"PromoGetItemCriteria\":[{\"ItemID\":5}]}}"));
        // The edited data goes to a temp file, so the seed file that the other test classes start
        // GymServer from is left as it was.
        Path file = Files.createTempFile("gym", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // start is given port 0, and the real address is read back through url().
        server = GymServer.start(0, file);
        ApiConfig.widgetApiUrlLive = server.url();
        // Reset after the URL changes, so the client built next uses this server's address.
        ApiClient.resetInstance();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.init(activity);
        AppPreferences.getInstance(activity).putString("company_code", "ExampleStudioCo");
        AppPreferences.getInstance(activity).putString("branch_code", "NORTH");
        // An empty PromoInterface is enough here, since the tests read only the applier's own
        // result and checks.
        applier = new PromoApplier(activity, 0, new PromoInterface() { });
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.resetInstance();
    }

    /** Lets the requests run on their io threads and their answers reach the main looper. */
    private static void settle() throws InterruptedException {
        // 100 rounds of 20 ms give the io threads about two seconds while idling the main looper
        // each round, so callbacks posted there run. An answer slower than that would be missed.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void validCodeBringsItsRulesAndItsMinimumDecidesRetailCarts() throws InterruptedException {
        applier.loadPromoDetail("fiveoff");
        settle();

        StateData<PromoDetailModel> state = applier.promoResult.getValue();
        assertEquals(StateData.DataStatus.SUCCESS, state.getStatus());
        assertEquals("FIVEOFF", applier.getPromoDetail().getPromoCode());
        GenericModel<Object> cart = new GenericModel<>();
        cart.setItem(new ArrayList<>());
        // With the retail flag set in setUp, FIVEOFF's minimum of 20 decides the outcome. 19.99
        // falls short and 20.00 qualifies, so the bound is inclusive. The cart is empty in both
        // calls, so only the amount differs.
        assertFalse(applier.isRetailEligible(cart, new BigDecimal("19.99")));
        assertTrue(applier.isRetailEligible(cart, new BigDecimal("20.00")));
        // the discount never takes the total below zero
        assertEquals(new BigDecimal("15.00"), applier.calculateDiscount(new BigDecimal("20.00"), new BigDecimal("5.00"), BigDecimal.ZERO));
        // 20.00 minus 5.00 gives 15.00, while 4.00 minus 5.00 would be -1.00 and comes back as
        // 0.00. BigDecimal equality compares scale, so both results must keep two decimals.
        assertEquals(new BigDecimal("0.00"), applier.calculateDiscount(new BigDecimal("4.00"), new BigDecimal("5.00"), BigDecimal.ZERO));
    }

    @Test
    public void aBogoCodeIsNotMetByAnItemWhoseIdIsOnlyPartOfABuyItemId() throws InterruptedException {
        List<CartInterface> given = new ArrayList<>();
        // Replaces the setUp applier with one whose applyBOGOPromo collects the items it is
        // handed, so an empty list means the BOGO was never applied.
        applier = new PromoApplier(activity, 0, new PromoInterface() {
            @Override
            public void applyBOGOPromo(List<CartInterface> items, PromoDetailModel promoDetail, int freeItemId) {
                given.addAll(items);
            }
        });
        applier.loadPromoDetail("BUY12GET5");
        settle();
        // item 2 for 30.00 (not item 12) and item 5 for 10.00
        List<ShoppingCartModel> cart = new Gson().fromJson("["
                + "{\"UUID\":\"a\",\"ItemID\":2,\"ItemTypeID\":9,\"Qty\":1,\"Price\":30,\"OriginalPriceForPromo\":30,\"SubTotalPerUnit\":30},"
                + "{\"UUID\":\"b\",\"ItemID\":5,\"ItemTypeID\":9,\"Qty\":1,\"Price\":10,\"OriginalPriceForPromo\":10,\"SubTotalPerUnit\":10}]",
                new TypeToken<List<ShoppingCartModel>>() { }.getType());
        // Item 2 is not the buy item 12. So even though its 30.00 passes the 20.00 minimum and
        // item 5 is in the cart, no BOGO may be applied.
        applier.processCart(cart);
        assertTrue("item 5 given free without item 12 bought", given.isEmpty());
    }

    @Test
    public void unknownAndExpiredCodesEndInAnError() throws InterruptedException {
        // OLDCODE is the expired case and NOSUCHCODE below is the unknown one. Only the expired
        // case's message text is pinned.
        applier.loadPromoDetail("OLDCODE");
        settle();
        assertEquals(StateData.DataStatus.ERROR, applier.promoResult.getValue().getStatus());
        assertEquals("This promo code is not valid.", applier.promoResult.getValue().getError().getMessage());

        // The same applier is reused, and only the status is checked for the unknown code.
        applier.loadPromoDetail("NOSUCHCODE");
        settle();
        assertEquals(StateData.DataStatus.ERROR, applier.promoResult.getValue().getStatus());
    }
}
