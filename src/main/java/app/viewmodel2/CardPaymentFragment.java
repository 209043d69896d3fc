package app.viewmodel2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SavedCardsAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.CheckoutFormBinding4;
import app.remote.CheckoutPaymentHelper;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DialogHelper;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.model.CardParams;
import com.stripe.android.model.Token;
import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.model.cardModel.AuthenticateCardModel;
import com.zentadex.model.cardModel.SavedCardsModel;
import com.zentadex.model.cardModel.SavedCardsResults;
import com.zentadex.model.cardModel.StripeKeyModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The Stripe card tab of ActivityCheckoutMain: a saved card or a new one (tokenised by Stripe)
 * is authorised for the checkout's charge through CheckoutPaymentHelper.authenticateCard, which
 * then submits the sale; a free checkout submits at once, but a waitlist request (isCartUpdated)
 * has its card authorised for nothing, and the checkout sends the request with it.
 */
public class CardPaymentFragment extends Fragment implements SavedCardsAdapter.CardSelectionListener {

    CheckoutFormBinding4 binding;
    private SavedCardsResults selectedCard;
    private String stripeKey = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_card, container, false);
        binding.setCheckoutState(this);
        binding.submitButton.setOnClickListener(v -> pay());
        loadStripeKey();
        loadSavedCards();
        return binding.getRoot();
    }

    @Override
    public void onCardSelected(int position, SavedCardsResults card) {
        selectedCard = card;
    }

    private String branchCode() {
        return AppPreferences.getInstance(requireContext()).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(requireContext()).getString("company_code", "");
    }

    @SuppressLint("CheckResult")
    private void loadStripeKey() {
        ApiClient.getInstance().getStripeKey(branchCode(), companyCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<StripeKeyModel>() {
                    @Override
                    protected void onSuccess(StripeKeyModel model) {
                        if (model.getResult() == null || !isAdded()) return;
                        stripeKey = model.getResult().getStripePublishablekey();
                        if (stripeKey != null && !stripeKey.isEmpty())
                            ((ActivityCheckoutMain) requireActivity()).initStripe(stripeKey);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        if (isAdded()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @SuppressLint("CheckResult")
    private void loadSavedCards() {
        if (!AppPreferences.getInstance(requireContext()).getBoolean("logedin", false)) return;
        ApiClient.getInstance().getSavedCards(branchCode(), companyCode(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<SavedCardsModel>() {
                    @Override
                    protected void onSuccess(SavedCardsModel model) {
                        if (model.getResult() == null || !isAdded()) return;
                        binding.optionsRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
                        binding.optionsRecycler.setAdapter(new SavedCardsAdapter(model.getResult(), CardPaymentFragment.this, CardPaymentFragment.this));
                        binding.optionsLayout.setVisibility(model.getResult().isEmpty() ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                    }
                });
    }

    private void pay() {
        ActivityCheckoutMain checkout = (ActivityCheckoutMain) requireActivity();
        if (checkout.progressDialog == null)
            checkout.progressDialog = DialogHelper.createActivityProgressDialog(checkout, "Please wait");

        // Nothing to charge: the sale is submitted without a gateway; a waitlist request's card is still authorised.
        if (checkout.chargesAmount == 0 && !AppConstants.isCartUpdated) {
            checkout.submitInvoice(null, selectedCard == null ? 0 : selectedCard.getCustomerPaymentGatewayID(), null, 2, false, false, 0);
            return;
        }

        AuthenticateCardModel model = new AuthenticateCardModel();
        model.setCustomerId(AppPreferences.getInstance(requireContext()).getInt("member_id", 0));
        model.setPaymentGatewayId(2);
        model.setSaleTypeId(2);
        model.setAmount(checkout.chargesAmount);

        if (selectedCard != null) {
            model.setCustomerPaymentGatewayId(selectedCard.getCustomerPaymentGatewayID());
            model.setCardLastDigits(selectedCard.getInstrumentLastDigit());
            model.setSaveCard(true);
            authorize(checkout, model);
            return;
        }

        CardParams cardParams = binding.cardInput.getCardParams();
        if (cardParams == null) {
            Toast.makeText(requireContext(), getString(R.string.invalid_card), Toast.LENGTH_SHORT).show();
            return;
        }
        if (stripeKey == null || stripeKey.isEmpty()) {
            Toast.makeText(requireContext(), "Please try again", Toast.LENGTH_SHORT).show();
            loadStripeKey();
            return;
        }
        checkout.progressDialog.show();
        new Stripe(requireContext(), stripeKey).createCardToken(cardParams, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                model.setCustomerPaymentGatewayId(0);
                model.setCardToken(token.getId());
                model.setCardLastDigits(token.getCard().getLast4());
                model.setSaveCard(binding.saveCardCheck.isChecked());
                authorize(checkout, model);
            }

            @Override
            public void onError(Exception e) {
                checkout.progressDialog.dismiss();
                Toast.makeText(requireContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void authorize(ActivityCheckoutMain checkout, AuthenticateCardModel model) {
        checkout.authenticateCardModel = model;
        checkout.progressDialog.show();
        new CheckoutPaymentHelper(checkout, checkout.progressDialog, false).authenticateCard(model);
    }
}
