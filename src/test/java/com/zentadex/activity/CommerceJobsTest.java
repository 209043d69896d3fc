/*
 * Robolectric tests that drive the app's shopping cart, product, gift card, membership and payment
 * screens end to end. They check two things: what the screens draw, and what ends up in the
 * server's JSON lists read through AppStart.server().store(). Each test reaches a home screen
 * through home() or MemberLogIn.home(). It then opens a screen by building its activity with a
 * hand-made intent or by tapping. AppStart.settle and AppStart.follow step on from screen to
 * screen. The helpers chain in a fixed order: addProductToCart, openCart, checkOut, details, then
 * the card or gift card payment. The store's arrays and the preferences outlive a single test, so
 * tests that add to them take the additions out again in finally blocks, and unpaidAgain clears
 * the payment switches after every test.
 */
package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.After;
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
import app.viewmodel2.CardPaymentFragment;
import app.viewmodel2.CardViewModel;
import app.viewmodel2.GiftCardFragment;
import app.viewmodel2.GiftCardPaymentFragment;
import app.viewmodel2.GiftCardPreviewFragment;
import app.viewmodel2.GiftCardSelectionFragment;
import app.viewmodel2.ItemModel;
import app.viewmodel2.MembershipListFragment;
import app.viewmodel2.QRAccessControlFragment;
import app.viewmodel2.CommerceViews;
import app.viewmodel2.ShowCartsFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.stripe.android.Stripe;
import com.payment.paymentsdk.PaymentSdkActivity;
import com.zentadex.motivationgym.R;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import java.time.Duration;

/**
 * Commerce jobs run after the start against the backend stand-in (stubs/server, seeded from its
 * data.json): the screens are opened with the intents the product list, the gift card grid, the
 * membership grid and the member's membership list send. The payment stand-ins answer unpaid
 * unless a test sets them paid (reset after each test); tests that change the member's seeded
 * memberships or the stand-in's lists put them back afterwards.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class CommerceJobsTest {

    /**
     * Resolves the preferences singleton on Robolectric's application. The tests read the stored
     * cart lines and the customer type id through it, and they remove the stored promo text
     * through it.
     */
    private static AppPreferences preferences() {
        return AppPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Marks the first launch as done before AppStart.launch, so the launch does not take the
     * first-launch path. Tests that need no logged-in member start from here; the rest use
     * MemberLogIn.home().
     */
    private static Activity home() {
        preferences().setFirstTimeLaunch(false);
        return AppStart.launch();
    }

    /**
     * Opens the detail screen directly with product JSON instead of going through the grid. The
     * price is compared with BigDecimal.compareTo, so 2.5 and 2.50 both pass where equals would
     * fail on the scale.
     */
    @Test
    public void aProductGoesToTheCartAsAProductLineAtItsPrice() {
        Activity home = home();
        ProductDetailActivity detail = openProduct(home, "{\"ProductID\":601,\"Name\":\"Protein Bar\",\"Price\":2.5}");

        detail.binding.addToCartButton.performClick();
        AppStart.settle();

        List<ShoppingCartModel> cart = preferences().getCartItems();
        assertEquals(1, cart.size());
        assertEquals(9, cart.get(0).getItemTypeID());
        assertEquals(601, cart.get(0).getItemID());
        assertEquals(0, new BigDecimal("2.5").compareTo(cart.get(0).getPrice()));
    }

    /**
     * Uses one detail screen for both picks. The refused add of size M must leave the cart
     * untouched. Switching to S on the same screen must then add a single line that carries the
     * variant's own item id, not the product's 602.
     */
    @Test
    public void anOutOfStockSizeIsNotAddedAndAnInStockOneIs() {
        Activity home = home();
        ProductDetailActivity detail = openProduct(home, "{\"ProductID\":602,\"Name\":\"Studio T-shirt\",\"Price\":20.0}");

        pickSize(detail, 1); // M: none left
        assertEquals("Out of stock", detail.binding.ratingText.getText().toString());
        detail.binding.addToCartButton.performClick();
        AppStart.settle();
        // The cart is accepted as null or empty because nothing has been stored yet. The second
        // getCartItems call runs only when the first returned non-null.
        assertTrue(preferences().getCartItems() == null || preferences().getCartItems().isEmpty());

        pickSize(detail, 0); // S
        assertEquals("In stock", detail.binding.ratingText.getText().toString());
        detail.binding.addToCartButton.performClick();
        AppStart.settle();
        List<ShoppingCartModel> cart = preferences().getCartItems();
        assertEquals(1, cart.size());
        assertEquals(6021, cart.get(0).getItemID());                   // size S's own item, which the sale line names
        assertEquals("S", cart.get(0).getProductVariantNames());
    }

    @Test
    public void theProductFilterNarrowsTheGridToACategory() {
        // The Products tab is found by its label, not by index, so a change in the tab order does
        // not break the test.
        MainActivity home = (MainActivity) home();
        com.google.android.material.tabs.TabLayout tabs = home.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if ("Products".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        AppStart.settle();
        android.view.View page = page(home.getSupportFragmentManager(), app.viewmodel2.ProductListFragment.class);

        // Fires the toolbar's filter item. settle hands back the intent the app tried to start,
        // and that intent is then built into its own activity.
        shadowOf(home).clickMenuItem(R.id.action_filter);
        Intent open = AppStart.settle();
        ProductFilterActivity filter = Robolectric.buildActivity(ProductFilterActivity.class, open).setup().get();
        RecyclerView categories = filter.findViewById(R.id.rvCategories);
        for (int i = 0; i < categories.getAdapter().getItemCount(); i++)
            if ("Clothing".contentEquals(((android.widget.TextView) row(categories, i).findViewById(R.id.tvCategory)).getText()))
                row(categories, i).performClick();
        AppStart.tap(filter.findViewById(R.id.btnApply));
        // The filter's result is delivered by hand with receiveResult, because an activity built
        // with buildActivity is not wired to home's result handling. Without this line, home would
        // never see the chosen category.
        shadowOf(home).receiveResult(open, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        AppStart.settle();

        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.bottomView).getVisibility());   // the filter's chips
        // the grid's first row is drawn below the chip row, not under it
        RecyclerView grid = page.findViewById(R.id.products_recycler_view);
        // drawn lays out the whole window at 1080x1920 px before reading the position, so both
        // rects come from the same pass. The check first.top >= chips.bottom allows the first row
        // to touch the chip row but not to overlap it.
        android.graphics.Rect first = drawn(grid.getLayoutManager().findViewByPosition(0));
        android.graphics.Rect chips = drawn(page.findViewById(R.id.bottomView));
        assertTrue(chips + " over " + first, first.top >= chips.bottom);
        assertEquals(android.view.View.VISIBLE, page.findViewById(R.id.catLayout).getVisibility());
        assertEquals("Clothing", ((android.widget.TextView) page.findViewById(R.id.tv_category)).getText().toString());
        assertEquals(2, grid.getAdapter().getItemCount());                 // the T-shirt and the bottle, not the bar

        // the T-shirt opened from the grid: its size M (none left) is out of stock
        int shirt = "Studio T-shirt".contentEquals(((android.widget.TextView) row(grid, 0).findViewById(R.id.serviceName)).getText()) ? 0 : 1;
        // The order of the grid's two rows is not assumed, so the shirt's position (0 or 1) is
        // picked by the name drawn in row 0. follow then returns the detail screen the tap opened.
        row(grid, shirt).performClick();
        ProductDetailActivity detail = (ProductDetailActivity) AppStart.follow(home);
        pickSize(detail, 1);
        assertEquals("Out of stock", detail.binding.ratingText.getText().toString());
    }

    /**
     * Adds two featured products to the server's Products array. It binds one view holder to
     * position 1 and then to position 2, and checks that the label is rewritten on the second
     * bind. A leftover "20% Off" would show that a rebind keeps the previous row's text.
     */
    @Test
    public void aFreeFeaturedProductBoundInARecycledRowShowsFreeNotTheLastRowsPercentOff() {
        // two featured products the member's membership takes 20 percent off and makes free, as the server sends them
        com.google.gson.JsonArray products = AppStart.server().store().list("Products");
        JsonObject off = new Gson().fromJson("{\"ProductID\":611,\"Name\":\"Shaker\",\"TotalPrice\":8.0,\"Price\":8.0,\"IsFeatured\":true,"
                + "\"Free\":false,\"IsMembershipBenefit\":true,\"CustomerMembershipID\":9001,\"DiscountPercentage\":20}", JsonObject.class);
        // deepCopy keeps the two entries separate, so setting ProductID 612 and Free on the copy
        // leaves the discounted entry as sent. Without the copy, both array entries would be one
        // free product.
        JsonObject free = off.deepCopy();
        free.addProperty("ProductID", 612);
        free.addProperty("Free", true);
        products.add(off);
        products.add(free);
        try {
            // createViewHolder and bindViewHolder are called on the adapter directly, with view
            // type 0. The recycling is therefore forced by the test instead of being left to
            // scrolling and layout.
            RecyclerView list = page(MemberLogIn.home().getSupportFragmentManager(), app.viewmodel2.FeaturedFragment.class).findViewById(R.id.productsRecyclerView);
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(holder, 1);                  // after the protein bar: the shaker, 20% off
            assertEquals("20% Off", ((android.widget.TextView) holder.itemView.findViewById(R.id.featuredTxt)).getText().toString());
            list.getAdapter().bindViewHolder(holder, 2);                  // the same holder, recycled for the free one
            assertEquals("Free", ((android.widget.TextView) holder.itemView.findViewById(R.id.featuredTxt)).getText().toString());
        } finally {
            // The removals run in finally, so later tests in the run see the seeded Products list
            // even when an assertion fails.
            products.remove(off);
            products.remove(free);
        }
    }

    /** The view of home's page of this type, wherever in home's pages its fragment sits. */
    private static android.view.View page(androidx.fragment.app.FragmentManager fragments, Class<? extends Fragment> type) {
        // Searches depth first: each fragment is checked itself before its child fragments, so a
        // page nested inside a pager or tab host is still found. A matching fragment whose view is
        // null is skipped, but its children are still searched. When nothing matches, the result
        // is null.
        for (Fragment f : fragments.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            android.view.View inner = page(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The price drawn on the first row of a page's membership list (the featured page's plans). */
    private static String featuredPlanPrice(android.view.View view) {
        // Walks the view tree depth first to the first RecyclerView whose adapter is a
        // MembershipAdapter2, and reads priceTxt from its row 0. Because of the instanceof test in
        // the loop condition, a leaf view ends the loop at once. A branch without such a list
        // returns null, and the search moves on to the next sibling.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof app.adapter.MembershipAdapter2)
            return ((android.widget.TextView) row((RecyclerView) view, 0).findViewById(R.id.priceTxt)).getText().toString();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            String price = featuredPlanPrice(((android.view.ViewGroup) view).getChildAt(i));
            if (price != null) return price;
        }
        return null;
    }

    /** Where the view is drawn in its window, laid out at 1080x1920 px as AppStart.tap lays it out. */
    private static android.graphics.Rect drawn(android.view.View view) {
        // Measures and lays out the whole root with EXACTLY specs, so every view in the window
        // gets real bounds. Several tests call drawn only for this side effect before reading
        // rows, visibility or shown text. For example, a 200x48 view whose window position is (40,
        // 300) gives Rect(40, 300, 240, 348).
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** Taps the size row and picks a value from the dropdown it opens. */
    private static void pickSize(ProductDetailActivity detail, int value) {
        // measure(0, 0) passes UNSPECIFIED specs, and layout then gives the list a 1000x2000 box.
        // This makes the holder for position 0, the size row, exist so it can be clicked.
        RecyclerView rows = detail.binding.recyclerView;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The click on attributeTxt opens the dropdown. The idle lets it show before
        // setListSelection, because performCompletion only commits a selected item while the
        // dropdown is showing.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.attributeTxt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        detail.binding.colorInput.setListSelection(value);
        shadowOf(Looper.getMainLooper()).idle();
        // performCompletion commits the highlighted entry as if it had been tapped, which runs the
        // screen's selection handling. settle then lets any work that the pick posted finish
        // before the caller reads the stock label.
        detail.binding.colorInput.performCompletion();
        AppStart.settle();
    }

    /**
     * With no member logged in, the gift card's pay-now goes through the guest details step before
     * the checkout. The charge must equal the first preset value, 25. The first name typed on the
     * details step must end up in AppConstants.profileResult.
     */
    @Test
    public void aGiftCardPaidNowGoesThroughTheGuestDetailsToTheCheckoutForItsPrice() {
        GiftCardSelectionFragment form = giftCardForm(home());
        AppStart.tap(form.binding.footer.btnPayNow);                  // the first value, 25, is chosen
        Activity next = AppStart.follow(form.requireActivity());
        assertTrue(next instanceof CheckOutPersonInfoActivity);
        // The chosen gift card is held in the static AppConstants.giftCards list, and its item id
        // is the card's id, 701, from giftCardForm.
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

    /**
     * Runs after every test, whether it passed or failed, so a paid answer cannot leak into the
     * next test. All three switches are cleared because a test may set any of them: the card SDK,
     * the payment SDK and the server.
     */
    @After
    public void unpaidAgain() {
        Stripe.setPaidForTest(false);
        PaymentSdkActivity.setPaidForTest(false);
        AppStart.server().setPaid(false);
    }

    /**
     * Counts the Sales entries whose CustomerID matches. Tests compare the count before and after
     * a payment: a refused payment leaves it unchanged, and a paid one raises it by exactly one.
     */
    private static int salesOf(int customerId) {
        int n = 0;
        for (com.google.gson.JsonElement e : AppStart.server().store().list("Sales"))
            if (e.getAsJsonObject().get("CustomerID").getAsInt() == customerId) n++;
        return n;
    }

    /**
     * Takes the last element of Sales as the newest sale. This holds as long as each new sale is
     * appended to the end of the array.
     */
    private static JsonObject lastSale() {
        com.google.gson.JsonArray sales = AppStart.server().store().list("Sales");
        return sales.get(sales.size() - 1).getAsJsonObject();
    }

    /**
     * Looks only at the activity's top-level fragments, unlike page, and returns the first
     * instance of the type. The AssertionError lists the fragments that were found, so a missing
     * tab fails with the screen's actual contents. Some callers use the call purely as this check.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(androidx.fragment.app.FragmentActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return (T) f;
        throw new AssertionError("no " + type.getSimpleName() + " in " + screen.getSupportFragmentManager().getFragments());
    }

    /**
     * Advances the main looper's clock by three seconds first, so delayed posts such as a list
     * load have run. It then lays the list out so the row's holder exists, and clicks the row's
     * item view.
     */
    private static void tapRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** A row of a list whose rows are as tall as the list: scrolled to, laid out. */
    private static android.view.View row(RecyclerView list, int position) {
        // Because every row is as tall as the list, only the rows near the scroll position are
        // laid out. Scrolling before measure and layout is what makes the holder for this position
        // non-null.
        list.scrollToPosition(position);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The price string is spliced into the JSON as a number; for example, "2.5" gives "Price":2.5.
     * The product goes in at the detail screen's default quantity. settle lets the cart be written
     * to preferences before the caller goes on.
     */
    private static void addProductToCart(Activity from, int productId, String name, String price) {
        ProductDetailActivity detail = openProduct(from, "{\"ProductID\":" + productId + ",\"Name\":\"" + name + "\",\"Price\":" + price + "}");
        detail.binding.addToCartButton.performClick();
        AppStart.settle();
    }

    /** From home's drawer to the cart, then on through the details to the payment screen. */
    private static ActivityCheckoutMain checkOutTheCart(MainActivity home) {
        // The returned screen carries chargesAmount as computed from the cart at checkout time.
        return checkOut(home, openCart(home));
    }

    /**
     * Fires the drawer's cart item as if it had been tapped, and settles so the cart page is
     * attached. It then returns that page from home's top-level fragments.
     */
    private static ShowCartsFragment openCart(MainActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cart, 0);
        AppStart.settle();
        return fragment(home, ShowCartsFragment.class);
    }

    private static ActivityCheckoutMain checkOut(MainActivity home, ShowCartsFragment cart) {
        // The three-second idle lets the cart page finish its delayed work before the checkout
        // click. The screen that the click opens is handed to details, which passes through the
        // person step when one appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        CommerceViews.checkOut(cart).performClick();
        return details(AppStart.follow(home));
    }

    /** The product's detail screen, opened from home with the product as the product list hands it on, its calls answered. */
    private static ProductDetailActivity openProduct(Activity home, String product) {
        // Puts the same extras on the intent that the product list sends, ProductObject and
        // ProductPosition. setup runs create, start and resume, so the binding exists. settle lets
        // the calls made on opening answer before the caller touches the screen.
        Intent open = new Intent(home, ProductDetailActivity.class)
                .putExtra("ProductObject", new Gson().fromJson(product, ProductList.class)).putExtra("ProductPosition", 0);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, open).setup().get();
        AppStart.settle();
        return detail;
    }

    /** The person details step, when the flow asks for it, on to the payment screen. */
    static ActivityCheckoutMain details(Activity next) {
        // Fills in the person step only when the flow shows it, so callers may pass either that
        // step or the checkout itself. The assertion message names whichever screen came instead,
        // so a wrong turn identifies itself in the failure.
        if (next instanceof CheckOutPersonInfoActivity) {
            CheckOutPersonInfoActivity details = (CheckOutPersonInfoActivity) next;
            details.binding.firstNameField.setText("Alex");
            details.binding.lastNameField.setText("Morgan");
            details.binding.emailField.setText(MemberLogIn.EMAIL);
            details.binding.saveButton.performClick();
            next = AppStart.follow(details);
        }
        assertTrue(String.valueOf(next), next instanceof ActivityCheckoutMain);
        return (ActivityCheckoutMain) next;
    }

    /**
     * The first attempt, made while unpaid, must open no screen, record no sale for customer 5001
     * and keep the one cart line. Once the SDK and the server are both set paid, the same details
     * must reach the payment end. There must then be one more sale, its first line must be item
     * 601, and the cart must be empty.
     */
    @Test
    public void aMemberChecksOutTheCartByCardRefusedWhileUnpaidThenPaid() {
        MainActivity home = MemberLogIn.home();
        addProductToCart(home, 601, "Protein Bar", "2.5");
        int before = salesOf(5001);
        ActivityCheckoutMain checkout = checkOutTheCart(home);
        assertEquals(2.5, checkout.chargesAmount, 0.001);

        CardPaymentFragment card = fragment(checkout, CardPaymentFragment.class);
        // The same card fragment is used for both attempts, so the second attempt re-enters the
        // details into the form that was refused.
        CommerceViews.payByCard(card, "4242424242424242", "12/30", "123");
        assertNull(AppStart.settle());
        assertEquals(before, salesOf(5001));
        assertEquals(1, preferences().getCartItems().size());

        Stripe.setPaidForTest(true);
        AppStart.server().setPaid(true);
        CommerceViews.payByCard(card, "4242424242424242", "12/30", "123");
        assertTrue(AppStart.follow(checkout) instanceof ActivityPaymentEnd);
        assertEquals(before + 1, salesOf(5001));
        assertEquals(601, lastSale().getAsJsonArray("SaleDetailList").get(0).getAsJsonObject().get("ItemID").getAsInt());
        assertTrue(preferences().getCartItems().isEmpty());
    }

    /**
     * A lone "." in the reward amount must not throw while the amount is parsed, and it must leave
     * Redeem disabled. Because the tab is fetched with fragment(), the test also fails if no
     * reward tab is created for this member.
     */
    @Test
    public void aLoneDecimalPointTypedAsRewardPointsCountsAsNoAmountYet() {
        MainActivity home = MemberLogIn.home();
        addProductToCart(home, 601, "Protein Bar", "2.5");
        // the checkout opens on its Reward Points tab for a member in the reward program
        ActivityCheckoutMain checkout = checkOutTheCart(home);
        android.view.View tab = fragment(checkout, app.viewmodel2.RewardPaymentFragment.class).requireView();
        ((android.widget.EditText) tab.findViewById(R.id.priceTxt)).setText(".");   // no crash, and nothing to redeem
        assertFalse(tab.findViewById(R.id.btnRedeem).isEnabled());
    }

    @Test
    public void aProductLineOfTwoIsChargedTwiceItsPrice() {
        MainActivity home = MemberLogIn.home();
        // The quantity is typed before the add, so the cart line starts at 2 rather than 1.
        ProductDetailActivity detail = openProduct(home, "{\"ProductID\":601,\"Name\":\"Protein Bar\",\"Price\":2.5}");
        detail.binding.quantityInput.setText("2");
        detail.binding.addToCartButton.performClick();
        AppStart.settle();
        ShowCartsFragment cart = openCart(home);
        RecyclerView rows = cart.requireView().findViewById(R.id.class_recycler_view);
        // Called only to lay the cart's rows out at full window size before the minus button is
        // measured.
        drawn(rows);
        android.view.View minus = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDecrementCart);
        // 24 dp converted to pixels with the screen density. For example, at density 3.0 this is
        // 72 px, which both sides of the minus button must reach.
        int finger = Math.round(24 * home.getResources().getDisplayMetrics().density);   // the least a finger can touch
        android.graphics.Rect at = drawn(minus);
        assertTrue("the line's - drawn " + at, at.width() >= finger && at.height() >= finger);
        // The + and − taps are a round trip from 2 to 3 and back to 2, so the checkout still
        // charges for two bars.
        AppStart.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnIncrementCart));
        AppStart.settle();
        assertEquals(3, preferences().getCartItems().get(0).getQty());    // the line's stock allows one more
        AppStart.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnDecrementCart));
        AppStart.settle();
        assertEquals(2, preferences().getCartItems().get(0).getQty());
        ActivityCheckoutMain checkout = checkOut(home, cart);
        // Two bars at 2.5 each make the 5.0 charge, and the recorded sale's TotalAmount must match
        // it.
        assertEquals(5.0, checkout.chargesAmount, 0.001);

        Stripe.setPaidForTest(true);
        AppStart.server().setPaid(true);
        CommerceViews.payByCard(fragment(checkout, CardPaymentFragment.class), "4242424242424242", "12/30", "123");
        assertTrue(AppStart.follow(checkout) instanceof ActivityPaymentEnd);
        assertEquals(0, new BigDecimal("5").compareTo(lastSale().get("TotalAmount").getAsBigDecimal()));
    }

    @Test
    public void aGiftCardPaysForTheCartFromItsBalance() {
        MainActivity home = MemberLogIn.home();
        addProductToCart(home, 602, "Studio T-shirt", "20.0");
        JsonObject gift = null;
        for (com.google.gson.JsonElement e : AppStart.server().store().list("CustomerGiftCards"))
            if ("GIFT-2500-0001".equals(e.getAsJsonObject().get("GiftCardCode").getAsString())) gift = e.getAsJsonObject();
        // The balance is read before paying, so the later check is "balance minus 20" whatever
        // value the seed holds.
        BigDecimal balance = gift.get("Balance").getAsBigDecimal();
        ActivityCheckoutMain checkout = checkOutTheCart(home);

        // Products index 1 and its variant 0 are taken as the T-shirt's size S, the size the
        // detail screen picks first.
        JsonObject sizeS = AppStart.server().store().list("Products").get(1).getAsJsonObject().getAsJsonArray("Variants").get(0).getAsJsonObject();
        int left = sizeS.get("Stock").getAsInt() - 1;                 // size S (the size picked first) after this sale

        // The amount, 20, equals the T-shirt's price, so the gift card covers the whole charge and
        // the checkout can move on to the payment end.
        payByGiftCard(checkout, "GIFT-2500-0001", "20");

        Activity end = AppStart.follow(checkout);
        assertTrue(end instanceof ActivityPaymentEnd);
        // gift is the store's own object, not a copy, so the server's change to Balance is visible
        // without reading the list again.
        assertEquals(0, balance.subtract(new BigDecimal("20")).compareTo(gift.get("Balance").getAsBigDecimal()));
        assertEquals(7, lastSale().getAsJsonArray("PaymentModes").get(0).getAsJsonObject().get("PaymentGatewayID").getAsInt());

        // S again: the cart opens with no empty restriction card, and its + stops at what is left of S
        ((ActivityPaymentEnd) end).binding.payButton.performClick();
        // The payment end's button leads back to a new home screen, which the second round starts
        // from.
        MainActivity again = (MainActivity) AppStart.follow(end);
        addProductToCart(again, 602, "Studio T-shirt", "20.0");
        ShowCartsFragment cart = openCart(again);
        assertFalse(cart.requireView().findViewById(R.id.restrictCardLayout).isShown());
        RecyclerView rows = cart.requireView().findViewById(R.id.class_recycler_view);
        // The line starts at 1, so `left` taps would reach left + 1, and at least the last tap
        // must be refused. For example, with 4 of S left after the sale: 1→2→3→4, the fourth tap
        // is refused with the toast, and the line stays at 4. drawn lays the list out again before
        // each tap.
        for (int tap = 0; tap < left; tap++) {
            drawn(rows);
            AppStart.tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnIncrementCart));
        }
        assertEquals(left, preferences().getCartItems().get(0).getQty());
        assertEquals("This product is out of stock.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * The sheet is shown on a bare AppCompatActivity given the app's theme, for a card that cannot
     * be redeemed. After a recreate, the sheet must be gone rather than restored, and the
     * isAdminMode flag must have been cleared on the way out.
     */
    @Test
    public void aGiftCardLookupSheetMadeAgainByTheSystemClosesInsteadOfCrashing() {
        org.robolectric.android.controller.ActivityController<androidx.appcompat.app.AppCompatActivity> screen =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        screen.get().setTheme(R.style.AppTheme);
        com.zentadex.model.giftcard.GiftCardRedeemModel card = new Gson().fromJson(
                "{\"GiftCardCode\":\"GIFT-2500-0001\",\"GiftCardStatus\":\"Expired\",\"Balance\":25,\"ActivationDate\":\"2024-01-01T00:00:00.000Z\",\"ExpiryDate\":\"2025-01-01T00:00:00.000Z\"}",
                com.zentadex.model.giftcard.GiftCardRedeemModel.class);
        // shown as the gift card tab shows it for a card that can't be redeemed
        new app.viewmodel2.GiftCardRedeemSheet(false, "", card, null).show(screen.get().getSupportFragmentManager(), "bottomSheet");
        // The flag is set after show() and before the idle, so whatever clears it has to run
        // during the recreate.
        AppConstants.isAdminMode = true;
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();                                            // a rotation
        shadowOf(Looper.getMainLooper()).idle();
        // A null lookup means no sheet under the tag survived the recreate, whether it was never
        // restored or closed itself.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag("bottomSheet"));
        assertFalse(AppConstants.isAdminMode);                        // so the tab can show the sheet again
    }

    /** The checkout's gift card tab touched, the code typed and checked (its Confirm), then the amount redeemed. */
    private static void payByGiftCard(ActivityCheckoutMain checkout, String code, String amount) {
        // Finds the gift card tab by fragment identity: each pager item is compared with ==
        // against the tab fragment, and the tab header at the matching index is tapped.
        GiftCardPaymentFragment tab = fragment(checkout, GiftCardPaymentFragment.class);
        androidx.viewpager.widget.ViewPager pager = checkout.findViewById(R.id.viewPager);
        com.google.android.material.tabs.TabLayout tabs = checkout.findViewById(R.id.tabLayout);
        for (int i = 0; i < pager.getAdapter().getCount(); i++)
            if (((app.adapter.FragmentTabAdapter) pager.getAdapter()).getItem(i) == tab) AppStart.tap(tabs.getTabAt(i).view);
        AppStart.settle();
        pager.computeScroll();                                        // the frame that ends the pager's slide to the page
        android.view.View page = tab.requireView();
        // The page's heading must be among the drawn text, which shows the pager really reached
        // the page and did not stop mid-slide.
        assertTrue(AppStart.visibleText(checkout).contains("Pay with a gift card"));
        // Confirm must draw its first child with a background drawable, not as bare text.
        assertNotNull("Confirm drawn as text alone", ((android.view.ViewGroup) page.findViewById(R.id.btnConfirm)).getChildAt(0).getBackground());
        ((android.widget.EditText) page.findViewById(R.id.tvCode)).setText(code);
        // Confirm checks the typed code. settle lets that check answer before the amount is typed
        // and Redeem is tapped.
        AppStart.tap(page.findViewById(R.id.btnConfirm));
        AppStart.settle();
        ((android.widget.EditText) page.findViewById(R.id.priceTxt)).setText(amount);
        // There is no settle after Redeem: callers follow the checkout to the screen the redeem
        // opens.
        AppStart.tap(page.findViewById(R.id.btnRedeem));
    }

    /**
     * The purchases page is checked twice: empty, with every sale set aside, then after one card
     * payment, when its first row must open the invoice showing that sale's reference number and
     * price.
     */
    @Test
    public void aPurchaseShowsInThePurchasesAndOpensAsItsInvoice() {
        MainActivity home = MemberLogIn.home();
        // with none yet (earlier tests' sales set aside), the page says so
        com.google.gson.JsonArray sales = AppStart.server().store().list("Sales"), earlier = sales.deepCopy();
        while (sales.size() > 0) sales.remove(0);
        // The sales are cleared only inside this try. finally puts them back before the purchase
        // is made, so the new sale is appended after them and lastSale still finds it.
        try {
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purchases, 0);
            AppStart.settle();
            assertTrue(AppStart.visibleText(home).contains("No purchases found"));
        } finally {
            sales.addAll(earlier);
        }
        addProductToCart(home, 601, "Protein Bar", "2.5");
        Stripe.setPaidForTest(true);
        AppStart.server().setPaid(true);
        CommerceViews.payByCard(fragment(checkOutTheCart(home), CardPaymentFragment.class), "4242424242424242", "12/30", "123");
        AppStart.settle();
        // The reference number is read from the recorded sale so that the invoice text can be
        // matched against it. "2.50" is the bar's price drawn with two decimals.
        String reference = lastSale().get("ReferenceNumber").getAsString();

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purchases, 0);
        AppStart.settle();
        // The purchases list is read from the page's CardViewModel fragment. tapRow waits for the
        // list to load before clicking row 0.
        tapRow(CommerceViews.purchases(fragment(home, CardViewModel.class)), 0);
        Activity invoice = AppStart.follow(home);

        assertTrue(invoice instanceof ActivityPurchasesDetails);
        List<String> text = AppStart.visibleText(invoice);
        assertTrue(text.toString(), text.contains(reference));
        assertTrue(text.toString(), text.contains("2.50"));
    }

    /**
     * The cancel goes through the details screen's action icon and the dialog's Confirm. The
     * store's membership object must change status, and the screen must show the cancelled title
     * and hide the icon.
     */
    @Test
    public void theMemberCancelsTheirMembershipAndTheBackendEndsIt() {
        MainActivity home = MemberLogIn.home();
        JsonObject membership = null;
        for (com.google.gson.JsonElement e : AppStart.server().store().list("CustomerMemberships"))
            if (e.getAsJsonObject().get("CustomerMembershipID").getAsInt() == 9001) membership = e.getAsJsonObject();
        // A deep copy of the seeded membership is kept so that the finally block can restore the
        // store's object in place.
        JsonObject seed = membership.deepCopy();
        try {
            ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_memberships, 0);
            AppStart.settle();
            tapRow(CommerceViews.memberships(fragment(home, MembershipListFragment.class)), 0);
            ActivityMembershipsDetails screen = (ActivityMembershipsDetails) AppStart.follow(home);
            AppStart.settle();
            assertEquals("Monthly Unlimited", screen.binding.timeText.getText().toString());
            assertTrue(screen.binding.actionIcon.isShown());

            screen.binding.actionIcon.performClick();
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
            AppStart.settle();

            // The membership object read earlier is the store's own, so the status set by the
            // cancel call is visible here directly.
            assertEquals(3, membership.get("MembershipStatusTypeID").getAsInt());
            assertEquals(screen.getString(R.string.membership_canceled), screen.binding.titleText.getText().toString());
            assertFalse(screen.binding.actionIcon.isShown());
        } finally {
            // the seed's membership again for the tests that follow in this run
            for (String key : new java.util.ArrayList<>(membership.keySet())) membership.remove(key);
            // Restores the object in place, so the store's array holds the seeded values again
            // without the element being replaced. The keys are first copied into a new list,
            // because removing from the JsonObject while iterating its keySet would throw
            // ConcurrentModificationException.
            for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : seed.entrySet()) membership.add(e.getKey(), e.getValue());
        }
    }

    /**
     * Checks two drawer pages: the membership payments page must list the two seeded payments in
     * order with their amount, and the benefits page must draw each benefit label.
     */
    @Test
    public void theMemberSeesTheirMembershipsPaymentsInTheDrawersPaymentsPage() {
        MainActivity home = MemberLogIn.home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_membership_payments, 0);
        AppStart.settle();
        RecyclerView payments = CommerceViews.membershipPayments(fragment(home, ItemModel.class));
        // Lays the payments list out so its rows are drawn before the visible text is read.
        payments.measure(0, 0);
        payments.layout(0, 0, 1000, 2000);

        // The sale numbers come from the adapter's payments field in list order, so the check
        // covers both the content and the order.
        assertEquals(List.of("INV-7000", "INV-7001"), saleNos(((app.adapter.MembershipPaymentAdapter) payments.getAdapter()).payments));
        assertTrue(AppStart.visibleText(home).contains("£59.00"));

        // the membership's benefits: each number with its label
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_membership_benefits, 0);
        AppStart.settle();
        // drawn lays out the benefits list, so its rows' labels count as visible text.
        drawn(home.findViewById(R.id.membership_benifit_recyclerview));
        assertTrue(AppStart.visibleText(home).containsAll(List.of("Allowed", "Used", "Interval", "Remaining")));
    }

    /**
     * Opens the member's membership details from the drawer. Its payments list must hold the same
     * two sales, and the first row must open the invoice showing that sale number and amount.
     */
    @Test
    public void aPaymentOfTheMembersMembershipOpensItsInvoice() {
        MainActivity home = MemberLogIn.home();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_memberships, 0);
        AppStart.settle();
        tapRow(CommerceViews.memberships(fragment(home, MembershipListFragment.class)), 0);
        ActivityMembershipsDetails screen = (ActivityMembershipsDetails) AppStart.follow(home);
        // tapRow on the details screen's payment list, whose loaded rows are then read from its
        // adapter.
        tapRow(screen.binding.recyclerList, 0);
        assertEquals(List.of("INV-7000", "INV-7001"), saleNos(((app.adapter.MemPaymentAdapter) screen.binding.recyclerList.getAdapter()).payments));

        Activity invoice = AppStart.follow(screen);
        assertTrue(String.valueOf(invoice), invoice instanceof ActivityInvoiceHistory);
        List<String> text = AppStart.visibleText(invoice);
        assertTrue(text.toString(), text.contains("INV-7000") && text.contains("£59.00"));
    }

    /**
     * Keeps the list order, so comparing the result with List.of checks the order as well as the
     * sale numbers.
     */
    private static List<String> saleNos(List<com.zentadex.model.memberMembership.MemPaymentResult> payments) {
        return payments.stream().map(com.zentadex.model.memberMembership.MemPaymentResult::getSaleNo).collect(java.util.stream.Collectors.toList());
    }

    /**
     * The drawer's QR item must be visible and must open a page whose label and drawn QR image
     * carry the same text. The image is decoded with ZXing. decode throws when it finds no code,
     * which is why the test declares throws Exception.
     */
    @Test
    public void theMemberShowsTheirMembershipsQrCodeAtTheDoor() throws Exception {
        MainActivity home = MemberLogIn.home();
        android.view.Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // Checked before the item is triggered, because performIdentifierAction would still run a
        // hidden item.
        assertTrue(drawer.findItem(R.id.nav_qr_access).isVisible());
        drawer.performIdentifierAction(R.id.nav_qr_access, 0);
        AppStart.settle();
        app.databinding.MembershipSelectBinding page = CommerceViews.qrPage(fragment(home, QRAccessControlFragment.class));

        assertEquals("Monthly Unlimited", page.titleLabel.getText().toString());
        assertEquals("MEMBER:5001:9001", page.messageLabel.getText().toString());
        AppStart.tap(page.containerLayout);                               // the membership picker
        assertEquals("Memberships", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(R.id.titleTxt)).getText().toString());
        // The QR image is taken from closeIcon's drawable, which must be a BitmapDrawable, or the
        // cast fails. The pixels are copied row by row as ARGB ints, which is the layout
        // RGBLuminanceSource reads.
        android.graphics.Bitmap image = ((android.graphics.drawable.BitmapDrawable) page.closeIcon.getDrawable()).getBitmap();
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        // HybridBinarizer turns the luminance values into the black-and-white matrix that
        // QRCodeReader scans.
        com.google.zxing.BinaryBitmap scanned = new com.google.zxing.BinaryBitmap(new com.google.zxing.common.HybridBinarizer(
                new com.google.zxing.RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)));
        // The decoded text must equal the label's text, so the image encodes exactly what the page
        // prints.
        assertEquals("MEMBER:5001:9001", new com.google.zxing.qrcode.QRCodeReader().decode(scanned).getText());
    }

    /**
     * A saved card allowed for membership payments is added for customer 5001. The billing screen
     * reached from the membership person step must then list exactly one saved card.
     */
    @Test
    public void theMembersSavedCardIsOfferedOnTheMembershipsBillingScreen() {
        MainActivity home = MemberLogIn.home();
        com.google.gson.JsonArray gateways = AppStart.server().store().list("CustomerPaymentGateways");
        JsonObject card = new Gson().fromJson("{\"CustomerPaymentGatewayID\":7102,\"CustomerID\":5001,\"PaymentGatewayID\":2,\"SaleTypeID\":2,"
                + "\"Brand\":\"Visa\",\"Last4\":\"4242\",\"AllowMembershipPayment\":true}", JsonObject.class);
        // The card is taken out again in finally by JsonArray.remove, which matches an equal
        // element.
        gateways.add(card);
        try {
            // as ActivityBuyMembership hands the plan on
            CheckOutPersonInfoMembershipActivity person = Robolectric.buildActivity(CheckOutPersonInfoMembershipActivity.class,
                    new Intent(home, CheckOutPersonInfoMembershipActivity.class).putExtra("membershipData", new com.zentadex.model.MembershipDataModel())).setup().get();
            // The person step is opened with an empty MembershipDataModel under the membershipData
            // extra. settle lets its opening calls answer before submit.
            AppStart.settle();
            person.binding.submitButton.performClick();
            ActivityMembershipBillingBankDetails bank = (ActivityMembershipBillingBankDetails) AppStart.follow(person);
            assertEquals(1, bank.binding.savedCardsList.getAdapter().getItemCount());
        } finally {
            gateways.remove(card);
        }
    }

    /**
     * Buys the 10 Class Pack with the promo code applied from its sheet. 80 due less 5 off gives
     * 75, which the screen must show and the recorded sale must carry, together with the code and
     * a DiscountAmount of 5.
     */
    @Test
    public void theMemberBuysAMembershipWithAPromoCode() {
        MainActivity home = MemberLogIn.home();
        // home's featured plan at the price the Memberships tab shows
        assertEquals("£49.00", featuredPlanPrice(page(home.getSupportFragmentManager(), app.viewmodel2.FeaturedFragment.class)));
        com.google.gson.JsonArray memberships = AppStart.server().store().list("CustomerMemberships");
        com.google.gson.JsonArray payments = AppStart.server().store().list("MembershipPayments");
        // The sizes are recorded so that finally can trim whatever the purchase appends. This
        // relies on new memberships and payments being added at the ends of the arrays.
        int had = memberships.size(), paid = payments.size();
        // a member who has already filled in the studio's health form (the purchase asks for it otherwise)
        com.google.gson.JsonArray forms = AppStart.server().store().list("FormSubmissions");
        JsonObject filledIn = new JsonObject();
        filledIn.addProperty("CustomerID", 5001);
        filledIn.addProperty("CustomerFormID", 1);
        // A form submission for customer 5001 is added so the purchase does not stop for the
        // health form. finally removes it again.
        forms.add(filledIn);
        try {
            com.zentadex.model.MembershipSearchList pack = new Gson().fromJson(
                    "{\"MembershipID\":12,\"MembershipName\":\"10 Class Pack\"}", com.zentadex.model.MembershipSearchList.class);
            MembershipDetailActivity detail = Robolectric.buildActivity(MembershipDetailActivity.class,
                    new Intent(home, MembershipDetailActivity.class).putExtra("MembershipObject", pack)).setup().get();
            detail.binding.headerLayout.performClick();
            Activity buy = AppStart.follow(detail);
            assertTrue(String.valueOf(buy), buy instanceof ActivityBuyMembership);

            // Apply is tapped once before any code is entered, so the remove icon must still be
            // hidden.
            AppStart.tap(buy.findViewById(R.id.applyButton));
            AppStart.settle();
            assertFalse(buy.findViewById(R.id.removePromoImg).isShown());   // no applied code to remove yet
            AppStart.tap(buy.findViewById(R.id.spinnerPromoCode));         // the promo row, touched on its label
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The latest dialog must be the promo sheet; a null dialog or one without the code
            // field fails here.
            assertTrue("no promo sheet", sheet != null && sheet.findViewById(R.id.promoCodeEditText) != null);
            ((android.widget.EditText) sheet.findViewById(R.id.promoCodeEditText)).setText("FIVEOFF");
            sheet.findViewById(R.id.btnApply).performClick();
            AppStart.settle();
            AppStart.tap(buy.findViewById(R.id.applyButton));
            AppStart.settle();
            // due today as the stand-in charges it: 80, less FIVEOFF's 5
            assertEquals("£75.00", ((android.widget.TextView) buy.findViewById(R.id.totalValue)).getText().toString());
            AppStart.tap(buy.findViewById(R.id.btnNext));
            Activity details = AppStart.follow(buy);
            assertTrue(String.valueOf(details), details instanceof CheckOutPersonInfoMembershipActivity);

            CheckOutPersonInfoMembershipActivity person = (CheckOutPersonInfoMembershipActivity) details;
            assertEquals("Morgan", person.binding.lastNameInput.getText().toString());
            assertEquals(MemberLogIn.EMAIL, person.binding.emailInput.getText().toString());
            person.binding.submitButton.performClick();
            Activity billing = AppStart.follow(person);
            assertTrue(String.valueOf(billing), billing instanceof ActivityMembershipBillingBankDetails);

            Stripe.setPaidForTest(true);
            AppStart.server().setPaid(true);
            ActivityMembershipBillingBankDetails bank = (ActivityMembershipBillingBankDetails) billing;
            // One second of idle time lets the billing screen finish its delayed setup before its
            // card fields are filled.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            bank.binding.usernameEdit.setText("Alex Morgan");
            ((android.widget.EditText) bank.binding.cardInput.getChildAt(0)).setText("4242424242424242");
            ((android.widget.EditText) bank.binding.cardInput.getChildAt(1)).setText("12/30");
            ((android.widget.EditText) bank.binding.cardInput.getChildAt(2)).setText("123");
            // The stripeCheck box is ticked before save, so the card entered here is the one used.
            bank.binding.stripeCheck.setChecked(true);
            bank.binding.saveButton.performClick();
            Activity summary = AppStart.follow(bank);
            assertTrue(String.valueOf(summary), summary instanceof ActivityMembershipPlanSummary);

            ((android.widget.CheckBox) summary.findViewById(R.id.confirmCheckBox)).setChecked(true);
            summary.findViewById(R.id.btnPayNow).performClick();
            Activity end = AppStart.follow(summary);
            assertTrue(String.valueOf(end), end instanceof ActivityPaymentEnd);

            // Exactly one membership is added, at index had, and it must be plan 12.
            assertEquals(had + 1, memberships.size());
            JsonObject bought = memberships.get(had).getAsJsonObject();
            assertEquals(12, bought.get("MembershipID").getAsInt());
            JsonObject sale = lastSale();
            assertEquals("FIVEOFF", sale.get("PromoCode").getAsString());
            assertEquals(0, new BigDecimal("5").compareTo(sale.get("DiscountAmount").getAsBigDecimal()));
            assertEquals(0, new BigDecimal("75").compareTo(sale.get("TotalAmount").getAsBigDecimal()));
        } finally {
            // the seed's memberships again for the tests that follow in this run
            while (memberships.size() > had) memberships.remove(memberships.size() - 1);
            while (payments.size() > paid) payments.remove(payments.size() - 1);
            // The added form submission goes in finally, matched by equality.
            forms.remove(filledIn);
        }
    }

    /**
     * The member logs in and picks the second branch. Buying the class pack there goes through the
     * payment SDK tab: it is refused while unpaid, and once paid it leads through the health form
     * to the summary and the payment end. A later cart checkout must offer the card tab again, and
     * a second purchase must list the card the first one kept.
     */
    @Test
    public void aMembershipBoughtAtTheSouthStudioPaysThroughPayTabsUnpaidThenPaid() {
        // The cast asserts that the login lands on branch selection rather than on home.
        LoginSelectBranch branches = (LoginSelectBranch) MemberLogIn.logIn(MemberLogIn.openLogin(), MemberLogIn.EMAIL, MemberLogIn.PASSWORD);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        row(branches.binding.recyclerView, 1).performClick();         // South Studio, whose gateway is PayTabs
        MainActivity home = (MainActivity) AppStart.follow(branches);
        com.google.gson.JsonArray memberships = AppStart.server().store().list("CustomerMemberships");
        com.google.gson.JsonArray payments = AppStart.server().store().list("MembershipPayments");
        int had = memberships.size(), paid = payments.size();
        // the health form is due: forms that earlier tests of this run filled in are set aside
        com.google.gson.JsonArray forms = AppStart.server().store().list("FormSubmissions");
        // The submitted forms are copied and then emptied, so the health form is due for this
        // purchase. finally empties the array again and puts the copy back.
        com.google.gson.JsonArray filledIn = forms.deepCopy();
        while (forms.size() > 0) forms.remove(0);
        com.google.gson.JsonArray gateways = AppStart.server().store().list("CustomerPaymentGateways");
        // The gateway count is kept so that finally can drop any saved card the purchase appends.
        int kept = gateways.size();
        try {
            Activity step = buyClassPack(home);
            assertTrue(String.valueOf(step), step instanceof PaymentMethodActivity);

            // a new card through the PayTabs tab: declined while unpaid
            app.viewmodel2.PayTabsFragment tab = fragment((PaymentMethodActivity) step, app.viewmodel2.PayTabsFragment.class);
            AppStart.tap(CommerceViews.payTabsAddCard(tab));
            // A null from settle after the unpaid tap means no next screen was opened.
            assertNull(AppStart.settle());
            PaymentSdkActivity.setPaidForTest(true);
            AppStart.server().setPaid(true);
            // The same add-card button is tapped again once the SDK and the server are set paid.
            AppStart.tap(CommerceViews.payTabsAddCard(tab));
            // the member has not filled in the studio's health form: the purchase asks for it first, as the card path does
            Activity form = AppStart.follow(step);
            assertTrue(String.valueOf(form), form instanceof CustomerFormWebActivity);
            android.webkit.WebView page = form.findViewById(R.id.webView);
            // The form's save is signalled by handing the page's WebViewClient a hand-built POST
            // request for the form-save path, as the page would send it. follow then returns the
            // summary the app moves on to.
            shadowOf(page).getWebViewClient().shouldInterceptRequest(page, new android.webkit.WebResourceRequest() {
                public android.net.Uri getUrl() { return android.net.Uri.parse("http://127.0.0.1/Api/Widget/SaveCustomerForm"); }
                public boolean isForMainFrame() { return false; }
                public boolean isRedirect() { return false; }
                public boolean hasGesture() { return false; }
                public String getMethod() { return "POST"; }
                public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
            });
            Activity summary = AppStart.follow(form);
            assertTrue(String.valueOf(summary), summary instanceof ActivityMembershipPlanSummary);
            assertTrue(AppStart.visibleText(summary).contains("**** **** **** **** 1111"));   // the card PayTabs took
            ((android.widget.CheckBox) summary.findViewById(R.id.confirmCheckBox)).setChecked(true);
            summary.findViewById(R.id.btnPayNow).performClick();
            Activity end = AppStart.follow(summary);
            assertTrue(String.valueOf(end), end instanceof ActivityPaymentEnd);
            assertEquals(12, memberships.get(had).getAsJsonObject().get("MembershipID").getAsInt());
            JsonObject sale = lastSale();
            // With no promo code, the sale's total is the full 80 of the class pack.
            assertEquals(0, new BigDecimal("80").compareTo(sale.get("TotalAmount").getAsBigDecimal()));
            assertEquals(6, sale.getAsJsonArray("PaymentModes").get(0).getAsJsonObject().get("PaymentGatewayID").getAsInt());

            // a later cart checkout offers the card tab again, not PayTabs
            ((ActivityPaymentEnd) end).binding.payButton.performClick();
            MainActivity again = (MainActivity) AppStart.follow(end);
            addProductToCart(again, 601, "Protein Bar", "2.5");
            // fragment() throws when no CardPaymentFragment is found, so this call alone is the
            // check, and its result is unused.
            fragment(checkOutTheCart(again), CardPaymentFragment.class);

            // a second PayTabs purchase lists the card the first one kept
            RecyclerView cards = CommerceViews.payTabsSavedCards(fragment((PaymentMethodActivity) buyClassPack(again), app.viewmodel2.PayTabsFragment.class));
            // A null adapter would mean the saved-card list was never filled.
            assertNotNull("no saved card listed", cards.getAdapter());
            assertEquals(1, cards.getAdapter().getItemCount());
            assertEquals("Visa **** **** **** **** 1111", ((android.widget.TextView) row(cards, 0).findViewById(R.id.last4)).getText().toString());
        } finally {
            while (gateways.size() > kept) gateways.remove(gateways.size() - 1);
            while (memberships.size() > had) memberships.remove(memberships.size() - 1);
            while (payments.size() > paid) payments.remove(payments.size() - 1);
            while (forms.size() > 0) forms.remove(0);
            // Puts back the forms that earlier tests filled in, after the clearing on the line
            // above.
            forms.addAll(filledIn);
        }
    }

    /** The 10 Class Pack from its page: the plan (£80 due), the member's details, then the step that takes the payment. */
    private static Activity buyClassPack(MainActivity home) {
        // Opens the plan page with the MembershipObject extra. The clicks use performClick, and
        // £80.00 is asserted before moving on. It returns whatever screen follows the person step,
        // which is either the payment step or the health form.
        com.zentadex.model.MembershipSearchList pack = new Gson().fromJson(
                "{\"MembershipID\":12,\"MembershipName\":\"10 Class Pack\"}", com.zentadex.model.MembershipSearchList.class);
        MembershipDetailActivity detail = Robolectric.buildActivity(MembershipDetailActivity.class,
                new Intent(home, MembershipDetailActivity.class).putExtra("MembershipObject", pack)).setup().get();
        detail.binding.headerLayout.performClick();
        Activity buy = AppStart.follow(detail);
        buy.findViewById(R.id.applyButton).performClick();
        AppStart.settle();
        assertEquals("£80.00", ((android.widget.TextView) buy.findViewById(R.id.totalValue)).getText().toString());
        buy.findViewById(R.id.btnNext).performClick();
        CheckOutPersonInfoMembershipActivity person = (CheckOutPersonInfoMembershipActivity) AppStart.follow(buy);
        person.binding.submitButton.performClick();
        return AppStart.follow(person);
    }

    /**
     * The code entered in the cart takes 2.00 off the 20.00 T-shirt. The checkout must charge
     * 18.0, and the sale must record a 2 discount and an 18 total.
     */
    @Test
    public void aCartPromoCodeLowersTheChargeAndTheSaleRecordsIt() {
        MainActivity home = MemberLogIn.home();
        addProductToCart(home, 602, "Studio T-shirt", "20.0");
        ShowCartsFragment cart = openCart(home);
        try {
            // The promo code is typed into the cart's own field and applied there, before the
            // checkout is opened.
            CommerceViews.promoField(cart).setText("WELCOME10");
            CommerceViews.promoApply(cart).performClick();
            AppStart.settle();
            ActivityCheckoutMain checkout = checkOut(home, cart);
            assertEquals(18.0, checkout.chargesAmount, 0.001);

            Stripe.setPaidForTest(true);
            AppStart.server().setPaid(true);
            CommerceViews.payByCard(fragment(checkout, CardPaymentFragment.class), "4242424242424242", "12/30", "123");
            assertTrue(AppStart.follow(checkout) instanceof ActivityPaymentEnd);
            JsonObject sale = lastSale();
            assertEquals(0, new BigDecimal("2").compareTo(sale.get("DiscountAmount").getAsBigDecimal()));
            assertEquals(0, new BigDecimal("18").compareTo(sale.get("TotalAmount").getAsBigDecimal()));
        } finally {
            // The applied code is kept in preferences under promoCodeText. Removing it stops later
            // carts in the run from starting with it applied.
            preferences().remove("promoCodeText");
        }
    }

    @Test
    public void aFixedItemPromoLeftOverFromTheFirstLineGoesOnToTheNext() {
        // A fixed 10.00 off covers items 601 and 6021. The two bars come to 5.00, so only 5.00 can
        // go on their line, and the remaining 5.00 goes on the T-shirt's line. 25.00 less 10.00
        // leaves the expected 15.0.
        MainActivity home = MemberLogIn.home();
        // 10.00 off the protein bars and the T-shirt in size S (its own item 6021), spread over the lines
        com.google.gson.JsonArray codes = AppStart.server().store().list("PromoCodes");
        // The code is appended last, so finally removes it with codes.size() - 1. This holds only
        // if nothing else appends to PromoCodes in between.
        codes.add(com.google.gson.JsonParser.parseString("{\"PromoCodeID\":805,\"PromoCode\":\"TENOFF\",\"PromoCodeTypeID\":2,"
                + "\"IsActive\":true,\"ExpiryDate\":\"2030-12-31\",\"PromoPurchaseRequirementTypeID\":1,\"PurchaseMinimumRequirement\":0,"
                + "\"PromoGetDiscountTypeID\":2,\"PromoGetDiscountValue\":10,\"PromoBookingCriteriaTypeID\":1,\"LineItemPromoCode\":"
                + "{\"GetPromoItemClassificationTypeID\":2,\"LimitUsageToOneCart\":10,\"PromoGetItemCriteria\":[{\"ItemID\":601},{\"ItemID\":6021}]}}"));
        try {
            addProductToCart(home, 601, "Protein Bar", "2.5");
            addProductToCart(home, 601, "Protein Bar", "2.5");
            addProductToCart(home, 602, "Studio T-shirt", "20.0");
            ShowCartsFragment cart = openCart(home);
            CommerceViews.promoField(cart).setText("TENOFF");
            AppStart.tap(CommerceViews.promoApply(cart));
            AppStart.settle();
            // the two bars (5.00) take 5.00 of it, the T-shirt the other 5.00
            assertEquals(15.0, checkOut(home, cart).chargesAmount, 0.001);
        } finally {
            preferences().remove("promoCodeText");
            // The stored promo text is removed first so that the next cart does not reuse TENOFF.
            codes.remove(codes.size() - 1);
        }
    }

    /** Gift card 701 (values 25, 50, 100; custom 10 to 200) opened from the grid, its "pay now" tapped: the form. */
    private static GiftCardSelectionFragment giftCardForm(Activity home) {
        // The card JSON carries only the id, the name and the minimum price, and the screen is
        // given position 0. Before returning, the detail page's layout is checked: its scrolling
        // column must end above the Express checkout bar, and the price must show above that bar.
        GiftCardModel card = new Gson().fromJson("{\"GiftCardID\":701,\"GiftCardName\":\"Gift card\",\"MinimumPriceIncludingTax\":25.0}", GiftCardModel.class);
        GiftCardActivity screen = Robolectric.buildActivity(GiftCardActivity.class,
                new Intent(home, GiftCardActivity.class).putExtra("GiftCardObject", card).putExtra("position", 0)).setup().get();
        AppStart.settle();
        GiftCardFragment detail = fragment(screen, GiftCardFragment.class);
        // the detail's scrolling column ends above its Express checkout bar, so nothing runs under it
        android.view.View column = detail.binding.pager;
        while (!(column instanceof android.widget.ScrollView)) column = (android.view.View) column.getParent();
        // The column is found by walking up from the pager to the nearest ScrollView, so the check
        // holds however deeply the pager is nested.
        android.graphics.Rect above = drawn(column), bar = drawn(detail.binding.cardItem.getRoot());
        assertTrue(above + " runs under " + bar, above.bottom <= bar.top);
        // the card's price is in sight above the bar, and the bar's Amount has its value
        assertTrue(drawn(detail.binding.amountText).bottom <= bar.top);
        assertEquals("£25.00", detail.binding.cardItem.courseUpdatedText.getText().toString());   // priceWidTaxTxt, below "Amount"
        AppStart.tap(detail.binding.cardItem.btnPayNow);
        // The idle lets the selection form attach before fragment() looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment(screen, GiftCardSelectionFragment.class);
    }

    /**
     * Two cards of 50 for a recipient, paid by card, must produce a charge of 100. There must be
     * one sale line of quantity 2 that carries the recipient, two newly issued cards, and a
     * balance on the first that pays 20 of a later cart, leaving 30.
     */
    @Test
    public void aMemberBuysGiftCardsOfAChosenValueForARecipientByCard() {
        MainActivity home = MemberLogIn.home();
        com.google.gson.JsonArray issued = AppStart.server().store().list("CustomerGiftCards");
        int before = issued.size();
        GiftCardSelectionFragment form = giftCardForm(home);
        tapRow(form.binding.historyList, 1);                          // rv_value: 50
        form.binding.closeIcon.performClick();                        // btnIncrement: two cards
        form.binding.addressInput.setText("Sam Reed");                // recipientName
        form.binding.nameInput.setText("sam@example.com");            // email
        form.binding.emailInput.setText("Happy birthday");            // messageEditText
        form.binding.clearIcon.performClick();                        // magnifyImg: the preview
        // The idle lets the preview fragment show before its recipient label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Sam Reed", fragment(form.requireActivity(), GiftCardPreviewFragment.class).binding.noteLabel.getText().toString());
        form.requireActivity().onBackPressed();                       // the preview closes over the form
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(form.binding.footer.btnPayNow);
        ActivityCheckoutMain checkout = details(AppStart.follow(form.requireActivity()));
        // The charge is 2 × 50 = 100.
        assertEquals(100.0, checkout.chargesAmount, 0.001);

        Stripe.setPaidForTest(true);
        AppStart.server().setPaid(true);
        CommerceViews.payByCard(fragment(checkout, CardPaymentFragment.class), "4242424242424242", "12/30", "123");
        Activity end = AppStart.follow(checkout);
        assertTrue(end instanceof ActivityPaymentEnd);
        JsonObject line = lastSale().getAsJsonArray("SaleDetailList").get(0).getAsJsonObject();
        assertEquals(0, new BigDecimal("50").compareTo(line.get("ItemPricePerUnit").getAsBigDecimal()));
        assertEquals(2, line.get("ItemQty").getAsInt());
        assertEquals("Sam Reed", line.getAsJsonObject("SaleGiftCardModel").get("RecipientName").getAsString());
        assertEquals("sam@example.com", line.getAsJsonObject("SaleGiftCardModel").get("RecipientEmail").getAsString());
        // One card is issued per unit of quantity, so two are appended; the first of them is at
        // index before.
        assertEquals(before + 2, issued.size());
        JsonObject gift = issued.get(before).getAsJsonObject();
        assertEquals(701, gift.get("GiftCardID").getAsInt());
        assertEquals(5001, gift.get("CustomerID").getAsInt());
        assertEquals(0, new BigDecimal("50").compareTo(gift.get("Balance").getAsBigDecimal()));

        // the card just bought pays for a cart, from the home screen the payment end goes back to
        ((ActivityPaymentEnd) end).binding.payButton.performClick();
        MainActivity again = (MainActivity) AppStart.follow(end);
        addProductToCart(again, 602, "Studio T-shirt", "20.0");
        ActivityCheckoutMain cart = checkOutTheCart(again);
        // The code of the card just issued pays 20 for the T-shirt, so its balance must fall from
        // 50 to 30.
        payByGiftCard(cart, gift.get("GiftCardCode").getAsString(), "20");
        assertTrue(AppStart.follow(cart) instanceof ActivityPaymentEnd);
        assertEquals(0, new BigDecimal("30").compareTo(gift.get("Balance").getAsBigDecimal()));
    }

    /**
     * The form's 13 views are checked in pairs, 13 × 12 / 2 = 78 checks, for overlapping drawn
     * rects. The form must offer only the express checkout action. A typed custom price of 500,
     * outside the card's 10 to 200, must open nothing and must leave an error on the field.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")   // 1080x1920 px is a phone of 360x640 dp
    public void aGiftCardCustomPriceOutsideTheCardsLimitsIsRefused() {
        GiftCardSelectionFragment form = giftCardForm(home());
        // the form reads as a stack: no field is drawn over another or under the Express checkout bar
        List<android.view.View> parts = java.util.Arrays.asList(form.binding.valueTwo, form.binding.backIcon, form.binding.hintText,
                form.binding.closeIcon, form.binding.clearIcon, form.binding.suggestionList, form.binding.historyList, form.binding.noteInput,
                form.binding.searchInput, form.binding.addressInput, form.binding.nameInput, form.binding.emailInput, form.binding.footer.getRoot());
        // drawn lays out the whole window at 1080x1920 before the shown and visible-rect checks
        // read the views' positions.
        drawn(form.binding.footer.getRoot());
        assertFalse(form.binding.footer.achievementLayout.isShown());   // one action: express checkout, no blank add-to-cart bar
        for (int i = 0; i < parts.size(); i++)
            for (int j = i + 1; j < parts.size(); j++) {
                android.graphics.Rect a = new android.graphics.Rect(), b = new android.graphics.Rect();
                // getGlobalVisibleRect returns false for views that are not drawn, so pairs
                // involving a hidden view are skipped rather than compared.
                if (parts.get(i).getGlobalVisibleRect(a) && parts.get(j).getGlobalVisibleRect(b))
                    assertFalse(parts.get(i) + " " + a + " over " + parts.get(j) + " " + b, android.graphics.Rect.intersects(a, b));
            }
        AppStart.tap(form.binding.noteInput);
        form.binding.noteInput.setText("500");                        // rangeText: the card takes 10 to 200
        AppStart.tap(form.binding.footer.btnPayNow);
        // A null from settle means the pay-now tap opened no screen.
        assertNull(AppStart.settle());
        assertNotNull(form.binding.noteInput.getError());
    }

    /**
     * A restriction on item 602 for the member's own customer type must disable the cart's
     * checkout button. A click on it must then open no screen.
     */
    @Test
    public void aProductRestrictedForTheMembersTypeStopsTheCheckout() {
        MainActivity home = MemberLogIn.home();
        addProductToCart(home, 602, "Studio T-shirt", "20.0");
        com.google.gson.JsonArray restrictions = AppStart.server().store().list("PurchaseTypeRestrictions");
        JsonObject restriction = new JsonObject();
        restriction.addProperty("ItemID", 602);
        // The member's customer type id is read from preferences, defaulting to 0 when absent, so
        // the restriction matches the logged-in member.
        restriction.addProperty("RestrictedCustomerTypeID", preferences().getInt("customer_type_id", 0));
        restrictions.add(restriction);
        try {
            ShowCartsFragment cart = openCart(home);
            // One second of idle time lets the cart page finish its delayed work before the
            // button's state is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(CommerceViews.checkOut(cart).isEnabled());
            CommerceViews.checkOut(cart).performClick();
            assertNull(AppStart.settle());
        } finally {
            restrictions.remove(restriction);
        }
    }

    /** The drawer's payment methods page; its list laid out so that its rows exist. */
    private static RecyclerView openPaymentMethods(MainActivity home) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_payment_methods, 0);
        // Settles so the payment methods page is attached. It then lays the list out at 1000x2000
        // so that rowText finds bound holders.
        AppStart.settle();
        RecyclerView list = home.findViewById(R.id.payment_methods_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /**
     * Reads the text of one view in a row. It expects the list to be laid out already, as
     * openPaymentMethods leaves it; otherwise the holder lookup returns null.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((android.widget.TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void theMemberSeesTheirSavedPaymentMethodsFromTheDrawer() {
        RecyclerView list = openPaymentMethods(MemberLogIn.home());

        // The member starts with one seeded payment method, so the list shows exactly one row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("GoCardless", rowText(list, 0, R.id.paymentGatewayTV));
        assertEquals("****4321", rowText(list, 0, R.id.accountNumberTv));
    }

    /**
     * Adds a direct debit account through the add dialog's second entry. After save, the list must
     * show two rows, the new one second, with its account masked to its last four digits: 12345678
     * is shown as ****5678.
     */
    @Test
    public void theMemberAddsADirectDebitAccountAndItIsListed() {
        MainActivity home = MemberLogIn.home();
        com.google.gson.JsonArray saved = AppStart.server().store().list("CustomerPaymentGateways");
        // The count is kept so that finally can drop whatever the save appends.
        int before = saved.size();
        try {
            openPaymentMethods(home);
            AppStart.tap(home.findViewById(R.id.btnAddPaymentMethod));
            AppStart.settle();
            ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
            // The list item at index 1 is chosen in the dialog. follow returns the add screen that
            // choice opens.
            Activity add = AppStart.follow(home);
            ((android.widget.EditText) add.findViewById(R.id.nameEditText)).setText("Alex Morgan");
            ((android.widget.EditText) add.findViewById(R.id.accountEditText)).setText("12345678");
            ((android.widget.EditText) add.findViewById(R.id.branchEditText)).setText("112233");
            ((android.widget.CheckBox) add.findViewById(R.id.confirmCheckBox)).setChecked(true);
            add.findViewById(R.id.btnsave).performClick();
            AppStart.settle();
            // The add screen must be finishing once the save has answered.
            assertTrue(add.isFinishing());

            // The page is opened again so the list is fetched and laid out anew with the new
            // account.
            RecyclerView list = openPaymentMethods(home);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("****5678", rowText(list, 1, R.id.accountNumberTv));
        } finally {
            while (saved.size() > before) saved.remove(saved.size() - 1);
        }
    }
}
