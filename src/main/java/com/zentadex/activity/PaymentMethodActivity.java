package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.adapter.FragmentTabAdapter;
import app.remote.CountriesLoader;
import app.databinding.PaymentMethodActivityBinding;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.viewmodel2.DirectDebitFragment;
import app.viewmodel2.PayTabsFragment;

import com.zentadex.model.AppVersion;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.customerForm.CustomerFormData;
import com.zentadex.model.customerForm.CustomerFormQuery;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

/**
 * The card step of a membership bought through PayTabs (gateway 6): PayTabsFragment picks or adds
 * the card and hands it back through authenticateCard; the plan summary then charges it. Started
 * with "directDebit" (from PaymentMethodFragment) it holds DirectDebitFragment instead.
 */
public class PaymentMethodActivity extends BaseActivity {

    PaymentMethodActivityBinding binding;
    private Intent resultIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_method);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(getString(R.string.string_payment_method));

        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        if (getIntent().getBooleanExtra("directDebit", false)) {
            // From the member's payment methods: DirectDebitFragment saves the account and closes this.
            pagerAdapter.addFragment(new DirectDebitFragment(), "Direct Debit");
        } else {
            // PayTabsFragment sends the card here (not to a checkout) while this flag is set.
            AppConstants.isExpiryShown = true;
            AppConstants.selectedCardIndex = 6;
            BaseActivity.paymentMethodActivity = this;
            resultIntent = new Intent(this, ActivityMembershipPlanSummary.class);
            pagerAdapter.addFragment(new PayTabsFragment(), "Card");
        }
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabs.setupWithViewPager(binding.viewPager);
    }

    /** The card chosen in PayTabsFragment: a saved one (gateway id) or a new one (token). */
    public void authenticateCard(int customerPaymentGatewayId, String cardLastDigits, String token) {
        AuthenticateCardModel cardModel = new AuthenticateCardModel();
        cardModel.setCustomerId(AppPreferences.getInstance(this).getInt("member_id", 0));
        cardModel.setPaymentGatewayId(6);
        cardModel.setSaleTypeId(2);
        cardModel.setSaveCard(true);
        cardModel.setCustomerPaymentGatewayId(customerPaymentGatewayId);
        cardModel.setCardLastDigits(cardLastDigits);
        cardModel.setCardToken(token);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isStripe", false);
        bundle.putParcelable("cardModel", cardModel);
        resultIntent.putExtra("paymentBundle", bundle);
        if (getIntent().hasExtra("totalNetValue"))
            resultIntent.putExtra("totalNetValue", getIntent().getStringExtra("totalNetValue"));

        BaseActivity.checkOutPersonInfoActivity = null;
        // the customer form check of the card path (ActivityMembershipBillingBankDetails.submitCustomerForm)
        ArrayList<CustomerFormQuery> queries = new ArrayList<>();
        queries.add(new CustomerFormQuery(AppConstants.membershipData.getMembershipId(), 4));
        new CountriesLoader(this, binding.getRoot()).loadCustomerForm(new CustomerFormData(4,
                AppPreferences.getInstance(this).getInt("member_id", 0), 3, queries)).subscribe(this::onCustomerFormVersion);
    }

    /** A form to fill in opens CustomerFormWebActivity, whose save calls continueAfterCustomerForm. */
    private void onCustomerFormVersion(AppVersion version) {
        AppConstants.searchText = version.getMessageCode() > 0 ? version.getResult() : "";
        if (version.getMessageCode() <= 0) continueAfterCustomerForm();
        else startActivity(new Intent(this, CustomerFormWebActivity.class).putExtra("queryId", version.getResult())
                .putExtra("branchId", AppPreferences.getInstance(this).getInt("branch_id", 0))
                .putExtra("companyId", AppPreferences.getInstance(this).getInt("company_id", 0)));
    }

    /** After the card (and a customer form, when CustomerFormWebActivity had one): the summary. */
    public void continueAfterCustomerForm() {
        startActivity(resultIntent);
    }
}
