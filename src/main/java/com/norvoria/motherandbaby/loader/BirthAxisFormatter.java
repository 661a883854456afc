package com.norvoria.motherandbaby.loader;

import com.github.mikephil.charting.c.d_2;
import com.github.mikephil.charting.c.f_2;
import com.github.mikephil.charting.components.a_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.h.j;

import java.util.List;

/**
 * Axis labels and entry value labels follow the same rule. A value of 0 is always 出生, whatever
 * labels holds.
 */
public class BirthAxisFormatter implements f_2, d_2 {
    private List<String> labels;

    public BirthAxisFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String a(float value, a_2 axis) {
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
    public String b(float value, Entry entry, int dataSetIndex, j viewPortHandler) {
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
