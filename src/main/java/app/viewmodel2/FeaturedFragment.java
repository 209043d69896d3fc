/*
 * Fills the home tab with one horizontal list per kind of featured item, fetched in a single
 * request for the branch and membership stored in AppPreferences. loadFeatured shows the spinner
 * and calls the API off the main thread. Its callback hands the result to showItems, or null on an
 * error or a message code other than 1 or 200. showItems runs show for each section, which reveals
 * a section and builds its adapter only when its list has items, and shows the empty layout when
 * none does. Each see-all button calls openSection, which picks the matching tab of the parent
 * HomeFragment.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.feature.FeaturedNewModel;
import com.zentadex.motivationgym.R;

import java.util.List;

import app.adapter.ClassListAdapter;
import app.adapter.MembershipAdapter2;
import app.adapter.ProductAdapter;
import app.adapter.ServiceAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.ProductListBinding;
import app.util.AppConstants;
import app.util.AppPreferences;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The home tab: the branch's featured classes, events, memberships, packages, services and
 * products, each in a section whose "see all" opens that tab of the home screen. The binding's
 * field names follow its layout slots (blogFeature is the class list, discover the membership
 * list, and so on).
 */
public class FeaturedFragment extends Fragment {

    /**
     * Opens a class or event; coming back with an item added to the cart refreshes the cart item.
     */
    public ActivityResultLauncher<Intent> detailLauncher;
    private ProductListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate, as result launchers must be registered before the fragment is
        // started; an OK result redraws the activity's menu.
        detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                requireActivity().invalidateOptionsMenu();
            }
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_featured, container, false);
        binding.setProductListModel(this);
        binding.liBookmark.setOnClickListener(v -> openSection(AppConstants.navClasses));
        binding.liCart.setOnClickListener(v -> openSection(AppConstants.navEvents));
        binding.seeMemberships.setOnClickListener(v -> openSection(AppConstants.navMemberships));
        binding.seePackages.setOnClickListener(v -> openSection(AppConstants.navPackages));
        binding.seeServices.setOnClickListener(v -> openSection(AppConstants.navServices));
        binding.seeProducts.setOnClickListener(v -> openSection(AppConstants.navProducts));
        // The gift card section is always hidden on this tab.
        binding.giftCardListView.setVisibility(View.GONE);
        loadFeatured();
        return binding.getRoot();
    }

    @SuppressLint("CheckResult")
    private void loadFeatured() {
        // The spinner stays until showItems runs, on success or on error.
        binding.latestLession.setVisibility(View.VISIBLE);
        AppPreferences preferences = AppPreferences.getInstance(requireContext());
        // When nothing is stored, the defaults of empty codes and membership 0 are sent as they
        // are.
        ApiClient.getInstance().getFeaturedItems(preferences.getString("branch_code", ""),
                        preferences.getString("company_code", ""), preferences.getInt("membership_id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int responseCode) {
                        // isAdded guards both callbacks, because the response may arrive after the
                        // fragment has left its activity, when requireContext would throw.
                        if (isAdded()) showItems(null);
                    }

                    @Override
                    protected void onSuccess(Object data) {
                        if (!isAdded()) return;
                        // Any other response type, or a code other than 1 or 200, is treated like
                        // an error: every section hides and the empty layout shows.
                        FeaturedNewModel model = data instanceof FeaturedNewModel ? (FeaturedNewModel) data : null;
                        showItems(model != null && (model.getMessageCode() == 1 || model.getMessageCode() == 200) ? model.getResult() : null);
                    }
                });
    }

    /**
     * A section shows only when it has items; with none at all the empty view shows.
     */
    private void showItems(FeaturedNewModel.FeaturedItems items) {
        binding.latestLession.setVisibility(View.GONE);
        boolean any = false;
        if (items != null) {
            // |= evaluates show every time, so each section's visibility is set even after an
            // earlier section has items. any ends true if at least one section shows, for example
            // when only the product list is non-empty.
            any |= show(binding.blog, binding.blogFeature, items.getClassList(),
                    () -> new ClassListAdapter(requireContext(), AppConstants.navClasses, items.getClassList(), this, false));
            any |= show(binding.categoriesLay, binding.categoriesRecycler, items.getEventList(),
                    () -> new ClassListAdapter(requireContext(), AppConstants.navEvents, items.getEventList(), this, true));
            any |= show(binding.disco, binding.discover, items.getMembershipList(),
                    () -> new MembershipAdapter2(requireContext(), AppConstants.navMemberships, items.getMembershipList(), this, false));
            any |= show(binding.packageListView, binding.packageRecyclerView, items.getPackageList(),
                    () -> new MembershipAdapter2(requireContext(), AppConstants.navPackages, items.getPackageList(), this, true));
            any |= show(binding.serviceListView, binding.shimmerRecyclerView, items.getServiceList(),
                    () -> new ServiceAdapter(requireContext(), items.getServiceList(), this));
            any |= show(binding.itemMessage, binding.latestLessions, items.getProductList(),
                    () -> new ProductAdapter(requireContext(), items.getProductList(), this));
        } else {
            // With no data all six sections hide, and because any is still false the empty layout
            // below shows.
            for (LinearLayout section : new LinearLayout[]{binding.blog, binding.categoriesLay, binding.disco,
                    binding.packageListView, binding.serviceListView, binding.itemMessage}) {
                section.setVisibility(View.GONE);
            }
        }
        binding.blogLayout.setVisibility(any ? View.GONE : View.VISIBLE);
    }

    /**
     * Lets show build an adapter only for a section that will be visible.
     */
    private interface AdapterFactory {
        RecyclerView.Adapter<?> create();
    }

    /**
     * Returns whether the section is shown; a null or empty list hides it and leaves the list's
     * adapter untouched.
     */
    private boolean show(LinearLayout section, RecyclerView list, List<?> items, AdapterFactory adapter) {
        boolean shown = items != null && !items.isEmpty();
        section.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            // Each list gets its own horizontal layout manager, as one layout manager cannot serve
            // two lists.
            list.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(adapter.create());
        }
        return shown;
    }

    /**
     * Shows the home tab of that title, when the branch has it.
     */
    public void openSection(String title) {
        // Acts only when hosted inside HomeFragment; with no parent or no tab layout yet, it does
        // nothing.
        HomeFragment home = (HomeFragment) getParentFragment();
        if (home == null || home.getTabLayout() == null) return;
        for (int i = 0; i < home.getTabTitles().size(); i++) {
            // Matches the tab title without regard to case and selects the first match; a title
            // with no tab leaves the current tab as it is.
            if (home.getTabTitles().get(i).equalsIgnoreCase(title)) {
                home.getTabLayout().getTabAt(i).select();
                return;
            }
        }
    }
}
