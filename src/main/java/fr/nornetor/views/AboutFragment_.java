/*
 * Wires AboutFragment into the AndroidAnnotations view lifecycle. onCreate makes this fragment's
 * notifier current while init_ registers the fragment as a listener, and onCreateView inflates
 * frg_about when the parent supplies no view. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up the two views, run baseAfterView and then init. The class also adds the
 * feedback menu and moves showWaiter onto the main thread, and its builder is how instances are
 * created.
 */
package fr.nornetor.views;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutFragment_
    extends AboutFragment
    implements
        HasViews,
        OnViewChangedListener
{

    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;

    public final void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_about, container, false);
        }
        return contentView_;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so listeners registered later go
        // to their own notifier and not to this one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view references lets the destroyed view, including its WebView, be
        // collected while the fragment object lives on.
        contentView_ = null;
        wbvAbout = null;
        txtInternetNotAvailable = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static AboutFragment_.FragmentBuilder_ builder() {
        return new AboutFragment_.FragmentBuilder_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView. The cast is unchecked, so
        // asking for the wrong view type fails where the result is used.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        wbvAbout = ((WebView) hasViews.internalFindViewById(R.id.wbvAbout));
        txtInternetNotAvailable = ((TextView) hasViews.internalFindViewById(R.id.txtInternetNotAvailable));
        // Both fields are set before init(), which reads them.
        baseAfterView();
        init();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_about, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.itmFeedback) {
            sendFeedback();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread it runs at once; from any other thread it is queued to the UI thread
        // with no delay. In both cases it is skipped if the fragment has no activity at the moment
        // it runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
            return;
        }
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                if (getActivity()!= null) {
                    AboutFragment_.super.showWaiter(cancelListener);
                }
            }


        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, AboutFragment>
    {


        @Override
        public AboutFragment build() {
            // Always builds the subclass so the wiring above applies, and the builder's argument
            // bundle becomes the fragment's arguments.
            AboutFragment_ fragment_ = new AboutFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
