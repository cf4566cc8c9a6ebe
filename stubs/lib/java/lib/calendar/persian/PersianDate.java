// Stand-in for a Persian (Jalali) date class such as saman.zamani.persiandate.PersianDate: the Solar Hijri date of an instant in the default time zone.
package lib.calendar.persian;

import java.util.Calendar;

public class PersianDate {
    private final int year;
    private final int month;
    private final int day;

    /** @param timeInMillis milliseconds since the epoch */
    public PersianDate(long timeInMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMillis);
        int[] jalali = toJalali(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        year = jalali[0];
        month = jalali[1];
        day = jalali[2];
    }

    public int getYear() {
        return year;
    }

    /** 1 (Farvardin) to 12 (Esfand). */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** The usual arithmetic Gregorian to Jalali conversion (33-year cycle, valid for 1600-3177 AD). */
    static int[] toJalali(int gy, int gm, int gd) {
        int[] daysBeforeMonth = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666L + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + daysBeforeMonth[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm;
        int jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }
}
