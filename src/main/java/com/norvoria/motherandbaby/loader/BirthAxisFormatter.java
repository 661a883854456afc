package com.norvoria.motherandbaby.loader;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Axis labels and entry value labels follow the same rule. A value of 0 is always 出生, whatever
 * labels holds.
 */
public class BirthAxisFormatter implements IAxisValueFormatter, IValueFormatter {
    private List<String> labels;

    public BirthAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        if (value == 0){
            return "出生";
        }

        // Fractions truncate, so 2.7 reads labels[2]. Values past the end repeat the last label,
        // so labels must be non-empty.
        if (value < labels.size()) {
            return labels.get((int) value);
        } else {
            return labels.get(labels.size() - 1);
        }
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (value == 0){
            return "出生";
        }

        if (value < labels.size()) {
            return labels.get((int) value);
        } else {
            return labels.get(labels.size() - 1);
        }
    }
}
