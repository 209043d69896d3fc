package app.util;

import java.time.LocalDate;
import java.util.function.IntFunction;

// Maps a day offset to the start date plus that many days.
public final class DateOffsetFunction
             implements IntFunction {

    public final LocalDate startDate;

    public DateOffsetFunction(LocalDate localDate) {
        this.startDate = localDate;
    }

    @Override
    public final Object apply(int i) {
        // Negative offsets give earlier dates; the result is a LocalDate returned as Object.
        return startDate.plusDays(i);
    }
}
