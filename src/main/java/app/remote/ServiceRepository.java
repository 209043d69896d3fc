/*
 * Loads the services of a service type for the stored branch and company, and sends
 * class-reschedule requests. loadServicesWithBooking also passes the category list to a
 * ClassScheduleFragment and marks each service booked when a matching cart item of type 2 is
 * saved. After each response it completes, then clears, the shared
 * DateTimeUtils.firstIntListSubject. fetchServices is a plainer variant that returns the raw
 * service list and shows nothing on screen. Each call runs on the io scheduler and delivers on the
 * main thread through a ResultSubject.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.zentadex.model.CartCompletionModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.ServiceCategoryList;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.services.ServicesModel;
import com.zentadex.model.services.ServicesResultModel;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import subjects.ResultSubject;

import app.viewmodel2.ClassScheduleFragment;

import app.api.ApiCallback;
import app.api.ApiClient;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ServiceRepository {

    private Context context;
    /**
     * Set only by the four-argument constructor. loadServicesWithBooking casts it to
     * ClassScheduleFragment, so that call needs this constructor with such a fragment.
     */
    private Fragment fragment;
    private int mode;
    private boolean multiSelect;
    /**
     * Nothing in this class adds to this list, so it stays empty; the error and non-success paths
     * of loadServicesWithBooking emit it as their empty result.
     */
    private List<ServiceList> services = new ArrayList<>();

    public ServiceRepository(Context context) {
        this.context = context;
    }

    /**
     * The one-argument constructor is enough for fetchServices and rescheduleClass, which never
     * read the fragment.
     */
    public ServiceRepository(Context context, Fragment fragment, int mode, boolean multiSelect) {
        this.context = context;
        this.fragment = fragment;
        this.multiSelect = multiSelect;
        this.mode = mode;
    }

    /**
     * Keeps only the categories that have at least one service in the same result, in their
     * original order. For example, categories 1, 2 and 3 with services only in 1 and 3 give [1,
     * 3]. The service list is scanned once per category.
     */
    private List<ServiceCategoryList> filterCategories(ServicesResultModel model) {
        return model.getServiceCategoryList().stream()
                .filter(serviceCategory -> hasServiceInCategory(model, serviceCategory))
                .collect(Collectors.toList());
    }

    private static boolean matchesCategory(ServiceCategoryList serviceCategory, ServiceList service) {
        return service.getServiceCategoryID() == serviceCategory.getServiceCategoryID();
    }

    /**
     * anyMatch stops at the first service in the category; an empty service list therefore drops
     * every category.
     */
    private static boolean hasServiceInCategory(ServicesResultModel model, ServiceCategoryList serviceCategory) {
        return model.getServiceList().stream()
                .anyMatch(service -> matchesCategory(serviceCategory, service));
    }

    @SuppressLint("CheckResult")
    public ResultSubject<List<ServiceList>> loadServicesWithBooking(Integer serviceTypeID) {
        ResultSubject<List<ServiceList>> result = ResultSubject.create();
        ApiClient.getInstance()
                .getServices(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code",""),
                        serviceTypeID, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        if (httpStatus == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        // The shared static subject is completed and then set to null, so its
                        // listeners learn the load has ended and the next load starts without it.
                        // On this path that happens before the empty list is emitted.
                        if(DateTimeUtils.firstIntListSubject != null) {
                            DateTimeUtils.firstIntListSubject.onComplete();
                        }
                        DateTimeUtils.firstIntListSubject = null;
                        result.emit(services);
                    }

                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof ServicesModel) {
                                ServicesModel data = (ServicesModel)response;
                                int messageCode = data.getMessageCode();
                                if ((messageCode == 1) || (messageCode == 200)) {
                                    // Only a non-empty category list reaches setCategories; a null
                                    // or empty one calls showNoCategories, and the services are
                                    // still emitted afterwards.
                                    if (data.getResult().getServiceCategoryList() != null && data.getResult().getServiceCategoryList().size() > 0) {
                                        List<ServiceCategoryList> categoryList = new ArrayList<>();
                                        // A pseudo-category with ID -1, named "All", always comes
                                        // first, ahead of the filtered categories. For example,
                                        // API categories 4 and 7 where only 7 has services give
                                        // [All, 7].
                                        categoryList.add(new ServiceCategoryList(-1, "All"));
                                        List<ServiceCategoryList> businessServiceCategoryList = data.getResult().getServiceCategoryList() == null ? new ArrayList<>() : filterCategories(data.getResult());
                                        categoryList.addAll(businessServiceCategoryList);
                                        ((ClassScheduleFragment) fragment).setCategories(categoryList);
                                    } else {
                                        ((ClassScheduleFragment) fragment).showNoCategories();
                                    }

                                    // With no saved cart (null), the booked flags stay as the
                                    // server sent them; with an empty cart, every service is set
                                    // to not booked.
                                    if (AppPreferences.getInstance(context).getCartItems() != null) {
                                        List<ShoppingCartModel> shoppingCartModelList = AppPreferences.getInstance(context).getCartItems();
                                        if (data.getResult().getServiceList() != null && data.getResult().getServiceList().size() > 0) {
                                            // Mark services that already have a matching service item in the cart
                                            for (int d = 0; d < data.getResult().getServiceList().size(); d++) {
                                                if (shoppingCartModelList.size() > 0) {
                                                    boolean isExist = false;
                                                    for (int k = 0; k < shoppingCartModelList.size(); k++) {
                                                        // A service is booked when some cart item has its
                                                        // service ID, DateTimeUtils.isPastDate returns true
                                                        // for that item's date, and the item type ID is 2.
                                                        // For example, service 12 with a cart item for 12 of
                                                        // type 1 stays unbooked. The first qualifying item
                                                        // ends the inner loop.
                                                        if (data.getResult().getServiceList().get(d).getServiceID() == shoppingCartModelList.get(k).getServiceID()) {
                                                            if (DateTimeUtils.isPastDate(shoppingCartModelList.get(k).getServiceDate(), context)) {
                                                                if (shoppingCartModelList.get(k).getItemTypeID() == 2) {
                                                                    isExist = true;
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                    }
                                                    if (isExist) {
                                                        data.getResult().getServiceList().get(d).setBooked(true);
                                                    } else {
                                                        data.getResult().getServiceList().get(d).setBooked(false);
                                                    }
                                                } else {
                                                    data.getResult().getServiceList().get(d).setBooked(false);
                                                }
                                            }
                                        }
                                    }
                                    // A null service list becomes a new empty list, so subscribers
                                    // never receive null on this path.
                                    List<ServiceList> filtered = data.getResult().getServiceList() == null ? new ArrayList<>() : data.getResult().getServiceList();
                                    result.emit(filtered);
                                } else {
                                    // A message code other than 1 or 200 emits the shared empty
                                    // list, and the fragment receives no category callback.
                                    result.emit(services);
                                }
                            }
                        }else {
                            result.emit(services);
                        }
                        // Runs after the emit on the success path, so subscribers of the result
                        // see the list before the shared subject completes.
                        if(DateTimeUtils.firstIntListSubject != null) {
                            DateTimeUtils.firstIntListSubject.onComplete();
                        }
                        DateTimeUtils.firstIntListSubject = null;
                    }
                });
        return result;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<List<ServiceList>> fetchServices(Integer serviceTypeID) {
        ResultSubject<List<ServiceList>> result = ResultSubject.create();
        ApiClient.getInstance()
                .getServices(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code",""),
                        serviceTypeID, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<ServicesModel>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        result.emit(new ArrayList<>());
                    }

                    @Override
                    protected void onSuccess(ServicesModel response) {
                        if (response != null) {
                            int messageCode = response.getMessageCode();
                            // A code of zero or below emits an empty list, and getResult() is not
                            // null-checked.
                            if (messageCode > 0) {
                                result.emit(response.getResult().getServiceList());
                            } else {
                                result.emit(new ArrayList<>());
                            }
                        } else {
                            result.emit(new ArrayList<>());
                        }
                    }
                });
        return result;
    }


    @SuppressLint("CheckResult")
    public ResultSubject<CartCompletionModel> rescheduleClass(RescheduleClassModel rescheduleClassModel) {
        ResultSubject<CartCompletionModel> result = ResultSubject.create();
        CartCompletionModel cartCompletionModel = new CartCompletionModel();
        cartCompletionModel.setMessageCode(-11);
        ApiClient.getInstance()
                .rescheduleClass(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code",""),
                        rescheduleClassModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<CartCompletionModel>() {
                    @Override
                    protected void onError(String message, int httpStatus) {
                        DialogHelper.showToast(context, message);
                        result.fail(new Throwable(message != null ? message : ""));
                    }

                    @Override
                    protected void onSuccess(CartCompletionModel response) {
                        result.emit(response);
                    }
                });
        return result;
    }


}
