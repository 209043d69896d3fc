/*
 * Tracks up to four payment-mode selections for an invoice and computes the cash received and the
 * amount remaining from them. Primary and secondary slots each have an alternate, and setting
 * either side of a pair first clears the other, so each pair holds at most one mode. Sums use only
 * primaryMode and secondaryMode cash; the alternates are never counted. The removal methods clear
 * a slot whose held object is the same reference, then announce the removed payment on a separate
 * stream.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zentadex.model.invoice.NewPaymentMode;

import java.math.BigDecimal;

public class PaymentModeViewModel extends ViewModel {
    private final MutableLiveData<NewPaymentMode> primaryMode = new MutableLiveData<>();
    private final MutableLiveData<NewPaymentMode> primaryAltMode = new MutableLiveData<>();
    private final MutableLiveData<NewPaymentMode> secondaryMode = new MutableLiveData<>();
    private final MutableLiveData<NewPaymentMode> secondaryAltMode = new MutableLiveData<>();

    /**
     * Example: primary cash 30.5 and secondary cash 20 give 50.5; with neither set the result is
     * 0.00. BigDecimal.valueOf keeps the decimal form of each amount.
     */
    public BigDecimal totalCashReceived() {
        if (primaryMode.getValue() == null && secondaryMode.getValue() == null)
            return new BigDecimal("0.00");
        else if (primaryMode.getValue() == null)
            return BigDecimal.valueOf(secondaryMode.getValue().getCashReceived());
        else if (secondaryMode.getValue() == null)
            return BigDecimal.valueOf(primaryMode.getValue().getCashReceived());
        return BigDecimal.valueOf(primaryMode.getValue().getCashReceived()).add(BigDecimal.valueOf(secondaryMode.getValue().getCashReceived()));
    }

    public LiveData<NewPaymentMode> getSecondaryAltMode() {
        return secondaryAltMode;
    }

    public LiveData<NewPaymentMode> getPrimaryAltMode() {
        return primaryAltMode;
    }

    public LiveData<NewPaymentMode> getSecondaryMode() {
        return secondaryMode;
    }

    public LiveData<NewPaymentMode> getPrimaryMode() {
        return primaryMode;
    }

    /**
     * invoiceAmount is unboxed, so it must not be null. Example: 100 with primary 30 and secondary
     * 20 returns 50, and with only secondary 20 it returns 80. Nothing clamps the result, so cash
     * above the invoice gives a negative remainder.
     */
    public BigDecimal remainingAmount(Double invoiceAmount) {
        BigDecimal amount = BigDecimal.valueOf(invoiceAmount);
        if (primaryMode.getValue() == null && secondaryMode.getValue() == null)
            return amount;
        LiveData<NewPaymentMode> newPaymentModeLiveData = secondaryMode;
        if (primaryMode.getValue() != null && secondaryMode.getValue() == null)
            return amount.subtract(BigDecimal.valueOf(primaryMode.getValue().getCashReceived()));
        else if (primaryMode.getValue() != null) {
            amount = amount.subtract(BigDecimal.valueOf(primaryMode.getValue().getCashReceived()));
            newPaymentModeLiveData = secondaryMode;
        }
        // This line always subtracts secondaryMode's cash, and it is reached only when
        // secondaryMode is set.
        return amount.subtract(BigDecimal.valueOf(newPaymentModeLiveData.getValue().getCashReceived()));
    }

    /**
     * The main slot is nulled first, so observers of secondaryMode see null before the alternate
     * arrives.
     */
    public void setSecondaryAltMode(NewPaymentMode secondaryAltMode) {
        this.secondaryMode.setValue(null);
        this.secondaryAltMode.setValue(secondaryAltMode);
    }

    public void setPrimaryAltMode(NewPaymentMode primaryAltMode) {
        this.primaryMode.setValue(null);
        this.primaryAltMode.setValue(primaryAltMode);
    }

    /**
     * The alternate is nulled first, so observers of secondaryAltMode see null before the new main
     * mode is set.
     */
    public void setSecondaryMode(NewPaymentMode secondaryMode) {
        this.secondaryAltMode.setValue(null);
        this.secondaryMode.setValue(secondaryMode);
    }

    public void setPrimaryMode(NewPaymentMode primaryMode) {
        this.primaryAltMode.setValue(null);
        this.primaryMode.setValue(primaryMode);
    }

    // part: screensc: the reward points tab removes its payment or the other one and hears of it
    private final MutableLiveData<NewPaymentMode> rewardPaymentRemoved = new MutableLiveData<>();
    private final MutableLiveData<NewPaymentMode> paymentCleared = new MutableLiveData<>();

    public LiveData<NewPaymentMode> getRewardPaymentRemoved() {
        return rewardPaymentRemoved;
    }

    public LiveData<NewPaymentMode> getPaymentCleared() {
        return paymentCleared;
    }

    /**
     * The match uses == rather than equals, and only primaryMode is checked; the notice is sent
     * even when nothing matched.
     */
    public void removeRewardPayment(NewPaymentMode rewardPayment) {
        if (primaryMode.getValue() == rewardPayment) primaryMode.setValue(null);
        rewardPaymentRemoved.setValue(rewardPayment);
    }

    /**
     * Either main slot holding this exact object is cleared, while the alternate slots are left
     * alone; paymentCleared fires whether or not a slot matched.
     */
    public void removePayment(NewPaymentMode payment) {
        if (primaryMode.getValue() == payment) primaryMode.setValue(null);
        if (secondaryMode.getValue() == payment) secondaryMode.setValue(null);
        paymentCleared.setValue(payment);
    }
    // end part: screensc
}
