/*
 * Holds product category lists and filter options as public MutableLiveData for the screens that
 * share it; it has no loading logic of its own.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentadex.model.products.ProductCategoryList;
import com.zentadex.model.products.ProductsFilterModel;

import java.util.List;

public class ProductFilterViewModel extends ViewModel {

    public MutableLiveData<List<ProductCategoryList>> categories = new MutableLiveData<>();
    public MutableLiveData<List<ProductCategoryList>> categoryOptions = new MutableLiveData<>();
    public MutableLiveData<List<ProductsFilterModel>> filterOptions = new MutableLiveData<>();

}
