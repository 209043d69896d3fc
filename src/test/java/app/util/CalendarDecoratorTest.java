/*
 * Checks CalendarDecorator.shouldDecorate around today: yesterday is decorated, while today and
 * tomorrow are not.
 */
package app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.threeten.bp.LocalDate;

/**
 * The service time-slot calendar: days before today cannot be picked, today and later can.
 */
public class CalendarDecoratorTest {

    @Test
    public void onlyPastDaysAreDisabled() {
        CalendarDecorator decorator = new CalendarDecorator();
        // Every day is built from CalendarDay.today's date, so the test holds whatever day it
        // runs.
        LocalDate today = CalendarDay.today().getDate();
        assertTrue(decorator.shouldDecorate(CalendarDay.from(today.minusDays(1))));
        assertFalse(decorator.shouldDecorate(CalendarDay.today()));
        assertFalse(decorator.shouldDecorate(CalendarDay.from(today.plusDays(1))));
    }
}
