/*
 * Fetches the product list for the stored branch and company, posting a ProductPostModel, and
 * feeds the outcome to a ProductListFragment and to the subject returned to the caller. On success
 * it fills the fragment's category and brand lists the first time, marks products already in the
 * cart, emits the list, and may then open the cart or the membership purchase screen when
 * MainActivity asks for a forced reload. Every failure path signals an error on the subject and
 * calls dismissLoading with true, which closes the loading dialogs and shows the fragment's empty
 * state. The context is cast to MainActivity, so it must be one.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.WindowManager;

import com.zentadex.activity.ActivityBuyMembership;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.products.ProductList;
import com.zentadex.model.products.ProductPostModel;
import com.zentadex.model.products.ProductsModel;

import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import subjects.ResultSubject;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.viewmodel2.HomeFragment;
import app.viewmodel2.ProductListFragment;

import app.api.ApiCallback;
import app.api.ApiClient;

public class ProductListLoader {

    private Context context;
    private ProductListFragment fragment;

    /**
     * Cleared on every ProductsModel response but not filled here; the emitted list comes straight
     * from the response.
     */
    private List<ProductList> products = new ArrayList<>();

    public ProductListLoader(Context context, ProductListFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    /**
     * Returns the subject before the request finishes, so callers must subscribe to receive the
     * list or the error. Each error carries an empty Throwable, so subscribers cannot tell the
     * causes apart.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<List<ProductList>> submitProducts(ProductPostModel productPostModel) {

        ResultSubject<List<ProductList>> productList = ResultSubject.create();

        ApiClient.getInstance().fetchCompanySettings(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), productPostModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {

                    @Override
                    protected void onResponse(Object response) {
                        if (response != null) {
                            // An unexpected response type is reported as an error and dismisses
                            // loading.
                            if (!(response instanceof ProductsModel)) {
                                productList.onError(new Throwable());
                                dismissLoading(true);
                                return;
                            }

                            ProductsModel products1 = (ProductsModel) response;
                            products.clear();
                            int messageCode = products1.getMessageCode();
                            if (messageCode == 1 || messageCode == 200) {

                                // only set the product category list for the first time
                                if (fragment.getCategories() == null || fragment.getCategories().size() == 0) {
                                    // Categories and brands are set only while the fragment has
                                    // none, so later responses keep the lists set by the first
                                    // one.
                                    fragment.setCategoryList(products1.getResult().getProductCategoryList());

                                    // populate brand list
                                    fragment.setBrandList(products1.getResult().getBrandList());

                                    // Categories are shown only when some exist and the fragment's
                                    // filteredList is empty; otherwise only the category progress
                                    // indicator is hidden.
                                    if (fragment.getCategories().size() > 0 && fragment.filteredList.isEmpty()) {
                                        fragment.showCategories(fragment.getCategories());
                                    } else {
                                        fragment.hideCategoryProgress();
                                    }

                                }

                                // mark products already in the cart as booked
                                if (AppPreferences.getInstance(context).getCartItems() != null) {
                                    // Each product is booked if any cart item has the same ID with
                                    // item type 9; for example products 5 and 7 with a cart
                                    // holding item 7 of type 9 mark 7 booked and 5 not. A product
                                    // whose ID appears in the cart only with another type stays
                                    // unbooked, and an empty cart leaves every product unbooked.
                                    List<ShoppingCartModel> cartItems = AppPreferences.getInstance(context).getCartItems();
                                    if (products1.getResult().getProductList().size() > 0) {
                                        for (int i = 0; i < products1.getResult().getProductList().size(); i++) {
                                            boolean match = false;
                                            if (cartItems.size() > 0) {
                                                for (int j = 0; j < cartItems.size(); j++) {

                                                    if (products1.getResult().getProductList().get(i).getProductID() == cartItems.get(j).getItemID() && cartItems.get(j).getItemTypeID() == 9) {
                                                        match = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            // The flag is written both ways, so a product no
                                            // longer in the cart since the last load is unmarked
                                            // again.
                                            if (match) {
                                                products1.getResult().getProductList().get(i).setBooked(true);
                                            } else {
                                                products1.getResult().getProductList().get(i).setBooked(false);
                                            }
                                        }
                                    }
                                }

                                // Emitted before any navigation, so subscribers get the list even
                                // when the cart screen opens next.
                                productList.emit(products1.getResult().getProductList());

                                // A forced reload with query cart opens the cart fragment 4000 ms
                                // later and returns without dismissing, so the loading dialogs
                                // stay up until openCartScreen runs. When getForceReload is true,
                                // getSearchQuery must not return null, since equals is called on
                                // it.
                                if (((MainActivity) context).getForceReload() && ((MainActivity) context).getSearchQuery().equals("cart")) {
                                    new Handler().postDelayed(() -> openCartScreen(), 4000);
                                    return;
                                } else if (((MainActivity) context).getForceReload() && ((MainActivity) context).getSearchQuery().equals("BuyMembership")) {
                                    // With query BuyMembership the purchase screen opens right
                                    // away and both reload fields are reset so it opens only once.
                                    Intent intent = new Intent(context, ActivityBuyMembership.class);
                                    context.startActivity(intent);
                                    ((MainActivity) context).setForceReload(false);
                                    ((MainActivity) context).setSearchQuery("");
                                }

                                dismissLoading(false);
                            } else if (messageCode == 204) {
                                // 204 is handled like any other non-success code: an error on the
                                // subject and the empty state.
                                productList.onError(new Throwable());
                                dismissLoading(true);
                            } else {
                                productList.onError(new Throwable());
                                dismissLoading(true);
                            }
                        } else {
                            productList.onError(new Throwable());
                            dismissLoading(true);
                        }
                    }

                    // Runs on the main thread through the Handler; it resets the reload fields and
                    // dismisses loading without showing the empty state.
                    private void openCartScreen() {
                        ((MainActivity) context).showFragment("Cart", true);
                        ((MainActivity) context).setForceReload(false);
                        ((MainActivity) context).setSearchQuery("");
                        dismissLoading(false);
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        // Here loading is dismissed before the error is signalled, the reverse of
                        // the order in the response paths.
                        dismissLoading(true);
                        productList.onError(new Throwable());
                    }
                });

        return productList;
    }

    /**
     * Closes the parent HomeFragment's loading dialog and MainActivity's progress dialog when each
     * is showing; a fragment without a parent skips the first. Exceptions while dismissing, such
     * as a BadTokenException or a parent that is not a HomeFragment, are printed and do not stop
     * the empty state from showing when showNoData is true.
     */
    private void dismissLoading(boolean showNoData) {
        try {
            HomeFragment homeFragment = (HomeFragment) fragment.getParentFragment();

            if (homeFragment != null && homeFragment.getLoadingDialog() != null) {
                if (homeFragment.getLoadingDialog().isShowing())
                    homeFragment.getLoadingDialog().dismiss();
            }

            if (((MainActivity) context).getProgressDialog() != null) {
                if (((MainActivity) context).getProgressDialog().isShowing())
                    ((MainActivity) context).getProgressDialog().dismiss();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (showNoData)
            fragment.showEmptyState();
    }
}
