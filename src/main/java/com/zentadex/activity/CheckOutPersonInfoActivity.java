package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.databinding.DataBindingUtil;

import app.databinding.CheckoutPersonInfoBinding;
import app.util.AppConstants;
import app.util.AppPreferences;

import com.zentadex.model.CustomerMarketingPermission;
import com.zentadex.model.ProfileModelResult;
import com.zentadex.motivationgym.R;

/**
 * The guest's details before checkout (cart or waitlist when not logged in): name, email, phone
 * and marketing choices. Saving goes on to the payment screen with the customer and the extras
 * this screen was opened with.
 */
public class CheckOutPersonInfoActivity extends BaseActivity {

    CheckoutPersonInfoBinding binding;
    private boolean emailAllowed, smsAllowed, whatsAppAllowed, pushAllowed;
    private String description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.checkout_person_fragment);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);
        binding.saveButton.setOnClickListener(v -> submit());
        // CustomerFormWebActivity tells this screen when the customer form is saved.
        BaseActivity.checkOutPersonInfoActivity = this;
    }

    /** The binding's switches call this with "email", "sms", "whatsapp" or "push". */
    public void setMarketingPermission(String channel, boolean allowed) {
        switch (channel) {
            case "email": emailAllowed = allowed; break;
            case "sms": smsAllowed = allowed; break;
            case "whatsapp": whatsAppAllowed = allowed; break;
            case "push": pushAllowed = allowed; break;
        }
        binding.setMarketingPermission(new CustomerMarketingPermission(emailAllowed, smsAllowed, whatsAppAllowed, pushAllowed));
    }

    private void submit() {
        String firstName = text(binding.firstNameField);
        String lastName = text(binding.lastNameField);
        String email = text(binding.emailField);
        if (TextUtils.isEmpty(firstName)) {
            binding.firstNameField.setError("Required");
            return;
        }
        if (TextUtils.isEmpty(lastName)) {
            binding.lastNameField.setError("Required");
            return;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            binding.emailField.setError("Please enter a valid email");
            return;
        }
        // ActivityCheckoutMain builds a guest's Customer from AppConstants.profileResult.
        ProfileModelResult profile = new ProfileModelResult();
        profile.setFirstName(firstName);
        profile.setLastName(lastName);
        profile.setEmail(email);
        profile.setPhone(text(binding.mobileField));
        profile.setGuest(String.valueOf(!AppPreferences.getInstance(this).getBoolean("logedin", false)));
        profile.setCustomerMarketingPermission(new CustomerMarketingPermission(emailAllowed, smsAllowed, whatsAppAllowed, pushAllowed));
        AppConstants.profileResult = profile;
        description = text(binding.notesField);
        onCustomerFormSaved();
    }

    /** The details (and any customer form) are done: on to the payment screen. */
    public void onCustomerFormSaved() {
        Intent next = new Intent(this, AppConstants.selectedSlots != null && AppConstants.selectedSlots.length > 1
                ? PaymentGatewayActivity.class : ActivityCheckoutMain.class);
        if (getIntent().getExtras() != null) next.putExtras(getIntent().getExtras());
        next.putExtra("description", description);
        startActivity(next);
    }

    private static String text(android.widget.TextView field) {
        return field.getText() == null ? "" : field.getText().toString().trim();
    }

    @Override
    protected void onDestroy() {
        if (BaseActivity.checkOutPersonInfoActivity == this) BaseActivity.checkOutPersonInfoActivity = null;
        super.onDestroy();
    }
}
