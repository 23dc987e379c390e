/*
 * View class that inflates the view_map_layers layout and binds its click handler. Each
 * constructor calls init_, which registers this view as a listener on its own notifier.
 * onFinishInflate then inflates the layout and fires that notifier, which calls onViewChanged to
 * find imgLayers and route its clicks to showLayers. hideLoader is overridden so the inherited
 * implementation runs on the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapLayersView_
    extends Hilt_MapLayersView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set before inflating, so a repeated onFinishInflate neither adds the layout's children a
     * second time nor binds the click handler again.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapLayersView_(Context context) {
        super(context);
        init_();
    }

    public MapLayersView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapLayersView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_layers, this);
            // Must follow inflate, because onViewChanged looks up imgLayers and would find nothing
            // before the children exist.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The view's own notifier is swapped in only long enough to register this listener, then
        // the previous one is restored so registrations made by other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_imgLayers = hasViews.internalFindViewById(R.id.imgLayers);
        // If the layout has no imgLayers view, no click handler is attached.
        if (view_imgLayers != null) {
            view_imgLayers.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    MapLayersView_.this.showLayers();
                }

            }
            );
        }
    }

    @Override
    public void hideLoader() {
        // On the main thread the parent method runs at once; from any other thread it is posted to
        // the UI thread with a zero delay and an empty id.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapLayersView_.super.hideLoader();
                }

            }
            , 0L);
        }
    }

}
