/*
 * A settings preference whose row shows a progress bar with a percentage label. Each constructor
 * sets the row layout through init. When the list binds the row, onBindViewHolder looks up both
 * widgets and reapplies the stored progress. A value passed to setProgress before any binding is
 * therefore kept in the progress field and shown once the views exist.
 */
package fr.nornetor.views.settings.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import fr.nornetor.R;

public class ProgressBarPreferenceCompat extends Preference {

    public ProgressBarPreferenceCompat(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProgressBarPreferenceCompat(Context context, AttributeSet attrs, int defStyle, int defStyleAttr) {
        super(context, attrs, defStyle, defStyleAttr);
        init();
    }

    public ProgressBarPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProgressBarPreferenceCompat(Context context) {
        super(context);
        init();
    }

    public ProgressBar pgbPreference;
    public TextView txtPreference;

    /**
     * Last value given to setProgress; kept so that a later bind can display it again.
     */
    public int progress;

    public void init() {
        setLayoutResource(R.layout.view_preferences_progress_bar);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        pgbPreference = (ProgressBar) holder.findViewById(R.id.pgbPreference);
        txtPreference = (TextView) holder.findViewById(R.id.txtPreference);
        // Pushes the saved value into the views just found, so the row shows the latest progress
        // every time it is bound.
        setProgress(progress);
    }

    public void setProgress(int value) {
        progress = value;
        // Before the first bind the widget fields are null, so only the field is updated. The
        // label is the value followed by " %", so 42 shows as "42 %".
        if (pgbPreference != null) {
            pgbPreference.setProgress(progress);
            txtPreference.setText(progress + " %");
        }
    }
}
