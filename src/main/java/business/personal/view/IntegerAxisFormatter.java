/*
 * Formats chart Y-axis labels by cutting the float's decimal text at the dot, so values are
 * truncated rather than rounded.
 */
package business.personal.view;

import java.math.BigDecimal;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.YAxisValueFormatter;

/**
 * Shows axis values without their fractional part.
 */
class IntegerAxisFormatter implements YAxisValueFormatter {

    final ChartView chartView;

    IntegerAxisFormatter(ChartView chartView) {
        this.chartView = chartView;
    }

    @Override
    public String getFormattedValue(float v, YAxis yAxis) {
        String val=String.valueOf(v);
        // String.valueOf uses scientific notation for large and small floats; for example, 1.0E7
        // becomes 10000000 through BigDecimal before the cut.
        if(val.indexOf('E')!=-1)
        {
            val = new BigDecimal(val).toPlainString();
        }
        if(val.indexOf('.')!=-1)
        {
            // Cutting at the dot truncates toward zero, so 2.9 shows as 2 and -2.7 shows as -2.
            val = val.substring(0,val.indexOf('.'));
        }
        return val;
    }
}
