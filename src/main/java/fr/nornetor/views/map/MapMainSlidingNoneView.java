/*
 * Shows a sliding panel with a search toolbar, a MenuSlideupHomeWorkFavoriteView and three buttons
 * that post search, live-tracking and contribution events on the bus. AndroidAnnotations binds the
 * @ViewById fields and @Click methods, and Hilt fills prefs. setToolBarLayoutAlpha fades the
 * toolbar background and the favorites view together from a single 0–255 opacity value.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.AppThemeUtils;
import fr.nornetor.views.favorites.MenuSlideupHomeWorkFavoriteView;
import fr.nornetor.views.map.events.ContributeDialogEvent;
import fr.nornetor.views.map.events.ShowSearchEvent;
import fr.nornetor.views.map.events.StartLiveTrackingEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EView;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@EView
@AndroidEntryPoint
public class MapMainSlidingNoneView extends Hilt_MapMainSlidingNoneView {

    @ViewById
    protected CardView cdvToolbarMain;

    @ViewById
    protected ConstraintLayout toolbarLayout;

    @ViewById(R.id.viewHomeWorkFavorite)
    protected MenuSlideupHomeWorkFavoriteView viewHomeWorkFavorite;

    /**
     * Kept from the constructor for the dark-mode check in setToolBarLayoutAlpha.
     */
    protected Context context;

    @Inject
    protected SharedPreferencesRepository prefs;

    public void onResume() {
        viewHomeWorkFavorite.onResume();
    }

    public MapMainSlidingNoneView(Context context) {
        super(context);
        this.context = context;
    }

    public MapMainSlidingNoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MapMainSlidingNoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    @Click
    public void onToolbarSearchClicked() {
        // bus is inherited. These handlers only announce the tap, and whichever subscriber
        // receives the event does the actual work.
        bus.post(new ShowSearchEvent());
    }

    @Click
    public void onStartLiveTrackingClicked() {
        bus.post(new StartLiveTrackingEvent());
    }

    @Click
    public void onContributionClicked() {
        bus.post(new ContributeDialogEvent());
    }

    @AfterViews
    public void init() {
        isInEditMode();
    }

    /**
     * opacity is meant to lie in 0..255, the range Drawable.setAlpha accepts. The favorites view
     * gets the same value scaled to 0..1, so 128 gives about 0.502.
     */
    public void setToolBarLayoutAlpha(int opacity) {
        toolbarLayout.getBackground().setAlpha(opacity);
        viewHomeWorkFavorite.setAlpha((float)opacity / 255);

        // In system dark mode the card colour is left untouched, and only the two alpha changes
        // above take effect.
        if(!AppThemeUtils.isSystemDarkMode(context)) {
            // Change the background toolbar: gray level and alpha both fade with the opacity
            int maxColor = 255;
            int minColorGray = 235;
            int minColorBlack = 157;
            // Integer arithmetic multiplies before dividing. Opacity 0 gives 255 for both values,
            // 255 gives 235 and 157, and 128 gives 245 and 206.
            int colorGray = maxColor - (opacity * (maxColor - minColorGray) / maxColor);
            int colorBlack = maxColor - (opacity * (maxColor - minColorBlack) / maxColor);
            // colorBlack becomes the alpha channel and colorGray is used for red, green and blue
            // alike, so full opacity ends on a partly transparent light gray rather than on black.
            int color = Color.argb(colorBlack, colorGray, colorGray, colorGray);
            cdvToolbarMain.setCardBackgroundColor(color);
        }
    }

}
