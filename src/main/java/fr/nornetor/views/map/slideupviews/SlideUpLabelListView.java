/*
 * Shows a horizontal row of colored text labels built from POI categories, POI labels or ride
 * themes, and hides itself when the list is empty. Each addX method turns its input into a
 * SlideUpLabel with background and text colors, appends it through add, and calls display. display
 * rebuilds the RecyclerView adapter over the shared labels list on the UI thread. add alone does
 * not redraw, so its callers must call display afterwards. reset nulls the list and detaches the
 * adapter, while clear and add create a fresh list.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.PoiLabel;
import fr.nornetor.core.rides.RideTheme;
import fr.nornetor.core.utils.PoiCategoryCodes;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.slideupviews.adapters.SlideUpLabelCardViewRecycleAdapter;
import fr.nornetor.views.map.slideupviews.models.SlideUpLabel;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.view_slideup_label_list)
public class SlideUpLabelListView extends BaseFrameLayout {

    @ViewById(R.id.lstLabels)
    public RecyclerView lstLabels;
    /**
     * Created on the first display that has labels, and marks that the layout manager and
     * decoration are already set.
     */
    public LinearLayoutManager horizontalLayoutManager;
    public List<SlideUpLabel> labels = new ArrayList<>();

    public SlideUpLabelListView(Context context) {
        super(context);
    }

    public SlideUpLabelListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpLabelListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init()
    {
        if (!isInEditMode())
            display();
    }

    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void display()
    {
        if (lstLabels == null)
            return;

        // A null list after reset is treated the same as an empty one and hides the view.
        if (labels == null || labels.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

            setVisibility(View.VISIBLE);

            lstLabels.removeAllViews();

            // Done once so that repeated display calls do not each add another decoration.
            if (horizontalLayoutManager == null) {
                lstLabels.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, DividerItemDecoration.VERTICAL));
                horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
                lstLabels.setLayoutManager(horizontalLayoutManager);
            }
            // A fresh adapter is built over the same list object on every call.
            SlideUpLabelCardViewRecycleAdapter adapter = new SlideUpLabelCardViewRecycleAdapter(uiContext, labels);
            lstLabels.setAdapter(adapter);
    }

    public void clear() {
        labels = new ArrayList<>();
        display();
    }


    public void addPoiCategory(PoiCategory poiCategory) {
        if (poiCategory != null) {
            // The text color is always white here; the background comes from the color of the
            // category code's representation.
            PoiCategoryCodes.Code code = PoiCategoryCodes.Code.fromString(poiCategory.code);
            add(poiCategory.title, ContextCompat.getColor(appContext, code.getRepresentation().getColor()), ContextCompat.getColor(appContext, R.color.common_white));
        }
        display();
    }

    public void addPoiLabel(PoiLabel poiLabel) {
        if (poiLabel != null)
            add(poiLabel.title, ContextCompat.getColor(appContext, R.color.label_ride_theme), ContextCompat.getColor(appContext, R.color.fern_green));

        display();
    }

    /**
     * Ride themes use the same two colors as POI labels.
     */
    public void addRideTheme(RideTheme rideTheme) {
        if (rideTheme != null)
            add(rideTheme.title, ContextCompat.getColor(appContext, R.color.label_ride_theme), ContextCompat.getColor(appContext, R.color.fern_green));

        display();
    }

    /**
     * Unlike the addX methods it leaves display to the caller.
     */
    public void add(String title, int bgColor, int textColor) {
        SlideUpLabel label = new SlideUpLabel(bgColor, textColor, title);
        if (labels == null)
            labels = new ArrayList<>();
        labels.add(label);
    }

    /**
     * Does not change visibility; the view keeps its current state until the next display, which
     * then hides it.
     */
    public void reset() {
        // Leaves labels null, so display hides the view until clear or an add supplies a new list.
        labels = null;

        if (lstLabels != null) {
            lstLabels.removeAllViews();
            lstLabels.setAdapter(null);
        }
    }
}
