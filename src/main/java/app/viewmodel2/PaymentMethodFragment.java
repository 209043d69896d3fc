/*
 * Lists the member's saved payment gateways and lets the member add one or see the accounts linked
 * to it. onResume reloads the list each time the page shows, so a method added in another activity
 * appears on return. The add button asks StripeRepository whether a card can be offered and then
 * opens the matching activity. The adapter calls back into unlinkPaymentGateway, which fetches the
 * linked accounts and shows them in a bottom sheet.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PaymentGatewayAdapter;
import app.adapter.PaymentGatewayAdapter2;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.RecyclerListBinding;
import app.remote.StripeRepository;
import app.util.AppPreferences;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.activity.PaymentActivity;
import com.zentadex.activity.PaymentMethodActivity;
import com.zentadex.model.paymentgateway.PaymentGatewayDetailResponseModel;
import com.zentadex.model.paymentgateway.PaymentGatewayResponseModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The member's saved payment methods (CustomerPaymentGateway/ViewAll); a row shows the accounts
 * linked to it; the add button (btnAddPaymentMethod) adds a card (PaymentActivity) or a direct debit
 * account (DirectDebitFragment in PaymentMethodActivity).
 */
public class PaymentMethodFragment extends Fragment implements PaymentGatewayAdapter.PaymentGatewayListener {

    RecyclerListBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_payment_method, container, false);
        // The layout's bindings get this fragment as their viewModel variable.
        binding.setViewModel(this);
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // a card is offered only where the branch has a Stripe account
        binding.headerLayout.setOnClickListener(v -> new StripeRepository(requireContext()).hasStripeAccount().subscribe(hasStripe -> {
            // The dialog's index points into this same array and the choice is matched by its
            // label, so with no Stripe account the single entry at index 0 opens direct debit.
            String[] choices = hasStripe ? new String[]{"Card", "Direct Debit"} : new String[]{"Direct Debit"};
            new AlertDialog.Builder(requireContext())
                    .setItems(choices, (dialog, which) -> startActivity(choices[which].equals("Card")
                            ? new Intent(requireContext(), PaymentActivity.class)
                            : new Intent(requireContext(), PaymentMethodActivity.class).putExtra("directDebit", true)))
                    .show();
        }));
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPaymentMethods();
    }

    /**
     * Branch and company codes are read afresh on each call, so a change saved in preferences is
     * seen on the next request; both fall back to an empty string.
     */
    private String branchCode() {
        return AppPreferences.getInstance(requireContext()).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(requireContext()).getString("company_code", "");
    }

    @SuppressLint("CheckResult")
    private void loadPaymentMethods() {
        // Arguments go branch, company, then member id, which falls back to 0 when unset.
        ApiClient.getInstance().getPaymentGateways(branchCode(), companyCode(),
                        AppPreferences.getInstance(requireContext()).getInt("member_id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<PaymentGatewayResponseModel>() {
                    @Override
                    protected void onSuccess(PaymentGatewayResponseModel model) {
                        // The response can land after the page has left its activity; without this
                        // guard, requireContext would throw.
                        if (!isAdded()) return;
                        // A null or empty result shows the empty image and leaves any earlier
                        // adapter in place.
                        boolean empty = model.getResult() == null || model.getResult().isEmpty();
                        binding.emptyImage.setVisibility(empty ? View.VISIBLE : View.GONE);
                        if (!empty)
                            binding.listView.setAdapter(new PaymentGatewayAdapter(requireContext(), model.getResult(), PaymentMethodFragment.this));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failed load is shown the same way as an empty list.
                        if (isAdded()) binding.emptyImage.setVisibility(View.VISIBLE);
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void unlinkPaymentGateway(int customerPaymentGatewayId, int linkId) {
        // Fetches the accounts linked under this gateway and link id and lists them in a bottom
        // sheet.
        ApiClient.getInstance().getPaymentGatewayLinkAccounts(branchCode(), companyCode(), customerPaymentGatewayId, linkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<PaymentGatewayDetailResponseModel>() {
                    @Override
                    protected void onSuccess(PaymentGatewayDetailResponseModel model) {
                        // A null result, or a page that is no longer added, shows no sheet.
                        if (!isAdded() || model.getResult() == null) return;
                        // The sheet's content is a bare list built in code, with no layout file.
                        RecyclerView list = new RecyclerView(requireContext());
                        list.setLayoutManager(new LinearLayoutManager(requireContext()));
                        list.setAdapter(new PaymentGatewayAdapter2(requireContext(), model.getResult()));
                        BottomSheetDialog sheet = new BottomSheetDialog(requireContext());
                        sheet.setContentView(list);
                        sheet.show();
                    }

                    // Failures are dropped without notice, so the member sees no sheet and no
                    // message.
                    @Override
                    protected void onFailure(String message, int code) {
                    }
                });
    }
}
