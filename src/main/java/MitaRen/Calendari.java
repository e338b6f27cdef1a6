package MitaRen;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Classe para realizar cálculos sobre calendario.
 */
public class Calendari {

    /**
     * Nombre del dia de la semana Largo
     *
     * @return
     */
    public static String diaSemanaL() {
        //Devuelve el nombre del dia de la semana en la configuracion regional.
        return Calendar.getInstance().getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG, Locale.getDefault());
    }

    /**
     * Nombre del dia de la semana Largo de una fecha
     *
     * @param dia
     * @return
     */
    public static String diaSemanaL(int dia) {
        // The year and month are fixed at October 2012, whose first day is a Monday, so dia 1 to 7
        // gives Monday to Sunday. For example, dia 7 falls on 7 October, which is a Sunday.
        GregorianCalendar gc = new GregorianCalendar(2012, Calendar.OCTOBER, dia);
        return gc.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Nombre del dia de la semana corto
     *
     * @return
     */
    public static String diaSemanaC() {
        //Devuelve el nombre del dia de la semana en la configuracion regional.
        return Calendar.getInstance().getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.SHORT, Locale.getDefault());
    }

    /**
     * Nombre del dia de la semana Corto de una fecha
     *
     * @param dia
     * @return
     */
    public static String diaSemanaC(int dia) {
        // Uses the same fixed week as diaSemanaL(int): dia 1 is Monday and dia 7 is Sunday, so the
        // result depends only on dia.
        GregorianCalendar gc = new GregorianCalendar(2012, Calendar.OCTOBER, dia);
        return gc.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    /**
     * Número del dia del mes
     */
    public static int diaMes() {
        // Day of the month in the current date, in the range 1 to 31.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Mes Largo
     *
     * @return
     */
    public static String mesL() {
        //Devuelve el nombre del mes en la configuracion regional.
        return Calendar.getInstance().getDisplayName(
                Calendar.MONTH,
                Calendar.LONG, Locale.getDefault());
    }

    /**
     * Mes Corto
     *
     * @return
     */
    public static String mesC() {
        //Devuelve el nombre del mes en la configuracion regional.
        return Calendar.getInstance().getDisplayName(
                Calendar.MONTH,
                Calendar.SHORT, Locale.getDefault());
    }

    /**
     * Número del mes en la secencia del año empezando por 0
     *
     * @return
     */
    public static int mesNum() {
        // The month is 0-based, so January is 0 and December is 11. Every mes parameter in this
        // class uses the same numbering.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * Nombre del mes Largo de la fecha sequencial del año indicado
     *
     * @param mes
     * @return
     */
    public static String mesL(int mes) {
        //Devuelve el nombre del mes en la configuracion regional.
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, 1);
        // The month name does not depend on the year. A mes outside 0 to 11 rolls into a
        // neighbouring year because the calendar is lenient, so 12 gives January.
        return gc.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Nombre del mes Corto de la fecha sequencial del año indicado
     *
     * @param mes
     * @return
     */
    public static String mesC(int mes) {
        //Devuelve el nombre del mes en la configuracion regional.
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, 1);
        return gc.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
    }

    /**
     * Número de año de la fecha actual
     *
     * @return
     */
    public static int anyo() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Número de semana del Mes
     *
     * @return
     */
    public static int numSemanaMes() {
        return Calendar.getInstance().get(Calendar.WEEK_OF_MONTH);
    }

    /**
     * Número de semana del año
     *
     * @return
     */
    public static int numSemanaAno() {
        return Calendar.getInstance().get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * Número maximo de dias del mes actual
     *
     * @return
     */
    public static int maxDiasMes() {
        // Length of the current month: 28 to 31, and 29 for February in a leap year.
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Número maximo de dias del mes actual indicado
     *
     * @param mes
     * @return
     */
    public static int maxDiasMes(int mes) {
        // The current year is used so that February gives 28 or 29 days.
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, 1);
        return gc.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Número maximo de dias en el mes indicado del año indicado
     *
     * @param mes
     * @return
     */
    public static int maxDiasMes(int mes, int any) {
        // For example, maxDiasMes(1, 2024) is 29 and maxDiasMes(1, 2023) is 28.
        GregorianCalendar gc = new GregorianCalendar(any, mes, 1);
        return gc.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * devuelve el nombre del primer dia del mes indicado
     *
     * @param mes
     * @return
     */
    public static String primerDiaMesL(int mes) {
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, 1);
        return gc.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    public static String primerDiaMesC(int mes) {
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, 1);
        return gc.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
    }

    /**
     * devuelve el número del primer dia del mes indicado
     *
     * @param mes
     * @return
     */
    public static int primerDiaMes(int mes) {
        // DAY_OF_WEEK counts Sunday=1 to Saturday=7. The next lines shift this to Monday=1 to
        // Sunday=7: Sunday 1 becomes 0 and wraps to 7, and Monday 2 becomes 1.
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, 1);
        int aux=gc.get(Calendar.DAY_OF_WEEK);
        if(--aux<1) aux=7;
        return aux;
    }

    /**
     * devuelve el número del primer dia del mes indicado en el año indicado
     *
     * @param mes
     * @return
     */
    public static int primerDiaMes(int mes, int any) {
        GregorianCalendar gc = new GregorianCalendar(any, mes, 1);
        int aux=gc.get(Calendar.DAY_OF_WEEK);
        if(--aux<1) aux=7;
        return aux;
    }

    /**
     * devuelve el número del ultimo dia del mes indicado
     *
     * @param mes
     * @return
     */
    public static int ultimoDiaMes(int mes) {
        // The month's own length picks its last day, so the result is the weekday of that day,
        // Monday=1 to Sunday=7.
        GregorianCalendar gc = new GregorianCalendar(Calendar.getInstance().get(Calendar.YEAR), mes, maxDiasMes(mes));
        int aux=gc.get(Calendar.DAY_OF_WEEK);
        if(--aux<1) aux=7;
        return aux;
    }

    /**
     * devuelve el número del ultimo dia del mes indicado en el año indicado
     *
     * @param mes, any
     * @return
     */
    public static int ultimoDiaMes(int mes, int any) {
        // Same shift as primerDiaMes, applied to the last day of mes in year any.
        GregorianCalendar gc = new GregorianCalendar(any, mes, maxDiasMes(mes, any));
        int aux=gc.get(Calendar.DAY_OF_WEEK);
        if(--aux<1) aux=7;
        return aux;
    }

    /**
     * Chequea si el año indicado es bisiesto
     *
     * @param ano
     * @return
     */
    public static boolean bisiesto(int ano) {
        // isLeapYear looks only at its argument, so the month and day given to the calendar do not
        // change the result.
        GregorianCalendar gc = new GregorianCalendar(ano, Calendar.getInstance().get(Calendar.MONTH), 2);
        return gc.isLeapYear(ano);
    }
}
