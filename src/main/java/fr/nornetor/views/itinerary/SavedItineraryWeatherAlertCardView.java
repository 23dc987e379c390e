/*
 * Shows one saved itinerary weather alert as a card and lets the user edit its departure time,
 * date, weekdays, persistence, activation, flexibility and notification delay, or delete it. Every
 * edit follows the same path: remember the old values, change the shared weatherAlert in place,
 * then call sendUpdate with a rollback lambda that restores those values if the remote update
 * fails. displayInformation redraws all widgets from weatherAlert before and after each request,
 * and it reattaches the checkbox, toggle and switch listeners only after setting their state, so a
 * redraw never counts as an edit. The widget fields must be bound and setWeatherAlert called
 * before any handler runs, since the handlers use weatherAlert without null checks.
 */
package fr.nornetor.views.itinerary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.itinerary.SavedItineraryWeatherAlert;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteSavedItineraryWeatherAlertDataSource;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Durations;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.weather.WeatherAlertListener;

import javax.inject.Inject;

import org.joda.time.DateTime;

@AndroidEntryPoint
public class SavedItineraryWeatherAlertCardView extends Hilt_SavedItineraryWeatherAlertCardView {
    /**
     * Tag values put on the seven day toggles so the one shared onWeekdayChangedListener can tell
     * which day changed.
     */
    public enum WEEK_DAYS {
        MONDAY,
        TUESDAY,
        WEDNESDAY,
        THURSDAY,
        FRIDAY,
        SATURDAY,
        SUNDAY
    }

    /**
     * Rollback hook given to sendUpdate; it runs only when the remote update fails, to undo the
     * in-place edit on weatherAlert.
     */
    public interface onUpdateFailedCallBack {
        void onUpdateFailed();
    }
    
    /**
     * Filled in by Hilt injection; used for the remote update and remove calls.
     */
    @Inject
    protected RemoteSavedItineraryWeatherAlertDataSource weatherAlertClient;

    protected TextView txtHour;
    protected TextView txtFlexibility;
    protected TextView txtNotificationPriorDelay;
    protected TextView txtDate;
    protected Switch swcEnable;
    protected ToggleButton tglMonday;
    protected ToggleButton tglTuesday;
    protected ToggleButton tglWednesday;
    protected ToggleButton tglThursday;
    protected ToggleButton tglFriday;
    protected ToggleButton tglSaturday;
    protected ToggleButton tglSunday;
    protected Group grpWeekDays;
    protected Group grpDate;
    protected CheckBox ckbIsPersistent;

    /**
     * The single model instance that every handler changes in place and that sendUpdate sends; it
     * stays null until setWeatherAlert receives a non-null alert.
     */
    protected SavedItineraryWeatherAlert weatherAlert;
    /**
     * Optional; when it is null, a successful deletion notifies nobody.
     */
    protected WeatherAlertListener listener;

    public SavedItineraryWeatherAlertCardView(Context context) {
        super(context);
    }

    public SavedItineraryWeatherAlertCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SavedItineraryWeatherAlertCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWeatherAlertListener(WeatherAlertListener weatherAlertListener) {
        this.listener = weatherAlertListener;
    }

    public void init() {
        // Returns early in the layout editor preview, so no alert display is attempted there.
        if (isInEditMode()) {
            return;
        }

        // Hidden until a weather alert is set; displayInformation() makes the card visible again.
        setVisibility(View.INVISIBLE);
        displayInformation();
    }

    public void updateTime() {
        // The picker opens preset to the alert's current hour and minute.
        Dialogs.timePicker(uiContext, weatherAlert.getHour(), weatherAlert.getMinute(), (hourOfDay, minute) -> {
            // Saved before the change so the rollback passed to sendUpdate can put back the exact
            // previous value.
            String departureTime = weatherAlert.getDepartureTime();

            weatherAlert.setDepartureTime(hourOfDay, minute);

            sendUpdate(() -> weatherAlert.setDepartureTime(departureTime));
        });
    }

    public void updateDate() {
        // The current moment is handed to the date picker as its reference date.
        final DateTime from = new DateTime();

        Dialogs.datePicker(uiContext, from,
                date -> {

                    // Saved before the change so a failed update can restore the previous date
                    // string.
                    String departureDate = weatherAlert.getDepartureDate();

                    weatherAlert.setDepartureDate(date);

                    sendUpdate(() -> weatherAlert.setDepartureDate(departureDate));
                });
    }

    public void deleteWeatherAlert() {
        // The alert is removed remotely only after the user confirms; nothing local changes here,
        // and on success the listener is told through onWeatherAlertRemoved.
        Dialogs.ask(uiContext, appContext.getString(R.string.weather_alerts_action_confirmDeletion_description),
                view -> weatherAlertClient.remove(weatherAlert, new NornetorCallback<SavedItineraryWeatherAlert>() {
                    @Override
                    public void onSuccess(SavedItineraryWeatherAlert response) {
                        onWeatherAlertRemoved();
                    }

                    @Override
                    public void onFailure(ClientFailure ex) {
                        // On failure the alert stays as it was and only an error toast is shown.
                        toastManager.error(R.string.common_error_unknown);
                    }
                }));
    }

    public void onWeatherAlertRemoved() {
        if (listener != null) {
            listener.onWeatherAlertDeleted(weatherAlert);
        }
    }

    /**
     * Lets the user choose how long before departure the notification fires, from four fixed
     * choices stored in seconds (600, 1800, 2700, 3600) to match the minute and hour labels.
     */
    public void updateNotificationPriorDelay() {

        // Both values are saved because this choice may also lower flexibility, and a failed
        // update must restore both.
        final int previousFlexibility = weatherAlert.getFlexibility();
        final int previousNotificationPriorDelay = weatherAlert.getNotificationPriorDelay();

        // Maps the stored delay to the preselected row; a value outside the four choices leaves
        // row 0 (10 minutes) preselected. Example: 1800 seconds gives row 1.
        int index = 0;
        switch (previousNotificationPriorDelay) {
            case 10 * 60:
                index = 0;
                break;
            case 30 * 60:
                index = 1;
                break;
            case 45 * 60:
                index = 2;
                break;
            case 60 * 60:
                index = 3;
                break;
        }

        // Row order must match both switch statements: the nth row here is the nth case above and
        // below.
        final String[] items = new String[]{
                "10 " + appContext.getString(R.string.common_suffix_minutes),
                "30 " + appContext.getString(R.string.common_suffix_minutes),
                "45 " + appContext.getString(R.string.common_suffix_minutes),
                "1 " + appContext.getString(R.string.common_suffix_hours)
        };

        Dialogs.select(
                uiContext,
                appContext.getString(R.string.common_notification_one),
                items,
                index,
                which -> {
                    int notificationPriorDelay;

                    switch (which) {
                        case 0:
                            notificationPriorDelay = 10 * 60;
                            break;
                        case 1:
                            notificationPriorDelay = 30 * 60;
                            break;
                        case 2:
                            notificationPriorDelay = 45 * 60;
                            break;
                        case 3:
                            notificationPriorDelay = 60 * 60;
                            break;
                        // Any row outside 0..3 keeps the old delay.
                        default:
                            notificationPriorDelay = previousNotificationPriorDelay;
                            break;
                    }

                    weatherAlert.setNotificationPriorDelay(notificationPriorDelay);

                    // Keeps flexibility no larger than the notification delay. Example:
                    // flexibility 3600 with a new delay of 600 lowers flexibility to 600.
                    if (weatherAlert.getFlexibility() > weatherAlert.getNotificationPriorDelay()) {
                        weatherAlert.setFlexibility(weatherAlert.getNotificationPriorDelay());
                    }

                    // The rollback restores both fields, since the clamp above may have changed
                    // flexibility too.
                    sendUpdate(() -> {
                        weatherAlert.setNotificationPriorDelay(previousNotificationPriorDelay);
                        weatherAlert.setFlexibility(previousFlexibility);
                    });
                });
    }

    /**
     * Same flow as updateNotificationPriorDelay, but for flexibility, with an extra description
     * line in the dialog.
     */
    public void updateFlexibility() {

        final int previousFlexibility = weatherAlert.getFlexibility();
        final int previousNotificationPriorDelay = weatherAlert.getNotificationPriorDelay();

        // An unmatched stored flexibility preselects row 0; 2700 seconds preselects row 2.
        int index = 0;
        switch (previousFlexibility) {
            case 10 * 60:
                index = 0;
                break;
            case 30 * 60:
                index = 1;
                break;
            case 45 * 60:
                index = 2;
                break;
            case 60 * 60:
                index = 3;
                break;
        }

        final String[] items = new String[]{
                "10 " + appContext.getString(R.string.common_suffix_minutes),
                "30 " + appContext.getString(R.string.common_suffix_minutes),
                "45 " + appContext.getString(R.string.common_suffix_minutes),
                "1 " + appContext.getString(R.string.common_suffix_hours)
        };

        Dialogs.select(
                uiContext,
                appContext.getString(R.string.weather_alerts_flexibility),
                appContext.getString(R.string.weather_alerts_savedItinerary_flexibility_description),
                items,
                index,
                which -> {
                    int flexibility;

                    switch (which) {
                        case 0:
                            flexibility = 10 * 60;
                            break;
                        case 1:
                            flexibility = 30 * 60;
                            break;
                        case 2:
                            flexibility = 45 * 60;
                            break;
                        case 3:
                            flexibility = 60 * 60;
                            break;
                        default:
                            flexibility = previousFlexibility;
                            break;
                    }

                    weatherAlert.setFlexibility(flexibility);

                    // Keeps the same rule from the other side: raising flexibility pushes the
                    // notification delay up to match. Example: delay 600 and a new flexibility of
                    // 2700 make the delay 2700.
                    if (weatherAlert.getNotificationPriorDelay() < weatherAlert.getFlexibility()) {
                        weatherAlert.setNotificationPriorDelay(weatherAlert.getFlexibility());
                    }

                    sendUpdate(() -> {
                        weatherAlert.setFlexibility(previousFlexibility);
                        weatherAlert.setNotificationPriorDelay(previousNotificationPriorDelay);
                    });
                });
    }

    /**
     * Redraws every widget from weatherAlert; it is called after each change and again when the
     * request ends.
     */
    public void displayInformation() {

        // A null txtHour means the widgets are not bound yet and a null alert means none was set;
        // in either case nothing changes, so the INVISIBLE state from init holds until both exist.
        if (txtHour == null || weatherAlert == null) {
            return;
        }

        setVisibility(View.VISIBLE);

        // Inactive alerts are drawn at 40% opacity.
        setAlpha(weatherAlert.isActive() ? 1f : 0.4f);

        txtHour.setText(weatherAlert.getDisplayableDepartureTime());
        txtFlexibility.setText(appContext.getString(R.string.weather_alerts_flexibility) + " : " + Durations.format(weatherAlert.getFlexibility()));
        txtNotificationPriorDelay.setText(appContext.getString(R.string.common_notification_one) + " : " + Durations.format(weatherAlert.getNotificationPriorDelay()) + " " + appContext.getString(R.string.common_before));

        // Goes through the helper so setting the state does not fire the persistence listener and
        // send an update.
        updatePersistentCheckbox(ckbIsPersistent, weatherAlert.isPersistent());
        updateEnableSwitch(swcEnable, weatherAlert.isActive());
        // Persistent alerts show the day toggles and hide the date; one-off alerts show the date
        // and hide the days.
        grpWeekDays.setVisibility(weatherAlert.isPersistent() ? View.VISIBLE : View.GONE);
        // Shows a prompt to pick a date when no date is stored.
        txtDate.setText(!Strings.isNullOrEmpty(weatherAlert.getDepartureDate()) ? weatherAlert.getDepartureDate() : appContext.getString(R.string.weather_alerts_action_selectDate));
        grpDate.setVisibility(weatherAlert.isPersistent() ? View.GONE : View.VISIBLE);

        // Each tag is set before updateWeekdayCheckbox reattaches the listener, because
        // onWeekdayChangedListener casts the tag to find the day.
        tglMonday.setTag(WEEK_DAYS.MONDAY);
        updateWeekdayCheckbox(tglMonday, weatherAlert.getOnMonday());
        tglTuesday.setTag(WEEK_DAYS.TUESDAY);
        updateWeekdayCheckbox(tglTuesday, weatherAlert.getOnTuesday());
        tglWednesday.setTag(WEEK_DAYS.WEDNESDAY);
        updateWeekdayCheckbox(tglWednesday, weatherAlert.getOnWednesday());
        tglThursday.setTag(WEEK_DAYS.THURSDAY);
        updateWeekdayCheckbox(tglThursday, weatherAlert.getOnThursday());
        tglFriday.setTag(WEEK_DAYS.FRIDAY);
        updateWeekdayCheckbox(tglFriday, weatherAlert.getOnFriday());
        tglSaturday.setTag(WEEK_DAYS.SATURDAY);
        updateWeekdayCheckbox(tglSaturday, weatherAlert.getOnSaturday());
        tglSunday.setTag(WEEK_DAYS.SUNDAY);
        updateWeekdayCheckbox(tglSunday, weatherAlert.getOnSunday());
    }

    /**
     * Detaching the listener before setChecked keeps a redraw from looking like a user change;
     * otherwise each redraw that changed the state would start another sendUpdate.
     */
    public final void updatePersistentCheckbox(CheckBox checkBox, boolean isChecked) {
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        checkBox.setOnCheckedChangeListener(onPersistentChangeListener);
    }

    /**
     * Same detach, set, reattach pattern; the text is white when the day is on and very dark gray
     * when it is off.
     */
    public final void updateWeekdayCheckbox(ToggleButton toggleButton, boolean isChecked) {
        toggleButton.setOnCheckedChangeListener(null);
        toggleButton.setChecked(isChecked);
        toggleButton.setTextColor(isChecked ?  ContextCompat.getColor(appContext, R.color.primary_white) : ContextCompat.getColor(appContext, R.color.primary_very_dark_gray) );
        toggleButton.setOnCheckedChangeListener(onWeekdayChangedListener);
    }
    /**
     * Same pattern for the activation switch.
     */
    public final void updateEnableSwitch(Switch switchView, boolean isChecked) {
        switchView.setOnCheckedChangeListener(null);
        switchView.setChecked(isChecked);
        switchView.setOnCheckedChangeListener(onActiveChangedListener);
    }

    /**
     * Switching between persistent and one-off clears the departure date in both directions; the
     * rollback restores both the flag and the previous date.
     */
    public CompoundButton.OnCheckedChangeListener onPersistentChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
            final String departureDate = weatherAlert.getDepartureDate();
            weatherAlert.setPersistent(isChecked);
            weatherAlert.setDepartureDate((DateTime)null);

            sendUpdate(() -> {
                weatherAlert.setPersistent(!isChecked);
                weatherAlert.setDepartureDate(departureDate);
            });
        }
    };

    /**
     * Shared by all seven day toggles; the day comes from the tag set in displayInformation.
     */
    public CompoundButton.OnCheckedChangeListener onWeekdayChangedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {

            final WEEK_DAYS weekDay = (WEEK_DAYS) buttonView.getTag();

            switch (weekDay) {
                case MONDAY:
                    weatherAlert.setOnMonday(isChecked);
                    break;
                case TUESDAY:
                    weatherAlert.setOnTuesday(isChecked);
                    break;
                case WEDNESDAY:
                    weatherAlert.setOnWednesday(isChecked);
                    break;
                case THURSDAY:
                    weatherAlert.setOnThursday(isChecked);
                    break;
                case FRIDAY:
                    weatherAlert.setOnFriday(isChecked);
                    break;
                case SATURDAY:
                    weatherAlert.setOnSaturday(isChecked);
                    break;
                case SUNDAY:
                    weatherAlert.setOnSunday(isChecked);
                    break;
            }

            // On failure the toggle is flipped back with its listener detached so the revert does
            // not send another update, and the model flag is restored in the same step.
            sendUpdate(() -> {
                buttonView.setOnCheckedChangeListener(null);
                switch (weekDay) {
                    case MONDAY:
                        weatherAlert.setOnMonday(!isChecked);
                        tglMonday.setChecked(!isChecked);
                        break;
                    case TUESDAY:
                        weatherAlert.setOnTuesday(!isChecked);
                        tglTuesday.setChecked(!isChecked);
                        break;
                    case WEDNESDAY:
                        weatherAlert.setOnWednesday(!isChecked);
                        tglWednesday.setChecked(!isChecked);
                        break;
                    case THURSDAY:
                        weatherAlert.setOnThursday(!isChecked);
                        tglThursday.setChecked(!isChecked);
                        break;
                    case FRIDAY:
                        weatherAlert.setOnFriday(!isChecked);
                        tglFriday.setChecked(!isChecked);
                        break;
                    case SATURDAY:
                        weatherAlert.setOnSaturday(!isChecked);
                        tglSaturday.setChecked(!isChecked);
                        break;
                    case SUNDAY:
                        weatherAlert.setOnSunday(!isChecked);
                        tglSunday.setChecked(!isChecked);
                        break;
                }
                buttonView.setOnCheckedChangeListener(onWeekdayChangedListener);
            });
        }
    };

    /**
     * Turns the alert on or off; displayInformation fades the card when it is off.
     */
    public CompoundButton.OnCheckedChangeListener onActiveChangedListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {

            weatherAlert.setActive(isChecked);

            sendUpdate(() -> {
                weatherAlert.setActive(!isChecked);

                // Update switch without trigger the onCheckedChangeListener
                swcEnable.setOnCheckedChangeListener(null);
                buttonView.setChecked(false);
                swcEnable.setOnCheckedChangeListener(onActiveChangedListener);
            });
        }
    };

    /**
     * Redraws first so the edit shows at once, then sends the whole alert to the server; on
     * success it redraws again.
     */
    public void sendUpdate(final onUpdateFailedCallBack callback) {
        displayInformation();

        weatherAlertClient.update(weatherAlert, new NornetorCallback<SavedItineraryWeatherAlert>() {
            @Override
            public void onSuccess(SavedItineraryWeatherAlert response) {
                displayInformation();
            }

            @Override
            public void onFailure(ClientFailure ex) {
                // The rollback runs before the redraw so the card shows the restored values; a
                // null callback leaves the edit in place.
                if (callback != null) {
                    callback.onUpdateFailed();
                }

                displayInformation();
                toastManager.error(R.string.common_error_unknown);
            }
        });
    }

    /**
     * A null argument is ignored and the current alert, if any, keeps showing.
     */
    public void setWeatherAlert(SavedItineraryWeatherAlert weatherAlert) {
        if (weatherAlert != null) {
            this.weatherAlert = weatherAlert;
            displayInformation();
        }
    }
}
