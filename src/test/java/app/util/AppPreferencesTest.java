/*
 * Checks that AppPreferences keeps carts and session values when a fresh instance is made with
 * AppPreferences.init over the same context, which acts as a restart. The main cart follows the
 * stored company_id and branch_id, so changing branch_id changes which list getCartItems returns.
 * The express cart saved by saveMembershipCartList is kept apart from the main cart and is emptied
 * by clear.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zentadex.model.ShoppingCartModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * The cart and the session values a member leaves behind must come back after the app restarts
 * (a new AppPreferences over the same file), and each branch keeps its own cart.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Sets only the fields the assertions read. The price goes into the item discount amount and
     * is parsed from a string, so its scale is kept.
     */
    private static ShoppingCartModel item(String name, int branchId, String price) {
        ShoppingCartModel model = new ShoppingCartModel();
        model.setMembershipName(name);
        model.setBranchID(branchId);
        model.setItemDiscountAmount(new BigDecimal(price));
        return model;
    }

    @Test
    public void cartIsKeptPerCompanyAndBranchAcrossARestart() {
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.putInt("company_id", 3);
        prefs.putInt("branch_id", 7);
        // Saved after company_id and branch_id are set, because the lookups below find the cart by
        // those two values.
        prefs.saveCartItems(Collections.singletonList(item("Gold", 7, "12.50")));

        AppPreferences restarted = AppPreferences.init(context);
        List<ShoppingCartModel> cart = restarted.getCartItems();
        assertEquals(1, cart.size());
        assertEquals("Gold", cart.get(0).getMembershipName());
        // BigDecimal equality compares scale, so 12.50 must come back as 12.50 and not as 12.5.
        assertEquals(new BigDecimal("12.50"), cart.get(0).getItemDiscountAmount());
        // getCartForBranch takes the company and branch explicitly and finds the same single line.
        assertEquals(1, restarted.getCartForBranch(3, 7).size());

        restarted.putInt("branch_id", 8);
        // Branch 8 has no cart, and switching back to 7 finds the line again, so changing branch
        // hides the cart rather than deleting it.
        assertTrue(restarted.getCartItems().isEmpty());
        restarted.putInt("branch_id", 7);
        assertEquals(1, restarted.getShoppingCartList().size());
    }

    @Test
    public void expressCartIsSeparateAndLogoutClearsTheSession() {
        AppPreferences prefs = AppPreferences.getInstance(context);
        prefs.putString("company_code", "ExampleStudioCo");
        prefs.putBoolean("logedin", true);
        prefs.saveMembershipCartList(Collections.singletonList(item("Monthly", 1, "30.00")));
        // saveMembershipCartList writes the express cart, and the main cart list stays empty.
        assertTrue(prefs.getCartList().isEmpty());
        assertEquals("Monthly", AppPreferences.init(context).getExpressCartItems().get(0).getMembershipName());
        assertTrue(prefs.isFirstTimeLaunch());

        AppPreferences restarted = AppPreferences.init(context);
        assertEquals("ExampleStudioCo", restarted.getString("company_code", ""));
        assertTrue(restarted.getBoolean("logedin", false));
        restarted.setFirstTimeLaunch(false);
        // isFirstTimeLaunch is set false before clear and is still false after it, so clear keeps
        // that flag. company_code and the express cart are removed.
        restarted.clear();
        restarted.setLoggedIn(false);
        assertFalse(restarted.getBoolean("logedin", true));
        assertFalse(restarted.isFirstTimeLaunch());
        assertFalse(restarted.contains("company_code"));
        assertTrue(restarted.getExpressCart().isEmpty());
    }
}
