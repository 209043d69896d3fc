/*
 * Shows current occupancy: once the view is created it requests the membership count, observes the
 * result on the view's lifecycle, and writes the current member count and a percentage of total
 * capacity with a matching progress value. A progress dialog opens before the request and each
 * result closes it; errors show a toast and reveal the content section.
 */
package app.viewmodel2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zentadex.activity.MainActivity;
import com.zentadex.model.StateData;
import com.zentadex.model.membershipcount.MembershipCountModel;
import com.zentadex.motivationgym.R;

import app.databinding.LoadingOverlayBinding;
import app.remote.NotificationRepository;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PlanYourVisitFragment extends Fragment {
    private Context context;
    private ProgressDialog loadingDialog;
    LoadingOverlayBinding binding;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each time the options menu is created, the activity updates add-to-cart visibility.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity) context).updateAddToCartVisibility();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_plan_your_visit, container, false);
        binding.setViewModel(this);
        loadMembershipCount();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) context).hideAccessControlButton();
    }

    /**
     * Runs only while attached and online; otherwise no dialog opens and nothing is requested. The
     * dialog is created once and reused, and observing with the view lifecycle owner stops updates
     * after the view is destroyed.
     */
    private void loadMembershipCount() {
        if (isAdded() && DateTimeUtils.isNetworkAvailable(context)) {
            if (loadingDialog == null) {
                loadingDialog = DialogHelper.createProgressDialog(context, "Please wait");
            }
            loadingDialog.show();
            new NotificationRepository(requireContext()).getMembershipCount().observe(getViewLifecycleOwner(), this::onMembershipCountResult);
        }
    }

    /**
     * Returns "0%" and hides the overlay when either count is 0. Otherwise the ratio is rounded to
     * two places before scaling, so results come in whole percents: 37 of 120 gives 0.3083,
     * rounded to 0.31, times 100 is 31.00, the "00" fraction is dropped, and the result is "31%"
     * with progress 31.
     */
    private String formatCapacity(MembershipCountModel data) {
        String response = "0%";
        BigDecimal total = BigDecimal.ZERO;
        if (data.getMemberCurrentCapacity() != 0 && data.getMemberTotalCapacity() != 0) {
            total = new BigDecimal(data.getMemberCurrentCapacity())
                    .divide(new BigDecimal(data.getMemberTotalCapacity()), 2, RoundingMode.HALF_UP)
                    .multiply(new BigDecimal(100))
                    .setScale(2, RoundingMode.HALF_UP);
            String value = total.toString();
            String[] split = value.split("\\.");
            if (split.length > 0) {
                if (split[1].equals("00")) {
                    total = new BigDecimal(split[0]);
                }
            }
            response = total + "%";
            binding.loadingSpinner.setMax(100);
            binding.loadingSpinner.setProgress((int) Math.round(total.doubleValue()));
        } else {
            binding.overlayLayout.setVisibility(View.GONE);
        }
        return response;
    }

    /**
     * The dialog closes first on every result; success shows the raw count and the formatted
     * percentage, while error and null results reveal the content section.
     */
    private void onMembershipCountResult(StateData stateData) {
        loadingDialog.dismiss();
        if (stateData != null && stateData.getData() != null) {
            switch (stateData.getStatus()) {
                case SUCCESS:
                    binding.messageLabel.setText("" + ((MembershipCountModel) stateData.getData()).getMemberCurrentCapacity());
                    binding.retryLabel.setText(formatCapacity(((MembershipCountModel) stateData.getData())));
                    break;
                case ERROR:
                    Toast.makeText(requireContext(), stateData.getError().getMessage(), Toast.LENGTH_SHORT).show();
                    hideLoading(loadingDialog);
                    break;
                default:
                    break;
            }
        } else {
            hideLoading(loadingDialog);
        }
    }

    /**
     * Dismisses the dialog passed in, which callers give as the field, and makes the content
     * visible.
     */
    private void hideLoading(ProgressDialog loadingDialog) {
        loadingDialog.dismiss();
        binding.contentSection.setVisibility(View.VISIBLE);
    }
}
