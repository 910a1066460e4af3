// Stand-in for MPAndroidChart 2.x YAxis: custom bounds (NaN = from the data) and a formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.YAxisValueFormatter;

public class YAxis extends AxisBase {
    private float customMin = Float.NaN;
    private float customMax = Float.NaN;
    private int zeroLineColor;
    private YAxisValueFormatter formatter;

    public void setValueFormatter(YAxisValueFormatter f) {
        formatter = f;
    }

    public void setAxisMinValue(float min) {
        customMin = min;
    }

    public void setAxisMaxValue(float max) {
        customMax = max;
    }

    public void resetAxisMinValue() {
        customMin = Float.NaN;
    }

    public void resetAxisMaxValue() {
        customMax = Float.NaN;
    }

    public float getAxisMinimum(float dataMin) {
        return Float.isNaN(customMin) ? dataMin : customMin;
    }

    public float getAxisMaximum(float dataMax) {
        return Float.isNaN(customMax) ? dataMax : customMax;
    }

    public void setZeroLineColor(int color) {
        zeroLineColor = color;
    }
}
