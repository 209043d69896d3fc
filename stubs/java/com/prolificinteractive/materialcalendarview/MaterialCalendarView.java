// Stand-in for MaterialCalendarView 2 (com.prolificinteractive.materialcalendarview), which no registry here serves.
// A title bar (previous, month title, next) over rows of day cells; a tap on an enabled day selects it
// and reports it to the OnDateSelectedListener. Days before the minimum, after the maximum or
// disabled by a decorator cannot be picked.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.TemporalAdjusters;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {

    /** The settings that only change together, through edit() and commit(). */
    public class State {
        final CalendarMode calendarMode;
        final DayOfWeek firstDayOfWeek;
        final CalendarDay minDate;
        final CalendarDay maxDate;

        State(StateBuilder builder) {
            calendarMode = builder.calendarMode;
            firstDayOfWeek = builder.firstDayOfWeek;
            minDate = builder.minDate;
            maxDate = builder.maxDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public class StateBuilder {
        private CalendarMode calendarMode = CalendarMode.MONTHS;
        /**
         * Weeks start on Sunday here unless set; the library takes its default first day of the
         * week from the device locale.
         */
        private DayOfWeek firstDayOfWeek = DayOfWeek.SUNDAY;
        private CalendarDay minDate;
        private CalendarDay maxDate;

        StateBuilder(State state) {
            if (state != null) {
                calendarMode = state.calendarMode;
                firstDayOfWeek = state.firstDayOfWeek;
                minDate = state.minDate;
                maxDate = state.maxDate;
            }
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDayOfWeek = day;
            return this;
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            minDate = date;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            maxDate = CalendarDay.from(date);
            return this;
        }

        public StateBuilder setCalendarDisplayMode(CalendarMode mode) {
            calendarMode = mode;
            return this;
        }

        public void commit() {
            state = new State(this);
            render();
        }
    }

    private static final DateTimeFormatter TITLE = DateTimeFormatter.ofPattern("MMMM yyyy");

    private final ImageView previous;
    private final TextView title;
    private final ImageView next;
    private final LinearLayout days;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private State state = new State(new StateBuilder(null));
    private LocalDate shown = LocalDate.now();
    private CalendarDay selected;
    private int tileHeight = LayoutParams.WRAP_CONTENT;
    private boolean dynamicHeight;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * attrs reach only LinearLayout: no mcv_ XML attribute is read here, and the arrows show no
     * image until setLeftArrow and setRightArrow are called, unlike the library, which reads its
     * XML attributes and draws default arrows.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout topBar = new LinearLayout(context);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        previous = new ImageView(context);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        next = new ImageView(context);
        topBar.addView(previous);
        topBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        topBar.addView(next);
        addView(topBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        days = new LinearLayout(context);
        days.setOrientation(VERTICAL);
        addView(days, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        previous.setOnClickListener(v -> page(-1));
        next.setOnClickListener(v -> page(1));
        render();
    }

    public State state() {
        return state;
    }

    public void setLeftArrow(int drawableRes) {
        previous.setImageResource(drawableRes);
    }

    public void setRightArrow(int drawableRes) {
        next.setImageResource(drawableRes);
    }

    public void setTileHeight(int height) {
        tileHeight = height;
        render();
    }

    public void setDynamicHeightEnabled(boolean enabled) {
        dynamicHeight = enabled;
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnTitleClickListener(OnClickListener listener) {
        title.setOnClickListener(listener);
    }

    /** Selects the day (replacing any other selection) or clears it. */
    public void setDateSelected(CalendarDay day, boolean select) {
        if (select) {
            selected = day;
        } else if (day != null && day.equals(selected)) {
            selected = null;
        }
        render();
    }

    public void setSelectedDate(CalendarDay day) {
        selected = day;
        render();
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    /**
     * Paging here only follows arrow taps and goes past the minimum and maximum dates, while the
     * library also pages by swiping and stops at those bounds.
     */
    private void page(int step) {
        shown = state.calendarMode == CalendarMode.WEEKS ? shown.plusWeeks(step) : shown.plusMonths(step);
        render();
    }

    private boolean enabled(CalendarDay day) {
        if (state.minDate != null && day.isBefore(state.minDate)) {
            return false;
        }
        if (state.maxDate != null && day.isAfter(state.maxDate)) {
            return false;
        }
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                DayViewFacade facade = new DayViewFacade();
                decorator.decorate(facade);
                if (facade.areDaysDisabled()) {
                    return false;
                }
            }
        }
        return true;
    }

    private void render() {
        if (days == null) {
            return;
        }
        title.setText(shown.format(TITLE));
        days.removeAllViews();
        boolean weeks = state.calendarMode == CalendarMode.WEEKS;
        LocalDate start = (weeks ? shown : shown.withDayOfMonth(1))
                .with(TemporalAdjusters.previousOrSame(state.firstDayOfWeek));
        int rows = weeks ? 1 : 6;
        if (!weeks && dynamicHeight) {
            LocalDate last = shown.with(TemporalAdjusters.lastDayOfMonth());
            rows = (int) ((last.toEpochDay() - start.toEpochDay()) / 7) + 1;
        }
        // No row of weekday names is drawn above the days, unlike the library.
        for (int r = 0; r < rows; r++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int c = 0; c < 7; c++) {
                CalendarDay day = CalendarDay.from(start.plusDays(r * 7L + c));
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(String.valueOf(day.getDate().getDayOfMonth()));
                boolean inPage = weeks || day.getDate().getMonth() == shown.getMonth();
                boolean canPick = inPage && enabled(day);
                cell.setEnabled(canPick);
                cell.setAlpha(canPick ? 1f : 0.4f);
                boolean isSelected = day.equals(selected);
                cell.setSelected(isSelected);
                if (isSelected) {
                    // A selected day gets a plain light grey background here, where the library
                    // draws the selection in the theme's accent colour.
                    cell.setBackgroundColor(Color.LTGRAY);
                }
                if (canPick) {
                    cell.setOnClickListener(v -> {
                        setSelectedDate(day);
                        if (listener != null) {
                            listener.onDateSelected(this, day, true);
                        }
                    });
                }
                row.addView(cell, new LayoutParams(0, tileHeight, 1f));
            }
            days.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
