/*
 * Stand-in for the MPAndroidChart library (not served by any registry): shows a value as a percentage with
 * one decimal.
 */
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
