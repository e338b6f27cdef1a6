/*
 * Checks Calendari's static helpers against java.time in the default locale: day and month names,
 * today's date fields, month lengths, the weekday a month starts and ends on, and the leap-year
 * rule. Months are passed zero-based and weekdays come back as 1 for Monday to 7 for Sunday.
 */
package MitaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.Month;
import java.time.format.TextStyle;
import java.time.temporal.WeekFields;
import java.util.Locale;
import org.junit.Test;

public class CalendariTest {

    // Nombres, fecha actual, dias y primer/ultimo dia de la semana del mes
    @Test
    public void calculs() {
        // Names are compared in the default locale, so the test holds in whatever language the
        // machine uses.
        Locale loc = Locale.getDefault();
        assertEquals(DayOfWeek.MONDAY.getDisplayName(TextStyle.FULL, loc), Calendari.diaSemanaL(1));
        assertEquals(DayOfWeek.SUNDAY.getDisplayName(TextStyle.SHORT, loc), Calendari.diaSemanaC(7));
        assertEquals(Month.JANUARY.getDisplayName(TextStyle.FULL, loc), Calendari.mesL(0));
        assertEquals(Month.DECEMBER.getDisplayName(TextStyle.SHORT, loc), Calendari.mesC(11));

        LocalDate avui = LocalDate.now();
        assertEquals(avui.getDayOfMonth(), Calendari.diaMes());
        assertEquals(avui.getMonthValue() - 1, Calendari.mesNum());
        assertEquals(avui.getYear(), Calendari.anyo());
        // Week numbers follow the locale's WeekFields, so the first day of the week depends on the
        // default locale.
        assertEquals(avui.get(WeekFields.of(loc).weekOfWeekBasedYear()), Calendari.numSemanaAno());
        assertEquals(avui.get(WeekFields.of(loc).weekOfMonth()), Calendari.numSemanaMes());

        assertEquals(31, Calendari.maxDiasMes(11, 2026));
        assertEquals(30, Calendari.maxDiasMes(3, 2027));
        // February 2027 (month 1) runs from a Monday (1) to Sunday the 28th (7), and May 2027
        // (month 4) starts on a Saturday (6).
        assertEquals(1, Calendari.primerDiaMes(1, 2027));
        assertEquals(7, Calendari.ultimoDiaMes(1, 2027));
        assertEquals(6, Calendari.primerDiaMes(4, 2027));
    }

    // Febrero y años bisiestos, con los siglos
    @Test
    public void bisiestos() {
        assertEquals(29, Calendari.maxDiasMes(1, 2028));
        assertEquals(28, Calendari.maxDiasMes(1, 2027));
        // 1900 is divisible by 100 but not by 400, so February has 28 days; 2000 is divisible by
        // 400, so it has 29.
        assertEquals(28, Calendari.maxDiasMes(1, 1900));
        assertEquals(29, Calendari.maxDiasMes(1, 2000));
        assertTrue(Calendari.bisiesto(2028));
        assertFalse(Calendari.bisiesto(2027));
        assertFalse(Calendari.bisiesto(1900));
        assertTrue(Calendari.bisiesto(2000));
    }
}
