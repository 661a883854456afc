/*
 * Stand-in for MPAndroidChart (not served by any registry): the drawing area of a chart.
 */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
