// Stand-in for MPAndroidChart 2.x IDataSet: what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import java.util.List;

public interface IDataSet {
    List getEntries();

    int getColor();

    int getColor(int index);

    float getYMin();

    float getYMax();
}
