/*
 * Shows a floating button that switches navigation to a full-screen display. On click it posts a
 * SwitchNavigationDisplayModeEvent on the bus, with the mode chosen from the user's stored default
 * display mode.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.map.NavigationDisplayMode;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.map.events.SwitchNavigationDisplayModeEvent;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapNavigationFullscreenSwitchView extends Hilt_MapNavigationFullscreenSwitchView {

    /**
     * Bound, and wired to showFullscreen, by MapNavigationFullscreenSwitchView_.onViewChanged.
     */
    protected FloatingActionButton imgNavigationFullscreenSwitch;

    @Inject
    protected SharedPreferencesRepository prefs;

    public MapNavigationFullscreenSwitchView(Context context) {
        super(context);
    }

    public MapNavigationFullscreenSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationFullscreenSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        imgNavigationFullscreenSwitch.setImageResource(R.drawable.ic_fullscreen);
    }

    public void showFullscreen() {
        // valueOf throws if the stored text is not the name of a NavigationDisplayMode constant.
        NavigationDisplayMode navigationDisplayMode = NavigationDisplayMode.valueOf(prefs.getString(appContext.getString(R.string.prefs_navigation_default_display_mode_value)));

        // Adapt depending on conf
        if (navigationDisplayMode == NavigationDisplayMode.MAP) {
            bus.post(new SwitchNavigationDisplayModeEvent(NavigationDisplayMode.TEXTUAL));
        } else {
            bus.post(new SwitchNavigationDisplayModeEvent(navigationDisplayMode));
        }
    }
}
