/*
 * Starts report creation from the map. It picks a report type, requires a signed-in user, chooses
 * map bounds and posts a ShowFragmentEvent holding a ReportCreationFragment. contribute and the
 * ContributeDialogEvent subscriber both lead to onContribute, which skips the chooser when exactly
 * one allowed type exists and otherwise opens a bottom sheet grid of types. A tapped cell passes
 * its tag as the type code to onReportTypeSelected. An anonymous user gets an account dialog whose
 * callback retries the same code. The single bottomSheetDialog field is the shared state that
 * keeps a second sheet from opening.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.engine.Bounds;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.core.reports.ReportTypeCode;
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.map.events.ContributeDialogEvent;
import fr.nornetor.views.reports.ReportCreationFragment;
import fr.nornetor.views.reports.adapters.ReportTypeGridAdapter;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class MapReportView extends Hilt_MapReportView {

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    protected AccountRepository accountRepository;

    @Inject
    protected NornetorNavigationMapView mainMapView;

    @Inject
    protected LocalReportTypeDataSource localReportTypeDataSource;

    @Inject
    protected AnalyticsTracker analyticsTracker;

    /**
     * Holds the last sheet built and is not cleared when the sheet closes, so the guards test
     * isShowing and not only null.
     */
    public BottomSheetDialog bottomSheetDialog;

    public MapReportView(Context context) {
        super(context);
    }

    public MapReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init() {
        if(isInEditMode()) return;
    }

    public void contribute() {
        onContribute();
    }

    @Subscribe
    public void onContributeEvent(ContributeDialogEvent e) {
        onContribute();
    }

    public void onContribute() {
        // Returns while a sheet is open, so repeated taps or events neither reload types nor stack
        // sheets.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) return;

        // A single allowed type skips the selection dialog
        List<ReportType> reportTypes = localReportTypeDataSource.allAllowed();
        // With one allowed type, its code goes straight to selection. Zero or several types open
        // the sheet, and an empty list gives an empty grid.
        if (reportTypes.size() == 1) {
            onReportTypeSelected(reportTypes.get(0).getCode());
        } else {
            showDialog(reportTypes);
        }
    }

    public void showDialog(List<ReportType> reportTypes) {
        // A dialog that is still open is kept; otherwise a new one is built and replaces the previous reference.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) return;
        bottomSheetDialog = new BottomSheetDialog(uiContext);

        // A screen view is recorded each time a new sheet is built, not when an open one is kept.
        analyticsTracker.screenView(new ScreenView.ContributionsHub());

        bottomSheetDialog.setContentView(R.layout.dlg_reports_types);
        bottomSheetDialog.show();

        // Sets the sheet's container behaviour to expanded so the whole grid shows instead of the
        // collapsed default height.
        FrameLayout bottomSheetLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetLayout);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        ImageView imgClose = bottomSheetDialog.findViewById(R.id.imgClose);
        imgClose.setOnClickListener(v -> {
            bottomSheetDialog.cancel();
        });

        TextView reportTitle = bottomSheetDialog.findViewById(R.id.reportTitle);
        // The plural form is chosen for quantity 2, while 1 is passed as the format argument.
        String reportString = appContext.getResources().getQuantityString(R.plurals.report_title_android, 2, 1);
        reportTitle.setText(reportString);

        GridView layReportTypes = bottomSheetDialog.findViewById(R.id.layReportTypes);

        ReportTypeGridAdapter reportTypeGridAdapter =
                new ReportTypeGridAdapter(uiContext, reportTypes);

        layReportTypes.setAdapter(reportTypeGridAdapter);

        layReportTypes.setOnItemClickListener((parent, view1, position, id) -> {
            // The clicked cell's tag, turned into a string, is the type code. The sheet is
            // cancelled after the call returns.
            onReportTypeSelected(view1.getTag().toString());
            bottomSheetDialog.cancel();
        });
    }

    public void displayNeedAccount(String reportTypeCode) {
        // The dialog callback ignores the authentication method and reruns selection with the same
        // code. If the user is still not connected, the account dialog appears again.
        Dialogs.notifyAccountNeeded(uiContext, bus, authenticationMethod -> onReportTypeSelected(reportTypeCode));
    }

    public void onReportTypeSelected(String reportTypeCode) {
        if(!accountRepository.isUserConnected()) {
            displayNeedAccount(reportTypeCode);
            return;
        }

        // Closes a sheet that is still open, for example when selection came from the account
        // dialog callback and not from the grid.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.cancel();
        }

        // The type is resolved by its code from the local data source and handed to report
        // creation.
        ReportType reportType = localReportTypeDataSource.getFromCode(reportTypeCode);
        ReportTypeCode.Companion.lookup(reportTypeCode);

        // While navigating, the report area is centered on the user's position
        Bounds bounds = mainMapView.getCurrentBounds();
        // While navigation runs with a known location, the visible map bounds are replaced by
        // Bounds built around the user's position with size 300. Otherwise the current map bounds
        // are used.
        if(navigationManager.isRunning() && geoLocationManager.hasGeoLocation()) {
            GeoPoint myLocation = geoLocationManager.getCurrentLocationAsGeoPoint();
            bounds = new Bounds(myLocation, 300);
        }

        launchReportCreation(reportType, bounds);
    }

    public void launchReportCreation(ReportType reportType, Bounds bounds) {
        // The current itinerary and the chosen bounds and type go into the fragment, and the bus
        // subscriber shows it.
        bus.post(new ShowFragmentEvent(
                ReportCreationFragment.Companion.newInstance(navigationManager.getCurrentItinerary(), bounds, reportType)));
    }
}
