/*
 * Fetches the member's reward program once, when the view is created, and fills two labels from
 * it. onAttach keeps the context that the loader and both handlers use. A progress dialog opened
 * by loadRewards is dismissed by whichever handler answers, or by onDestroy if the page closes
 * first. onCreate refreshes dark mode and may switch the activity theme before any view is
 * inflated.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.rewardProgram.CustomerRewardProgramResponse;
import com.zentadex.motivationgym.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.databinding.RewardBinding;
import app.remote.RewardRepository2;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

/**
 * The member's reward points: the balance and what it is worth, from the customer reward program
 * (RewardRepository2.getCustomerRewardProgram). Opened from the drawer's "Rewards" for a member
 * already in the program.
 */
@SuppressLint("CheckResult")
public class RewardsFragment extends Fragment {
    /**
     * Set in onAttach, so loadRewards, which runs in onCreateView, always finds it set.
     */
    private Context context;
    RewardBinding binding;
    private ProgressDialog progressDialog;

    private void loadRewards() {
        // When the fragment is offline or detached, nothing happens: no dialog, no message, and
        // the labels keep their layout text.
        if (isAdded() && DateTimeUtils.isNetworkAvailable(context)) {
            progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
            progressDialog.show();
            // Each handler dismisses the dialog shown just above.
            new RewardRepository2(context).getCustomerRewardProgram().subscribe(this::showRewards, this::showRewardError);
        }
    }

    /**
     * Balance in points (binding.titleText is balanceTxt) and its value in money (binding.noteText is
     * valueTxt): RewardProgramRedemptionValue for each RewardProgramRedemptionPoints points.
     */
    private void showRewards(CustomerRewardProgramResponse result) {
        progressDialog.dismiss();
        // A missing balance counts as 0 points.
        int pointsBalance = result.getPointsBalance() == null ? 0 : result.getPointsBalance();
        BigDecimal pointsValue = BigDecimal.ZERO;
        // With 0 or fewer redemption points the value stays 0, which also avoids dividing by zero.
        if (result.getRewardProgramRedemptionPoints() > 0) {
            // Worked example: balance 250, value 5, per 100 points gives 250 × 5 / 100 = 12.50.
            // With balance 10, value 1, per 3 points, 3.333… is cut to 3.33 by DOWN, never rounded
            // up.
            pointsValue = BigDecimal.valueOf(pointsBalance).multiply(BigDecimal.valueOf(result.getRewardProgramRedemptionValue()))
                    .divide(BigDecimal.valueOf(result.getRewardProgramRedemptionPoints()), 2, RoundingMode.DOWN);
        }
        // Hides the error text that showRewardError may have shown.
        binding.valueText.setVisibility(View.GONE);
        binding.titleText.setText(pointsBalance + " Points");
        binding.noteText.setText(DateTimeUtils.formatCurrencyPrecise(pointsValue, context));
    }

    /** binding.valueText is noRewardText. */
    private void showRewardError(Throwable throwable) {
        progressDialog.dismiss();
        binding.valueText.setVisibility(View.VISIBLE);
        binding.valueText.setText("Error in getting reward points.");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(requireContext());
        // The dark theme is set only when the application reports isLoaded, after dark mode has
        // been refreshed.
        if (ZentadexApplication.isLoaded()) {
            requireActivity().setTheme(R.style.AppDarkTheme);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_rewards, container, false);
        loadRewards();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers a page that closes before the request answered, when no handler has dismissed the
        // dialog yet.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
