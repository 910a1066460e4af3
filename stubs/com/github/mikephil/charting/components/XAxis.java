// Stand-in for MPAndroidChart 2.x XAxis: label position and skip count.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition position = XAxisPosition.TOP;
    private int labelsToSkip;

    public void setPosition(XAxisPosition pos) {
        position = pos;
    }

    public void setLabelsToSkip(int count) {
        labelsToSkip = count;
    }
}
