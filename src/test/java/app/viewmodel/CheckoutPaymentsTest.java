package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.zentadex.model.invoice.NewPaymentMode;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The split payment of a checkout as its tabs share it: reward points in the primary slot, a gift
 * card in the secondary one; the amount still due is what the card is authorised for.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentsTest {

    private static NewPaymentMode paid(double amount) {
        NewPaymentMode mode = new NewPaymentMode();
        mode.setCashReceived(amount);
        return mode;
    }

    @Test
    public void rewardAndGiftCardLeaveTheRestDueAndRemovingTheRewardGivesItBack() {
        PaymentModeViewModel payments = new PaymentModeViewModel();
        NewPaymentMode reward = paid(30);
        payments.setPrimaryMode(reward);
        payments.setSecondaryMode(paid(20.5));

        assertEquals(0, new BigDecimal("49.5").compareTo(payments.remainingAmount(100.0)));
        assertEquals(0, new BigDecimal("50.5").compareTo(payments.totalCashReceived()));

        payments.removeRewardPayment(reward);
        assertNull(payments.getPrimaryMode().getValue());
        assertSame(reward, payments.getRewardPaymentRemoved().getValue());
        assertEquals(0, new BigDecimal("79.5").compareTo(payments.remainingAmount(100.0)));
    }
}
