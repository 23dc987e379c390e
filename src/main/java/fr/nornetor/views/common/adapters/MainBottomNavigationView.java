/*
 * Bottom navigation bar that shows and hides itself by sliding vertically rather than by changing
 * its visibility. translationY 0 shows it, and translationY equal to its height pushes it down by
 * its full height. setVisibilityDelayed drops any tasks queued under the show and hide tags before
 * requesting the new state.
 */
package fr.nornetor.views.common.adapters;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.androidannotations.api.UiThreadExecutor;

public class MainBottomNavigationView extends BottomNavigationView {

    public MainBottomNavigationView(Context context) {
        super(context);
    }

    public MainBottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVisibilityDelayed(int visibility)
    {
        UiThreadExecutor.cancelAll("showBottomNavigationView");
        UiThreadExecutor.cancelAll("hideBottomNavigationView");

        // Any value other than VISIBLE, including INVISIBLE and GONE, slides the bar out of view.
        // The view's visibility property is left unchanged.
        if(visibility == VISIBLE)
        {
            this.showBottomNavigationView();
        }
        else
        {
            this.hideBottomNavigationView();
        }
    }

    /*
    Show immediately the BottomNavigationView.
    */
    public void showWithoutDelay()
    {
        this.setAlpha(1.0f);
        this.animate().translationY(0);
    }

    /*
    Hide immediately the BottomNavigationView.
    */
    public void hideWithoutDelay()
    {
        // Unlike showWithoutDelay, this leaves alpha unchanged.
        this.animate().translationY(this.getHeight());
    }

    public void showBottomNavigationView()
    {
        // The change is posted to the view's message queue, so it runs on the main thread after
        // the calls already queued there.
        this.post(() ->
        {
            this.setAlpha(1.0f);

            // Cancel pending animation, if any.
            this.animate().cancel();
            this.animate().translationY(0);
        });
    }

    public void hideBottomNavigationView()
    {
        // Posted, so getHeight is read when the runnable runs rather than at call time.
        this.post(() ->
        {
            // Cancel pending animation, if any.
            this.animate().cancel();
            this.animate().translationY(getHeight());
        });
    }
}
