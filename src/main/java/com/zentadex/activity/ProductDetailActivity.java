package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AttributeValueAdapter;
import app.adapter.ImagePagerAdapter;
import app.adapter.ProductAttributeAdapter;
import app.databinding.ProductDetailBinding;
import app.remote.ProductDetailLoader;
import app.util.AppPreferences;

import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.productdetail.ProductAttributeValuesModel;
import com.zentadex.model.productdetail.ProductAvailabilityPostModel;
import com.zentadex.model.productdetail.ProductDetailResultModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.motivationgym.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One product (opened from the product list with "ProductObject" and "ProductPosition"): its
 * detail, images and variants from the server, and "add to cart", which asks the server whether the
 * chosen variant is in stock and only then puts it in the cart as item type 9.
 */
public class ProductDetailActivity extends BaseActivity implements ProductAttributeAdapter.AttributeClickListener {

    ProductDetailBinding binding;
    private ProductList product;
    private ProductDetailResultModel productDetail;
    private ProductAttributeAdapter attributeAdapter;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        binding.setActivity(this);

        product = (ProductList) getIntent().getSerializableExtra("ProductObject");
        if (product != null) {
            binding.nameText.setText(product.getName());
            binding.descriptionText.setText(product.getDescription());
            if (product.getPrice() != null && !product.getShouldHidePriceOnline())
                binding.priceText.setText(product.getPrice().toPlainString());
            new ProductDetailLoader(this, this).loadProductDetail(product.getProductID())
                    .subscribe(this::showDetail, e -> { });
        }
        binding.backIcon.setOnClickListener(v -> finish());
        binding.addToCartButton.setOnClickListener(v -> checkStock(true));
    }

    private void showDetail(ProductDetailResultModel detail) {
        productDetail = detail;
        if (detail == null) return;
        binding.brandText.setText(detail.getBrandName());
        binding.categoryText.setText(detail.getProductCategoryName());
        binding.skuText.setText(detail.getProductCode());
        if (!TextUtils.isEmpty(detail.getProductDescription()))
            binding.descriptionText.setText(detail.getProductDescription());
        if (detail.getProductImages() != null && !detail.getProductImages().isEmpty()) {
            binding.imagePager.setAdapter(new ImagePagerAdapter(this, new ArrayList<>(detail.getProductImages())));
            binding.pageIndicator.setViewPager(binding.imagePager);
        }
        if (detail.getProductAttributes() != null && !detail.getProductAttributes().isEmpty()) {
            attributeAdapter = new ProductAttributeAdapter(detail.getProductAttributes(), this, this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(attributeAdapter);
            binding.variantLayout.setVisibility(View.VISIBLE);
        } else {
            checkStock(false);
        }
    }

    @Override
    public void onAttributeClicked(int position, List<ProductAttributeValuesModel> productAttributeValues) {
        // the tapped attribute's values drop down (the layout's size_dropdown); the one picked
        // becomes that attribute's selection, which with the others names the variant
        binding.colorInput.setAdapter(new AttributeValueAdapter(this, R.layout.spinner_drop_down, productAttributeValues));
        binding.colorInput.setOnItemClickListener((parent, view, which, id) -> {
            ProductAttributeValuesModel value = productAttributeValues.get(which);
            binding.colorInput.setText(value.getAttributeValue(), false);
            attributeAdapter.getSelectedValueIds().set(position, value.getAttributeValueID());
            attributeAdapter.getSelectedValueNames().set(position, value.getAttributeValue());
            attributeAdapter.setSelectedValue2(value.getAttributeValue(), position);
            checkStock(false);
        });
        binding.colorInput.showDropDown();
    }

    @Override
    public void onAttributesBound() {
        // every attribute has its default value now: the stock line shows for that variant
        checkStock(false);
    }

    /**
     * Asks the server about the chosen variant at the quantity wanted and shows the stock line
     * (linearStock / inStockTxt); with thenAdd, adds it to the cart only when it is in stock.
     */
    private void checkStock(boolean thenAdd) {
        if (product == null) return;
        List<Integer> valueIds = attributeAdapter == null ? new ArrayList<>() : attributeAdapter.getSelectedValueIds();
        new ProductDetailLoader(this, this).checkAvailability(new ProductAvailabilityPostModel(product.getProductID(), quantity(), valueIds))
                .subscribe(answer -> {
                    boolean inStock = answer.getMessageCode() != null && (answer.getMessageCode() == 1 || answer.getMessageCode() == 200)
                            && answer.getResult() != null && answer.getResult().isInStock();
                    binding.sizeLayout.setVisibility(View.VISIBLE);
                    binding.ratingText.setText(inStock ? "In stock" : "Out of stock");
                    if (thenAdd && inStock) addToCart(answer.getResult().getProductStock(), answer.getResult().getProductID());
                    else if (thenAdd) Toast.makeText(this, "This product is out of stock.", Toast.LENGTH_LONG).show();
                }, e -> { });
    }

    private int quantity() {
        int qty = 1;
        try {
            if (!TextUtils.isEmpty(binding.quantityInput.getText()))
                qty = Integer.parseInt(binding.quantityInput.getText().toString().trim());
        } catch (NumberFormatException ignored) {
        }
        return qty;
    }

    /** itemId: what the server answered for the chosen variant, a size's own id (the sale line names it) or the product's. */
    private void addToCart(int stock, int itemId) {
        int qty = quantity();
        BigDecimal price = product.getPrice() == null ? BigDecimal.ZERO : product.getPrice();

        ShoppingCartModel item = new ShoppingCartModel();
        item.setUUID(UUID.randomUUID().toString());
        item.setItemID(itemId);
        item.setItemTypeID(9);
        // the cart's purchase restrictions match a product line by its parent item (the product)
        item.setParentItemId(product.getProductID());
        item.setDiscountOnItem(BigDecimal.ZERO);
        item.setName(product.getName());
        item.setDescription(product.getDescription());
        item.setImagePath(product.getImagePath());
        item.setOriginalPrice(price);
        // the cart reads a line's price as its total (CartAdapter, ShowCartsFragment): unit price x quantity
        item.setPrice(price.multiply(new BigDecimal(qty)));
        item.setSubTotalPerUnit(price);
        item.setOriginalPriceForPromo(price.multiply(new BigDecimal(qty)));
        item.setQty(qty);
        // the cart's + adds while the stock less the cart's units of the product allows (CartAdapter)
        item.setProductStock(stock);
        item.setCompanyID(AppPreferences.getInstance(this).getInt("company_id", 0));
        item.setBranchID(AppPreferences.getInstance(this).getInt("branch_id", 0));
        if (attributeAdapter != null && !attributeAdapter.getSelectedValueNames().isEmpty())
            item.setProductVariantNames(TextUtils.join(", ", attributeAdapter.getSelectedValueNames()));

        List<ShoppingCartModel> cart = AppPreferences.getInstance(this).getCartItems();
        List<ShoppingCartModel> updated = cart == null ? new ArrayList<>() : new ArrayList<>(cart);
        updated.add(item);
        AppPreferences.getInstance(this).setCartItems(updated);
        MainActivity.cartAddedPending = true;
        Toast.makeText(this, getString(R.string.added_to_cart), Toast.LENGTH_SHORT).show();
        finish();
    }
}
