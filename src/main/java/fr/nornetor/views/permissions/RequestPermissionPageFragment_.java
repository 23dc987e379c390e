/*
 * Concrete page view that inflates its layout into itself, binds the image, title and description
 * views and the two buttons, and then runs init(). build() creates and inflates an instance from
 * code. Inflation happens once, guarded by a flag, and fires the view-changed notifier this
 * instance registered with during construction. hideLoader and permissionsAlreadyAllowed are
 * routed to the main thread through UiThreadExecutor.
 */
package fr.nornetor.views.permissions;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class RequestPermissionPageFragment_ extends Hilt_RequestPermissionPageFragment_ implements HasViews, OnViewChangedListener {
    public boolean alreadyInflated_;
    public final OnViewChangedNotifier onViewChangedNotifier_;

    public RequestPermissionPageFragment_(Context context) {
        super(context);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public RequestPermissionPageFragment_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    public RequestPermissionPageFragment_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.alreadyInflated_ = false;
        this.onViewChangedNotifier_ = new OnViewChangedNotifier();
        this.init_();
    }

    /**
     * Calls onFinishInflate directly, because a view created in code rather than from XML never
     * receives that callback from an inflater.
     */
    public static RequestPermissionPageFragment build(Context context) {
        RequestPermissionPageFragment_ instance = new RequestPermissionPageFragment_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        // Inflating again would attach the layout's children a second time; the flag keeps it to
        // once.
        if (!this.alreadyInflated_) {
            this.alreadyInflated_ = true;
            inflate(this.getContext(), R.layout.frg_permissions_missing, this);
            this.onViewChangedNotifier_.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    public final void init_() {
        // Swaps in this instance's notifier just long enough to register itself as listener, then
        // restores whichever notifier was current, so the registration applies to this instance
        // only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    /**
     * Runs after the layout is inflated. An id missing from the layout gives null, so each button
     * gets a click listener only if it is present.
     */
    public void onViewChanged(HasViews hasViews) {
        this.imgBackground = (ImageView)hasViews.internalFindViewById(R.id.imgBackground);
        this.txtTitle = (TextView)hasViews.internalFindViewById(R.id.txtTitle);
        this.txtDescription = (TextView)hasViews.internalFindViewById(R.id.txtDescription);
        View view_txtAuthorize = hasViews.internalFindViewById(R.id.txtAuthorize);
        View view_txtNotNow = hasViews.internalFindViewById(R.id.txtNotNow);
        if (view_txtAuthorize != null) {
            view_txtAuthorize.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    RequestPermissionPageFragment_.this.authorize();
                }
            });
        }

        if (view_txtNotNow != null) {
            view_txtNotNow.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    RequestPermissionPageFragment_.this.notNow();
                }
            });
        }
        // With the views now bound, init() can fill them if a permission was already set.
        this.init();
    }

    public void hideLoader() {
        // Called directly when already on the main thread; otherwise posted to it with no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    RequestPermissionPageFragment_.super.hideLoader();
                }
            }, 0L);
        }
    }

    public void permissionsAlreadyAllowed() {
        // Unlike hideLoader, this does not check the current thread and always goes through
        // UiThreadExecutor.
        UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
                RequestPermissionPageFragment_.super.permissionsAlreadyAllowed();
            }
        }, 0L);
    }
}
