/*
 * Paged product grid with a category strip, a search filter and a filter screen. onCreateView
 * resets state and calls loadProducts, which posts category, brand, membership, member, page and
 * page size through ProductListLoader; onProductsLoaded then replaces the lists and rebuilds the
 * adapter. Scrolling to the bottom calls loadMoreProducts, which asks for page + 1 and appends the
 * result in onMoreProductsLoaded. Category taps, clearFilter and filter results that change ids
 * reset page to 1 and reload; sort-only results resort locally. loadedProducts keeps server order,
 * while productList is the shown, possibly sorted list that search filters.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.ProductDetailActivity;
import com.zentadex.activity.ProductFilterActivity;
import com.zentadex.model.products.BrandModel;
import com.zentadex.model.products.ProductCategoryList;
import com.zentadex.model.products.ProductList;
import com.zentadex.model.products.ProductPostModel;
import com.zentadex.motivationgym.R;

import app.adapter.CategoryAdapter;
import app.adapter.ProductListAdapter;
import app.databinding.RecyclerPageBinding;
import app.remote.ProductListLoader;
import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.ListFilter;
import app.util.DateTimeUtils;
import app.viewmodel.ProductFilterViewModel;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import androidx.activity.result.contract.ActivityResultContracts;

public class ProductListFragment extends Fragment implements ProductListAdapter.OnProductClickListener {
    /**
     * Also the threshold for paging: the scroll listener asks for more only once loadedProducts
     * holds at least 30 items.
     */
    private static final int PAGE_SIZE = 30;
    
    /**
     * Static, so it is shared by every instance; reassigned on each load and sort, and used as the
     * source for search filtering.
     */
    public static List<ProductList> productList;

    private RecyclerPageBinding binding;
    private List<ProductCategoryList> categories;
    public List<ProductCategoryList> filteredList = new ArrayList<>();
    /**
     * Starts at 0, so tapping the "All" entry at position 0 first does nothing until another
     * category has been chosen.
     */
    private int lastCategoryIndex;
    private Context context;
    /**
     * Set by setUserVisibleHint; search queries are ignored while false.
     */
    private boolean userVisible;
    private List<BrandModel> brands;
    private List<ProductCategoryList> filteredBrands = new ArrayList<>();
    /**
     * Overwritten only when has_membership is true; otherwise it keeps its previous value, 0 at
     * first.
     */
    private int membershipId;
    private List<ProductList> loadedProducts;
    private ProductListAdapter productAdapter;
    /**
     * Replaced in onCreateView and applyFilter; applyFilter reads the old value before replacing
     * it.
     */
    private FilterState filterState;
    private CategoryAdapter.CategoryClickListener categoryClickListener;
    private int memberId;
    /**
     * elapsedRealtime of the last accepted product tap, used to drop taps within 300 ms.
     */
    private long lastClickTime = 0;
    /**
     * Last page loaded: 1 after each reload, raised only when a further page returns products.
     */
    private int page = 1;
    private final int pageSize = PAGE_SIZE;
    /**
     * Null sends no filter; a filter result stores 0 when no id was chosen, because getIntExtra
     * defaults to 0.
     */
    private Integer filterCategoryId = null;
    private Integer filterBrandId = null;
    /**
     * Cleared when a further page is empty or fails; set again by loadProducts and
     * setUserVisibleHint.
     */
    private boolean hasMore = true;
    /**
     * Stops loadMoreProducts from starting a second request while one is in flight.
     */
    private boolean loadingMore = false;
    ProductFilterViewModel viewModel;


    // ==================== Filter Result ====================

    ActivityResultLauncher<Intent> filterLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Only RESULT_OK is handled; a cancelled filter screen leaves the current
                    // filter and list unchanged.
                    int resultCode = result.getResultCode();
                    if (resultCode == Activity.RESULT_OK) {
                        Intent intent = result.getData();

                        // The ids are stored in the fields even when no reload follows, so the
                        // next load or further page uses them.
                        filterCategoryId = intent.getIntExtra("filteredCategoryId", 0);
                        String categoryName = intent.getStringExtra("filteredCategoryName");
                        String brandName = intent.getStringExtra("filteredBrandName");
                        boolean nameSortActive = intent.getBooleanExtra("sortByName", false);
                        boolean priceSortActive = intent.getBooleanExtra("sortByPrice", false);
                        filterBrandId = intent.getIntExtra("filteredBrandId", 0);
                        boolean sortApplied = nameSortActive || priceSortActive;

                        // The any-filter and reload arguments come from the same test. Example:
                        // category 5 and brand 0 make both true, the category flag true and the
                        // brand flag false; a name sort with both ids 0 makes them all false but
                        // sortApplied true.
                        FilterState filterState = new FilterState(
                                categoryName,
                                brandName,
                                filterCategoryId > 0 || filterBrandId > 0,
                                filterCategoryId > 0,
                                filterBrandId > 0,
                                nameSortActive,
                                priceSortActive,
                                (filterCategoryId > 0 || filterBrandId > 0),
                                sortApplied
                        );

                        applyFilter(filterState);
                    }
                }
            });

    /**
     * Shows the separator chip row instead of the category strip when a filter is set. The
     * category and brand chips use INVISIBLE, so they keep their space.
     */
    private void applyFilter(FilterState filterState) {
        TextView brandTextView = binding.separator.findViewById(R.id.tv_brand);
        ConstraintLayout brandLayout = binding.separator.findViewById(R.id.brandLayout);
        ConstraintLayout catLayout = binding.separator.findViewById(R.id.catLayout);
        TextView catTextView = binding.separator.findViewById(R.id.tv_category);
        ImageView removeFilterIV = binding.separator.findViewById(R.id.ivRemoveFilter);

        binding.separator.setVisibility(filterState.hasFilter() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(!filterState.hasFilter() ? View.VISIBLE : View.GONE);
        catLayout.setVisibility(filterState.hasCategory() ? View.VISIBLE : View.INVISIBLE);
        brandLayout.setVisibility(filterState.hasBrand() ? View.VISIBLE : View.INVISIBLE);
        brandTextView.setVisibility(filterState.hasBrand() ? View.VISIBLE : View.INVISIBLE);
        catTextView.setText(filterState.getCategoryName() == null ? "" : filterState.getCategoryName());
        brandTextView.setText(filterState.getBrandName() == null ? "" : filterState.getBrandName());
        removeFilterIV.setOnClickListener(this::clearFilter);

        // Without a reload the list is resorted in place. A new sort uses name or price. If there
        // is no sort now but the previous state sorted by price, server order is restored from
        // loadedProducts. In every other case the list is sorted by name.
        if (!filterState.requiresReload()) {
            if (filterState.isSortActive()) {
                if (filterState.isSortByName()) {
                    productList = DateTimeUtils.sortProducts(productList, true);
                } else if (filterState.isSortByPrice()) {
                    productList = DateTimeUtils.sortProducts(productList, false);
                }
            } else if (this.filterState.isSortActive() && this.filterState.isSortByPrice()) {
                productList = new ArrayList<>(loadedProducts);
            } else {
                productList = DateTimeUtils.sortProducts(productList, true);
            }
            // A new adapter is built because sorting may have replaced the productList object.
            productAdapter =  new ProductListAdapter(context, productList, this);
            binding.customList.setAdapter(productAdapter);

        } else {
            // Stored before loading so that onProductsLoaded applies the new state's sort to the
            // fresh page.
            this.filterState = filterState;
            this.page = 1;

            loadProducts();
        }

        // Stored last on both branches, so the no-reload branch above can still compare against
        // the previous state.
        this.filterState = filterState;
    }

    /**
     * Clears the ids and reloads page 1 but keeps filterState, so a sort chosen earlier still
     * applies to the reloaded list.
     */
    private void clearFilter(View view) {
        binding.separator.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);

        filterCategoryId = null;
        filterBrandId = null;
        this.page = 1;

        loadProducts();
    }

    private void onProductsLoaded(List<ProductList> products) {

        // Both lists become fresh copies of this page. loadedProducts stays in server order while
        // productList may be sorted below.
        loadedProducts = new ArrayList<>();
        productList = new ArrayList<>();
        loadedProducts.addAll(products);
        productList.addAll(products);

        // With no products the empty state shows, but the adapter is still rebuilt over the empty
        // list.
        if (products.size() > 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.scrollView.setVisibility(View.VISIBLE);

        } else {
            showEmptyState();
        }

        if (filterState.isSortActive()) {
            if (filterState.isSortByName()) {
                productList = DateTimeUtils.sortProducts(productList, true);
            } else if (filterState.isSortByPrice()) {
                productList = DateTimeUtils.sortProducts(productList, false);
            }
        }

        productAdapter = new ProductListAdapter(context, productList, this);
        // Three columns on tablets, two otherwise.
        GridLayoutManager layoutManager = ZentadexApplication.isTablet() ?
                new GridLayoutManager(context, 3) :
                new GridLayoutManager(context, 2);

        binding.customList.setLayoutManager(layoutManager);
        binding.customList.setLayoutAnimation(DialogHelper.createLayoutAnimation());
        binding.customList.setAdapter(productAdapter);

        binding.loadingBar.setVisibility(View.GONE);
    }

    /**
     * Only hides the spinner; the previous list and adapter stay as they were.
     */
    private void onProductsError(Throwable throwable) {
        binding.loadingBar.setVisibility(View.GONE);
    }

    private void onMoreProductsLoaded(List<ProductList> products) {
        loadingMore = false;
        binding.refreshBar.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);

        // An empty page leaves page unchanged and stops paging. A non-empty page is appended to
        // both lists, then the whole list is resorted, so new items merge into the sort order
        // rather than landing at the end.
        if (products.size() > 0) {
            page++;

            loadedProducts.addAll(products);
            productList.addAll(products);

            if (filterState.isSortActive()) {
                if (filterState.isSortByName()) {
                    productList = DateTimeUtils.sortProducts(productList, true);
                } else if (filterState.isSortByPrice()) {
                    productList = DateTimeUtils.sortProducts(productList, false);
                }
            }
            // Notifies whichever adapter is currently attached to customList.
            binding.customList.getAdapter().notifyDataSetChanged();

        } else {
            Toast.makeText(context, "No More Products", Toast.LENGTH_SHORT).show();
            hasMore = false;
        }
    }

    private void onMoreProductsError(Throwable throwable) {
        binding.refreshBar.setVisibility(View.GONE);
        binding.divider.setVisibility(View.GONE);
        // A failure also ends paging, so scrolling does not retry until a reload or visibility
        // change resets hasMore.
        hasMore = false;
        loadingMore = false;
        Toast.makeText(context, "There is error getting more products", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sets stage 3 and collapses the host's search view. It reloads only when the tapped position
     * differs from the last one.
     */
    private void onCategorySelected(ProductCategoryList category, int position) {
        ((BaseActivity) requireActivity()).getBaseHelper().setStage(3);
        ((MainActivity) context).getSearchView().setIconified(true);
        ((MainActivity) context).getSearchView().clearFocus();

        if (lastCategoryIndex != position) {
            lastCategoryIndex = position;

            // Position 0 is the "All" entry added by setCategoryList; it clears both ids. Other
            // positions set only the category id, so a chosen brand stays combined with it.
            if (position == 0) {
                page = 1;
                filterCategoryId = null;
                filterBrandId = null;
                loadProducts();

            } else {
                filterCategoryId = category.getProductCategoryID();
                page = 1;
                loadProducts();
            }
        }
    }

    /**
     * Called when the product list stops scrolling.
     */
    private void showCategoryTab() {
        ((BaseActivity) requireContext()).getBaseHelper().setStage(2);
    }


    /**
     * Filters productList into adapter.products without replacing productList, so later queries
     * always search the full current list. A null query, which onStop sends, is ignored.
     */
    private void onSearchQueryChanged(String query) {
        if (userVisible && query != null) {
            Log.d("QUERY", query);
            productAdapter.products = new ListFilter().filterProducts(productList, query);
            productAdapter.notifyDataSetChanged();
        }
    }
    
    @SuppressLint("CheckResult")
    private void loadProducts() {
        // Paging is re-enabled on every full load. The page used is whatever callers set, which is
        // 1 at each call site.
        hasMore = true;
        if (DateTimeUtils.isNetworkAvailable(context)) {
            memberId = AppPreferences.getInstance(context).getInt("member_id", 0);
            binding.loadingBar.setVisibility(View.VISIBLE);

            // Preferences are read on every load, so a change in member or membership applies to
            // the next request.
            if (AppPreferences.getInstance(context).getBoolean("has_membership", false)) {
                membershipId = AppPreferences.getInstance(context).getInt("membership_id", 0);
            }

            ProductPostModel productPostModel = new ProductPostModel(filterCategoryId, filterBrandId, membershipId, memberId, page, pageSize);

            ProductListLoader productListLoader = new ProductListLoader(context, this);
            
            // The returned subscription is not kept, which is why CheckResult is suppressed.
            productListLoader
                .submitProducts(productPostModel)
                .subscribe(
                        products -> onProductsLoaded(products),
                        throwable -> onProductsError(throwable)
                );
        } else {
            // Without a network only an alert shows; the spinner was never made visible on this
            // path.
            DialogHelper.showOkAlert(context, "", getString(R.string.no_internet_connection));
        }
    }

    /**
     * Fetches page + 1 with the current category and brand ids, so a filtered list is extended
     * with products matching the same filter.
     */
    @SuppressLint("CheckResult")
    private void loadMoreProducts() {
        if (loadingMore) {
            return;
        }

        // Without a network loadingMore stays false. The branch below hides the refresh bar and
        // divider that the scroll listener had shown.
        if (DateTimeUtils.isNetworkAvailable(context)) {
            loadingMore = true;
            memberId = AppPreferences.getInstance(context).getInt("member_id", 0);

            if (AppPreferences.getInstance(context).getBoolean("has_membership", false)) {
                membershipId = AppPreferences.getInstance(context).getInt("membership_id", 0);
            }

            ProductPostModel postModel = new ProductPostModel(filterCategoryId, filterBrandId, membershipId, memberId, page + 1, pageSize);
            ProductListLoader productListLoader = new ProductListLoader(context, this);

            productListLoader
                    .submitProducts(postModel)
                    .subscribe(
                            products -> onMoreProductsLoaded(products),
                            throwable -> onMoreProductsError(throwable)
                    );
        } else {
            DialogHelper.showOkAlert(context, "", getString(R.string.no_internet_connection));
            binding.refreshBar.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
    }

    /**
     * The context must be a MainActivity. Any exception is printed, and search then does nothing
     * for this view. Observing with the view lifecycle owner ends the observation when the view is
     * destroyed.
     */
    private void observeSearchQuery() {
        try {
            MainActivity activity = (MainActivity) this.context;
            activity.viewModel.searchQuery.observe(getViewLifecycleOwner(), this::onSearchQueryChanged);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ==================== Getters & Setters ====================

    public List<ProductCategoryList> getCategories() {
        return categories;
    }

    /**
     * Hides the same cardView that showCategories makes visible.
     */
    public void hideCategoryProgress() {
        binding.cardView.setVisibility(View.GONE);
    }

    // ==================== View Updates ====================

    public void showEmptyState() {
        binding.contentLayout.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.GONE);
        binding.subtitleText.setVisibility(View.GONE);
        binding.titleText.setVisibility(View.GONE);
        binding.actionText.setVisibility(View.VISIBLE);
    }

    /**
     * Uses categoryClickListener, which is set in onCreateView, so the strip's taps reach
     * onCategorySelected only if the view was created first.
     */
    public void showCategories(List<ProductCategoryList> categories) {
        binding.cardView.setVisibility(View.VISIBLE);
        CategoryAdapter adapter = new CategoryAdapter(categories, categoryClickListener);

        binding.recyclerView.setLayoutManager(DateTimeUtils.createSlowScrollLayoutManager(getActivity()));
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Lists go to the filter screen as Gson JSON. When filteredBrands is non-empty it is put under
     * the same "brandList" key, replacing the full brand list.
     */
    public void openFilter() {
        Intent intent = new Intent(requireContext(), ProductFilterActivity.class);

        intent.putExtra("categoryList", new Gson().toJson(categories));
        intent.putExtra("brandList", new Gson().toJson(brands));

        if (filteredList != null && !filteredList.isEmpty())
            intent.putExtra("filteredList", new Gson().toJson(filteredList));

        if (filteredBrands != null && !filteredBrands.isEmpty())
            intent.putExtra("brandList", new Gson().toJson(filteredBrands));

        filterLauncher.launch(intent);
    }

    // ==================== Setters ====================

    public void setBrandList(List<BrandModel> brands) {
        this.brands = new ArrayList<>();
        this.brands.addAll(brands);
    }

    /**
     * Prepends "All" with id 0, so position 0 in the strip is always the reset entry that
     * onCategorySelected checks.
     */
    public void setCategoryList(List<ProductCategoryList> categories) {
        this.categories = new ArrayList<>();
        this.categories.add(new ProductCategoryList(0,"All", 0));
        this.categories.addAll(categories);
        showCategories(this.categories);
    }

    // ==================== Override Methods ====================

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for later use and cast to MainActivity or BaseActivity throughout; those casts
        // require such a host.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied in onCreate so it is in place before onCreateView inflates
        // anything.
        DateTimeUtils.updateDarkMode(requireContext());

        if (ZentadexApplication.isLoaded()) {
            requireActivity().setTheme(R.style.AppDarkTheme);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        ((MainActivity) context).getAddToCartItem().setVisible(true);
        ((MainActivity) context).getSearchItem().setVisible(true);
        ((MainActivity) context).getFilterItem().setVisible(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated once and reused when the view is re-created. The state below is
        // reset and products are reloaded on every call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_products, container, false);
            binding.setCategoryModel(this);
            binding.cardView.setMaxCardElevation(7.0f);
        }

        viewModel = new ViewModelProvider(this).get(ProductFilterViewModel.class);
        setHasOptionsMenu(true);

        // A fresh state with no sort, so the first load shows server order.
        filterState = new FilterState();
        filterState.setListFilterEnabled(true);
        filterState.setFilterApplied(true);

        productList = new ArrayList<>();
        categories = new ArrayList<>();
        brands = new ArrayList<>();
        productList = new ArrayList<>();

        loadProducts();

        categoryClickListener = this::onCategorySelected;

        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View contentView = view.getChildAt(0);

                // Fires only at the exact bottom. Example: content 3000 px high in a 1200 px
                // viewport triggers at scrollY 1800.
                if (scrollY == (contentView.getMeasuredHeight() - view.getMeasuredHeight())) {
                    // A first page under pageSize items never pages, because loadedProducts only
                    // grows.
                    if (loadedProducts != null && loadedProducts.size() >= pageSize) {
                        if (hasMore) {
                            binding.divider.setVisibility(View.VISIBLE);
                            binding.refreshBar.setVisibility(View.VISIBLE);
                            loadMoreProducts();
                        }
                    }
                }
            }
        });

        binding.customList.setOnScrollStopListener(() -> showCategoryTab());

        if (ZentadexApplication.isLoaded()) {
            binding.iconImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
        }

        observeSearchQuery();
        return binding.getRoot();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();

        // Cart and filter taps are ignored, returning false, while the base helper's dialog is
        // showing. Every other item returns true.
        if (itemId == R.id.action_add_cart) {
            if (((MainActivity) requireActivity()).getBaseHelper().dialog != null
                    && ((MainActivity) requireActivity()).getBaseHelper().dialog.isShowing()) {
                return false;
            }
            ((MainActivity) context).showFragment("Cart", true);
        }

        if (itemId == R.id.action_filter) {
            if (((MainActivity) requireActivity()).getBaseHelper().dialog != null
                    && ((MainActivity) requireActivity()).getBaseHelper().dialog.isShowing()) {
                return false;
            }
            openFilter();
        }

        return true;
    }

    @Override
    public void onStop() {
        // Clears the shared search query; onSearchQueryChanged ignores the resulting null.
        super.onStop();
        ((MainActivity) context).viewModel.setSearchQuery(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        this.userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            // Detaching and attaching re-creates the view, which reruns onCreateView and
            // loadProducts; the paging flags are reset as well.
            getFragmentManager().beginTransaction().detach(this).attach(this).commit();
            hasMore = true;
            loadingMore = false;
        }
    }

    @Override
    public void onProductClick(ProductList product, View view, int position) {

        // Debounce example: a tap at 1000 ms is accepted, one at 1200 ms is dropped, and one at
        // 1350 ms is accepted.
        if ((SystemClock.elapsedRealtime() - lastClickTime) < 300) {
            return;
        }

        BaseActivity activity = (BaseActivity) context;
        if (activity.getBaseHelper().dialog != null && activity.getBaseHelper().dialog.isShowing()) {
            return;
        }

        // Updated only after both checks pass, so ignored taps do not extend the debounce window.
        lastClickTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(context, ProductDetailActivity.class);


        intent.putExtra("ProductObject", product);
        intent.putExtra("ProductPosition", position);
        context.startActivity(intent);
    }
}
