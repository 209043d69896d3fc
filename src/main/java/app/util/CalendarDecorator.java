package app.util;

import com.prolificinteractive.materialcalendarview.h_2;

import kf.a_2;
import kf.b_2;

public class CalendarDecorator implements b_2 {
    @Override
    public boolean b(a_2 day) {
        return day.i(a_2.k());
    }

    @Override
    public void a(h_2 view) {
        view.i(true);
        view.b();
    }
}
