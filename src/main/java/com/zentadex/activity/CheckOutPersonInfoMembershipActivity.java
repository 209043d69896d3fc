/*
 * Collects the buyer's details for a membership purchase and passes them, with the member's saved
 * payment methods, to the billing screen. The membership data comes from the intent or, when the
 * extra is absent, from AppConstants. submit writes the form's text and marketing flags into it
 * and stores it back. A text watcher keeps the submit button hidden until first name, last name
 * and email have text. The saved-cards request decides whether the billing screen also gets a
 * result bundle.
 */
package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.api.ApiClient;
import app.databinding.CheckOutPersonInfoActivityBinding;
import app.remote.MembershipRepository;
import app.util.AppConstants;
import app.util.AppPreferences;

import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.MembershipDataModel;
import com.zentadex.model.cardModel.SavedCardsResults;
import com.zentadex.motivationgym.R;

/**
 * The buyer's details for a membership (ActivityBuyMembership opens it with "membershipData" and
 * "totalNetValue"), filled from the member's saved details: name, contact, address and marketing
 * choices go into the membership data,
 * then on to the billing screen with the member's saved cards.
 */
public class CheckOutPersonInfoMembershipActivity extends BaseActivity {

    CheckOutPersonInfoActivityBinding binding;
    /**
     * Serialized in the intent and also shared through AppConstants.membershipData; submit writes
     * the form into this object before passing it on.
     */
    private MembershipDataModel membershipData;
    /**
     * All four start false and change only through setMarketingPermission; submit reads them to
     * build the CustomerMarketingPermission.
     */
    private boolean emailAllowed, smsAllowed, whatsAppAllowed, pushAllowed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_biiling_details);
        binding.setActivity(this);

        // The intent's copy wins; the shared copy is read only when the extra is absent.
        membershipData = (MembershipDataModel) getIntent().getSerializableExtra("membershipData");
        if (membershipData == null) membershipData = AppConstants.membershipData;

        binding.submitButton.setOnClickListener(v -> submit());
        // One watcher serves all three required fields, and only afterTextChanged does anything.
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) { updateSubmitVisibility(); }
        };
        binding.firstNameInput.addTextChangedListener(watcher);
        binding.lastNameInput.addTextChangedListener(watcher);
        binding.emailInput.addTextChangedListener(watcher);
        // Called once directly so the button starts hidden on an empty form, before any typing
        // fires the watcher.
        updateSubmitVisibility();
        // the member's saved details fill the form
        new MembershipRepository(this).fetchMembership(AppPreferences.getInstance(this).getInt("widget_buy_membership_payment_gateway_id", 0))
                .subscribe(binding::setCustomerDetail, error -> { });
    }

    /** The binding's switches call this with "email", "sms", "whatsapp" or "push". */
    public void setMarketingPermission(String channel, boolean allowed) {
        // An unrecognised channel leaves all four flags unchanged. Nothing is sent from here; the
        // flags are read only at submit.
        switch (channel) {
            case "email": emailAllowed = allowed; break;
            case "sms": smsAllowed = allowed; break;
            case "whatsapp": whatsAppAllowed = allowed; break;
            case "push": pushAllowed = allowed; break;
        }
    }

    /** The submit button shows once the required fields (name and email) are filled. */
    public void updateSubmitVisibility() {
        // Each text is trimmed first, so a field holding only spaces counts as empty. Title, phone
        // and address are not required.
        boolean filled = !TextUtils.isEmpty(text(binding.firstNameInput))
                && !TextUtils.isEmpty(text(binding.lastNameInput))
                && !TextUtils.isEmpty(text(binding.emailInput));
        binding.submitButton.setVisibility(filled ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        String email = text(binding.emailInput);
        // Beyond being non-empty, the email must match the platform's email pattern. A failure
        // marks the field and stops before any change to the membership data.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailInput.setError("Please enter a valid email");
            return;
        }
        membershipData.setTitle(text(binding.titleInput));
        membershipData.setFirstName(text(binding.firstNameInput));
        membershipData.setLastName(text(binding.lastNameInput));
        membershipData.setEmail(email);
        membershipData.setMobile(text(binding.phoneInput));
        membershipData.setAddressLine1(text(binding.streetInput));
        membershipData.setCity(text(binding.cityInput));
        membershipData.setPostCode(text(binding.postalInput));
        membershipData.setCustomerMarketingPermission(
                new CustomerMarketingPermission(emailAllowed, smsAllowed, whatsAppAllowed, pushAllowed));
        // Stored back so that screens reached later can read the filled data even without the
        // extra.
        AppConstants.membershipData = membershipData;

        Intent next = new Intent(this, ActivityMembershipBillingBankDetails.class);
        // Incoming extras such as totalNetValue are copied first. membershipData is then put
        // again, so the filled object replaces the one received.
        if (getIntent().getExtras() != null) next.putExtras(getIntent().getExtras());
        next.putExtra("membershipData", membershipData);
        // the member's saved cards and accounts that may pay a membership, for the billing screen to offer
        ApiClient.getInstance().getSavedCards(AppPreferences.getInstance(this).getString("branch_code", ""),
                        AppPreferences.getInstance(this).getString("company_code", ""), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A null result becomes an empty list, and the same list goes under both
                    // "info" and "cardless" in a bundle stored as "result". If the request fails,
                    // the billing screen still opens, only without that bundle.
                    ArrayList<SavedCardsResults> cards = model.getResult() == null ? new ArrayList<>() : new ArrayList<>(model.getResult());
                    Bundle result = new Bundle();
                    result.putParcelableArrayList("info", cards);
                    result.putParcelableArrayList("cardless", cards);
                    startActivity(next.putExtra("result", result));
                }, error -> startActivity(next));
    }

    /**
     * A null text gives an empty string; otherwise surrounding whitespace is trimmed.
     */
    private static String text(TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }
}
