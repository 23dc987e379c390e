package fr.nornetor.views.settings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.preference.PreferenceViewHolder;
import androidx.preference.SwitchPreferenceCompat;

/**
 * Switch preference whose title wraps onto as many lines as it needs instead of being cut to one.
 */
public class LongTextSwitchPreferenceCompat extends SwitchPreferenceCompat {

    public LongTextSwitchPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LongTextSwitchPreferenceCompat(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        TextView title = (TextView) holder.findViewById(android.R.id.title);
        if (title != null) {
            title.setSingleLine(false);
        }
    }
}
