// Stand-in for MaterialCalendarView 2 (com.prolificinteractive.materialcalendarview), which no registry here serves.
package com.prolificinteractive.materialcalendarview;

/** What a decorator may change on the days it decorates. */
public class DayViewFacade {
    private boolean daysDisabled;

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    boolean areDaysDisabled() {
        return daysDisabled;
    }
}
