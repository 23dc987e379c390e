/*
 * Shows an active navigation in a sliding panel: an itinerary summary, remaining distance, time
 * and arrival estimate, a pause bar, and the list of instructions. The itinerary arrives through
 * setItinerary or a recalculation event and is drawn by display. Otto bus events from navigation
 * and live tracking drive updateState and switch between the navigation, pause and arrival
 * layouts. User actions post pause, resume or stop events on the bus, open a settings popup backed
 * by preferences and user options, share the itinerary, or send feedback through the remote data
 * source. Layout fields must be bound before display runs; updateState checks the sliding header
 * before it touches any view.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.events.LiveTrackerStatsUpdatedEvent;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.engine.Waypoint;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryFeedback;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.navigation.events.OnNavigationPausedEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressPreviewEvent;
import fr.nornetor.core.navigation.events.OnNavigationProgressUpdatedEvent;
import fr.nornetor.core.navigation.events.OnNavigationReachedArrivalEvent;
import fr.nornetor.core.navigation.events.OnNavigationRecalculSuccessEvent;
import fr.nornetor.core.navigation.events.OnNavigationResumedEvent;
import fr.nornetor.core.navigation.events.PauseNavigationEvent;
import fr.nornetor.core.navigation.events.PauseNavigationType;
import fr.nornetor.core.navigation.events.ResumeNavigationEvent;
import fr.nornetor.core.navigation.events.StopNavigationEvent;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.utils.DateUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Emails;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.ScreenBrightnessUtils;
import fr.nornetor.core.utils.SocialUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.itinerary.ItineraryElevationsView;
import fr.nornetor.views.map.adapters.ItineraryInstructionsAdapter;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.data.userTraceRecording.services.UserTraceRecordingService;
import fr.telronex.nornetor.units.Distances;

import javax.inject.Inject;

import org.joda.time.DateTime;

@AndroidEntryPoint
public class MapMainSlidingNavigationView extends Hilt_MapMainSlidingNavigationView {

    @Inject
    protected UserOptionsRepository userOptionsRepository;

    @Inject
    protected Speecher speecher;

    @Inject
    protected NavigationManager navigationManager;

    @Inject
    protected ToastManager toastManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected RemoteItineraryFeedbackDataSource remoteItineraryFeedbackDataSource;

    @Inject
    protected AnalyticsTracker analytics;

    @Inject
    protected UserTraceRecordingService userTraceRecordingService;

    @Inject
    protected NornetorNavigationMapView mapView;

    @Inject
    protected AccountRepository accountRepository;

    /**
     * Itinerary drawn by display; when it is null, display skips the whole summary and only
     * switches the header layouts.
     */
    protected Itinerary itinerary;

    protected TextView txtDistance, txtTime, txtEta, txtDestinationContent;
    /**
     * Totals are cached by display from the current itinerary each time it redraws.
     */
    protected int totalDistance;
    protected long totalTime;

    protected ViewGroup layNavigationState, layNavigationReachArrival, layNavigationHeader, laySlidingNavigationHeader, layPauseHeader;
    protected TextView txtItineraryDuration, txtItineraryDistance, txtPercentFacilities;

    protected ItineraryElevationsView viewItineraryElevations;


    protected ImageButton btnNavigationSettings;

    /**
     * Can be null, so every refresh below checks it before pushing a new state.
     */
    protected ItineraryInstructionsAdapter lstStepsAdapter;

    protected TextView txtPauseItineraryRemaining, txtPauseItinerarySpent;

    public MapMainSlidingNavigationView(Context context) {
        super(context);
    }

    public MapMainSlidingNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public MapMainSlidingNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Same as display; kept as a separate entry point for whoever sets the view up.
     */
    public void init() {
        display();
    }

    public void display() {
        layNavigationHeader.setVisibility(VISIBLE);
        layPauseHeader.setVisibility(GONE);
        // Any exception raised while filling the summary goes to ExceptionsHandler and not to the
        // caller, and texts set before the failure stay on screen.
        try {
            if (this.itinerary != null) {
                this.totalTime = itinerary.getDuration();
                this.totalDistance = itinerary.getDistances().getTotal();

                // Temps total d'itinéraire
                this.txtItineraryDuration.setText(Durations.format(totalTime, false));

                // Distance totale d'itinéraire
                this.txtItineraryDistance.setText("(" + Distances.INSTANCE.getValueUnit(totalDistance, false, false) + ")");

                // Pourcentage de trajet sur les pistes préférés
                int percent = (int)((float)itinerary.getDistances().getRecommendedRoads() / (float)itinerary.getDistances().getTotal() * 100f);
                // percent, from the line above, is the recommended-road share of the total
                // distance, truncated. For example, 3000 of 4000 gives 75, and 2999 of 4000 gives
                // 74.975, which is cut to 74. A share below one percent gives 0 and hides the
                // label.
                txtPercentFacilities.setVisibility(percent > 0 ? View.VISIBLE : View.GONE);
                txtPercentFacilities.setText(appContext.getString(R.string.itinerary_dedicatedRoads_label_android, percent));

                // The elevation view receives the same itinerary object, so it always matches the
                // summary texts.
                viewItineraryElevations.setItinerary(itinerary);
            }
        } catch (Exception ex) {
            ExceptionsHandler.handle(ex);
        }
    }


    public void onNavigationStarted() {
        // Mise à jour directe des données
        if (navigationManager.isStarted()) {
            // On force l'affichage de l'état courant de navigation
            this.updateState(navigationManager.getCurrentProgress());

            // Reads the manager's itinerary, not the field, since the field may still hold a
            // preview; the last waypoint is the destination, so the list needs at least one entry.
            Itinerary itinerary = navigationManager.getCurrentItinerary();
            Waypoint destination = itinerary.getWaypoints().get(itinerary.getWaypoints().size() - 1);
            this.txtDestinationContent.setText(destination.getTitle());
        }
    }

    @Subscribe
    public void onNavigationReachedArrival(OnNavigationReachedArrivalEvent e) {
        // Arrival replaces the progress block and hides settings; the next updateState call swaps
        // them back.
        layNavigationReachArrival.setVisibility(VISIBLE);
        layNavigationState.setVisibility(GONE);
        btnNavigationSettings.setVisibility(View.GONE);
    }

    @Subscribe
    public void onNavigationStateUpdated(OnNavigationProgressUpdatedEvent e) {
        // Regular progress and forced previews share one code path, updateState.
        this.updateState(e.state);
    }

    @Subscribe
    public void onNavigationStateForceUpdated(OnNavigationProgressPreviewEvent e) {
        this.updateState(e.state);
    }


    @Subscribe
    public void onNavigationResumed(OnNavigationResumedEvent e) {
        // The normal header comes back only if trace recording is not itself paused, because the
        // pause header also reflects the recording state.
        if (!userTraceRecordingService.isPaused()) {
            layNavigationHeader.setVisibility(VISIBLE);
            layPauseHeader.setVisibility(GONE);
        }

        // The adapter is refreshed unconditionally here, because updateState may skip it when the
        // instruction has not changed since the pause.
        this.updateState(navigationManager.getCurrentProgress());
        if (this.lstStepsAdapter != null) {
            this.lstStepsAdapter.setCurrentState(navigationManager.getCurrentProgress());
            this.lstStepsAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onNavigationPaused(OnNavigationPausedEvent e) {
        // The pause header is shown only when recording is paused too; the arrival block is hidden
        // in every case.
        if (userTraceRecordingService.isPaused()) {
            layNavigationHeader.setVisibility(GONE);
            layPauseHeader.setVisibility(VISIBLE);
        }
        layNavigationReachArrival.setVisibility(GONE);
    }

    @Subscribe
    public void onNavigationRecalculationSuccess(OnNavigationRecalculSuccessEvent e) {
        // A recalculation without a current itinerary leaves the displayed one unchanged.
        if (e.currentFeedbackableItineraries.getCurrent() != null) {
            this.itinerary = e.currentFeedbackableItineraries.getCurrent().getItinerary();
            display();
        }
    }

    @Subscribe
    public void onLiveTrackerStatsUpdated(LiveTrackerStatsUpdatedEvent e) {
        // The live duration is cast to long before formatting and is followed by the distance in
        // parentheses, the same shape as the remaining-time text in updateState.
        txtPauseItinerarySpent.setText(Durations.format((long)e.liveStats.getDuration()) + " (" + Distances.INSTANCE.format(e.liveStats.getDistance(), false, false) + ")");
    }


    public void updateState(NavigationProgress state) {
        // A null progress leaves every view as it was.
        if (state == null) {
            return;
        }


        // The header is the marker that the layout fields are bound; before that, nothing is
        // updated.
        if (this.laySlidingNavigationHeader == null) {
            // Ou alors la vue du header n'a pas encore été créer
            return;
        }

        this.layNavigationState.setVisibility(VISIBLE);
        this.layNavigationReachArrival.setVisibility(GONE);
        btnNavigationSettings.setVisibility(View.VISIBLE);


        // Distance & ETA arrivée
        this.txtDistance.setText(Distances.INSTANCE.format(state.getDistanceToArrival(), false, false));
        this.txtTime.setText(Durations.format(state.getTimeToArrival(), false, true));
        this.txtEta.setText(DateUtils.toEta(
                new DateTime(state.getEstimatedDateOfArrival().toEpochMilliseconds()).toDate()
        ));

        // Barre d'état durant la pause
        txtPauseItineraryRemaining.setText(Durations.format(state.getTimeToArrival()) + " (" + Distances.INSTANCE.format(state.getDistanceToArrival(), false, false) + ")");


        // Amélioration des performances :
        // on update l'affichage des étapes seulement si nécessaire
        // quand on change d'étape ou quand l'état acutel n'est pas défini
        boolean definedCurrState = navigationManager.getCurrentProgress() != null;
        // Instructions are compared by reference. When state is the manager's own current
        // progress, stepChanged is false, so the list is redrawn only if another condition holds.
        boolean stepChanged = definedCurrState && navigationManager.getCurrentProgress().getCurrentInstruction() != state.getCurrentInstruction();
        // Close to arrival the list is redrawn on every update. For example, at 25 nearArrival is
        // true, while at 120 with the same instruction the redraw is skipped.
        boolean nearArrival = definedCurrState && state.getDistanceToArrival() < 30;

        if (lstStepsAdapter != null) {
            // Redraws also when the manager has no progress, since there is then nothing to
            // compare against.
            if (!definedCurrState || stepChanged || nearArrival) {
                this.lstStepsAdapter.setCurrentState(state);
                this.lstStepsAdapter.notifyDataSetChanged();
            }
        }
    }

    public void displayNavigationSettings(View anchor) {
        PopupMenu menu = new PopupMenu(uiContext, anchor);
        menu.getMenuInflater().inflate(R.menu.menu_navigation, menu.getMenu());
        // Check marks reflect preference values read when the popup opens; each toggle below
        // changes them for the next opening.
        menu.getMenu().findItem(R.id.itmVibrations).setChecked(this.prefs.getBoolean(appContext.getString(R.string.prefs_navigation_vibrations_value)));
        menu.getMenu().findItem(R.id.itemEnergySaving).setChecked(this.prefs.getBoolean(appContext.getString(R.string.prefs_navigation_energy_saving_value)));
        menu.getMenu().findItem(R.id.itemMapOrientation).setChecked(this.prefs.getBoolean(appContext.getString(R.string.prefs_navigation_orientMap_value)));

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.itmVibrations:
                        UserOptions userOptions = userOptionsRepository.getUserOptions();
                        // Flips the vibrations flag in the stored user options and saves the whole
                        // object back.
                        userOptions.vibrations = !userOptions.vibrations;
                        userOptionsRepository.saveUserOptions(userOptions);
                        break;
                    case R.id.itemMapOrientation:
                        prefs.editBoolean(appContext.getString(R.string.prefs_navigation_orientMap_value),
                                !prefs.getBoolean(appContext.getString(R.string.prefs_navigation_orientMap_value)));
                        break;
                    case R.id.itemEnergySaving:
                        boolean isActive = prefs.getBoolean(appContext.getString(R.string.prefs_navigation_energy_saving_value));
                        prefs.editBoolean(appContext.getString(R.string.prefs_navigation_energy_saving_value), !isActive);
                        // Reads the value back after writing, so the permission request runs only
                        // when energy saving has just been turned on.
                        if(prefs.getBoolean(appContext.getString(R.string.prefs_navigation_energy_saving_value))){
                            ScreenBrightnessUtils.ensurePermission(uiContext, prefs);
                        }
                        break;
                    default:
                        // Returning false leaves unknown items to other handlers; the handled
                        // cases return true.
                        return false;
                }

                return true;
            }
        });

        menu.show();
    }

    public void pauseNavigation() {
        // Posting only; this view changes its layout later, in the bus handlers above.
        this.bus.post(new PauseNavigationEvent(PauseNavigationType.NAVIGATION_AND_LIVETRACKER));
    }

    public void resumeNavigation() {
        this.bus.post(new ResumeNavigationEvent());
    }

    public void stopNavigation() {
        this.bus.post(new StopNavigationEvent());
    }

    public void shareItinerary() {
        // Shares the manager's current itinerary, which can differ from the itinerary field shown
        // in the summary.
        SocialUtils.launchShareItinerary(uiContext, navigationManager.getCurrentItinerary(), this.analytics);
    }

    public void sendItineraryFeedback() {
        if (!Internet.isAvailable(appContext)) {
            Dialogs.notifyInternetNeeded(uiContext);
        }

        // The send callback looks up the fields and the itinerary id at click time, so edits made
        // until then are included.
        AlertDialog dialog = new MaterialAlertDialogBuilder(uiContext)
                .setView(R.layout.dlg_itinerary_feedback)
                .setTitle(R.string.navigation_itinerary_action_reportIssue)
                .setPositiveButton(R.string.common_action_send, (d, which) -> {
                    AlertDialog dlg = (AlertDialog)d;

                    EditText edtDescription = dlg.findViewById(R.id.edtDescription);
                    EditText edtEmail = dlg.findViewById(R.id.edtEmail);
                    String desc = edtDescription.getText().toString();
                    String email = edtEmail.getText().toString();

                    // The outcome is reported only as a toast: success on onSuccess, a generic
                    // error on onFailure.
                    remoteItineraryFeedbackDataSource.sendItineraryFeedback(
                            navigationManager.getCurrentItinerary().getId(), desc, email,
                            new NornetorCallback<ItineraryFeedback>() {
                                @Override
                                public void onSuccess(ItineraryFeedback item) {
                                    toastManager.ok(R.string.report_feedback_add_success);
                                }

                                @Override
                                public void onFailure(ClientFailure failure) {
                                    toastManager.error(R.string.common_error_unknown);
                                }
                            });
                })
                .setNegativeButton(R.string.common_action_cancel, null)
                .create();

        // show must come first, because an AlertDialog creates its buttons and custom view only
        // then; before that, getButton and findViewById return null.
        dialog.show();

        Button positiveAction = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        ViewGroup layEmail = (ViewGroup)dialog.findViewById(R.id.layEmail);
        EditText edtDescription = (EditText)dialog.findViewById(R.id.edtDescription);
        EditText edtEmail = (EditText)dialog.findViewById(R.id.edtEmail);

        TextWatcher tW = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean validDescription = edtDescription.getText().toString().trim().length() > 0;
                String maybeEmail = edtEmail.getText().toString().trim();
                // A connected user needs no email. Otherwise the trimmed email must be non-empty
                // and pass Emails.isValid. For example, a description of spaces alone keeps the
                // button disabled.
                boolean validEmail = accountRepository.isUserConnected() || (maybeEmail.length() > 0 && Emails.isValid(maybeEmail));
                boolean canEnableBtn = (validDescription && validEmail);
                positiveAction.setEnabled(canEnableBtn);
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };

        edtDescription.addTextChangedListener(tW);
        edtEmail.addTextChangedListener(tW);

        // Connected users never see the email field, which matches the rule in the watcher.
        if (accountRepository.isUserConnected())
            layEmail.setVisibility(View.GONE);

        // Starts disabled because both fields are empty; only the watcher enables it.
        positiveAction.setEnabled(false);
    }


    public void setItinerary(Itinerary value) {
        this.itinerary = value;
        // Redraws at once, so the summary always follows the last itinerary set.
        this.display();
    }

    public void reset() {
        // Clears only the itinerary and the elevation view; the text views keep their values until
        // the next display or updateState call.
        this.itinerary = null;
        if (viewItineraryElevations != null)
            viewItineraryElevations.reset();
    }
}
