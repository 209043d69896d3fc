package app.promo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zentadex.model.GenericModel;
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
    private PromoApplier applier;

    @Before
    public void setUp() throws Exception {
        // the seed's FIVEOFF (5 off from 20) marked for retail sales
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement p : data.getAsJsonArray("PromoCodes")) {
            p.getAsJsonObject().getAsJsonObject("SalePromoCode").addProperty("PromoApplyOnRetail", true);
        }
        Path file = Files.createTempFile("gym", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server = GymServer.start(0, file);
        ApiConfig.widgetApiUrlLive = server.url();
        ApiClient.resetInstance();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPreferences.init(activity);
        AppPreferences.getInstance(activity).putString("company_code", "ExampleStudioCo");
        AppPreferences.getInstance(activity).putString("branch_code", "NORTH");
        applier = new PromoApplier(activity, 0, new PromoInterface() { });
    }

    @After
    public void tearDown() {
        server.stop();
        ApiClient.resetInstance();
    }

    /** Lets the requests run on their io threads and their answers reach the main looper. */
    private static void settle() throws InterruptedException {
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
        assertFalse(applier.isRetailEligible(cart, new BigDecimal("19.99")));
        assertTrue(applier.isRetailEligible(cart, new BigDecimal("20.00")));
        // the discount never takes the total below zero
        assertEquals(new BigDecimal("15.00"), applier.calculateDiscount(new BigDecimal("20.00"), new BigDecimal("5.00"), BigDecimal.ZERO));
        assertEquals(new BigDecimal("0.00"), applier.calculateDiscount(new BigDecimal("4.00"), new BigDecimal("5.00"), BigDecimal.ZERO));
    }

    @Test
    public void unknownAndExpiredCodesEndInAnError() throws InterruptedException {
        applier.loadPromoDetail("OLDCODE");
        settle();
        assertEquals(StateData.DataStatus.ERROR, applier.promoResult.getValue().getStatus());
        assertEquals("This promo code is not valid.", applier.promoResult.getValue().getError().getMessage());

        applier.loadPromoDetail("NOSUCHCODE");
        settle();
        assertEquals(StateData.DataStatus.ERROR, applier.promoResult.getValue().getStatus());
    }
}
