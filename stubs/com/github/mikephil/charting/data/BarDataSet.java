/*
 * Stand-in for MPAndroidChart's BarDataSet, which no reachable registry serves: bars of one colour
 * (the chart stand-in draws no legend, so the label is not kept).
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class BarDataSet {

    private final List<BarEntry> yVals;
    private int color = Color.GRAY;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.yVals = yVals;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public List<BarEntry> getYVals() {
        return yVals;
    }
}
