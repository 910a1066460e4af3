/*
 * Shows an efficiency response as a line chart on one shared LineChart, with three radio tabs.
 * setEfficiency stores the response and calls switchChartType for the checked tab, which resets
 * the left axis to 0..coordinate_y (100 without data) and swaps in data built for that tab. The
 * assigned and response tabs plot sPoint lists over coordinate_x numbered slots, with dashed limit
 * lines from vlines. The executive tab plots dated scores, rescales the axis to them and reports
 * their sum to the listener. A tab with no points gets a flat zero placeholder, and a setting
 * changed by one builder stays on the chart until another builder changes it.
 */
package business.personal.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.tencent.smd.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import common.utils.CollectionUtils;
import smd.sharkauto.MESecure.SCSMDScoreGetEfficiency2;
import smd.sharkauto.MESecure.sHorizonLine;
import smd.sharkauto.MESecure.sPoint;
import smd.sharkauto.MESecure.sScorePoint;

public class ChartView extends LinearLayout {

    private LineChart lineChart;
    private RadioButton assignedRadio;
    private RadioButton executiveRadio;
    private RadioButton responseRadio;
    private RadioGroup tabGroup;
    /**
     * Last id passed to switchChartType: a radio button view id, not a ChartType value.
     */
    int chartType;
    private SCSMDScoreGetEfficiency2 efficiency;
    private ChartMarkerView markerView;
    /**
     * Called from buildExecutiveData with the executive score total; when null, nothing is
     * reported.
     */
    ChartTypeListener listener;

    public void setListener(ChartTypeListener listener) {
        this.listener = listener;
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Inflates with a null parent, so the layout's own root parameters are dropped; the view is
     * then added filling this LinearLayout. The marker view is created once here and reattached by
     * the builders.
     */
    private void initViews() {
        View layoutView = LayoutInflater.from(getContext()).inflate(
                R.layout.view_personal_chart, null, false);
        markerView = new ChartMarkerView(getContext());
        lineChart = (LineChart) layoutView.findViewById(R.id.line_chart);

        assignedRadio = (RadioButton) layoutView.findViewById(R.id.chart_my_assigned);
        executiveRadio = (RadioButton) layoutView.findViewById(R.id.chart_my_executive);
        responseRadio = (RadioButton) layoutView.findViewById(R.id.chart_my_response);
        tabGroup = (RadioGroup) layoutView.findViewById(R.id.tab_cantainer);

        lineChart.setNoDataText("");
        lineChart.setNoDataTextDescription("正在加载图表...");
        lineChart.setDescription("");
        lineChart.setDrawGridBackground(true);
        lineChart.setGridBackgroundColor(getResources().getColor(R.color.transparent));
        lineChart.setDrawBorders(false);
        lineChart.getAxisLeft().setEnabled(true);
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.white));
        // The right axis stays enabled, but its labels and line use the transparent color, so none
        // of it is visible.
        lineChart.getAxisRight().setEnabled(true);
        lineChart.getAxisRight().setTextColor(getResources().getColor(R.color.transparent));
        lineChart.getAxisRight().setDrawGridLines(false);
        lineChart.getAxisRight().setDrawAxisLine(true);
        lineChart.getAxisRight().setAxisLineColor(getResources().getColor(R.color.transparent));
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setTextColor(getResources().getColor(R.color.white));
        lineChart.getXAxis().setAxisLineColor(getResources().getColor(R.color.transparent));
        lineChart.getLegend().setEnabled(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getAxisLeft().setDrawAxisLine(false);
        lineChart.getAxisLeft().setAxisLineColor(getResources().getColor(R.color.transparent));
        // Left-axis labels go through IntegerAxisFormatter, which receives this view.
        IntegerAxisFormatter formatter =new IntegerAxisFormatter(this);
        lineChart.getAxisLeft().setValueFormatter(formatter);
        lineChart.getXAxis().setDrawGridLines(false);

        // Each tab button gets its own click listener holding this view; the executive button's
        // listener is ChartIdClickListener.
        assignedRadio.setOnClickListener(new ChartAssignedClickListener(this));
        executiveRadio.setOnClickListener(new ChartIdClickListener(this));
        responseRadio.setOnClickListener(new ChartResponseClickListener(this));
        addView(layoutView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Accepts null: every tab then shows a seven-slot placeholder under a 0..100 axis. The chart
     * is rebuilt for the checked tab straight away.
     */
    public void setEfficiency(SCSMDScoreGetEfficiency2 efficiency) {
        this.efficiency = efficiency;
        switchChartType(tabGroup.getCheckedRadioButtonId());
    }

    /**
     * If no button is checked the id is -1 and no case matches. The old data is kept, but the axis
     * is still reset and the animation replayed.
     */
    void switchChartType(int checkedId) {
        chartType = checkedId;
        // Both bounds are reset before the fixed minimum of 0 and the coordinate_y maximum are
        // set. buildExecutiveData later replaces them with bounds taken from its scores.
        lineChart.getAxisLeft().resetAxisMaxValue();
        lineChart.getAxisLeft().resetAxisMinValue();
        lineChart.getAxisLeft().setAxisMinValue(0);
        if (efficiency != null)
            lineChart.getAxisLeft().setAxisMaxValue((float)efficiency.coordinate_y);
        else
        lineChart.getAxisLeft().setAxisMaxValue(100f);
        switch (checkedId) {
            case R.id.chart_my_assigned:
                lineChart.setData(buildAssignedData());
                break;
            case R.id.chart_my_executive:
                lineChart.setData(buildExecutiveData());
                break;
            case R.id.chart_my_response:
                lineChart.setData(buildResponseData());
                break;
        }
        // Replays a 600 ms left-to-right reveal, then invalidate forces the redraw.
        lineChart.animateX(600);
        lineChart.invalidate();
    }

    /**
     * Each horizon becomes two dashed lines at the same height, with title labelled on the left
     * and vice_title on the right. Existing lines are cleared first, so repeated calls do not
     * stack them. A null or empty list just leaves the axis clear.
     */
    private void applyLimitLines(ArrayList<sHorizonLine> horizons) {
        lineChart.getAxisLeft().removeAllLimitLines();
        if (CollectionUtils.isNotEmpty(horizons)) {
            for (sHorizonLine horizon : horizons) {
                LimitLine line = new LimitLine(horizon.vertical, horizon.title);
                line.setLineWidth(0.2f);
                line.enableDashedLine(10f, 10f, 0f);
                line.setLineColor(Color.parseColor("#ccffffff"));
                // A line at 0 lies on the axis minimum set in switchChartType, so its labels go
                // above it; every other line puts its labels below.
                line.setLabelPosition(horizon.vertical == 0 ?
                        LimitLine.LimitLabelPosition.LEFT_TOP :
                        LimitLine.LimitLabelPosition.LEFT_BOTTOM);
                line.setTextSize(10f);
                line.setTextColor(getResources().getColor(R.color.white));
                lineChart.getAxisLeft().addLimitLine(line);

                LimitLine line2 = new LimitLine(horizon.vertical, horizon.vice_title);
                line2.setLineWidth(0.2f);
                line2.enableDashedLine(10f, 10f, 0f);
                line2.setLineColor(Color.parseColor("#ccffffff"));
                line2.setLabelPosition(horizon.vertical == 0 ?
                        LimitLine.LimitLabelPosition.RIGHT_TOP :
                        LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
                line2.setTextSize(10f);
                line2.setTextColor(getResources().getColor(R.color.white));
                lineChart.getAxisLeft().addLimitLine(line2);
            }
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        }
    }

    /**
     * Builds the slot chart from vsmdreadtimepoints, hiding the left-axis labels and the x axis
     * line.
     */
    private LineData buildAssignedData() {
        lineChart.setMarkerView(markerView);
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.transparent));
        lineChart.getAxisLeft().setZeroLineColor(getResources().getColor(R.color.transparent));
        lineChart.getAxisRight().setZeroLineColor(getResources().getColor(R.color.transparent));

        ArrayList<sPoint> poitns = efficiency == null ? null : efficiency.vsmdreadtimepoints;
        lineChart.getXAxis().setDrawAxisLine(false);
        // With no points, the marker is detached and a placeholder is returned. It has
        // coordinate_x zero entries (7 when efficiency is null) and still shows vlines.
        if (CollectionUtils.isEmpty(poitns)) {
            lineChart.getAxisLeft().removeAllLimitLines();
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(false);
            lineChart.setMarkerView(null);
            return buildPlaceholderData(efficiency == null ? null : efficiency.vlines,
                    efficiency == null ? 7 : efficiency.coordinate_x);
        }
        lineChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        applyLimitLines(efficiency.vlines);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        int cordinateX = efficiency.coordinate_x;
        // Labels run 1..coordinate_x, and only the first min(coordinate_x, size) points are
        // plotted, at index i-1. Example: coordinate_x 7 with 5 points gives labels 1 to 7,
        // entries at indexes 0 to 4, and empty slots 6 and 7. Points beyond coordinate_x are
        // dropped.
        for (int i = 1; i <= cordinateX; i++) {
            xVals.add(String.valueOf(i));

            if (poitns.size() >= i) {
                long vertical = poitns.get(i - 1).vertical;
                String title = poitns.get(i - 1).title;

                // Each entry carries the point's title as its data object.
                yVals.add(new Entry(vertical, i - 1, title));
            }
        }
        LineDataSet set1 = new LineDataSet(yVals, null);
        set1.setDrawFilled(true);
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_fade));
        set1.setDrawCubic(false);
        set1.setValueTextColor(getResources().getColor(R.color.transparent));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        return data;
    }

    /**
     * Unlike the other tabs, this one shows white left-axis labels, a thin visible x axis line and
     * every date label. Labels-to-skip stays at 0 after switching away, because no other builder
     * sets it.
     */
    private LineData buildExecutiveData() {
        lineChart.getAxisLeft().removeAllLimitLines();
        lineChart.setMarkerView(markerView);
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.white));
        // The bounds from switchChartType are cleared here. They are set again only when there are
        // scores, so in the empty case the axis scales to the data.
        lineChart.getAxisLeft().resetAxisMaxValue();
        lineChart.getAxisLeft().resetAxisMinValue();
        lineChart.getAxisLeft().setZeroLineColor(getResources().getColor(R.color.transparent));
        lineChart.getAxisRight().setZeroLineColor(getResources().getColor(R.color.transparent));
        lineChart.getXAxis().setLabelsToSkip(0);
        lineChart.getXAxis().setDrawAxisLine(true);
        lineChart.getXAxis().setAxisLineColor(Color.parseColor("#ccffffff"));
        lineChart.getXAxis().setAxisLineWidth(0.5f);

        ArrayList<sScorePoint> points = efficiency == null ? null : efficiency.vscores;
        String executive = null;
        // With no scores, limit lines are cleared on both axes, a total of "0" is reported, and a
        // placeholder without limit lines is returned.
        if (CollectionUtils.isEmpty(points)) {
            lineChart.getAxisLeft().setEnabled(true);
            lineChart.getAxisLeft().removeAllLimitLines();
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(false);
            lineChart.getAxisRight().removeAllLimitLines();
            if ( listener != null) {
                 executive = "0";
                 listener.onChartTypeSelected(ChartType.chart_my_executive, executive);
            }
            return buildPlaceholderData(null, efficiency == null ? 7 : efficiency.coordinate_x);
        }

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        // min starts at the first score and max at 0. Negative scores are skipped for the entries
        // and the total but still get a date label, which leaves a gap at their index. A negative
        // first score stays as min, because the update only takes non-negative values.
        long min = points.get(0).score;
        long max = 0;
        long total=0;
        for (int i = 0; i < points.size(); i++) {
            sScorePoint point = points.get(i);
            // formatDate treats the date as seconds.
            xVals.add(formatDate(point.date));

            if (max < point.score) {
                max = point.score;
            }
            if (min > point.score && point.score >= 0) {
                min = point.score;
            }
            if (point.score >= 0) {
                total+=point.score;
                // The entry label is the score followed by the 分 suffix.
                yVals.add(new Entry(point.score, i, point.score + "分"));
            }
        }
        // The reported value is the sum of non-negative scores as a decimal string, or "0" when
        // that sum is 0.
        if( total>0f) {
            executive = total + "";
        }else {
            executive = "0";
        }

        // round the axis bounds to tens and keep a span of at least 20
        long axisMax = max > 0 ? new Double(Math.ceil(max / 10.0) * 10.0).longValue() : 100;
        // A min of 0 or below, including a negative first score, gives a floor of 0.
        long axisMin = min > 0 ? new Double(Math.floor(min / 10.0) * 10.0).longValue() : 0;
        // Example: scores 82 to 85 give bounds 90 and 80; the span of 10 is under 20, so the floor
        // drops to 70. Scores 63 to 87 give 60 and 90, which are kept. With max 0 the ceiling is
        // 100.
        if (axisMax - axisMin < 20f) {
            axisMin = axisMax - 20;
        }
        lineChart.getAxisLeft().setAxisMaxValue(axisMax);
        lineChart.getAxisLeft().setAxisMinValue(axisMin);

        LineDataSet set1 = new LineDataSet(yVals, null);
        set1.setDrawFilled(true);
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_fade));
        set1.setDrawCubic(false);
        set1.setValueTextColor(getResources().getColor(R.color.transparent));
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        // The listener is told before the data reaches the chart, while switchChartType is still
        // running.
        if ( listener != null) {
            listener.onChartTypeSelected(ChartType.chart_my_executive, executive);
        }
        return data;
    }

    /**
     * Multiplies by 1000 to get milliseconds and reads month and day in the device's default time
     * zone. Calendar months start at 0, hence the + 1. The result is month first, unpadded,
     * separated by a slash.
     */
    private String formatDate(long timestamp) {
        Date date = new Date(timestamp * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(
                calendar.get(Calendar.MONTH) + 1) + "/" +
                calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Same as buildAssignedData, but built from vmyreadtimepoints. The limit-lines-behind flag is
     * not set before applyLimitLines, which turns it on only when vlines is non-empty.
     */
    private LineData buildResponseData() {
        lineChart.setMarkerView(markerView);
        lineChart.getAxisLeft().setTextColor(getResources().getColor(R.color.transparent));
        lineChart.getAxisLeft().setZeroLineColor(getResources().getColor(R.color.transparent));
        lineChart.getAxisRight().setZeroLineColor(getResources().getColor(R.color.transparent));
        ArrayList<sPoint> poitns = efficiency == null ? null : efficiency.vmyreadtimepoints;
        lineChart.getXAxis().setDrawAxisLine(false);
        if (CollectionUtils.isEmpty(poitns)) {
            lineChart.getAxisLeft().removeAllLimitLines();
            lineChart.getAxisLeft().setDrawLimitLinesBehindData(false);
            lineChart.setMarkerView(null);
            return buildPlaceholderData(efficiency == null ? null : efficiency.vlines,
                    efficiency == null ? 7 : efficiency.coordinate_x);
        }
        applyLimitLines(efficiency.vlines);

        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();

        int cordinateX = efficiency.coordinate_x;
        for (int i = 1; i <= cordinateX; i++) {
            xVals.add(String.valueOf(i));

            if (poitns.size() >= i) {
                String title=poitns.get(i-1).title;
                long vertical = poitns.get(i - 1).vertical;
                yVals.add(new Entry(vertical, i - 1,title));
            }
        }
        LineDataSet set1 = new LineDataSet(yVals, null);
        set1.setDrawFilled(true);
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_fade));
        set1.setDrawCubic(false);
        set1.setValueTextColor(getResources().getColor(R.color.transparent));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        return data;
    }

    /**
     * Draws labelCount zero-value entries, labelled 1..labelCount, under the given limit lines, so
     * the axis and lines still show while data is missing. A labelCount of 0 or less gives an
     * empty data set.
     */
    private LineData buildPlaceholderData(ArrayList<sHorizonLine> lines, int labelCount) {
        lineChart.getAxisLeft().setDrawLimitLinesBehindData(true);
        applyLimitLines(lines);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 1; i <= labelCount; i++) {
            xVals.add(String.valueOf(i));
            yVals.add(new Entry(0, i - 1,""));
        }
        LineDataSet set1 = new LineDataSet(yVals, null);
        set1.setDrawFilled(true);
        set1.setFillDrawable(getResources().getDrawable(R.drawable.chart_fade));
        set1.setDrawCubic(false);
        set1.setValueTextColor(getResources().getColor(R.color.transparent));

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        LineData data = new LineData(xVals, dataSets);
        return data;
    }
}
