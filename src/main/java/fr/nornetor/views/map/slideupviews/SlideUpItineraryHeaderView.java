/*
 * Shows an itinerary summary in a slide-up header, with formatted duration, total distance and
 * unit, vertical gain and the share of distance on recommended roads, and starts navigation from a
 * button. setItinerary stores the itinerary and its derived strings in the public fields, and
 * display then copies them into the bound text views. display returns early until views are bound
 * and data is set, so the @AfterViews init repeats it once binding finishes. The navigation button
 * runs a chain of checks (GPS, recording eligibility, optional permissions, sign-in), and each can
 * stop or defer the flow before startNavigation builds and submits the request.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.navigation.NavigationRequest;
import fr.nornetor.core.navigation.NavigationRequestBuidlerException;
import fr.nornetor.core.navigation.NavigationRequestManager;
import fr.nornetor.core.usertraces.UserTraceRecordSource;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.UserPermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.telronex.nornetor.units.Distances;
import fr.telronex.nornetor.units.ValueUnit;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@AndroidEntryPoint
@EViewGroup(R.layout.view_slideup_itinerary_header)
public class SlideUpItineraryHeaderView extends Hilt_SlideUpItineraryHeaderView
{
    /**
     * Raw duration handed to the Durations formatters; reset sets it back to 0.
     */
    public long duration;
    /**
     * Distance number as text from Distances.getValueUnit; display treats null as no data yet and
     * draws nothing.
     */
    public String distanceInt;
    public String distanceUnit;
    /**
     * Localized percentage label; display hides its text view when this is null or empty.
     */
    public String percentFacilities;
    /**
     * Decides which builder method startNavigation uses for the request.
     */
    public boolean isGeneratedLoop;
    public Itinerary itinerary;

    @ViewById(R.id.txtDuration)
    protected TextView txtDuration;

    @ViewById(R.id.txtDistance)
    protected TextView txtDistance;

    @ViewById(R.id.txtPercentFacilities)
    protected TextView txtPercentFacilities;

    @ViewById(R.id.txtDistanceUpElevation)
    protected TextView txtDistanceUpElevation;

    @Inject
    protected GeoLocationManager geoLocationManager;

    @Inject
    protected NavigationRequestManager navigationRequestManager;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected UserTraceRepository userTraceRepository;

    @Inject
    protected AccountRepository accountRepository;

    public SlideUpItineraryHeaderView(Context context) {
        super(context);
    }

    public SlideUpItineraryHeaderView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SlideUpItineraryHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @AfterViews
    public void init()
    {
        if (isInEditMode())
        {
            // Nothing is displayed in the layout editor preview
            return;
        }

        display();
    }

    public void display()
    {
        // txtDistance stays null until view binding has run, and distanceInt and itinerary stay
        // null until setItinerary has; either way nothing is drawn, and the later init or
        // setItinerary call redraws.
        if (txtDistance == null || distanceInt == null || itinerary == null)
        {
            return;
        }

        // Touristic itineraries use the very-long formatter, which also needs the app context; all
        // others use the plain format.
        txtDuration.setText(itinerary.isTouristic() ? Durations.formatVeryLongItineraries(appContext,duration) : Durations.format(duration));

        String distanceText = "(" + distanceInt + " " + distanceUnit + ")";
        txtDistance.setText(distanceText);

        txtPercentFacilities.setVisibility(!Strings.isNullOrEmpty(percentFacilities) ? View.VISIBLE : View.GONE);
        txtPercentFacilities.setText(percentFacilities);
    }

    @Click(R.id.btnNavigation)
    public void launchNavigation()
    {
        // Without GPS the user is notified and nothing else runs.
        if (!geoLocationManager.isGPSEnabled())
        {
            Dialogs.notifyGPSNeeded(uiContext);
            return;
        }

        // When canLaunchRecording returns false the click ends here.
        if (UserTraceUtils.INSTANCE.canLaunchRecording(uiContext,bus, UserTraceRecordSource.NAVIGATION,geoLocationManager,userTraceRepository))
        {
            if (UserPermissionsUtils.isMissingOptionalPermission(appContext,userTraceRepository))
            {
                // The dialog gets checkAccountBeforeLaunchingLiveTracker as its continuation, so
                // the flow resumes at the account check and not directly at navigation.
                Dialogs.showUserTracePermissionsNeeded(uiContext, bus, prefs, UserPermissionsUtils.getMissingOptionalPermissions(appContext, userTraceRepository), this::checkAccountBeforeLaunchingLiveTracker,false);
            }
            else
            {
                checkAccountBeforeLaunchingLiveTracker();
            }
        }
    }

    public void checkAccountBeforeLaunchingLiveTracker() {
        if (!accountRepository.isUserConnected()) {
            // When signed out, navigation starts only through this dialog's callback.
            Dialogs.notifyAccountNeededToSaveUserTraces(uiContext, bus, view -> startNavigation());
        }
        else {
            startNavigation();
        }
    }

    public void startNavigation()
    {
        try {
            // Prepare request for navigation
            NavigationRequest.Builder navigationRequestBuilder = new NavigationRequest.Builder();
            // A builder failure is handed to ExceptionsHandler and no navigation starts.
            NavigationRequest request =  isGeneratedLoop ? navigationRequestBuilder.itineraryFromGeneratedLoop(itinerary).build() : navigationRequestBuilder.itinerary(itinerary).build();
            navigationRequestManager.start(request);
        } catch (NavigationRequestBuidlerException e) {
            ExceptionsHandler.handle(e);
        }
    }

    public void setGeneratedLoop(Itinerary itinerary)
    {
        setItinerary(itinerary,true);
    }

    public void setItinerary(Itinerary itinerary)
    {
        setItinerary(itinerary,false);
    }

    public void setItinerary(Itinerary itinerary, boolean isGeneratedLoop)
    {
        // A null itinerary leaves every field and view as it was.
        if (itinerary == null)
        {
            return;
        }

        // reset clears the derived values first; itinerary and isGeneratedLoop are overwritten
        // just after.
        reset();

        this.itinerary = itinerary;
        this.isGeneratedLoop = isGeneratedLoop;

        ValueUnit distance = Distances.INSTANCE.getValueUnit(itinerary.getDistances().getTotal(),false,false);
        this.distanceInt = distance.getValue();
        this.distanceUnit = distance.getUnit();
        this.duration = itinerary.getDuration();

        String dPlus = Distances.INSTANCE.format(itinerary.getVerticalGain(), false, false);
        txtDistanceUpElevation.setText(dPlus);

        // The float cast keeps the fraction: 3000 recommended out of 12000 total gives 0.25, times
        // 100 is 25, passed as an int to the format string. A zero total with zero recommended
        // gives NaN, which the int cast turns into 0.
        this.percentFacilities = appContext.getString(R.string.itinerary_dedicatedRoads_label_android, (int)(((float) itinerary.getDistances().getRecommendedRoads()/itinerary.getDistances().getTotal())*100.0F));
        // Redraws at once when views are bound; otherwise the values wait for init.
        display();
    }

    /**
     * Leaves the text views untouched; the next display or setItinerary updates them.
     */
    public void reset()
    {
        duration = 0;
        distanceInt = null;
        distanceUnit = null;
        percentFacilities = null;
    }
}
