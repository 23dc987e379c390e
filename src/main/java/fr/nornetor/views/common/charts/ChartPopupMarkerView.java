package fr.nornetor.views.common.charts;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import fr.nornetor.R;

import java.util.Locale;

/**
 * Popup shown over the tapped bar of a chart: the bar's value, in the layout's txtContent.
 */
public class ChartPopupMarkerView extends MarkerView {

    private final TextView txtContent;

    public ChartPopupMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        txtContent = findViewById(R.id.txtContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Whole values without decimals, others with one: 12.0 shows "12", 12.5 shows "12.5".
        float value = e.getY();
        txtContent.setText(value == (long) value
                ? String.valueOf((long) value)
                : String.format(Locale.getDefault(), "%.1f", value));
        super.refreshContent(e, highlight);
    }
}
