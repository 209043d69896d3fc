/*
 * Opens a service's description page and prepares the activity-wide ServiceBookingViewModel that
 * later steps share. createServiceFragment puts the service into the arguments. onCreateView reads
 * it back and writes the selection into the shared model, resetting the variant index. It then
 * starts the segment load for the first package. openVariants derives the starting price and
 * membership benefit from the variant at selectedAddOnCount, then replaces this page with
 * BookingGroupViewModel.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zentadex.activity.ServiceCartActivity;
import com.zentadex.model.services.ServiceList;
import com.zentadex.motivationgym.R;

import app.databinding.ServiceDetailBinding;
import app.util.DateTimeUtils;
import app.viewmodel.ServiceBookingViewModel;

/**
 * First step of the service flow in ServiceCartActivity: the service's name, description and
 * price, made from the service the activity was opened with. It hands the service (and the
 * activity's reschedule and waitlist state) to the activity's ServiceBookingViewModel, loads the
 * service's segments, and "next" goes on to the variant and resources step.
 */
public class ServiceViewModel extends Fragment {

    ServiceDetailBinding binding;
    private ServiceBookingViewModel viewModel;

    /**
     * Passing the service in the arguments as a Serializable lets it survive the fragment being
     * re-created.
     */
    public static Fragment createServiceFragment(ServiceList service) {
        ServiceViewModel fragment = new ServiceViewModel();
        Bundle args = new Bundle();
        args.putSerializable("ServiceObject", service);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_description, container, false);
        // Null when the argument is missing; the labels and the segment load are then skipped, and
        // "next" does nothing because selectedService stays null.
        ServiceList service = (ServiceList) requireArguments().getSerializable("ServiceObject");
        binding.setServices(service);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        // Activity scope gives every step of the flow the same instance, so the fields written
        // here are the ones they find.
        viewModel = new ViewModelProvider(requireActivity()).get(ServiceBookingViewModel.class);
        viewModel.setContext(requireContext());
        viewModel.selectedService = service;
        // Reset so each visit starts on the first variant; openVariants uses this value as the
        // package list index.
        viewModel.selectedAddOnCount = 0;
        // In any other host, the reschedule and waitlist fields keep whatever values the shared
        // model already held.
        if (requireActivity() instanceof ServiceCartActivity) {
            ServiceCartActivity activity = (ServiceCartActivity) requireActivity();
            viewModel.isRescheduling = activity.isReschedule();
            viewModel.rescheduleClass = activity.getRescheduleModel();
            viewModel.isWaitListed = activity.isFromWaitList();
            viewModel.waitListItem = activity.getWaitListModel();
        }
        if (service != null) {
            binding.toolbarTitle.setText(service.getName());
            binding.titleLabel.setText(service.getName());
            binding.descriptionLabel.setText(service.getDescription());
            binding.priceLabel.setText(DateTimeUtils.formatCurrencyPrecise(service.getMinimumServicePackagePriceWithTax(), requireContext()));
            // Requires a non-empty package list; segments are loaded for the first package, using
            // the reschedule flag set just above.
            viewModel.loadServiceSegment(service.getServicePackageList().get(0).getServicePackageID(), viewModel.isRescheduling);
        }
        // The header's achievement widget is reused as the Next button.
        binding.includedHeader.achievementText.setText(R.string.next);
        binding.includedHeader.achievementLayout.setOnClickListener(v -> openVariants());
        return binding.getRoot();
    }

    private void openVariants() {
        // Without a service or any package there is nothing to price, so the page stays where it
        // is.
        if (viewModel.selectedService == null || viewModel.selectedService.getServicePackageList() == null
                || viewModel.selectedService.getServicePackageList().isEmpty()) return;
        // the price footer of the next steps starts from the chosen variant's price
        java.math.BigDecimal price = viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount).getPrice();
        // Both price fields start equal, so a 40.00 variant gives a layout of 40.00 and 40.00.
        viewModel.priceLayout = new com.zentadex.model.services.serviceSegment.helper.PriceLayoutModel(price, price, "", 0, false);
        // and from the member's benefit on it
        com.zentadex.model.GenericModel<Object> variant = new com.zentadex.model.GenericModel<>();
        variant.setItem(viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount));
        // The variant is wrapped in a GenericModel and looked up under the "ServicePackage" type.
        viewModel.membershipBenefit = new helper.ApiEndpoints(requireContext()).getMembershipBenefit(variant, "ServicePackage");
        // Price and benefit are written to the shared model before this call, so both are there
        // when the next page is created.
        DateTimeUtils.replaceFragmentWithAnimation((AppCompatActivity) requireActivity(), new BookingGroupViewModel());
    }
}
