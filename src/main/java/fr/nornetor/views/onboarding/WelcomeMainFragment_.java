/*
 * Concrete WelcomeMainFragment that inflates frg_welcome_main, binds its views and moves callbacks
 * onto the main thread. onCreate registers this fragment with its own notifier, and onViewCreated
 * fires that notifier. The notifier finds viewPager and btnContinue, wires the button to
 * gotoNextPage, then calls baseAfterView and init, so init always sees bound views. The three
 * welcome callbacks are always posted to the main thread, while showWaiter is posted only when
 * called from another thread. onDestroyView clears the view references, and FragmentBuilder_
 * creates instances carrying the builder's arguments.
 */
package fr.nornetor.views.onboarding;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class WelcomeMainFragment_
    extends Hilt_WelcomeMainFragment_
    implements HasViews, OnViewChangedListener
{

    /**
     * This fragment's own notifier; onCreate makes it the current one so init_ registers the
     * fragment here.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public View contentView_;
    public final Map<Class<?>, Object> beans_ = new HashMap<>();

    public static WelcomeMainFragment_.FragmentBuilder_ builder() {
        return new WelcomeMainFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Installs this notifier for init_ and super.onCreate, then puts back the previous one,
        // leaving the global current notifier as it was found.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null before onCreateView and after onDestroyView, since lookups go through
        // contentView_.
        return (contentView_ == null) ? null : ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent wins; the layout is inflated only when the parent returns
        // null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_welcome_main, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references so the retained fragment does not hold the destroyed view tree.
        contentView_ = null;
        viewPager = null;
        btnContinue = null;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that the view exists, which binds the views and runs init.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        viewPager = (ViewPager) hasViews.internalFindViewById(R.id.viewPager);
        btnContinue = (MaterialButton) hasViews.internalFindViewById(R.id.btnContinue);
        // Looked up again as a plain View, so a missing button just skips the click wiring.
        View view_btnContinue = hasViews.internalFindViewById(R.id.btnContinue);
        if (view_btnContinue != null) {
            view_btnContinue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    WelcomeMainFragment_.this.gotoNextPage();
                }
            });
        }
        // The order matters: bindings first, then baseAfterView, then init, which uses viewPager
        // and btnContinue.
        baseAfterView();
        init();
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // On the main thread the parent is called directly. From another thread the call is posted
        // with no delay, and the activity is checked again when it runs, since the fragment may
        // have detached in between.
        if ((Thread.currentThread() != Looper.getMainLooper().getThread())) {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity() == null) {
                        return ;
                    }
                    WelcomeMainFragment_ .super.showWaiter(cancelListener);
                }
            }, 0L);
            return ;
        }
        if (getActivity() == null) {
            return ;
        }
        super.showWaiter(cancelListener);
    }

    @Override
    public void onWelcomeEnd() {
        // Always posted, even from the main thread, so the parent's handling runs after the
        // current call returns.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                WelcomeMainFragment_ .super.onWelcomeEnd();
            }
        }, 0L);
    }

    @Override
    public void onSkipPressed() {
        // Posted like onWelcomeEnd, so the page change happens in a later main-thread task.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                WelcomeMainFragment_ .super.onSkipPressed();
            }
        }, 0L);
    }

    @Override
    public void onEnableNotification() {
        // The parent posts the permission event and then calls onSkipPressed. That call goes to
        // the override here and is posted again, so the page change comes one main-thread task
        // after the event.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                WelcomeMainFragment_ .super.onEnableNotification();
            }
        }, 0L);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<WelcomeMainFragment_.FragmentBuilder_, WelcomeMainFragment>
    {


        @Override
        public WelcomeMainFragment build() {
            // Builds the concrete subclass and attaches the arguments gathered by the builder;
            // callers receive it typed as WelcomeMainFragment.
            WelcomeMainFragment_ fragment_ = new WelcomeMainFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
