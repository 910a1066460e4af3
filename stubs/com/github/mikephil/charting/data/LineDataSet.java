// Stand-in for MPAndroidChart 2.x LineDataSet: fill and curve settings are kept, not drawn.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    private boolean drawFilled;
    private Drawable fillDrawable;
    private boolean drawCubic;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillDrawable(Drawable d) {
        fillDrawable = d;
    }

    public void setDrawCubic(boolean cubic) {
        drawCubic = cubic;
    }
}
