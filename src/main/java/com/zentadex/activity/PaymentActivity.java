package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.PaymentActivityBinding;
import app.util.AppPreferences;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;
import com.zentadex.model.cardModel.StripeKeyModel;
import com.zentadex.model.paymentgateway.AddPaymentPostModel;
import com.zentadex.model.paymentgateway.CardModel;
import com.zentadex.model.paymentgateway.PaymentGatewaySaveResponseModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Adds a card to the member's payment methods: Stripe tokenises the card, the token is saved as a
 * Stripe (gateway 2) payment method.
 */
public class PaymentActivity extends BaseActivity {

    private static final int MENU_SAVE = 1;
    PaymentActivityBinding binding;
    private String stripeKey = "";

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);
        ApiClient.getInstance().getStripeKey(branchCode(), companyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<StripeKeyModel>() {
                    @Override
                    protected void onSuccess(StripeKeyModel model) {
                        if (model.getResult() != null) stripeKey = model.getResult().getStripePublishablekey();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SAVE, Menu.NONE, "Save").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SAVE) {
            saveCard();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void saveCard() {
        CardParams cardParams = binding.cardInput.getCardParams();
        if (cardParams == null) {
            Toast.makeText(this, getString(R.string.invalid_card), Toast.LENGTH_SHORT).show();
            return;
        }
        if (stripeKey == null || stripeKey.isEmpty()) {
            Toast.makeText(this, "Please try again", Toast.LENGTH_SHORT).show();
            return;
        }
        new Stripe(this, stripeKey).createCardToken(cardParams, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                CardModel card = new CardModel();
                card.setPaymentGatewayToken(token.getId());
                AddPaymentPostModel post = new AddPaymentPostModel();
                post.setCustomerID(AppPreferences.getInstance(PaymentActivity.this).getInt("member_id", 0));
                post.setPaymentGatewayID(2);
                post.setSaleTypeID(2);
                post.setCard(card);
                save(post);
            }

            @Override
            public void onError(Exception e) {
                Toast.makeText(PaymentActivity.this, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @SuppressLint("CheckResult")
    private void save(AddPaymentPostModel post) {
        ApiClient.getInstance().savePaymentGateway(companyCode(), branchCode(), post)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<PaymentGatewaySaveResponseModel>() {
                    @Override
                    protected void onSuccess(PaymentGatewaySaveResponseModel result) {
                        if (result.getMessageCode() != null && result.getMessageCode() > 0) {
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(PaymentActivity.this, result.getMessageText(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        Toast.makeText(PaymentActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private String branchCode() {
        return AppPreferences.getInstance(this).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(this).getString("company_code", "");
    }
}
