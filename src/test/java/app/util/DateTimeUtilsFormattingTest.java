/*
 * Checks DateTimeUtils' formatting against branch settings in AppPreferences, with a pound symbol
 * and the UTC time zone stored before each test. Prices are rounded to two places, with the sign
 * before the symbol and null shown as zero. A rounding helper is checked under a German default
 * locale, which is restored in finally. The static AppConstants.isPromoApplied flag switches times
 * between a 12-hour and a 24-hour clock.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * DateTimeUtils: the prices, dates and times the screens show, in the branch's currency, time zone
 * and clock.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsFormattingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void branchSettings() {
        AppPreferences.init(context);
        AppPreferences.getInstance(context).putString("currency_symbol", "£");
        AppPreferences.getInstance(context).putString("time_zone", "UTC");
    }

    @Test
    public void pricesShowTheBranchCurrencyWithTwoDecimals() {
        assertEquals("£12.50", DateTimeUtils.formatCurrencyPrecise(new BigDecimal("12.5"), context));
        // -3.456 rounds to -3.46, and the minus sign goes before the currency symbol.
        assertEquals("-£3.46", DateTimeUtils.formatCurrencyPrecise(new BigDecimal("-3.456"), context));
        assertEquals("£0.00", DateTimeUtils.formatCurrencyPrecise(null, context));
        // 7.5 percent of 100 is 7.50, which is added to give 107.50 at scale two.
        assertEquals(new BigDecimal("107.50"), DateTimeUtils.addPercentage(new BigDecimal("7.5"), new BigDecimal("100")));
        // Here the net amount equals 7.5 percent of 100, returned at scale three, and assertEquals
        // checks that scale as well.
        assertEquals(new BigDecimal("7.500"), DateTimeUtils.calculateNetAmount(BigDecimal.ZERO, BigDecimal.ZERO,
                BigDecimal.ZERO, new BigDecimal("7.5"), new BigDecimal("100"), true));
        // a reschedule charge is rounded to two decimals on a device that writes a decimal comma too
        Locale device = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // 12.346 becomes 12.35. The German locale writes a decimal comma, so this passes only
            // if the result does not depend on the locale's number format.
            assertEquals(12.35, DateTimeUtils.roundToTwoDecimals(new BigDecimal("12.346")), 0);
        } finally {
            Locale.setDefault(device);
        }
    }

    @Test
    public void datesAndTimesAsTheScreensShowThem() {
        // Takes a yyyy-MM-dd date and adds the weekday and the abbreviated month name.
        assertEquals("Sun, Dec 13, 2026", DateTimeUtils.formatDateMonthDayYear("2026-12-13"));
        assertEquals("Dec 13, 2026", DateTimeUtils.reformatDate("Sun, Dec 13, 2026", "EEE, MMM dd, yyyy", "MMM dd, yyyy"));
        AppConstants.isPromoApplied = true;
        // With the flag set, 18:30:00 is shown on the 12-hour clock as 06:30 PM.
        assertEquals("06:30 PM", DateTimeUtils.formatTimeWithAmPm("18:30:00", context));
        // Cleared, the same time shows as 18:30. This also leaves the shared static false after
        // the test.
        AppConstants.isPromoApplied = false;
        assertEquals("18:30", DateTimeUtils.formatTimeWithAmPm("18:30:00", context));
    }
}
