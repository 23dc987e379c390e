/*
 * Subclass of ReportCreationFragment that binds its arguments, views and click handlers, and moves
 * some calls onto the right thread. onCreate reads the itinerary, bounds and report type from the
 * argument bundle and registers this fragment as a view listener. onCreateView then supplies the
 * report layout, and onViewCreated fires the notifier so onViewChanged looks up the views, wires
 * the clicks and runs baseAfterView and init. onDestroyView clears the view fields and raises
 * viewDestroyed_, which validate and onAddressSelected check before running. redoDone runs on a
 * background executor, and FragmentBuilder_ packs the arguments.
 */
package fr.nornetor.views.reports;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import fr.nornetor.R;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.utils.Dialogs;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReportCreationFragment_
        extends ReportCreationFragment
        implements HasViews, OnViewChangedListener
{

    /**
     * Root view that internalFindViewById searches; it is null before onCreateView and after
     * onDestroyView, so lookups made then return null.
     */
    public View contentView_;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Starts true and is only false between onCreateView and onDestroyView; main-thread tasks read
     * it to skip work once the view is gone.
     */
    public volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration inside init_ lands on it, then
        // restores the previous notifier so later registrations are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the argument fields and the options-menu flag are already
        // set when the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: the caller's expected type must match the view's real class, or a
        // ClassCastException surfaces at the assignment.
        return (contentView_ == null)?null:((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass view takes priority; the report layout is inflated only when it returns
        // null, and is not attached to the container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_report_create, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference lets the old hierarchy be released while the fragment
        // instance itself survives.
        contentView_ = null;
        tlbReports = null;
        layMap = null;
        scvContent = null;
        txtReportTypeDescription = null;
        txtPhoto = null;
        imgPhoto = null;
        edtDescription = null;
        viewDestroyed_ = true;
    }

    public final void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which was registered during onCreate.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ReportCreationFragment_.FragmentBuilder_ builder() {
        return new ReportCreationFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the id is absent from the layout; only the three click
        // targets are null-checked before use.
        tlbReports = ((Toolbar) hasViews.internalFindViewById(R.id.tlbReports));
        layMap = ((ViewGroup) hasViews.internalFindViewById(R.id.layMap));
        scvContent = ((ScrollView) hasViews.internalFindViewById(R.id.scvContent));
        txtReportTypeDescription = ((TextView) hasViews.internalFindViewById(R.id.txtReportTypeDescription));
        txtPhoto = ((TextView) hasViews.internalFindViewById(R.id.txtPhoto));
        imgPhoto = ((ImageView) hasViews.internalFindViewById(R.id.imgPhoto));
        edtDescription = ((EditText) hasViews.internalFindViewById(R.id.edtDescription));
        View view_layPhoto = hasViews.internalFindViewById(R.id.layPhoto);
        View view_btnSend = hasViews.internalFindViewById(R.id.btnSend);
        if (imgPhoto!= null) {
            imgPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ReportCreationFragment_.this.showPopup();
                }
            }
            );
        }
        if (view_layPhoto!= null) {
            view_layPhoto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ReportCreationFragment_.this.takePicture();
                }
            }
            );
        }
        if (view_btnSend!= null) {
            view_btnSend.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    ReportCreationFragment_.this.validate();
                }
            }
            );
        }
        // Runs after all fields and listeners are bound, base setup first and then this fragment's
        // init.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Keys must match those written by FragmentBuilder_; a missing key leaves the field at
            // its current value rather than clearing it.
            if (args_.containsKey("extra_itinerary")) {
                itinerary = ((Itinerary) args_.getParcelable("extra_itinerary"));
            }
            if (args_.containsKey("extra_bounds")) {
                bounds = ((Bounds) args_.getParcelable("extra_bounds"));
            }
            if (args_.containsKey("extra_report_type")) {
                reportType = ((ReportType) args_.getSerializable("extra_report_type"));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_empty, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelCallback) {
        // On the main thread the call runs at once, otherwise it is posted with zero delay; either
        // way it is skipped when the fragment has no activity.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelCallback);
            }
        } else
        {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (getActivity()!= null) {
                        ReportCreationFragment_.super.showWaiter(cancelCallback);
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void validate() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            // Skipped once the view is destroyed, so a late call never touches the cleared view
            // fields.
            if (!viewDestroyed_) {
                super.validate();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ReportCreationFragment_.super.validate();
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void onAddressSelected(final GeoAddress address) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onAddressSelected(address);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        ReportCreationFragment_.super.onAddressSelected(address);
                    }
                }
            }, 0L);
        }
    }

    @Override
    public void redoDone() {
        // The superclass redoDone runs on a background thread after a 100 ms delay, so the caller
        // returns at once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 100L, "") {
            @Override
            public void execute() {
                try {
                    ReportCreationFragment_.super.redoDone();
                } catch (Throwable e) {
                    // Any throwable is passed to the process-wide default handler, so a failure is
                    // not silently swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

    /**
     * Fluent builder that stores values in the argument bundle held by FragmentBuilder; each
     * setter returns the builder so calls can be chained.
     */
    public static class FragmentBuilder_
            extends FragmentBuilder<ReportCreationFragment_.FragmentBuilder_, ReportCreationFragment>
    {


        @Override
        public ReportCreationFragment build() {
            // Always creates this subclass, so the returned fragment gets the argument injection
            // and view binding above.
            ReportCreationFragment_ fragment_ = new ReportCreationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter overwrites any earlier value under the same key, so the last call for a key
         * wins.
         */
        public ReportCreationFragment_.FragmentBuilder_ itinerary(Itinerary itinerary) {
            args.putParcelable("extra_itinerary", itinerary);
            return this;
        }

        public ReportCreationFragment_.FragmentBuilder_ bounds(Bounds bounds) {
            args.putParcelable("extra_bounds", bounds);
            return this;
        }

        public ReportCreationFragment_.FragmentBuilder_ reportType(ReportType reportType) {
            args.putSerializable("extra_report_type", reportType);
            return this;
        }

    }

}
