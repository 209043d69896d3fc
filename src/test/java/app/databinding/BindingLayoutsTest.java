/*
 * Checks every data binding listed in BINDINGS against its own inflated layout under Robolectric.
 * For each entry the layout is inflated with no parent and its root tag is checked. The binding's
 * constructor is then applied to that root with no component. Reflection walks the binding's class
 * chain up to ViewDataBinding and requires each non-static View field to be non-null and reachable
 * from the root through getParent. Two further tests pin the tag handling: binding tags are
 * cleared while ids are kept, and an included layout keeps its own layout tag until its binding is
 * built over it.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each binding in the build, made over its inflated layout as the mapper makes it: the root
 * carries the layout tag, every view field of the binding is found (by id or by binding tag) inside
 * that root, and the root then leads back to the binding.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {
    // Layouts that also hold a FormDataWebView (looked up by DialogHelper) join once that view is in
    // the build: promo_code_alert_bottom_sheet, call_to_inquire_bottom_sheet_layout,
    // page_builder_bottom_sheet.
    private static final Map<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> BINDINGS = new LinkedHashMap<>();
    static {
        // Keys are layout resource ids and values are the two-argument binding constructors taken
        // as BiFunction. LinkedHashMap keeps this insertion order, so layouts are checked in the
        // order listed and the first failing one ends the test.
        BINDINGS.put(R.layout.activity_add_payment_method, MainTabsBinding::new);
        BINDINGS.put(R.layout.activity_booking_detail, BookingDetailBinding2::new);
        BINDINGS.put(R.layout.activity_branch_select2, CollapsingListBinding::new);
        BINDINGS.put(R.layout.activity_customer_form_web, ActivityCustomerFormWebBinding::new);
        BINDINGS.put(R.layout.activity_environment, HeaderImageBinding::new);
        BINDINGS.put(R.layout.activity_existing_cards, BankDetailsBindingImpl::new);
        BINDINGS.put(R.layout.activity_multi_booking, CartListBinding::new);
        BINDINGS.put(R.layout.activity_new_cards, PaymentFormBinding::new);
        BINDINGS.put(R.layout.activity_payment_method_detail, PaymentMethodsBinding2::new);
        BINDINGS.put(R.layout.activity_paytabs_billing, BillingDetailsBinding::new);
        BINDINGS.put(R.layout.activity_settings, ProfileBindingImpl::new);
        BINDINGS.put(R.layout.activity_waitlist_detail, BookingDetailsBinding::new);
        BINDINGS.put(R.layout.add_promo_bottom_sheet, PromoCodeSheetBinding::new);
        BINDINGS.put(R.layout.billing_address, AddressDetailBinding2::new);
        BINDINGS.put(R.layout.bottom_sheet_cancellation, CancellationBottomSheetBinding::new);
        BINDINGS.put(R.layout.bottom_sheet_filters_list, CategoriesDialogBinding::new);
        BINDINGS.put(R.layout.cart_button_layout, ProductPriceBinding::new);
        BINDINGS.put(R.layout.check_in_bottom_sheet, CancelDialogBindingImpl::new);
        BINDINGS.put(R.layout.check_out_tes, PersonalDetailsFormBinding::new);
        BINDINGS.put(R.layout.checkout_person_info, ProfileFormBinding::new);
        BINDINGS.put(R.layout.class_fragment_sticky, ClassListBinding::new);
        BINDINGS.put(R.layout.fragment_access_control, MembershipCardBinding2::new);
        BINDINGS.put(R.layout.fragment_add_card, CardPaymentBinding::new);
        BINDINGS.put(R.layout.fragment_add_direct_debit, BankTransferBinding::new);
        BINDINGS.put(R.layout.fragment_gift_card_cart, CartBindingImpl::new);
        BINDINGS.put(R.layout.fragment_gift_card_payment, GiftCardBindingImpl::new);
        BINDINGS.put(R.layout.fragment_gift_card_payment_bottom_sheet, RedeemSheetBinding::new);
        BINDINGS.put(R.layout.fragment_gift_card_preview, GiftCardDetailBinding2::new);
        BINDINGS.put(R.layout.fragment_nav_forms, CurrencyConverterBinding::new);
        BINDINGS.put(R.layout.fragment_nav_membership_benefits, MembershipSelectionBinding::new);
        BINDINGS.put(R.layout.fragment_nav_memberships, MembershipListBindingImpl::new);
        BINDINGS.put(R.layout.fragment_nav_q_r_access_control, MembershipSelectBinding::new);
        BINDINGS.put(R.layout.fragment_nav_rewards, RewardBinding::new);
        BINDINGS.put(R.layout.fragment_pay_tabs, CheckoutSummaryBindingImpl::new);
        BINDINGS.put(R.layout.fragment_reward_payment, RedeemPointsBinding::new);
        BINDINGS.put(R.layout.fragment_switch_membership_bottom_sheet, SimpleTextBindingImpl::new);
        BINDINGS.put(R.layout.lay_environment_auth_dialog, PinDialogBinding::new);
        BINDINGS.put(R.layout.layout_bottom_sheet_environment_change, EnvironmentPickerBinding::new);
        BINDINGS.put(R.layout.layout_notes, RemainingCharacterBinding::new);
        BINDINGS.put(R.layout.login_bottom_sheet_view, AccountSetupSheetBinding::new);
        BINDINGS.put(R.layout.login_gym_code_activity, GyCodeBinding::new);
        BINDINGS.put(R.layout.page_builder_item_view, PageTitleBinding::new);
        BINDINGS.put(R.layout.person_info, CheckoutFormBinding2::new);
        BINDINGS.put(R.layout.select_memebership_dialog, CompanyListBinding::new);
        BINDINGS.put(R.layout.service_desc_item, SimpleTextBinding::new);
        BINDINGS.put(R.layout.wait_list_status, FilterTabsBinding::new);
    }

    /**
     * Inflating through a ContextThemeWrapper with AppTheme lets theme attribute references in the
     * layouts resolve against that theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void everyBindingFindsItsViewsInItsLayout() throws Exception {
        for (Map.Entry<Integer, BiFunction<DataBindingComponent, View, ViewDataBinding>> e : BINDINGS.entrySet()) {
            // The resource entry name, such as activity_settings, labels every assertion message
            // and builds the expected root tag.
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(e.getKey());
            View root = inflater.inflate(e.getKey(), null, false);
            // The root must carry the tag layout/<name>_0 before any binding is made over it. For
            // activity_settings the expected tag is layout/activity_settings_0.
            assertEquals(name, "layout/" + name + "_0", root.getTag());
            // The component is passed as null here and in the tests below. The next two asserts
            // require the constructor to keep this root and to register itself on it.
            ViewDataBinding binding = e.getValue().apply(null, root);
            assertSame(name, root, binding.getRoot());
            // DataBindingUtil.getBinding reads the binding stored on the root, so this proves the
            // root leads back to the binding just built.
            assertSame(name, binding, DataBindingUtil.getBinding(root));
            // Walks from the concrete class, for example an Impl subclass, up through its
            // superclasses. It stops at ViewDataBinding so that class's own fields are never
            // examined.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    // Static fields are skipped, and so are fields whose type is not a View, such
                    // as a binding for an included layout; only view references must resolve.
                    if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) {
                        continue;
                    }
                    // Declared fields may be non-public, so access is opened before the value is
                    // read.
                    f.setAccessible(true);
                    View v = (View) f.get(binding);
                    assertNotNull(name + "." + f.getName(), v);
                    // A non-null field that points at a view outside this root still fails here.
                    assertTrue(name + "." + f.getName(), isInside(v, root));
                }
            }
        }
    }

    @Test
    public void bindingTagsAreClearedAndIdsKept() {
        View root = inflater.inflate(R.layout.layout_notes, null, false);
        RemainingCharacterBinding notes = new RemainingCharacterBinding(null, root);
        // slots 1 and 2 come from binding tags, slot 3 from its id
        assertNull(notes.hintText.getTag());
        assertNull(notes.inputField.getTag());
        // labelText is found by its id, so the id must survive mapping even though the tags are
        // cleared.
        assertEquals(R.id.tv_remaining_character, notes.labelText.getId());
        // The root's layout tag is cleared too once the binding is built. The first test reads
        // that tag before construction, which is why it still sees it.
        assertNull(root.getTag());
    }

    @Test
    public void includedLayoutKeepsItsOwnTagUnderTheIncludingRoot() {
        // CartHeaderBinding includes cart_button_layout under its root (slot 0) into slot 1: the
        // included root must keep its own layout tag for mapBindings to hand it to its binding.
        View root = inflater.inflate(R.layout.activity_service_description, null, false);
        // After the whole outer layout is inflated, findViewWithTag looks for the included root by
        // its own layout tag.
        View included = root.findViewWithTag("layout/cart_button_layout_0");
        assertNotNull(included);
        // The included root is a direct child of the outer root, matching an include placed under
        // slot 0.
        assertSame(root, included.getParent());
        ProductPriceBinding cart = new ProductPriceBinding(null, included);
        assertSame(included, cart.getRoot());
        // Building the included binding clears its tag, the same clearing seen for layout_notes.
        assertNull(included.getTag());
    }

    /**
     * Climbs getParent from v and returns true on meeting root. It returns false as soon as the
     * next parent is not a View, including a null parent, so the cast on each step only ever sees
     * a View.
     */
    private static boolean isInside(View v, View root) {
        for (Object p = v; p != null; p = ((View) p).getParent()) {
            if (p == root) {
                return true;
            }
            if (!(((View) p).getParent() instanceof View)) {
                return false;
            }
        }
        return false;
    }
}
