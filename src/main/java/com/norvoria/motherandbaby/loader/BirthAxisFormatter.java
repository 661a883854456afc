package com.norvoria.motherandbaby.loader;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Axis labels and entry value labels follow the same rule: a value is a month of age, and 0 is
 * always 出生.
 */
public class BirthAxisFormatter implements IAxisValueFormatter, IValueFormatter {
    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0){
            return "出生";
        }

        // The value is a month of age; fractions truncate, so 2.7 reads 2个月.
        return (int) value + "个月";
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0){
            return "出生";
        }

        return (int) value + "个月";
    }
}
