/*
 * Chart marker that shows an entry's attached data as text, placed centred above the touched
 * point.
 */
package business.personal.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.tencent.smd.R;

public class ChartMarkerView extends MarkerView {
    private TextView contentText;


    public ChartMarkerView(Context context) {
        super(context, R.layout.view_marker);
        contentText = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry entry, Highlight highlight) {
        // An entry without attached data leaves the previous text in place instead of clearing it.
        if (null != entry && null != entry.getData()){
            contentText.setText(entry.getData().toString());
        }
    }

    @Override
    public int getXOffset(float v) {
        // A negative half width and a negative full height put the marker's bottom centre on the
        // point; for example, a 100 by 40 marker gets offsets of -50 and -40.
        return -(getWidth()/2);
    }

    @Override
    public int getYOffset(float v) {
        return -(getHeight());
    }

}
