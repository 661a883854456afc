package com.norvoria.motherandbaby.view.ovulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvoria.motherandbaby.entity.home.Ovulation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.calvatra.framlib.baseapp.BaseApplication;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OvulationCalendarTest {

    private static final long DAY = 86400000L;

    @Test
    public void periodOvulationDayAndWindowAreMarkedByTheCycle() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis() - 10 * DAY; // the period began ten days ago
        // a 28-day cycle with 5 days of period, 40 days from its start
        List<Ovulation> days = OvulationCalendar.buildOvulationList(start, start + 40 * DAY, start / 1000, 28, 5);
        assertEquals(40, days.size());
        assertEquals(1, days.get(0).getType());   // period, already past
        assertEquals(1, days.get(4).getType());
        assertEquals(0, days.get(5).getType());
        assertEquals(4, days.get(9).getType());   // window: 19 to 10 days before the next period
        assertEquals(3, days.get(14).getType());  // ovulation day: 14 days before it
        assertEquals(4, days.get(18).getType());
        assertEquals(0, days.get(19).getType());
        assertEquals(2, days.get(28).getType());  // the next period, still to come
        assertEquals(0, days.get(33).getType());
        assertEquals(start / 1000 + DAY / 1000, days.get(1).getTime());

        // a month that lies more than a cycle before the recorded period gets no marks
        assertTrue(OvulationCalendar.buildOvulationList(start - 60 * DAY, start - 30 * DAY, start / 1000, 28, 5).isEmpty());
    }
}
