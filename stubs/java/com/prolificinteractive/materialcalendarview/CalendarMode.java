// Stand-in for MaterialCalendarView 2 (com.prolificinteractive.materialcalendarview), which no registry here serves.
package com.prolificinteractive.materialcalendarview;

/** Shows a whole month or a single week. */
public enum CalendarMode {
    MONTHS,
    WEEKS
}
