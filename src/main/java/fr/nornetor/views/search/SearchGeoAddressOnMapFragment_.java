/*
 * Turns the search-on-map fragment into a runnable screen: it inflates the layout when the parent
 * supplies no view, binds every widget by id once the view exists, and routes clicks, list taps
 * and text edits to the parent's handlers. Creation arguments travel from FragmentBuilder_ through
 * a Bundle into the fields read by injectFragmentArguments_ during onCreate. Most overridden
 * callbacks hop onto the main thread and are dropped while viewDestroyed_ is true, a flag kept in
 * step with onCreateView and onDestroyView. One geocoding wait runs on a background executor
 * instead.
 */
package fr.nornetor.views.search;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.map.events.OnScrollEvent;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings({"unused", "InjectedFieldSignature"})
@AndroidEntryPoint
public final class SearchGeoAddressOnMapFragment_
    extends Hilt_SearchGeoAddressOnMapFragment_
    implements HasViews, OnViewChangedListener
{


    // Root of the fragment's view hierarchy; it is null before onCreateView and after
    // onDestroyView, and internalFindViewById returns null during those periods.
    public View contentView_;
    // Collects listeners registered during onCreate and fires them from onViewCreated, which is
    // when widget binding happens.
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final Map beans_ = new HashMap<>();
    // Starts true, turns false in onCreateView and back to true in onDestroyView, so guarded
    // callbacks do nothing outside the view's lifetime; volatile so a read on any thread sees the
    // latest lifecycle value.
    public volatile boolean viewDestroyed_ = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current so the registration in init_ lands on it, then
        // puts the previous one back after super.onCreate so registrations made elsewhere are not
        // captured.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so arguments are already copied into fields when the
        // parent's onCreate reads them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        if (view == null) {
            return null;
        }
        // Unchecked cast: a caller that asks for the wrong widget type gets a ClassCastException
        // at its assignment, not here.
        return (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view wins; frg_search_on_map is inflated only when the parent returns null,
        // and it is not attached because the fragment manager attaches the returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frg_search_on_map, container, false);
        }
        viewDestroyed_ = false;
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every bound widget is cleared after the parent tears down, so the dead hierarchy is not
        // retained and later guarded callbacks see the flag set to true.
        super.onDestroyView();
        contentView_ = null;
        layMap = null;
        layResults = null;
        layBottom = null;
        lstResults = null;
        txtAddress = null;
        edtTitle = null;
        imgSearchCancel = null;
        btnValidate = null;
        imgMapMarker = null;
        viewCenterToLocation = null;
        tlbSearchAddress = null;
        editAutocomplete = null;
        viewDestroyed_ = true;
    }



    public final void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which is this fragment's own during
        // onCreate.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, so widgets are bound only once contentView_ is
        // set.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null if the id is absent from the layout, and each listener below is
        // attached only to a widget that was found.
        layMap = hasViews.internalFindViewById(R.id.layMap);
        layResults = hasViews.internalFindViewById(R.id.layResults);
        layBottom = hasViews.internalFindViewById(R.id.layBottom);
        lstResults = hasViews.internalFindViewById(R.id.lstResults);
        txtAddress = hasViews.internalFindViewById(R.id.txtAddress);
        edtTitle = hasViews.internalFindViewById(R.id.edtTitle);
        imgSearchCancel = hasViews.internalFindViewById(R.id.imgSearchCancel);
        btnValidate = hasViews.internalFindViewById(R.id.btnValidate);
        imgMapMarker = hasViews.internalFindViewById(R.id.imgMapMarker);
        viewCenterToLocation = hasViews.internalFindViewById(R.id.viewCenterToLocation);
        tlbSearchAddress = hasViews.internalFindViewById(R.id.tlbSearchAddress);
        editAutocomplete = hasViews.internalFindViewById(R.id.editAutocomplete);
        View view_imgSearchCancel = imgSearchCancel;
        if (view_imgSearchCancel!= null) {
            view_imgSearchCancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchGeoAddressOnMapFragment_.this.cancelAutocomplete();
                }
            });
        }
        View view_btnValidate = btnValidate;
        if (view_btnValidate!= null) {
            view_btnValidate.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SearchGeoAddressOnMapFragment_.this.validate();
                }
            });
        }
        AdapterView view_lstResults = lstResults;
        if (view_lstResults!= null) {
            view_lstResults.setOnItemClickListener(new AdapterView.OnItemClickListener() {


                @Override
                public void onItemClick(AdapterView adapterView, View view, int position, long identifier) {
                    SearchGeoAddressOnMapFragment_.this.onAutoCompleteAddressSelected(position);
                }
            });
        }
        // Looked up again as a TextView because addTextChangedListener needs that type; the
        // watcher sends the live CharSequence on each change and the view itself after the edit
        // settles.
        TextView view_editAutocomplete = hasViews.internalFindViewById(R.id.editAutocomplete);
        if (view_editAutocomplete!= null) {
            view_editAutocomplete.addTextChangedListener(new TextWatcher() {


                @Override
                public void afterTextChanged(Editable s) {
                    SearchGeoAddressOnMapFragment_.this.onAutocompleteAfterChange(view_editAutocomplete);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    SearchGeoAddressOnMapFragment_.this.onAutocompleteChange(view_editAutocomplete, s);
                }
            });
        }
        // Called last, so both hooks run with every field already bound and every listener wired.
        baseAfterView();
        init();
    }

    public final void injectFragmentArguments_() {
        // Only keys present in the Bundle overwrite fields; a missing key leaves the field's
        // declared default, and a fragment with no arguments keeps all defaults.
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("geoAddress")) {
                geoAddress = ((GeoAddress) args_.getSerializable("geoAddress"));
            }
            if (args_.containsKey("title")) {
                title = args_.getString("title");
            }
            if (args_.containsKey("needTitle")) {
                needTitle = args_.getBoolean("needTitle");
            }
            if (args_.containsKey("displayBss")) {
                displayBss = args_.getBoolean("displayBss");
            }
            if (args_.containsKey("distanceRadius")) {
                // Stored as a Serializable by the builder, so it comes back as an Integer that may
                // be null if null was put in.
                distanceRadius = ((Integer) args_.getSerializable("distanceRadius"));
            }
        }
    }

    @Override
    public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
        // Guarded by an attached activity rather than by viewDestroyed_, so the waiter can show
        // while the fragment is attached but has no view.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (getActivity()!= null) {
                super.showWaiter(cancelListener);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (getActivity()!= null) {
                        SearchGeoAddressOnMapFragment_.super.showWaiter(cancelListener);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void setAddressText(final String text) {
        // Runs at once when already on the main thread, otherwise posts with zero delay; the
        // posted runnable re-checks viewDestroyed_ when it runs, so a view destroyed after posting
        // drops the call.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.setAddressText(text);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.setAddressText(text);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onFocusChanged(final boolean hasFocus) {
        // Same main-thread hop and destroyed-view drop as setAddressText.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onFocusChanged(hasFocus);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.onFocusChanged(hasFocus);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void waitBeforeAutocomplete(final String textFilter) {
        // Same pattern: the filter text is captured as final and reaches the parent unchanged on
        // the main thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.waitBeforeAutocomplete(textFilter);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.waitBeforeAutocomplete(textFilter);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onTextChanged(final String textFilter) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onTextChanged(textFilter);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.onTextChanged(textFilter);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onAutocompleteNoResult() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onAutocompleteNoResult();
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.onAutocompleteNoResult();
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onAutocompleteResults(final int n) {
        // The result count is captured when called and delivered unchanged when the posted
        // runnable runs.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onAutocompleteResults(n);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.onAutocompleteResults(n);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void setGeoAddress(final GeoAddress geoAddress) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.setGeoAddress(geoAddress);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.setGeoAddress(geoAddress);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void returnAddress(final GeoAddress geoAddress) {
        // Like the other wrappers, this is silently skipped if the view is gone by the time it
        // runs, so the address is never returned then.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.returnAddress(geoAddress);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.returnAddress(geoAddress);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onAddressSelected(final GeoAddress geoAddress) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (!viewDestroyed_) {
                super.onAddressSelected(geoAddress);
            }
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    if (!viewDestroyed_) {
                        SearchGeoAddressOnMapFragment_.super.onAddressSelected(geoAddress);
                    }
                }
            }, 0);
        }
    }

    @Override
    public void onZoom() {
        // No thread hop here; the parent runs on the caller's thread, and only the destroyed-view
        // check applies.
        if (!viewDestroyed_) {
            super.onZoom();
        }
    }

    @Override
    public void showRadiusZone(final GeoPoint location) {
        if (!viewDestroyed_) {
            super.showRadiusZone(location);
        }
    }

    @Override
    public void onScroll(final OnScrollEvent onScrollEvent) {
        // The event is passed through unchanged on the calling thread while the view is alive.
        if (!viewDestroyed_) {
            super.onScroll(onScrollEvent);
        }
    }

    @Override
    public void onScrollEvent() {
        if (!viewDestroyed_) {
            super.onScrollEvent();
        }
    }

    @Override
    public void validate() {
        // Hops to the main thread but has no viewDestroyed_ check, so validation runs even after
        // the view is destroyed.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.validate();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {


                @Override
                public void run() {
                    SearchGeoAddressOnMapFragment_.super.validate();
                }
            }, 0);
        }
    }

    @Override
    public void waitForGeoCodingAndValidateAgain() {
        // Runs on the background executor after a 100 ms delay under the shown task id; the empty
        // serial means it is not queued behind other tasks.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("SearchGeoAddressOnMapFragment.RedoDone", 100, "") {


            @Override
            public void execute() {
                try {
                    SearchGeoAddressOnMapFragment_.super.waitForGeoCodingAndValidateAgain();
                } catch (Throwable e) {
                    // Any failure goes to the default uncaught-exception handler rather than being
                    // swallowed inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, SearchGeoAddressOnMapFragment>
    {


        @Override
        public SearchGeoAddressOnMapFragment build() {
            // Always instantiates this subclass, so the lifecycle wiring above is in place, and
            // hands it the accumulated Bundle.
            SearchGeoAddressOnMapFragment_ fragment_ = new SearchGeoAddressOnMapFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ geoAddress(GeoAddress geoAddress) {
            // Each setter writes under the same key that injectFragmentArguments_ reads and
            // returns the builder for chaining.
            args.putSerializable("geoAddress", geoAddress);
            return this;
        }

        public FragmentBuilder_ title(String title) {
            args.putString("title", title);
            return this;
        }

        public FragmentBuilder_ needTitle(boolean needTitle) {
            args.putBoolean("needTitle", needTitle);
            return this;
        }

        public FragmentBuilder_ displayBss(boolean displayBss) {
            args.putBoolean("displayBss", displayBss);
            return this;
        }

        public FragmentBuilder_ distanceRadius(Integer distanceRadius) {
            args.putSerializable("distanceRadius", distanceRadius);
            return this;
        }

    }

}
