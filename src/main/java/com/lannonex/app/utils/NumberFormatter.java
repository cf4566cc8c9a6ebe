/*
 * Formats numbers as whole values with US digits and comma grouping, for example 1234567 as
 * "1,234,567".
 */
package com.lannonex.app.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

public class NumberFormatter {

    public static String formatLong(long number){
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        return formatter.format(number);
    }

    public static String formatDouble(double number){
        // The cast truncates toward zero, so 1234.99 gives "1,234", -2.7 gives "-2", and NaN gives
        // "0".
        return formatLong((long) number);
    }

}
