package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The Dasa->Apahara->Chidra list of a chart: every maha dasa, apahara and chidra period that
 * overlaps the window from 5 years before to 20 years after now, as "Name dd/mm/yyyy - dd/mm/yyyy".
 * Ported from the older chart code (GetFullDasaApaharChidraList and its period lists). Days are
 * VedicCalendar.getDayOfYear counts; a period already running is listed from the chart's date.
 */
public final class DasaChidraTable {
    public static final int[] YEARS = {7, 20, 6, 10, 7, 18, 16, 19, 17};
    public static final String[] NAMES = {"Ketu", "Venus", "Sun", "Moon", "Mars", "Rahu", "Jupiter", "Saturn", "Mercury"};

    private DasaChidraTable() {
    }

    public static String[] list(AstroChart chart) {
        Calendar fromCal = Calendar.getInstance();
        fromCal.add(Calendar.YEAR, -5);
        int fromDay = VedicCalendar.getDayOfYear(fromCal);
        Calendar toCal = Calendar.getInstance();
        toCal.add(Calendar.YEAR, 20);
        int toDay = VedicCalendar.getDayOfYear(toCal);
        int today = VedicCalendar.getDayOfYear(chart.birthCalendar);
        List<String> rows = new ArrayList<>();
        rows.add("Dasa->Apahara->Chidra");
        for (DashaPeriod maha : mahaDasas(chart.dasaState, today)) {
            addIfShown(rows, maha, fromDay, toDay);
            for (DashaPeriod antar : subPeriods(maha, maha.planet, today, false)) {
                addIfShown(rows, antar, fromDay, toDay);
                for (DashaPeriod chidra : subPeriods(antar, maha.planet, today, true)) {
                    addIfShown(rows, chidra, fromDay, toDay);
                }
            }
        }
        return rows.toArray(new String[0]);
    }

    public static void addIfShown(List<String> rows, DashaPeriod period, int fromDay, int toDay) {
        if (period.endDay > fromDay && period.startDay < toDay) {
            rows.add(period.name + " " + VedicCalendar.formatDateFromDays(period.startDay) + " - "
                    + VedicCalendar.formatDateFromDays(period.endDay));
        }
    }

    public static DashaPeriod period(int planet, String name, int startDay, int endDay) {
        DashaPeriod period = new DashaPeriod();
        period.planet = planet;
        period.name = name;
        period.startDay = startDay;
        period.endDay = endDay;
        return period;
    }

    /** The balance of the birth dasa followed by eight full dasas, nine in all. */
    public static List<DashaPeriod> mahaDasas(DasaState balance, int birthDay) {
        List<DashaPeriod> periods = new ArrayList<>();
        int no = balance.lordIndex;
        int dayCount = birthDay + balance.totalDays;
        periods.add(period(no, balance.lordName, birthDay, dayCount));
        for (int i = 1; i < 9; i++) {
            if (++no > 8) {
                no = 0;
            }
            int dayEnd = dayCount + (int) (YEARS[no] * 365.25);
            periods.add(period(no, NAMES[no], dayCount, dayEnd));
            dayCount = dayEnd;
        }
        return periods;
    }

    /**
     * The nine sub-periods of parent, from the parent's lord on: apaharas of a maha dasa, or
     * (chidra) the chidras of an apahara of the maha dasa mahaNo. A parent that has begun by today
     * is counted from its full start and keeps only the sub-periods not yet over, the running one
     * from today; the last sub-period ends with the parent.
     */
    public static List<DashaPeriod> subPeriods(DashaPeriod parent, int mahaNo, int today, boolean chidra) {
        List<DashaPeriod> periods = new ArrayList<>();
        int no = parent.planet;
        boolean running = parent.startDay <= today;
        int start = parent.startDay;
        if (running) {
            // The full start is the end minus the whole length.
            start = parent.endDay - (chidra ? (int) (YEARS[parent.planet] * YEARS[mahaNo] * 3.04375)
                    : (int) (YEARS[parent.planet] * 365.25));
        }
        for (int i = 0; i < 9; i++) {
            int end = chidra ? YEARS[mahaNo] * YEARS[parent.planet] * YEARS[no] / 40 + start
                    : (int) (YEARS[mahaNo] * YEARS[no] * 3.04375) + start;
            if (i == 8) {
                end = parent.endDay;
            }
            if (!running) {
                periods.add(period(no, parent.name + "->" + NAMES[no], start, end));
            } else if (end > today) {
                periods.add(period(no, parent.name + "->" + NAMES[no], Math.max(start, today), end));
            }
            if (++no > 8) {
                no = 0;
            }
            start = end;
        }
        return periods;
    }
}
