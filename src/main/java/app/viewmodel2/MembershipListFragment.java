/*
 * Lists the member's memberships and opens the details page for a tapped one. The view is inflated
 * once, but onResume reloads through MembershipListLoader each time the page shows, and
 * showMemberships replaces the list's adapter with the result. A tap passes the row's fields to
 * the details activity as extras.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.activity.ActivityMembershipsDetails;
import com.zentadex.model.memberMembership.MembershipViewAllResult;
import com.zentadex.motivationgym.R;

import java.util.List;

import app.adapter.MembershipViewAllAdapter;
import app.databinding.ListBinding;
import app.remote.MembershipListLoader;

/**
 * The drawer's "My Memberships": every membership of the member; a row opens it with its payments
 * and the cancel action.
 */
@SuppressLint("CheckResult")
public class MembershipListFragment extends Fragment implements MembershipViewAllAdapter.OnMembershipClickListener {
    /**
     * Host context kept from onAttach; the loader, the layout manager and the adapters all use it.
     */
    private Context context;
    ListBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_memberships, container, false);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(context));
        return binding.getRoot();
    }

    /**
     * Loads on every return, so a membership cancelled on its page shows its new status here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The spinner shows for the load, and showMemberships hides it again when the list
        // arrives.
        binding.progressBar.setVisibility(View.VISIBLE);
        new MembershipListLoader(context).loadMembershipList().subscribe(this::showMemberships);
    }

    private void showMemberships(List<MembershipViewAllResult> memberships) {
        binding.progressBar.setVisibility(View.GONE);
        // With no memberships, the empty-state image shows in place of the list.
        binding.imageView.setVisibility(memberships.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made for each load, so the list mirrors the latest result rather than
        // adding to the old one.
        binding.listRecycler.setAdapter(new MembershipViewAllAdapter(context, memberships, this));
    }

    @Override
    public void onMembershipClick(MembershipViewAllResult item) {
        // The details page gets everything it shows as extras, with comingFrom set to
        // MyMemberships to mark this list as the caller.
        startActivity(new Intent(context, ActivityMembershipsDetails.class)
                .putExtra("membershipName", item.getMembershipName())
                .putExtra("CustomerMembershipID", item.getCustomerMembershipID())
                .putExtra("membershipID", item.getMembershipID())
                .putExtra("membershipCancellationReasonTypeID", item.getMembershipCancellationReasonTypeID())
                .putExtra("comingFrom", "MyMemberships")
                .putExtra("startDate", item.getStartDate())
                .putExtra("endDate", item.getEndDate())
                .putExtra("membershipStatus", item.getMembershipStatusName())
                .putExtra("membershipStatusID", item.getMembershipStatusTypeID())
                .putExtra("imagePath", item.getImagePath()));
    }
}
