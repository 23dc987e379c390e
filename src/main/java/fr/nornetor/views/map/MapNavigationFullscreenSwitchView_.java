/*
 * Concrete switch view used at run time. Construction registers it on its own
 * OnViewChangedNotifier, and onFinishInflate inflates its layout once and fires that notifier.
 * onViewChanged then binds the button, attaches a click listener that calls showFullscreen, and
 * calls init to set the icon. hideLoader is forced onto the main thread.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MapNavigationFullscreenSwitchView_
    extends Hilt_MapNavigationFullscreenSwitchView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so the layout is inflated only once.
     */
    public boolean alreadyInflated_ = false;

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public MapNavigationFullscreenSwitchView_(Context context) {
        super(context);
        init_();
    }

    public MapNavigationFullscreenSwitchView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public MapNavigationFullscreenSwitchView_(Context context, AttributeSet attrs, int defStyleAttribute) {
        super(context, attrs, defStyleAttribute);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_map_navigation_fullscreen_switch, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    public final void init_() {
        // The listener registers on this instance's notifier, then the notifier that was current
        // before is restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imgNavigationFullscreenSwitch = ((FloatingActionButton) hasViews.internalFindViewById(R.id.imgNavigationFullscreenSwitch));
        {
            // The lookup is repeated for the listener and checked for null, so a layout without
            // this id gets no click handling.
            View view = hasViews.internalFindViewById(R.id.imgNavigationFullscreenSwitch);
            if (view!= null) {
                view.setOnClickListener(new OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        MapNavigationFullscreenSwitchView_.this.showFullscreen();
                    }

                });
            }
        }
        // init sets the button icon, so it must run after the button is bound.
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the parent runs at once; otherwise the call is posted there with no
        // delay.
        if (Thread.currentThread()==Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    MapNavigationFullscreenSwitchView_.super.hideLoader();
                }

            }, 0);
        }
    }

}
