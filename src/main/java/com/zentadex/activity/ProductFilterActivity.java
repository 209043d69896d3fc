/*
 * Lets the user pick a product category, a brand within it and at most one of two sort flags, then
 * returns those choices to the caller. The category and brand lists arrive as JSON strings in the
 * launching intent. loadFilteredLists turns the brands into filter rows and reads the preselected
 * categories, and only then does loadCategories build the category rows and the first brand list
 * from them. The adapters call back into onCategorySelected and onBrandSelected, which rebuild the
 * brand list and record the chosen ids and names in fields. The Apply button copies those fields
 * and the sort flags into the launching intent and finishes with RESULT_OK.
 */
package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;

import app.adapter.ProductsFilterAdapter;
import app.databinding.ProductFilterBinding;
import app.util.DateTimeUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.products.BrandModel;
import com.zentadex.model.products.ProductCategoryList;
import com.zentadex.model.products.ProductsFilterModel;
import com.zentadex.motivationgym.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class ProductFilterActivity extends BaseActivity implements ProductsFilterAdapter.ProductsFilterListener{

    private ProductFilterBinding binding;
    private ProductsFilterAdapter categoryAdapter;
    private ProductsFilterAdapter brandAdapter;
    /**
     * At most one of these two flags is true, because each click handler clears the other flag
     * when it turns its own on.
     */
    private Boolean sortByPrice = false;
    private Boolean sortByName = false;
    /**
     * One row per brand from the intent, each with filterId 0 and the brand id in brandId. No
     * "All" row is ever added to this list.
     */
    ArrayList<ProductsFilterModel> brandFilters = new ArrayList<>();
    /**
     * Brand rows shown for the current category choice. The list is rebuilt on every category tap
     * and emptied when it would hold a single row.
     */
    ArrayList<ProductsFilterModel> filteredBrands = new ArrayList<>();
    ArrayList<ProductsFilterModel> categoryFilters = new ArrayList<>();
    List<ProductCategoryList> categories = new ArrayList<>();
    ArrayList<ProductCategoryList> filteredCategories = new ArrayList<>();
    ArrayList<ProductsFilterModel> checkedBrandFilters = new ArrayList<>();
    /**
     * A null id with an empty name means no restriction. Ids are only set when they are greater
     * than zero.
     */
    private Integer filteredCategoryId = null;
    private Integer filteredBrandId = null;
    private String filteredCategoryName = ""; 
    private String filteredBrandName = ""; 

    /**
     * Marks a category row checked when its id equals the id of a preselected category from the
     * "filteredList" extra. The first row is skipped, and rows are only ever set, never cleared.
     */
    private void restoreCategoryChecks(){
        for (int i = 0; i < categoryFilters.size(); i++) {
            if(i!=0){
                for(ProductCategoryList category :  filteredCategories){
                    if(category.getProductCategoryID() == categoryFilters.get(i).getFilterId()){
                        categoryFilters.get(i).setChecked(Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * Checks each brand row after the first when a checked row in checkedBrandFilters has the same
     * filterId and brandId. Rows are only ever set checked here.
     */
    private void restoreBrandChecks(){
        for (int i = 0; i < brandFilters.size(); i++) {
            if(i!=0){
                for(ProductsFilterModel brand: checkedBrandFilters){
                    if(brand.getFilterId() == brandFilters.get(i).getFilterId() && brand.getBrandId() == brandFilters.get(i).getBrandId()){
                        if(brand.getChecked()){
                            brandFilters.get(i).setChecked(Boolean.TRUE);
                        }
                    }
                }
            }
        }
    }

    /**
     * The icon shows the opposite of check: true gives the plain white circle and false gives the
     * checked mark. Callers pass a flag's value before toggling it, so the icon ends up matching
     * the new value.
     */
    private void setCheckIcon(Boolean check, AppCompatImageView imageView) {
        imageView.setImageResource(check ? R.drawable.bg_circle_white : R.drawable.ic_checked1);
    }

    /**
     * Chooses the direction from the card's current visibility, so repeated calls alternate
     * between collapsing and expanding. Expanding also receives the scroll view.
     */
    private void toggleSection(AppCompatImageView image, CardView card) {
        boolean show = card.getVisibility() == View.VISIBLE;
        if (show) {
            image.setImageResource(R.drawable.ic_baseline_expand_circle_outline_24);
            DateTimeUtils.collapseView(card);
        } else {
            image.setImageResource(R.drawable.ic_baseline_collapse_circle_outline_24);
            DateTimeUtils.expandView(card, binding.scrollView);
        }
    }

    private void setupViews() {
        // Each section is toggled once here, so it starts in the opposite state to its visibility
        // in the layout.
        toggleSection(binding.imgFilterC, binding.cardFilterPrice);
        toggleSection(binding.imgFilterB, binding.cardFilterDate);
        toggleSection(binding.imgFilterD, binding.cardFilterExtra);
        binding.toolbar.setTitle(getString(R.string.filter));
        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // This must run before loadCategories, which copies brandFilters and reads the
        // filteredCategories filled here.
        loadFilteredLists();
        binding.recyclerProducts.setNestedScrollingEnabled(false);
        binding.recyclerFilters.setNestedScrollingEnabled(false);
        binding.imgFilterC.setOnClickListener(this::onExpandCategoryClick);
        binding.imgFilterB.setOnClickListener(this::onExpandBrandClick);
        binding.imgFilterD.setOnClickListener(this::onExpandThirdClick);
        binding.layoutFilterTag.setOnClickListener(this::onSortByNameClick);
        binding.layoutFilterSort.setOnClickListener(this::onSortByPriceClick);
        binding.btnApply.setOnClickListener(this::applyFilters);
        loadCategories();
    }

    private void addBrandFilter(BrandModel brandModel) {
        // Brand rows keep the brand's category id string so that isBrandInCategory can match them
        // against category rows.
        brandFilters.add(new ProductsFilterModel(0, brandModel.getBrandID(), brandModel.getBrandName(), false, false, brandModel.getProductCount(), brandModel.getProductCategoryIds()));
    }
    
    private void onExpandCategoryClick(View view) {
        toggleSection(binding.imgFilterC, binding.cardFilterPrice);
    }

    private void onExpandBrandClick(View view) {
        toggleSection(binding.imgFilterB, binding.cardFilterDate);
    }

    private void onExpandThirdClick(View view) {
        toggleSection(binding.imgFilterD, binding.cardFilterExtra);
    }

    /**
     * Bound to the tag layout, but toggles sortByPrice and its icon imgFilterJ. Example: with both
     * flags false, a tap gives imgFilterJ the checked mark, sets sortByPrice true, clears
     * sortByName and whitens imgFilterI. A second tap whitens imgFilterJ and sets sortByPrice back
     * to false.
     */
    private void onSortByNameClick(View view) {
        setCheckIcon(sortByPrice, binding.imgFilterJ);
        sortByPrice = !sortByPrice;
        if (sortByPrice) {
            sortByName = false;
            setCheckIcon(true, binding.imgFilterI);
        }
    }
    
    /**
     * Mirrors onSortByNameClick for sortByName and imgFilterI and is bound to the sort layout.
     * Turning it on clears sortByPrice.
     */
    private void onSortByPriceClick(View view) {
        setCheckIcon(sortByName, binding.imgFilterI);
        sortByName = !sortByName;
        if (sortByName) {
            sortByPrice = false;
            setCheckIcon(true, binding.imgFilterJ);
        }
    }

    private void applyFilters(View view) {
        // The result is the activity's own launching intent with extras added, so the caller also
        // receives the lists it sent.
        Intent intent = getIntent();
        // The Integer and Boolean fields resolve to the Serializable overload of putExtra, so a
        // null id is stored as null rather than unboxed.
        intent.putExtra("filteredCategoryId", filteredCategoryId);
        intent.putExtra("filteredCategoryName", filteredCategoryName);
        intent.putExtra("filteredBrandName", filteredBrandName);
        intent.putExtra("filteredBrandId", filteredBrandId);
        intent.putExtra("sortByName", sortByName);
        intent.putExtra("sortByPrice", sortByPrice);
        ProductFilterActivity.this.setResult(RESULT_OK, intent);
        finish();
    }
    
    
    /**
     * Category ids are compared as whole numbers within the string, so category 7 matches "7"
     * but not "17" or "70".
     */
    private static boolean isBrandInCategory(ProductsFilterModel product, ProductsFilterModel b) {
        // product is the category row and b is the brand row. The id sits between a negative
        // lookbehind and a negative lookahead for digits, and a new Pattern is compiled on every
        // call.
        return Pattern.compile("(?<!\\d)" + product.getFilterId() + "(?!\\d)").matcher(b.getProductCategoryIds()).find();
    }
    
    private void loadCategories(){
        categoryFilters = new ArrayList<>();
        if (filteredCategories == null) {
            filteredCategories = new ArrayList<>();
        }
        // Holds the same row objects as brandFilters, so checking a row through either list shows
        // in both.
        checkedBrandFilters = new ArrayList<>();
        checkedBrandFilters.addAll(brandFilters);
        String categoriesJSON = getIntent().getStringExtra("categoryList");
        getIntent().getStringExtra("brandList");
        Gson gson = new Gson();
        Type productCategoryListType = new TypeToken<List<ProductCategoryList>>(){}.getType();
        categories = gson.fromJson(categoriesJSON, productCategoryListType);
        if (categories != null && !categories.isEmpty()) {
            for(ProductCategoryList c : categories){
                // Category rows carry the category id as filterId and 0 as brandId.
                categoryFilters.add(new ProductsFilterModel(c.getProductCategoryID(), 0, c.getProductCategoryName(),Boolean.FALSE,Boolean.TRUE,c.getProductCount(),""));
            }
            // When no filtered categories were passed, the first row ("All") is the one checked.
            if(!filteredCategories.isEmpty()){
                restoreCategoryChecks();
            }else{
                categoryFilters.get(0).setChecked(Boolean.TRUE);
            }
            categoryAdapter = new ProductsFilterAdapter(this, categoryFilters, ProductFilterActivity.this);
            binding.recyclerFilters.setAdapter(categoryAdapter);
            // The brand section is shown only when there is at least one brand row.
            if(!checkedBrandFilters.isEmpty()){
                setFilterVisible(Boolean.TRUE);
                binding.layoutFilterCategory.setVisibility(View.VISIBLE);
                filteredBrands = new ArrayList<>();
                // filteredBrands is copied before the "All" row is inserted, so it holds only
                // brand rows.
                filteredBrands.addAll(checkedBrandFilters);
                if(checkedBrandFilters.size() > 0){
                    String brandName = checkedBrandFilters.get(0).getFilterName();
                    // Avoids adding a second "All" row. That row has brandId 0, so selecting it
                    // clears the brand choice in onBrandSelected.
                    if(!brandName.contains("All")){
                        checkedBrandFilters.add(0, new ProductsFilterModel(-1, 0, "All",Boolean.FALSE,Boolean.FALSE,0,""));
                    }
                }
                restoreBrandChecks();
                brandAdapter = new ProductsFilterAdapter(this, checkedBrandFilters, ProductFilterActivity.this);
                binding.recyclerProducts.setAdapter(brandAdapter);
            }else {
                binding.layoutFilterCategory.setVisibility(View.GONE);
            }
        }
    }

    private void setFilterVisible(Boolean check) {
        // The flag is only unboxed; it has no visible effect.
        check.booleanValue();
    }

    public void loadFilteredLists(){
        String categoriesJSON = getIntent().getStringExtra("filteredList");
        String brandsJSON = getIntent().getStringExtra("brandList");
        Gson gson = new Gson();
        // Gson returns null for a missing extra. loadCategories replaces a null filteredCategories
        // with an empty list.
        filteredCategories = gson.fromJson(categoriesJSON,new TypeToken<List<ProductCategoryList>>(){}.getType());
        ArrayList<BrandModel> brands = gson.fromJson(brandsJSON,new TypeToken<List<BrandModel>>(){}.getType());
        brandFilters = new ArrayList<>();
        brands.stream().forEach(b -> addBrandFilter(b));
    }

    @Override
    public void onBrandSelected(ProductsFilterModel brand) {
        // Only a positive brand id counts as a choice. The "All" row has brandId 0 and resets the
        // choice.
        if(brand.getBrandId() > 0){
            filteredBrandId = brand.getBrandId();
            filteredBrandName = brand.getFilterName();
        }else {
            filteredBrandName = "";
            filteredBrandId = null;
        }
    }

    @Override
    public void onCategorySelected(ProductsFilterModel category) {
        int currentCategoryId = category.getFilterId();
        filteredBrands = new ArrayList<>();
        // A category row with id 0 brings in every brand when it is checked and none when it is
        // unchecked. An "All" row is put in front when the first brand's name lacks "All".
        if(currentCategoryId==0){
            if(category.getChecked()){
                filteredBrands.addAll(brandFilters);
            }
            if(filteredBrands.size() > 0){
                String b = filteredBrands.get(0).getFilterName();
                if(!b.contains("All")){
                    filteredBrands.add(0, new ProductsFilterModel(-1, 0, "All",Boolean.FALSE,Boolean.FALSE,0,""));
                }
            }
        }else {
            // The list was just reset, so this test always passes and "All" always comes first in
            // this branch.
            if(filteredBrands.isEmpty()){
                filteredBrands.add(new ProductsFilterModel(-1, 0, "All",Boolean.FALSE,Boolean.FALSE,0,""));
            }
            // Example: for category 7, with brands whose id strings are "3,7" and "17", only the
            // first brand matches. If 7 is checked, the list becomes All followed by that brand,
            // which is two rows, so the section stays visible.
            List<ProductsFilterModel> children = brandFilters.stream()
                    .filter(b -> isBrandInCategory(category, b))
                    .collect(Collectors.toList());
            for(ProductsFilterModel b : children){
                if(category.getChecked()){
                    filteredBrands.add(b);
                }else {
                    // Because the list was just rebuilt, an unchecked category never adds its
                    // matching brands here.
                    filteredBrands.remove(b);
                }
            }
        }
        // A single row leaves nothing to choose between, so it is treated like an empty list. The
        // section is hidden and the adapter receives an empty list.
        if(filteredBrands.isEmpty() || filteredBrands.size() == 1){
            filteredBrands = new ArrayList<>();
            setFilterVisible(Boolean.FALSE);
            binding.layoutFilterCategory.setVisibility(View.GONE);
        }else {
            setFilterVisible(Boolean.TRUE);
            binding.layoutFilterCategory.setVisibility(View.VISIBLE);
        }
        brandAdapter = new ProductsFilterAdapter(this, filteredBrands, ProductFilterActivity.this);
        binding.recyclerProducts.setAdapter(brandAdapter);
        // Only a positive id is kept. Any other row resets the choice to no category.
        if(category.getFilterId() > 0){
            this.filteredCategoryId = category.getFilterId();
            this.filteredCategoryName = category.getFilterName();
        }else {
            this.filteredCategoryId = null;
            this.filteredCategoryName = "";
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated views pick it up.
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_filter);
        setupViews();
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After onBackPressed, home still falls through to the superclass call, whose return value
        // is passed on.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, after the superclass call, and not only when the activity is
        // created.
        attachLocaleContext(this);
    }
}
