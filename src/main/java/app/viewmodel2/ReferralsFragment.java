/*
 * Loads the member's referrals and shows them in a list, or shows an empty-state layout when there
 * are none. onCreateView starts the load and a progress dialog. showReferrals or the error handler
 * dismisses the dialog, and onDestroy dismisses any dialog still open.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.List;

import app.adapter.MemberReferralAdapter;

import app.databinding.SelectionListBinding;

import app.remote.MemberReferralLoader;

@SuppressLint("CheckResult")
public class ReferralsFragment extends Fragment {
    private Context context;
    SelectionListBinding binding;
    private ProgressDialog progressDialog;

    /**
     * Runs only while the fragment is attached and the network is available; otherwise no dialog
     * opens and the list stays as inflated.
     */
    private void loadReferrals() {
        if (isAdded() && DateTimeUtils.isNetworkAvailable(context)) {
            progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
            progressDialog.show();
            MemberReferralLoader loader = new MemberReferralLoader(context);
            // Results go to showReferrals; an error only dismisses the dialog and leaves the views
            // unchanged.
            loader.loadMemberReferrals().subscribe(this::showReferrals, error -> progressDialog.dismiss());
        }
    }

    /**
     * A non-empty list hides the empty-state layout and gets a new adapter; an empty one shows the
     * empty state instead.
     */
    private void showReferrals(List responseModel) {
        if (responseModel.size() > 0) {
            binding.itemLayout.setVisibility(View.GONE);
            binding.itemList.setVisibility(View.VISIBLE);
            MemberReferralAdapter memberReferralAdapter = new MemberReferralAdapter(responseModel);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.itemList.setLayoutManager(linearLayoutManager);
            binding.itemList.setItemAnimator(new DefaultItemAnimator());
            binding.itemList.setAdapter(memberReferralAdapter);
        } else {
            binding.itemLayout.setVisibility(View.VISIBLE);
            binding.itemList.setVisibility(View.GONE);
        }
        progressDialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before onCreateView inflates the layout, so the theme applies to the
        // inflated views.
        DateTimeUtils.updateDarkMode(requireContext());
        if (ZentadexApplication.isLoaded()) {
            requireActivity().setTheme(R.style.AppDarkTheme);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The host activity must be MainActivity, because the context is cast to it to update its
        // add-to-cart visibility.
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity) context).updateAddToCartVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_referrals, container, false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        binding.itemList.setLayoutManager(linearLayoutManager);
        loadReferrals();
        binding.setModel(this);
        // When isLoaded is true the empty-state icon uses the dark drawable, matching the dark
        // theme chosen in onCreate.
        if (ZentadexApplication.isLoaded()) {
            binding.itemIcon.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // A dialog still open when the fragment is destroyed is dismissed here; any exception
            // from the dismissal is only printed.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
