/*
 * Stand-in for MPAndroidChart (not served by any registry): the chart as the fill formatter sees it.
 */
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
