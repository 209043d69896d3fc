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
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.GiftCardActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.giftcard.GiftCardCategoryModel;
import com.zentadex.model.giftcard.GiftCardListingPostModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.giftcard.GiftCardResultModel;
import com.zentadex.motivationgym.R;

import app.adapter.GiftCardAdapter;
import app.adapter.GiftCardCategoryAdapter;
import app.databinding.CategoryListBinding;
import app.remote.MembershipSearchRepository;
import app.util.DialogHelper;
import app.util.ListFilter;
import app.util.DateTimeUtils;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Shows gift cards in a grid with a category strip and search filtering. All cards come from one
 * request, and filtering happens locally.
 */
public class MembershipFragment extends Fragment implements GiftCardCategoryAdapter.OnGiftCardClickListener, GiftCardAdapter.OnGiftCardClickListener {

    private static final long DEBOUNCE_DELAY_MS = 300;
    // Class variables
    CategoryListBinding binding;
    GiftCardListingPostModel postModel;
    /**
     * Key and value are both the category ID, so the map only serves as a set for the containsKey
     * check when categories are listed.
     */
    HashMap<Integer, Integer> categoryIdMap;
    private Context context;
    private GiftCardAdapter adapter;
    private boolean userVisible;
    private long lastClickTime = 0;
    /**
     * Holds every loaded card. Category filtering always starts from this list, and it is what
     * gets passed on to GiftCardActivity.
     */
    private List<GiftCardModel> allGiftCards = new ArrayList<>();
    /**
     * Holds the cards of the selected category. Search filters this list, so a query only narrows
     * within the current category.
     */
    List<GiftCardModel> filteredGiftCards = new ArrayList<>();
    int pageNumber = 1;
    private Disposable giftCardsRequest;

    @SuppressLint("CheckResult")
    private void loadGiftCards() {
        // When offline, no request is sent. An alert is shown and the current views are left
        // unchanged.
        if (!DateTimeUtils.isNetworkAvailable(context)) {
            DialogHelper.showOkAlert(context, "", getString(R.string.no_internet_connection));
            return;
        }
        if (context != null) {
            giftCardsRequest = new MembershipSearchRepository(context)
                    .listGiftCards(postModel)
                    .subscribe(
                            this::onGiftCardsLoaded,
                            this::onLoadError
                    );
        }
    }

    /**
     * Handles the case when there is no data to display.
     * Shows the empty state container and hides other views.
     */
    private void showEmptyState() {
        binding.headerLayout.setVisibility(View.VISIBLE);
        binding.categoryRecycler.setVisibility(View.GONE);
        binding.countText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.emptyText.setVisibility(View.VISIBLE);
    }

    /**
     * Updates UI with gift cards and categories.
     */
    private void onGiftCardsLoaded(GiftCardResultModel result) {
        // Check for null result or empty list
        if (result == null
                || result.getGiftCardModelList() == null
                || result.getGiftCardModelList().isEmpty()) {
            showEmptyState();
            return;
        }
        // Collect the category IDs present in the gift cards
        categoryIdMap = new HashMap<>();
        // Add into Map
        for (int i = 0; i < result.getGiftCardModelList().size(); i++) {
            // A repeated category ID overwrites the same entry, so each category present among the
            // cards is counted once.
            categoryIdMap.put(result.getGiftCardModelList().get(i).getGiftCardCategoryID(), result.getGiftCardModelList().get(i).getGiftCardCategoryID());
        }
        binding.headerLayout.setVisibility(View.GONE);
        binding.categoryRecycler.setVisibility(View.VISIBLE);
        // Initialize main gift card adapter for categoryRecycler
        adapter = new GiftCardAdapter(context, this::onGiftCardSelected, false);
        adapter.setGiftCards(result.getGiftCardModelList());
        // Set up responsive grid layout (3 columns for tablets, 2 for phones)
        int spanCount = ZentadexApplication.isTablet() ? 3 : 2;
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // Initialize source lists for filtering
        allGiftCards = new ArrayList<>();
        filteredGiftCards = new ArrayList<>();
        allGiftCards.addAll(result.getGiftCardModelList());
        filteredGiftCards.addAll(result.getGiftCardModelList());
        // Setup recycler view
        binding.categoryRecycler.setLayoutManager(layoutManager);
        binding.categoryRecycler.setLayoutAnimation(DialogHelper.createLayoutAnimation());
        binding.categoryRecycler.setAdapter(adapter);

        // Load categories if available
        if (result.getGiftCardCategorySort().getGiftCardCategoryModelList() != null && result.getGiftCardCategorySort().getGiftCardCategoryModelList().size() > 0) {
            // "All" uses ID -1, and onCategorySelected treats any negative ID as "show
            // everything", so it has to stay first and negative.
            List<GiftCardCategoryModel> categories = new ArrayList<>();
            // Add "All" category as first item for clearing filters
            categories.add(new GiftCardCategoryModel(-1, "All"));
            // Filter categories and only add categories present in gift cards
            binding.listRecycler.setLayoutManager(DateTimeUtils.createSlowScrollLayoutManager(getActivity()));
            for (int i = 0; i < result.getGiftCardCategorySort().getGiftCardCategoryModelList().size(); i++) {
                final int index = i;
                // Only categories with at least one loaded card are listed.
                if (categoryIdMap.containsKey(result.getGiftCardCategorySort().getGiftCardCategoryModelList().get(i).getGiftCardCategoryID())) {
                    // Avoid duplicates
                    if (categories.stream()
                            .noneMatch(c -> isSameCategory(result, index, c))) {
                        categories.add(result.getGiftCardCategorySort().getGiftCardCategoryModelList().get(i));
                    }
                }
            }
            // Create and assign category adapter
            GiftCardCategoryAdapter categoryAdapter = new GiftCardCategoryAdapter(categories, this, 0);
            binding.listRecycler.setAdapter(categoryAdapter);
            // Show the category section if we have categories
            if (categories.size() > 0) {
                binding.cardView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Compares, by ID, the sort-list entry at index i with an already collected category c.
     */
    private static boolean isSameCategory(GiftCardResultModel result, int i, GiftCardCategoryModel c) {
        return c.getGiftCardCategoryID() == result.getGiftCardCategorySort().getGiftCardCategoryModelList().get(i).getGiftCardCategoryID();
    }

    /**
     * A null message falls back to generic text. The empty state is shown so the screen does not
     * stay blank.
     */
    private void onLoadError(Throwable throwable) {
        // Show error message to user
        DialogHelper.showToast(
                requireContext(),
                throwable.getMessage() == null
                        ? "Something Went Wrong."
                        : throwable.getMessage()
        );
        // Show empty state or fallback UI
        showEmptyState();
    }

    private void loadNextPage() {
        ((BaseActivity) requireContext())
                .getBaseHelper()
                .setStage(2);
    }

    // Filter the shown gift cards by the search query
    private void onSearchQueryChanged(String query) {
        // Queries are ignored while this page is not visible to the user, and also when null,
        // which onStop sends to clear the search.
        if (!userVisible || query == null) return;
        Log.d("QUERY", query);
        // If query is empty, show the current category list
        if (query.isEmpty()) {
            // An empty query restores the selected category's cards, not every card.
            adapter.setGiftCards(filteredGiftCards);
        } else {
            ListFilter giftCardListFilter = new ListFilter();
            adapter.setGiftCards(giftCardListFilter.filterGiftCards(filteredGiftCards, query));
        }
    }

    // Observe search query changes from the activity
    private void observeSearch() {
        ((MainActivity) context)
                .viewModel.searchQuery
                .observe(getViewLifecycleOwner(),
                        this::onSearchQueryChanged);
    }
    /**
     * Prepares API request model for gift card listing:
     * - page number
     * - page size
     */
    private void createPostModel() {
        // Page 1 with size 1000 requests the whole list in one call, so no further pages are
        // requested here.
        postModel = new GiftCardListingPostModel();
        postModel.setPageNumber(1);
        postModel.setPageSize(1000);
    }



    @Override
    public void onGiftCardSelected(GiftCardModel giftCard, View imageView, int position) {
        // Debounce rapid clicks and skip while the dialog is showing
        if (SystemClock.elapsedRealtime() - lastClickTime >= DEBOUNCE_DELAY_MS
                && (((BaseActivity) context).getBaseHelper().dialog == null
                || !((BaseActivity) context).getBaseHelper().dialog.isShowing())) {
            lastClickTime = SystemClock.elapsedRealtime();
            Intent i = new Intent(context, GiftCardActivity.class);
            // Sending to the next activity
            i.putExtra("GiftCardList", (Serializable) allGiftCards);
            i.putExtra("GiftCardObject", giftCard);
            i.putExtra("position", position);
            context.startActivity(i);
        }
    }

    // Required empty public constructor
    public MembershipFragment() {
        // Required for proper fragment lifecycle management
    }

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        // The context is kept for later casts to BaseActivity and MainActivity, so the host must
        // be a MainActivity.
        context = ctx;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Apply dark mode if needed
        DateTimeUtils.updateDarkMode(requireContext());
        // Set appropriate theme based on app mode
        if (ZentadexApplication.isLoaded()) {
            requireActivity().setTheme(R.style.AppDarkTheme);

        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Make cart and search icon visible
        ((MainActivity) context).getAddToCartItem().setVisible(true);
        ((MainActivity) context).getSearchItem().setVisible(true);

    }


    @SuppressLint("CheckResult")
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // The binding outlives the view, so inflation and the first load happen only once. Later
        // calls reuse the same root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_gift_card, container, false);
            createPostModel();
            // This runs once, with the first view. Only a successful load with categories shows
            // the card.
            binding.cardView.setVisibility(View.GONE);
            loadGiftCards();
        }
        if (ZentadexApplication.isLoaded()) {
            binding.emptyImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
        }
        binding.categoryRecycler.setOnScrollStopListener(
                this::loadNextPage);

        // The observer is tied to the view lifecycle, so it is removed with the view and added
        // again on the next onCreateView.
        observeSearch();
        // Return root view from data binding
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_cart) {
            if (((MainActivity) requireActivity()).getBaseHelper().dialog != null && ((MainActivity) requireActivity()).getBaseHelper().dialog.isShowing()) {
                // While the helper dialog is showing, the cart item is reported as unhandled and
                // the cart is not opened. Every other case returns true.
                return false;
            } else
                ((MainActivity) context).showFragment("Cart", true);
        }
        return true;

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // An answer that comes after the fragment is gone would need the detached context.
        if (giftCardsRequest != null) giftCardsRequest.dispose();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clear search query when leaving fragment
        ((MainActivity) context).viewModel.setSearchQuery(null);
    }

    /**
     * Called when fragment visibility changes.
     * Stores the visibility and runs a transaction on this fragment when it becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // onSearchQueryChanged reads this flag to ignore queries while the page is hidden.
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            getFragmentManager()
                    .beginTransaction()
                    .detach(this)
                    .attach(this)
                    .commit();
        }
    }

    @Override
    public void onCategorySelected(GiftCardCategoryModel category, int position) {
        ((BaseActivity) context).getBaseHelper().setStage(3);
        // Collapse the search view
        ((MainActivity) context).getSearchView().setIconified(true);
        ((MainActivity) context).getSearchView().clearFocus();
        // Filter page with list
        filteredGiftCards = new ArrayList<>();
        // If category ID < 0 (e.g., "All" category), show all gift cards
        if (category.getGiftCardCategoryID() < 0) {
            // Any negative ID, such as the "All" entry's -1, shows every card.
            filteredGiftCards.addAll(allGiftCards);
        }
        // Otherwise, filter cards matching selected category
        else {
            for (GiftCardModel giftCard : allGiftCards) {
                if (giftCard.getGiftCardCategoryID() == category.getGiftCardCategoryID()) {
                    filteredGiftCards.add(giftCard);
                }
            }
        }
        // Update adapter with filtered list
        adapter.setGiftCards(filteredGiftCards);
    }
}
