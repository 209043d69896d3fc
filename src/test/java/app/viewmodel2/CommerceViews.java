package app.viewmodel2;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.stripe.android.view.CardInputWidget;

/**
 * The bound views of the commerce tabs (their bindings are package-private) that the job tests in
 * com.zentadex.activity tap and fill.
 */
public final class CommerceViews {

    private CommerceViews() {
    }

    /** The cart's check-out button. */
    public static View checkOut(ShowCartsFragment cart) {
        return cart.binding.actionButton;
    }

    /** The cart's promo code field and its apply button. */
    public static EditText promoField(ShowCartsFragment cart) {
        return cart.binding.nameInput;
    }

    public static View promoApply(ShowCartsFragment cart) {
        return cart.binding.submitButton;
    }

    /** Types a card into the card tab and taps pay. */
    public static void payByCard(CardPaymentFragment tab, String number, String expiry, String cvc) {
        enterCard(tab, number, expiry, cvc).performClick();
    }

    /** Types a card into the card tab; its pay button. */
    public static View enterCard(CardPaymentFragment tab, String number, String expiry, String cvc) {
        CardInputWidget card = tab.binding.cardInput;
        ((EditText) card.getChildAt(0)).setText(number);
        ((EditText) card.getChildAt(1)).setText(expiry);
        ((EditText) card.getChildAt(2)).setText(cvc);
        return tab.binding.submitButton;
    }

    /** The PayTabs tab's "Add new card" (the card SDK, then the card goes on). */
    public static View payTabsAddCard(PayTabsFragment tab) {
        return tab.binding.sectionLayout;
    }

    /** The PayTabs tab's saved cards. */
    public static androidx.recyclerview.widget.RecyclerView payTabsSavedCards(PayTabsFragment tab) {
        return tab.binding.itemsView;
    }

    /** The purchases list. */
    public static RecyclerView purchases(CardViewModel purchases) {
        return firstList(purchases.requireView());
    }

    /** The member's memberships. */
    public static RecyclerView memberships(MembershipListFragment memberships) {
        return memberships.binding.listRecycler;
    }

    /** The membership payments page's list. */
    public static RecyclerView membershipPayments(ItemModel page) {
        return firstList(page.requireView());
    }

    /** The QR page's views. */
    public static app.databinding.MembershipSelectBinding qrPage(QRAccessControlFragment page) {
        return page.binding;
    }

    /** The member's forms. */
    public static RecyclerView forms(FormsFragment forms) {
        return forms.binding.listView;
    }

    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
