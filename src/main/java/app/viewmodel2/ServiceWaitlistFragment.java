/*
 * Builds waitlist requests for one day from the branch's time brackets and sends them on. It reads
 * the selected service, variant index, date and resource groups from the activity-scoped
 * ServiceBookingViewModel that earlier steps filled. The adapter reports taps to onTimeSelected,
 * which toggles entries in the requests list. joinWaitList copies the current notes into every
 * request and publishes a copy to the shared model. It then builds AppConstants.waitListModel,
 * which the direct submit and the checkout path both use.
 */
package app.viewmodel2;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.activity.ActivityCheckoutMain;
import com.zentadex.activity.ActivityPaymentEnd;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;
import com.zentadex.model.waitlistmodel.WaitListDetail;
import com.zentadex.model.waitlistmodel.WaitListModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

import app.adapter.WaitlistTimeAdapter;
import app.databinding.ServiceDetailBinding4;
import app.remote.CheckoutPaymentHelper;
import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;
import app.viewmodel.ServiceBookingViewModel;

/**
 * The waitlist step of the service flow (ServiceCartActivity), opened from the time slots when
 * the day has none left: the branch's time brackets for that day; each picked bracket becomes a
 * waitlist request for the chosen package and resources; joining sends them at once when the branch
 * asks no payment method for it, else goes to checkout with them (AppConstants.waitListModel, sent
 * with the card the checkout sets up, as ClassWaitListDetailActivity.goToCheckout marks it).
 */
public class ServiceWaitlistFragment extends Fragment implements WaitlistTimeAdapter.OnTimeSelectedListener {

    private ServiceDetailBinding4 binding;
    private ServiceBookingViewModel viewModel;
    /**
     * Holds at most one request per bracket name and date; only copies of it leave this page.
     */
    private final ArrayList<WaitListDetail> requests = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_waitlist, container, false);
        binding.setViewModel(this);
        viewModel = new ViewModelProvider(requireActivity()).get(ServiceBookingViewModel.class);
        // Requires that an earlier step set selectedService with a package list that
        // selectedAddOnCount indexes.
        ServicePackageList variant = selectedVariant();
        binding.toolbar.setTitle(viewModel.selectedService.getName());
        binding.packageTitleText.setText(variant.getServicePackageName());
        binding.packageSubtitleText.setText(viewModel.serviceDate);
        binding.packagePriceText.setText(DateTimeUtils.formatCurrencyPrecise(variant.getPrice(), requireContext()));
        // Brackets come from the waitlist setting saved in preferences, not from a request made
        // here.
        ArrayList<BranchWorkTimeBrackets> brackets = AppPreferences.getInstance(requireContext()).getWaitlistSetting().getBranchWorkTimeBrackets();
        // A missing list counts as empty and shows the empty layout.
        if (brackets == null) brackets = new ArrayList<>();
        binding.emptyLayout.setVisibility(brackets.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // This fragment is the adapter's listener, so bracket taps arrive at onTimeSelected.
        binding.recyclerView.setAdapter(new WaitlistTimeAdapter(requireContext(), brackets, -1, this));
        binding.summary.achievementText.setText(R.string.waitlist);
        binding.summary.achievementLayout.setOnClickListener(v -> joinWaitList());
        return binding.getRoot();
    }

    private ServicePackageList selectedVariant() {
        return viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount);
    }

    /**
     * A tap adds the bracket's request for the day, a second tap on it takes the request out.
     */
    @Override
    public void onTimeSelected(BranchWorkTimeBrackets bracket, int index) {
        // Every request here uses this one formatted date, and matching compares on it.
        String requestDate = DateTimeUtils.formatDateToSlashed(viewModel.serviceDate, requireContext());
        for (WaitListDetail request : requests) {
            // The bracket name is matched ignoring case, and the return right after remove keeps
            // the for-each from going on over the changed list.
            if (request.getBracketName().equalsIgnoreCase(bracket.getBracketName()) && requestDate.equals(request.getRequestDate())) {
                requests.remove(request);
                bracket.setSelected(false);
                return;
            }
        }
        ServicePackageList variant = selectedVariant();
        // In order: saved membership id, package id, 2, date, bracket start and end, the notes
        // typed so far, bracket name, the shared resource groups, package name.
        requests.add(new WaitListDetail(AppPreferences.getInstance(requireContext()).getInt("membership_id", 0),
                variant.getServicePackageID(), 2, requestDate, bracket.getStartTime(), bracket.getEndTime(),
                binding.formInput.inputField.getText().toString(), bracket.getBracketName(),
                viewModel.resourceGroups, variant.getServicePackageName()));
        // The flag goes on the bracket object itself, which the adapter holds.
        bracket.setSelected(true);
    }

    private void joinWaitList() {
        // With no bracket picked, only a toast appears and nothing is sent.
        if (requests.isEmpty()) {
            DialogHelper.showToast(requireContext(), "Please select at least one bracket to proceed.");
            return;
        }
        // Notes are read again here because they may have been edited after the brackets were
        // picked; this overwrites the text each request got when it was added.
        for (WaitListDetail request : requests) request.setNotes(binding.formInput.inputField.getText().toString());
        // A copy, so later taps on this page do not change what was published.
        viewModel.waitList.setValue(new ArrayList<>(requests));
        AppPreferences preferences = AppPreferences.getInstance(requireContext());
        // Built before the branch, since both paths use it: the direct submit sends it, and
        // checkout gets it as an extra.
        AppConstants.waitListModel = new WaitListModel(preferences.getInt("branch_id", 0), preferences.getInt("member_id", 0), viewModel.selectedService.getServiceID(), 2, 0, 4, null, null, new ArrayList<>(requests));
        // A member's request that needs no payment method is sent at once, as the class waitlist's is.
        if (preferences.getBoolean("logedin", false) && !preferences.getWaitlistSetting().getIsServiceWaitListRequirePaymentMethodOnline()) {
            ProgressDialog progress = DialogHelper.createActivityProgressDialog(requireActivity(), "Please wait");
            progress.show();
            // The success screen opens only when the helper reports added; on false the dialog
            // simply closes.
            new CheckoutPaymentHelper(requireActivity(), progress, false).submitWaitList(AppConstants.waitListModel).subscribe(added -> {
                progress.dismiss();
                if (added) startActivity(new Intent(requireActivity(), ActivityPaymentEnd.class).putExtra("mainHeading", "Added to Waitlist").putExtra("message", "You have been successfully added to the waitlist."));
            });
            // Returns so the checkout below is not opened as well.
            return;
        }
        // The cart-updated flag is set before checkout opens.
        AppConstants.isCartUpdated = true;
        startActivity(new Intent(requireActivity(), ActivityCheckoutMain.class).putExtra("WaitListDetail", AppConstants.waitListModel));
    }
}
