/*
 * Inflates the POI panel layout into itself, binds its child views by id into the inherited
 * fields, then calls init. Construction registers the view with its own OnViewChangedNotifier;
 * onFinishInflate inflates once and fires that notifier, which calls onViewChanged. display and
 * hideLoader are overridden to ensure the inherited versions run on the main thread, whatever
 * thread calls them.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.pois.Poi;
import fr.nornetor.core.pois.PoiCategory;
import fr.nornetor.core.pois.PoiLabel;
import fr.nornetor.views.map.slideupviews.SlideUpDescriptionView;
import fr.nornetor.views.map.slideupviews.SlideUpItinerariesActionsView;
import fr.nornetor.views.map.slideupviews.SlideUpMultipleTitleHeaderView;
import fr.nornetor.views.map.slideupviews.SlideUpPhotoListView;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;

import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapMainSlidingPoiView_
    extends Hilt_MapMainSlidingPoiView_
    implements HasViews, OnViewChangedListener
{
    /**
     * Keeps a second onFinishInflate from inflating the layout again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapMainSlidingPoiView_(Context context) {
        super(context);
        // Registration must happen here, before onFinishInflate can fire the notifier.
        init_();
    }

    public MapMainSlidingPoiView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapMainSlidingPoiView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflating with this as root adds the layout's views as children; the notification
            // must follow so the child lookups find them.
            inflate(getContext(), R.layout.view_map_sliding_poi, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // Registration attaches to whichever notifier is current, so this view's notifier is
        // swapped in just for the call and the previous one restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings({
        "unchecked",
        "TypeParameterUnusedInFormals"
    })
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view of the wrong type fails at the caller's cast, and an id absent
        // from the layout yields null.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgPhoto = ((ImageView) hasViews.internalFindViewById(R.id.imgPhoto));
        viewHeader = ((SlideUpMultipleTitleHeaderView) hasViews.internalFindViewById(R.id.viewHeader));
        viewPhotoList = ((SlideUpPhotoListView) hasViews.internalFindViewById(R.id.viewPhotoList));
        viewDescription = ((SlideUpDescriptionView) hasViews.internalFindViewById(R.id.viewDescription));
        viewSecondaryInformations = ((SlideUpSecondaryInformationListView) hasViews.internalFindViewById(R.id.viewSecondaryInformations));
        viewActions = ((SlideUpItinerariesActionsView) hasViews.internalFindViewById(R.id.viewActions));
        // Starts the content load if a POI was set before the views were bound.
        init();
    }
    @Override
    public void display(final Poi poi, final List<PoiCategory> poiCategories, final List<PoiLabel> poiLabels) {
        // On the main thread the parent runs directly; otherwise it is posted there with zero
        // delay, and the caller returns before it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.display(poi, poiCategories, poiLabels);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingPoiView_.super.display(poi, poiCategories, poiLabels);
                }
            }
            , 0);
        }
    }
    @Override
    public void hideLoader() {
        // Same main-thread routing as display.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    MapMainSlidingPoiView_.super.hideLoader();
                }
            }
            , 0);
        }
    }
}
