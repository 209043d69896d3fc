// Stand-in for MaterialCalendarView 2 (com.prolificinteractive.materialcalendarview), which no registry here serves.
package com.prolificinteractive.materialcalendarview;

/** Changes the look or state of the days it chooses. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
