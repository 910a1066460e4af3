// Stand-in for MPAndroidChart 2.x LineChart: draws each data set as a polyline over the x slots.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private int gridBackgroundColor;
    private boolean drawGridBackground;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas) {
        if (drawGridBackground) canvas.drawColor(gridBackgroundColor);
        float min = axisLeft.getAxisMinimum(data.getYMin());
        float max = axisLeft.getAxisMaximum(data.getYMax());
        float range = max - min == 0 ? 1 : max - min;
        int slots = Math.max(data.getXValCount() - 1, 1);
        float w = getWidth(), h = getHeight();
        for (Object o : data.getDataSets()) {
            ILineDataSet set = (ILineDataSet) o;
            paint.setColor(set.getColor());
            float px = -1, py = -1;
            for (Object e0 : set.getEntries()) {
                Entry e = (Entry) e0;
                float x = w * e.getXIndex() / slots;
                float y = h - h * (e.getVal() - min) / range;
                if (px >= 0) canvas.drawLine(px, py, x, y, paint);
                px = x;
                py = y;
            }
        }
    }
}
