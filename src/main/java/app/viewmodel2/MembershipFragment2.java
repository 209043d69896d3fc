/*
 * Lists memberships, or packages when isPackage is set, in a grid with a category strip and search
 * filtering. onCreateView inflates the binding once and calls loadMemberships. That asks
 * MembershipSearchRepository for data and routes the result to showResults, or routes any error to
 * the empty state. showResults keeps the full list in allMemberships and the current category's
 * subset in filteredMemberships. onCategorySelected rebuilds the subset from the full list, and
 * filterMemberships applies the MainActivity search query on top of the subset. The host is cast
 * to MainActivity and BaseActivity throughout.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.MembershipDetailActivity;
import com.zentadex.model.MemberShipSearchResult;
import com.zentadex.model.MembershipSearchList;
import com.zentadex.model.memberMembership.MembershipCategoryModel;
import com.zentadex.motivationgym.R;

import app.util.ListFilter;
import app.util.DialogHelper;
import app.util.DateTimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.MembershipCategoryAdapter;
import app.adapter.MembershipsAdapter;

import app.databinding.ServiceListBinding;

import app.remote.MembershipSearchRepository;

public class MembershipFragment2 extends Fragment implements MembershipCategoryAdapter.MembershipCategoryClickListener
{
    private MembershipsAdapter adapter;
    private MembershipsAdapter.MembershipClickListener itemClickListener;

    /**
     * Set only in setUserVisibleHint. While it is false, filterMemberships ignores search queries.
     */
    private boolean visibleToUser;
    ServiceListBinding binding;
    private Context context;
    /**
     * Time of the last accepted membership click, on the elapsedRealtime clock, used to drop
     * clicks that come within 300 ms of it.
     */
    private long lastClickTime = 0;
    /**
     * Full list from the last successful load. Category filtering always starts again from this
     * list, never from a previous subset.
     */
    private List<MembershipSearchList> allMemberships = new ArrayList<>();
    /**
     * Memberships in the selected category. Search filters this list, and an empty query shows it
     * unchanged.
     */
    List<MembershipSearchList> filteredMemberships = new ArrayList<>();

    private boolean isPackage;
    /**
     * Used as a set of the category ids that occur in the loaded memberships; each key maps to
     * itself.
     */
    HashMap<Integer,Integer> categoryIds;

    public MembershipFragment2(boolean isPackage)
    {
        // The flag is also copied into the arguments so that onCreate can restore it when the
        // framework recreates the fragment.
        this.isPackage = isPackage;
        Bundle args = new Bundle();
        args.putBoolean("isPackage", isPackage);
        setArguments(args);
    }

    /**
     * The no-argument constructor lets the framework recreate the fragment; onCreate then takes
     * isPackage back from the arguments, so a packages page stays one.
     */
    public MembershipFragment2()
    {
        isPackage = false;
    }

    @SuppressLint("CheckResult")
    private void loadMemberships()
    {
        // The network check comes first. Without a connection, a no-internet alert with an empty
        // title is shown and nothing is requested.
        if (DateTimeUtils.isNetworkAvailable(context))
        {
            if (context != null)
            {
                new MembershipSearchRepository(context).searchMemberships(isPackage)
                        .subscribe(this::showResults,this::onLoadError);
            }
        }
        else
        {
            DialogHelper.showOkAlert(context,"",getString(R.string.no_internet_connection));
        }
    }

    private void showEmptyState()
    {
        binding.noDataLayout.setVisibility(View.VISIBLE);
        binding.membershipsList.setVisibility(View.GONE);
        binding.loadingLayout.setVisibility(View.GONE);
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.emptyMessage.setVisibility(View.VISIBLE);
    }

    /**
     * A null result, a null list or an empty list all lead to the empty state. Otherwise the
     * adapter is rebuilt and both lists are reset to the full result, so any earlier category
     * choice is dropped.
     */
    private void showResults(MemberShipSearchResult results)
    {
        if(results != null && results.getMembershipList() != null && results.getMembershipList().size() >0)
        {
            categoryIds = new HashMap<>();
            for(int i=0;i<results.getMembershipList().size();i++)
            {
                // Collects the distinct category ids. For example, memberships in categories 4, 4
                // and 7 give the keys {4, 7}.
                categoryIds.put(results.getMembershipList().get(i).getMembershipCategoryID(),results.getMembershipList().get(i).getMembershipCategoryID());
            }

            binding.noDataLayout.setVisibility(View.GONE);
            binding.membershipsList.setVisibility(View.VISIBLE);
            adapter = new MembershipsAdapter(context,itemClickListener);
            adapter.setMemberships(results.getMembershipList());
            GridLayoutManager layoutManager;
            // Three grid columns on a tablet, two otherwise.
            if(ZentadexApplication.isTablet())
            {
                layoutManager = new GridLayoutManager(context,3);
            }
            else
            {
                layoutManager = new GridLayoutManager(context,2);
            }

            allMemberships = new ArrayList<>();
            filteredMemberships = new ArrayList<>();
            allMemberships.addAll(results.getMembershipList());
            filteredMemberships.addAll(results.getMembershipList());

            binding.membershipsList.setLayoutManager(layoutManager);
            binding.membershipsList.setLayoutAnimation(DialogHelper.createLayoutAnimation());
            binding.membershipsList.setAdapter(adapter);

            if(results.getMembershipCategoryList() != null && results.getMembershipCategoryList().size() >0)
            {
                ArrayList<MembershipCategoryModel> models = new ArrayList<>();
                // The "All" entry has id -1, and onCategorySelected treats any negative id as no
                // filter.
                models.add(new MembershipCategoryModel(-1,"All"));
                binding.categoriesList.setLayoutManager(DateTimeUtils
                        .createSlowScrollLayoutManager(getActivity()));

                // Only categories that contain at least one membership are offered
                for(int i=0;i< results.getMembershipCategoryList().size();i++)
                {
                    // With keys {4, 7} and a category list of 4, 7 and 9, the strip shows All, 4
                    // and 7.
                    if(categoryIds.containsKey(results.getMembershipCategoryList().get(i).getMembershipCategoryID()))
                    {
                        models.add(results.getMembershipCategoryList().get(i));
                    }
                }

                MembershipCategoryAdapter membershipCategoryAdapter =
                        new MembershipCategoryAdapter(models,this,0);

                binding.categoriesList.setAdapter(membershipCategoryAdapter);
                // models always holds at least "All", so the strip is shown whenever the response
                // has any categories. onCreateView hides it until then.
                if(models.size() > 0)
                    binding.categoriesLayout.setVisibility(View.VISIBLE);
            }

        }
        else
        {
            showEmptyState();
        }
    }

    /**
     * Any load failure shows the same empty state as an empty result. The throwable itself is not
     * used.
     */
    private void onLoadError(Throwable throwable)
    {
        showEmptyState();
    }


    /**
     * A click is ignored if it comes less than 300 ms after the last accepted click, or while the
     * base helper's dialog is showing.
     */
    private void onMembershipClicked(MembershipSearchList membershipModel, View view)
    {
        System.out.println("CLICKKK");
        if (SystemClock.elapsedRealtime() - lastClickTime < 300)
            return;
        if(((BaseActivity) context).getBaseHelper().dialog!=null)
        {
            if(((BaseActivity) context).getBaseHelper().dialog.isShowing())
            {
                return;
            }
        }
        // Only accepted clicks move the timestamp. For example, clicks at 1000, 1200 and 1350 ms:
        // 1200 is dropped (200 < 300), and 1350 is accepted because it is measured from 1000.
        lastClickTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(context,MembershipDetailActivity.class);
        intent.putExtra("MembershipObject",membershipModel);
        intent.putExtra("isPackage",isPackage);
        context.startActivity(intent);
    }

    /**
     * Registered as the list's scroll-stop callback. It only sets the base helper's stage to 2 and
     * loads nothing itself.
     */
    private void loadMoreMemberships()
    {
        ((BaseActivity) requireContext()).getBaseHelper().setStage(2);
    }

    private void filterMemberships(String query)
    {
        // Queries are skipped while the page is not visible to the user, when the query is null
        // (as onStop sets it), and before the first successful load has built an adapter.
        if(!visibleToUser)
            return;
        if(query == null)
            return;
        if(adapter == null)
            return;

        Log.d("QUERY",query);
        if(query.isEmpty())
        {
            adapter.setMemberships(filteredMemberships);
            return;
        }
        // Searching runs over filteredMemberships, not allMemberships, so a search stays inside
        // the selected category.
        adapter.setMemberships(new ListFilter().filterMemberships(filteredMemberships,query));
    }

    /**
     * The observer is tied to the view lifecycle, so it is removed when the view is destroyed and
     * registered again on each onCreateView.
     */
    private void observeSearchQuery()
    {
        ((MainActivity) context).viewModel.searchQuery.observe(getViewLifecycleOwner(),
                this::filterMemberships);
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        // Kept for the MainActivity and BaseActivity casts made by the handlers and lifecycle
        // methods below.
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // isPackage is read back from the arguments here, which covers recreation through the
        // no-argument constructor.
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
            isPackage = getArguments().getBoolean("isPackage");
        setHasOptionsMenu(true);
        DateTimeUtils.updateDarkMode(requireContext());
        // When ZentadexApplication.isLoaded() is true, the hosting activity is switched to
        // AppDarkTheme.
        if(ZentadexApplication.isLoaded())
        {
            requireActivity().setTheme(R.style.AppDarkTheme);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu,MenuInflater inflater)
    {
        // Makes the cart and search items that MainActivity owns visible while this page adds its
        // options.
        super.onCreateOptionsMenu(menu,inflater);
        ((MainActivity) context).getAddToCartItem().setVisible(true);
        ((MainActivity) context).getSearchItem().setVisible(true);

    }

    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The binding survives recreation of the view, but loadMemberships runs on every
        // onCreateView, so the data is fetched again each time the view is created.
        if (binding == null)
        {

            binding = DataBindingUtil.inflate(inflater,
                    R.layout.fragment_membership, container, false);
            binding.setViewModel(this);
        }

        loadMemberships();

        // showResults hands this listener to each adapter it creates.
        itemClickListener =
                this::onMembershipClicked;

        if(ZentadexApplication.isLoaded())
        {
            binding.noDataImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
        }

        binding.membershipsList.setOnScrollStopListener(this::loadMoreMemberships);
        binding.categoriesLayout.setVisibility(View.GONE);
        observeSearchQuery();

        return binding.getRoot();
    }

    /**
     * The cart item opens the "Cart" fragment in MainActivity unless the base helper's dialog is
     * showing, in which case it returns false. Every other item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case R.id.action_add_cart:
                if(((MainActivity) requireActivity()).getBaseHelper().dialog!=null)
                {
                    if(((MainActivity) requireActivity()).getBaseHelper().dialog.isShowing())
                    {
                        return false;
                    }
                }


                ((MainActivity) context).showFragment("Cart",true);
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * The strip that calls this exists only after showResults has created the adapter, so adapter
     * is set by the time this runs.
     */
    @Override
    public void onCategorySelected(MembershipCategoryModel model,int position)
    {
        ((BaseActivity) requireActivity()).getBaseHelper().setStage(3);
        ((MainActivity) context).getSearchView().setIconified(true);
        ((MainActivity) context).getSearchView().clearFocus();
        // Rebuilt from the full list: a negative id (the "All" entry, -1) copies everything, and
        // id 7 keeps only category 7. The search view is collapsed first, so the whole category is
        // shown with no query applied.
        filteredMemberships = new ArrayList<>();
        if(model.getMembershipCategoryID()  < 0)
        {
            filteredMemberships.addAll(allMemberships);
        }
        else
        {
            for(MembershipSearchList membership:allMemberships)
            {
                if(membership.getMembershipCategoryID() == model.getMembershipCategoryID())
                {
                    filteredMemberships.add(membership);
                }
            }
        }
        adapter.setMemberships(filteredMemberships);
    }

    @Override
    public void onResume()
    {
        super.onResume();

    }

    /**
     * When the page becomes visible, a detach/attach pair recreates its view, and with it the call
     * to loadMemberships. The query is then reset to "", which through the observer shows
     * filteredMemberships unfiltered.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        visibleToUser = isVisibleToUser;
        if(visibleToUser)
        {
            getFragmentManager().beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }

        if(visibleToUser)
        {
            if(context != null && ((MainActivity) context).viewModel != null)
                ((MainActivity) context).viewModel.setSearchQuery("");
        }
        }

    /**
     * Setting the query to null reaches filterMemberships, which returns early on null.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        ((MainActivity) context).viewModel.setSearchQuery(null);
    }
}
