package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ProductAttributeAdapter;
import app.databinding.ProductDetailBinding;
import app.remote.ProductDetailLoader;
import app.util.AppPreferences;

import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.productdetail.ProductAttributeValuesModel;
import com.zentadex.model.productdetail.ProductDetailResultModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.motivationgym.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One product (opened from the product list with "ProductObject" and "ProductPosition"): its
 * detail and variants from the server, and "add to cart", which puts it in the cart as item type 9.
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
        binding.addToCartButton.setOnClickListener(v -> addToCart());
    }

    private void showDetail(ProductDetailResultModel detail) {
        productDetail = detail;
        if (detail == null) return;
        binding.brandText.setText(detail.getBrandName());
        binding.categoryText.setText(detail.getProductCategoryName());
        binding.skuText.setText(detail.getProductCode());
        if (!TextUtils.isEmpty(detail.getProductDescription()))
            binding.descriptionText.setText(detail.getProductDescription());
        if (detail.getProductAttributes() != null && !detail.getProductAttributes().isEmpty()) {
            attributeAdapter = new ProductAttributeAdapter(detail.getProductAttributes(), this, this);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
            binding.recyclerView.setAdapter(attributeAdapter);
            binding.variantLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttributeClicked(int position, List<ProductAttributeValuesModel> productAttributeValues) {
    }

    @Override
    public void onAttributesBound() {
    }

    private void addToCart() {
        if (product == null) return;
        int qty = 1;
        try {
            if (!TextUtils.isEmpty(binding.quantityInput.getText()))
                qty = Integer.parseInt(binding.quantityInput.getText().toString().trim());
        } catch (NumberFormatException ignored) {
        }
        BigDecimal price = product.getPrice() == null ? BigDecimal.ZERO : product.getPrice();

        ShoppingCartModel item = new ShoppingCartModel();
        item.setUUID(UUID.randomUUID().toString());
        item.setItemID(product.getProductID());
        item.setItemTypeID(9);
        // the cart's purchase restrictions match a product line by its parent item (the product)
        item.setParentItemId(product.getProductID());
        item.setDiscountOnItem(BigDecimal.ZERO);
        item.setName(product.getName());
        item.setDescription(product.getDescription());
        item.setImagePath(product.getImagePath());
        item.setOriginalPrice(price);
        item.setPrice(price);
        item.setSubTotalPerUnit(price);
        item.setOriginalPriceForPromo(price);
        item.setQty(qty);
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
