package business.remind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import activity.BaseActivity;
import business.remind.data.RemindData;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import common.config.UrlBuilder;

import java.util.ArrayList;
import java.util.Arrays;

import view.anim.AnimType;
import view.fragment.FragmentEntry;
import view.webview.FragmentAppLauncher;
import view.webview.JsHandlerEntry;

/**
 * Score chart of a remind: a pie of its high/normal/low counts with the total score in the
 * centre. Any tap opens the remind's score page.
 */
public class RemindScoreView extends FrameLayout {
	private final PieChart chart;
	private final TextView centerText;
	private RemindData remindData;

	public RemindScoreView(Context context, AttributeSet attrs) {
		super(context, attrs);
		chart = new PieChart(context);
		chart.setDescription("");
		chart.setOnChartValueSelectedListener(new ChartValueSelectedListener(this));
		centerText = new TextView(context);
		centerText.setGravity(Gravity.CENTER);
		centerText.setOnClickListener(new ChartRefreshClickListener(this));
		addView(chart, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(centerText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
	}

	public void setData(RemindData data) {
		remindData = data;
		ArrayList<Entry> entries = new ArrayList<Entry>();
		entries.add(new Entry(data.highNumber, 0));
		entries.add(new Entry(data.normalNumber, 1));
		entries.add(new Entry(data.lowNumber, 2));
		PieDataSet set = new PieDataSet(entries, "");
		set.setColors(0xff4cd964, 0xffffcc00, 0xffff3b30);
		chart.setData(new PieData(new ArrayList<String>(Arrays.asList(
				RemindData.RemindHealthType.High.getHealthTypeName(),
				RemindData.RemindHealthType.Normal.getHealthTypeName(),
				RemindData.RemindHealthType.Low.getHealthTypeName())), set));
		updateCenterText(data.totalScore);
	}

	public void updateCenterText(int score) {
		centerText.setText(String.valueOf(score));
	}

	public void openDetail() {
		if (remindData == null) return;
		JsHandlerEntry entry = new JsHandlerEntry();
		entry.methodName = "";
		entry.callbackName = UrlBuilder.getScoreInfoUrl(remindData.remindId, remindData.smdSignature);
		((BaseActivity) getContext()).act(new FragmentEntry(FragmentAppLauncher.class, entry, AnimType.Forward, false));
	}
}
