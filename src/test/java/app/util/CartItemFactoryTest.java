/*
 * setUp builds a ServiceBookingViewModel as the booking screen would leave it: a service with one
 * package, a 09:00 to 10:00 slot, amounts of 40.00 and a free membership benefit. Each test passes
 * it to CartItemFactory.addServiceToCart and reads the result back from AppPreferences. With
 * isAllDay unset the line lands in the main cart. With it set, the line lands in the express cart
 * and the main cart stays empty.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.Gson;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.services.serviceTimeSlots.ResourcesTimeSlot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.List;

import app.viewmodel.ServiceBookingViewModel;

/**
 * A booked service becomes one cart line from what the booking screen chose (ServiceBookingViewModel):
 * the package, the slot, the price with add-ons and a free membership benefit; an all-day booking
 * goes to the express cart instead.
 */
@RunWith(RobolectricTestRunner.class)
public class CartItemFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ServiceBookingViewModel booking;

    @Before
    public void setUp() {
        AppPreferences.init(context);
        Gson gson = new Gson();
        booking = new ServiceBookingViewModel();
        // Only the fields the tests need are given in the JSON, and Gson leaves the rest at their
        // defaults.
        booking.selectedService = gson.fromJson("{\"ServiceID\":501,\"Name\":\"Personal Training\",\"ServiceCategoryID\":1,"
                + "\"ServicePackageList\":[{\"ServicePackageID\":5011,\"TotalTaxPercentage\":0}]}", ServiceList.class);
        booking.selectedTimeSlot = gson.fromJson("{\"StartTime\":\"09:00\",\"EndTime\":\"10:00\"}", ResourcesTimeSlot.class);
        booking.selectedTime = "2030-01-07";
        booking.basePrice = new BigDecimal("40.00");
        booking.addOnTotal = new BigDecimal("40.00");
        // All three amounts are 40.00, so the checked price of 40.00 does not tell which of them
        // the factory uses.
        booking.totalPrice = new BigDecimal("40.00");
        booking.membershipBenefit = new MembershipBenefitModel();
        booking.membershipBenefit.setFree(true);
    }

    @Test
    public void bookedServiceBecomesOneFreeCartLineForItsSlot() {
        new CartItemFactory(context, 236, 1, "North Studio", 0, 0, 0).addServiceToCart(booking);

        List<ShoppingCartModel> cart = AppPreferences.getInstance(context).getCartItems();
        assertEquals(1, cart.size());
        ShoppingCartModel line = cart.get(0);
        assertEquals(2, line.getItemTypeID());
        // Item id 5011 is the package's id, not the service id 501.
        assertEquals(5011, line.getItemID());
        assertEquals("09:00", line.getServiceStartTime());
        assertEquals(new BigDecimal("40.00"), line.getPrice());
        assertTrue(line.isFree());
        // Although the line is free, getItemDiscountAmountIfZero still reports the full 40.00.
        assertEquals(new BigDecimal("40.00"), line.getItemDiscountAmountIfZero());
    }

    @Test
    public void allDayBookingGoesToTheExpressCart() {
        // The only change from setUp, and it moves the line from the main cart to the express
        // cart.
        booking.isAllDay = true;

        new CartItemFactory(context, 236, 1, "North Studio", 0, 0, 0).addServiceToCart(booking);

        assertEquals(0, AppPreferences.getInstance(context).getCartItems().size());
        assertEquals(1, AppPreferences.getInstance(context).getExpressCartItems().size());
    }
}
