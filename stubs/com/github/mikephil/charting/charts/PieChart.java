// Stand-in for MPAndroidChart 2.x PieChart: draws one arc per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    public PieChart(Context context) {
        super(context);
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = set.getYValueSum();
        float size = Math.min(getWidth(), getHeight());
        RectF box = new RectF(0, 0, size, size);
        float start = 270;
        int i = 0;
        for (Object e0 : set.getEntries()) {
            float sweep = total == 0 ? 0 : 360f * ((Entry) e0).getVal() / total;
            paint.setColor(set.getColor(i++));
            canvas.drawArc(box, start, sweep, true, paint);
            start += sweep;
        }
    }
}
