/*
 * View that becomes visible on request and hides itself five seconds later, drawn over a
 * near-opaque white background. MapBaseDataLoadedView_ inflates its layout and moves its calls
 * onto the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;

@AndroidEntryPoint
@EViewGroup(R.layout.view_base_data_loaded)
public class MapBaseDataLoadedView extends Hilt_MapBaseDataLoadedView {
    public MapBaseDataLoadedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @AfterViews
    public
    void init() {
        // parseColor reads #AARRGGBB, so EE is the alpha and the white background is slightly
        // translucent.
        this.setBackgroundColor(Color.parseColor("#EEFFFFFF"));
    }

    @UiThread
    public void showForAFewTime() {
        setVisibility(VISIBLE);
        // Each call schedules its own hide, and a pending hide is not cancelled: showing at 0 s
        // and again at 3 s still hides at 5 s.
        hideAfterDelay();
    }

    @UiThread(delay = 5000)
    public void hideAfterDelay() {
        setVisibility(View.GONE);
    }
}
