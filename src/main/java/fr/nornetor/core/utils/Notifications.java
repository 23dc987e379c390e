/*
 * Builds, posts and cancels the app's Android notifications: turn-by-turn navigation and its pause
 * state, recording progress and upload failure, route recalculation, weather alerts, ride steps,
 * user annotations and prompts to continue navigation. NavigationInstructionBuilder fills a single
 * NotificationCompat.Builder from a NavigationProgress and returns it for the caller to post,
 * while the static display methods build and post in one step. Each posted notification is keyed
 * by a tag and id pair, and the cancel methods clear those same pairs. Channel ids are derived
 * from the package and app version, and the matching create...IfNeeded method should have run so
 * the channel exists before posting. Every display and cancel method catches its exceptions and
 * hands them to ExceptionsHandler rather than throwing.
 */
package fr.nornetor.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import fr.nornetor.R;
import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryBikeType;
import fr.nornetor.core.itinerary.ItineraryInstructionType;
import fr.nornetor.core.itinerary.ItinerarySection;
import fr.nornetor.core.itinerary.TransportMode;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionAndroidExtensionsKt;
import fr.nornetor.core.itinerary.extensions.ItineraryInstructionTypeAndroidExtensionsKt;
import fr.nornetor.core.navigation.NavigationProgress;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextItineraryIntentService;
import fr.nornetor.services.NotificationActionContinueNavigationUsingNextSectionIntentService;
import fr.nornetor.services.NotificationActionResumeNavigationIntentService;
import fr.nornetor.services.NotificationActionShowRideStepIntentService;
import fr.nornetor.services.NotificationActionShowUserPoiAnnotationIntentService;
import fr.nornetor.services.NotificationActionStopBikeActivityIntentService;
import fr.nornetor.services.NotificationActionStopNavigationIntentService;
import fr.nornetor.views.MainActivity_;
import fr.telronex.nornetor.UserTraceValidator;
import fr.telronex.nornetor.data.userTraceRecording.LiveStats;
import fr.telronex.nornetor.units.Distances;

import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;

public class Notifications {
    /**
     * Holds one navigation notification builder and the progress it renders. Set options with
     * enableSound or reuseBuilder first, then call build or buildPause. Both mutate the same
     * builder and return it, so a call to one after the other keeps anything the second call
     * doesn't overwrite, such as the big-text style that only build sets.
     */
    public static class NavigationInstructionBuilder {
        /**
         * Created in the constructor on the navigation channel and replaced wholesale by
         * reuseBuilder.
         */
        public NotificationCompat.Builder builder;
        public Context context;
        public NavigationProgress state;
        /**
         * Starts false. When true, build and buildPause add DEFAULT_SOUND to the builder's
         * defaults.
         */
        public boolean enableSound;
        /**
         * This field and the next are scratch values that build overwrites on every call; they are
         * public but carry no state between calls.
         */
        public SpannableStringBuilder content;
        public SpannableString spannableStringWithStyle;

        /**
         * Starts true and is cleared only by reuseBuilder, with no way to set it back on the same
         * instance.
         */
        public boolean isReusing = true;

        public NavigationInstructionBuilder(Context context, NavigationProgress state) {
            // The stored context is the application context, but the builder below is created with
            // the context exactly as passed in.
            this.context = context.getApplicationContext();
            this.state = state;

            // The builder field has no initializer, so this check always passes here and every
            // instance starts with a fresh builder.
            if (builder == null) {
                builder = new NotificationCompat.Builder(context, getNavigationChannelId(context));
            }
        }

        public void enableSound() {
            enableSound = true;
        }

        /**
         * Swaps in a builder supplied by the caller. The flag change means later build or
         * buildPause calls don't append a stop action to it.
         */
        public void reuseBuilder(NotificationCompat.Builder builder) {
            this.builder = builder;
            isReusing = false;
        }

        /**
         * Renders the current instruction into the builder and returns it, or returns null if any
         * step throws. Callers must check for null before posting.
         */
        public NotificationCompat.Builder build() {
            try {
                content = new SpannableStringBuilder();

                // The instruction at index 0 is phrased as a cardinal direction. Every later
                // instruction uses the regular readable form.
                if (state.getCurrentInstruction().getIndex() == 0) {
                    content.append(ItineraryInstructionAndroidExtensionsKt.toReadableCardinalDirectionString(state.getCurrentInstruction(), context));
                } else {
                    content.append(ItineraryInstructionAndroidExtensionsKt.toReadableString(state.getCurrentInstruction(), context));
                }

                // The body reads as the instruction, a blank line, the arrival-distance label with
                // its bold value, a line break, then the ETA label with its bold value.
                content.append("\n\n");
                content.append(context.getString(R.string.navigation_instruction_arrival_distance));
                content.append(" ");
                // Each value gets its own SpannableString so that the bold span covers only the
                // value (0 to its length) and not the label before it.
                spannableStringWithStyle = new SpannableString(Distances.INSTANCE.format(state.getDistanceToArrival(), false, false));
                spannableStringWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringWithStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append(spannableStringWithStyle);
                content.append("\n");
                content.append(context.getString(R.string.navigation_instruction_arrival_eta));
                content.append(" ");
                // The arrival instant is converted to epoch milliseconds, then to a Joda DateTime,
                // then to a java.util.Date, which is the form DateUtils.toEta takes.
                spannableStringWithStyle = new SpannableString(DateUtils.toEta(new DateTime(state.getEstimatedDateOfArrival().toEpochMilliseconds()).toDate()));
                spannableStringWithStyle.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringWithStyle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                content.append(spannableStringWithStyle);

                // BigTextStyle lets the multi-line body show in full when the notification is
                // expanded.
                NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle().bigText(content);

                // On a paired watch, the app icon is hidden and an icon for the instruction type
                // is shown instead.
                NotificationCompat.WearableExtender wearableExtender =
                        new NotificationCompat.WearableExtender()
                                .setHintHideIcon(true)
                                .setContentIcon(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawableForWatchNotification(state.getCurrentInstruction().getType()));

                // REORDER_TO_FRONT brings an existing activity instance forward rather than
                // stacking a new one.
                Intent intent = new Intent(context, MainActivity_.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

                // Request code 0 with FLAG_UPDATE_CURRENT returns the same PendingIntent that
                // buildPause uses for this intent, updated in place rather than duplicated.
                PendingIntent main = PendingIntent.getActivity(context, 0, intent, flags);

                builder
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawable(state.getCurrentInstruction().getType())))
                        .setAutoCancel(true)
                        .setStyle(style)
                        .setVibrate(null)
                        .extend(wearableExtender)
                        .setColor(ContextCompat.getColor(context, R.color.primary_main_blue))
                        .setContentIntent(main);

                // Later updates to an already-shown notification don't alert again, so the
                // optional sound plays only when it first appears.
                builder.setOnlyAlertOnce(true);
                if (enableSound) {
                    builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
                }
                builder.setChannelId(Notifications.getNavigationChannelId(context));
                builder.setSmallIcon(ItineraryInstructionTypeAndroidExtensionsKt.getResourceDrawableForNotification(state.getCurrentInstruction().getType()));

                String name = ItineraryInstructionAndroidExtensionsKt.getRoadName(state.getCurrentInstruction(), context);
                // The road name becomes the title only when it is non-empty and the instruction is
                // GO_STRAIGHT, HEAD_ON or LEAVE_AGAINST_ALLOWED_DIRECTION. For example, a turn
                // instruction on a named road still gets the formatted distance to the next
                // instruction as its title.
                if (!Strings.isNullOrEmpty(name) && (state.getCurrentInstruction().getType().equals(ItineraryInstructionType.GO_STRAIGHT)
                        || state.getCurrentInstruction().getType().equals(ItineraryInstructionType.HEAD_ON)
                        || state.getCurrentInstruction().getType().equals(ItineraryInstructionType.LEAVE_AGAINST_ALLOWED_DIRECTION))) {
                    builder.setContentTitle(name);
                } else {
                    builder.setContentTitle(Distances.INSTANCE.format(state.getDistanceToNextInstruction(), false, false));
                }

                // The stop action is only added when no builder was handed over through reuseBuilder()
                if (isReusing) {
                    Intent stopNavigationServiceIntent = new Intent(context, NotificationActionStopNavigationIntentService.class);
                    // Request code 2401 is also used for the resume action in buildPause. The
                    // intents target different service classes, so the two PendingIntents stay
                    // distinct. FLAG_ONE_SHOT lets this action fire only once.
                    PendingIntent stopPendingIntent = PendingIntent.getService(context, 2401, stopNavigationServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(R.drawable.ic_notif_close, context.getString(R.string.navigation_action_stop), stopPendingIntent);
                }

                return builder;

            } catch (Exception e) {
                // Any failure is reported here and falls through to the null return below.
                ExceptionsHandler.handle(e);
            }

            return null;
        }

        /**
         * Treats the pause as manual, which gives it the paused title rather than the
         * automatic-pause one.
         */
        public NotificationCompat.Builder buildPause() {
            return buildPause(false);
        }

        /**
         * An automatic pause (recording paused by activity recognition) is titled as such.
         */
        public NotificationCompat.Builder buildPause(boolean isAutomatic) {
            // Replaces the icons, title and content intent with pause visuals. The text body is
            // not reset, and the resume action is added on every call.
            try {
                NotificationCompat.WearableExtender wearableExtender =
                        new NotificationCompat.WearableExtender()
                                .setHintHideIcon(true)
                                .setContentIcon(R.drawable.ic_navigation_pause);

                Intent intent = new Intent(context, MainActivity_.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Uses the same request code 0 and flags as build, so both methods share one
                // PendingIntent that opens the main activity.
                PendingIntent main = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                builder
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_navigation_pause))
                        .setAutoCancel(true)
                        .setVibrate(null)
                        .extend(wearableExtender)
                        .setColor(ContextCompat.getColor(context, R.color.primary_main_blue))
                        .setContentIntent(main)
                        .setOnlyAlertOnce(true)
                        .setChannelId(Notifications.getNavigationChannelId(context))
                        .setContentTitle(context.getString(isAutomatic ? R.string.record_automatique_pause : R.string.navigation_instruction_paused))
                        .setSmallIcon(R.drawable.ic_navigation_pause);
                if (enableSound) {
                    builder.setDefaults(NotificationCompat.DEFAULT_SOUND);
                }

                // Because addAction appends, the resume action always comes before the optional
                // stop action.
                Intent resumeNavigationServiceIntent = new Intent(context, NotificationActionResumeNavigationIntentService.class);
                // This shares request code 2401 with the stop action. Each PendingIntent targets
                // its own service class, so neither overwrites the other.
                PendingIntent resumePendingIntent = PendingIntent.getService(context, 2401, resumeNavigationServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                builder.addAction(R.drawable.ic_itinerary_go, context.getString(R.string.common_action_resume), resumePendingIntent);

                if (isReusing) {
                    Intent stopNavigationServiceIntent = new Intent(context, NotificationActionStopNavigationIntentService.class);
                    PendingIntent stopPendingIntent = PendingIntent.getService(context, 2401, stopNavigationServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(R.drawable.ic_notif_close, context.getString(R.string.navigation_action_stop), stopPendingIntent);
                }

                return builder;

            } catch (Exception e) {
                ExceptionsHandler.handle(e);
            }

            return null;
        }
    }

    // region BUILDERS

    public static NotificationCompat.Builder getRecordingNotification(final Context context, String channelId, LiveStats liveStats, Boolean isAutoTracking) {

        // A new builder is made on every call, so this method never accumulates actions across
        // calls.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId);

        // isAutoTracking is unboxed here, so a null value throws NullPointerException. The
        // displayCurrentLiveStats caller catches it. The escaped prefix differs between the two
        // modes.
        if (isAutoTracking) {
            notificationBuilder.setContentTitle("\uFE0F\uD83D\uDFE2 " + context.getString(R.string.notification_livetracking_auto_description));
        } else {
            notificationBuilder.setContentTitle("\uFE0F\uD83D\uDD34 " + context.getString(R.string.notification_livetracking_description));
        }

        SpannableStringBuilder contentText = new SpannableStringBuilder();
        // The body starts as "distance - duration". The cast to long drops any fractional part of
        // the duration before it is formatted.
        contentText.append(Distances.INSTANCE.format(liveStats.getDistance(), false, false)).append(" - ").append(Durations.format((long) liveStats.getDuration()));

        // tapping the notification opens the app on the recording screen
        Uri recordUri = Uri.parse("nornetor.record:RECORD");
        // The launcher intent gets the record URI as its data, so the activity that handles it
        // receives that URI on tap.
        Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        notificationIntent.setData(recordUri);

        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

        // Request code 0 is also used in getRecordingUploadFailedNotification. The two intents
        // carry different data URIs, so each gets its own PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notificationIntent, flags);

        // The battery warning is appended only while the app is not exempt from battery
        // optimisation.
        if (!BatteryOptimisationUtils.isIgnoringBatteryOptimizations(context)) {
            String text = context.getResources().getString(R.string.settings_userTrace_batteryOptimizer_title);
            // The resource text must contain a colon, or splitText[1] throws. For "Title: detail",
            // "Title" is shown bold and red and " detail" bold. Any text after a second colon is
            // dropped.
            String[] splitText = text.split(":");
            SpannableString upToNColon = StringsUtils.stringToBoldSpan(splitText[0]);
            upToNColon.setSpan(new ForegroundColorSpan(Color.RED), 0, upToNColon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.append("\n").append(upToNColon);
            contentText.append(StringsUtils.stringToBoldSpan(splitText[1]));
            contentText.append("\n\n");
        }

        // setOngoing keeps the recording notification from being swiped away while it is shown.
        notificationBuilder
                .setContentText(contentText)
                .setOnlyAlertOnce(true)
                .setChannelId(channelId)
                .setOngoing(true)
                .setColor(ContextCompat.getColor(context, R.color.primary_main_blue))
                .setSmallIcon(R.drawable.ic_notif_logo_nornetor)
                .setContentIntent(intent);

        // Add stop action
        Intent stopBikeActivityIntent = new Intent(context, NotificationActionStopBikeActivityIntentService.class);

        flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

        // Request code 2701 is also used for the ride-step and annotation services. Those target
        // other classes, so the PendingIntents don't collide.
        PendingIntent stopPendingIntent = PendingIntent.getService(context, 2701, stopBikeActivityIntent, flags);
        // Icon 0 adds the stop action as a text-only button.
        notificationBuilder.addAction(0, context.getString(R.string.common_action_stop), stopPendingIntent);

        return notificationBuilder;
    }


    public static NotificationCompat.Builder getRecordingUploadFailedNotification(final Context context, final String channelId, LiveStats liveStats) {
        // Builds a dismissable notification whose title includes the formatted distance. Tapping
        // it opens the launcher activity with the traces URI. Unlike getRecordingNotification, it
        // is neither ongoing nor given a stop action.
        return new NotificationCompat.Builder(context, channelId)
                .setContentTitle(context.getString(R.string.stats_userTrace_upload_failed_notification_title, Distances.INSTANCE.format(liveStats.getDistance(), false, false)))
                .setContentText(context.getString(R.string.stats_userTrace_upload_failed_notification_content))
                .setOnlyAlertOnce(true)
                .setColor(ContextCompat.getColor(context, R.color.primary_main_blue))
                .setSmallIcon(R.drawable.ic_notif_logo_nornetor)
                .setAutoCancel(true)
                .setContentIntent(
                        PendingIntent.getActivity(
                                context, 0,
                                context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).setData(Uri.parse("nornetor.traces:TRACES")),
                                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT)
                );
    }

    // endregion

    // region PUBLIC

    public static void displayRecalculating(Context context) {
        try {
            NotificationManagerCompat notificationManager = getNotificationManager(context);
            // A small title and text notification with no actions or content intent.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNavigationChannelId(context))
                    .setContentTitle(context.getString(R.string.navigation_feedback_tooFar))
                    .setContentText(context.getString(R.string.navigation_feedback_recalculating)
                    );
            // The existing comment below describes how this notification shares its tag and id
            // with the navigation notification.
            builder.setSmallIcon(R.drawable.ic_refresh);
            // Posted with tag "nornetor" and id 2401, the same pair cancelDirection and
            // cancelReCalculating clear. A notification already posted under that pair is
            // replaced.
            notificationManager.notify("nornetor", 2401, builder.build());
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Posted to the weather channel with the body both as the collapsed text and as the expanded
     * big text.
     */
    public static void displayWeatherAlert(Context context, String title, String body) {
        try {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getWeatherChannelId(context))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.ic_notif_logo_nornetor);
            // Id 2601 is fixed, so each new weather alert replaces the previous one rather than
            // stacking.
            getNotificationManager(context).notify("nornetor", 2601, builder.build());
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void displayContinueNavigationUsingNextSection(Context context, SharedPreferencesRepository prefs, ItinerarySection currentSection, ItinerarySection nextSection) {
        try {
            NotificationManagerCompat notificationManager = getNotificationManager(context);
            // The title and the default body are the same string. Only the shared-bike case below
            // changes the body.
            String title = context.getString(R.string.navigation_instruction_continue_confirmation);
            String text = context.getString(R.string.navigation_instruction_continue_confirmation);
            // Short-circuit evaluation means getBikeDetails is read only when the next section's
            // transport mode is BIKE.
            if (nextSection.getTransportMode() == TransportMode.BIKE && nextSection.getBikeDetails().getBikeType() == ItineraryBikeType.SHARED) {
                String s = context.getString(R.string.navigation_instruction_bikeStation_take_confirmation);
                // For example, a resource "Take a [SHARED_BIKE]?" has the placeholder replaced by
                // the bike-station title string. Only that literal token is replaced.
                s = s.replace("[SHARED_BIKE]", context.getString(R.string.poi_bikeStation_title));

                text = s;
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNavigationChannelId(context))
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                    .setContentTitle(title)
                    .setContentText(text);


            builder.setSmallIcon(R.drawable.ic_done);
            Intent continueNavigationServiceIntent = new Intent(context, NotificationActionContinueNavigationUsingNextSectionIntentService.class);
            // The continue and stop actions share request code 2511 but target different service
            // classes, so both remain distinct one-shot PendingIntents.
            PendingIntent continuePendingIntent = PendingIntent.getService(context, 2511, continueNavigationServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_done, context.getString(R.string.account_action_ok), continuePendingIntent);

            Intent stopNavigationServiceIntent = new Intent(context, NotificationActionStopNavigationIntentService.class);
            PendingIntent stopPendingIntent = PendingIntent.getService(context, 2511, stopNavigationServiceIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(R.drawable.ic_notif_close, context.getString(R.string.navigation_action_stop), stopPendingIntent);

            Notification notification = builder.build();
            // Sound and auto-cancel are OR-ed into the built Notification, which keeps any
            // defaults and flags the builder already set.
            notification.defaults |= NotificationCompat.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Tag "nornetor" with id 2511 is the pair cancelContinueNavigationUsingNextSection
            // clears.
            notificationManager.notify("nornetor", 2511, notification);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Same shape as the section prompt, but with id and request code 2512, a different continue
     * service, and no shared-bike wording.
     */
    public static void displayContinueNavigationUsingNextItinerary(Context context, SharedPreferencesRepository prefs, Itinerary currentItinerary, Itinerary nextItinerary) {
        try {
            NotificationManagerCompat notificationManager = getNotificationManager(context);
            String title = context.getString(R.string.navigation_instruction_continue_confirmation);
            String text = context.getString(R.string.navigation_instruction_continue_confirmation);
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                    .bigText(text);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNavigationChannelId(context))
                    .setAutoCancel(true)
                    .setStyle(bigTextStyle)
                    .setContentTitle(title)
                    .setContentText(text);


            builder.setSmallIcon(R.drawable.ic_done);
            Intent continueNavigationServiceIntent = new Intent(context, NotificationActionContinueNavigationUsingNextItineraryIntentService.class);

            int flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

            PendingIntent continuePendingIntent = PendingIntent.getService(context, 2512, continueNavigationServiceIntent, flags);
            builder.addAction(R.drawable.ic_done, context.getString(R.string.account_action_ok), continuePendingIntent);

            Intent stopNavigationServiceIntent = new Intent(context, NotificationActionStopNavigationIntentService.class);

            flags = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

            PendingIntent stopPendingIntent = PendingIntent.getService(context, 2512, stopNavigationServiceIntent, flags);
            builder.addAction(R.drawable.ic_notif_close, context.getString(R.string.navigation_action_stop), stopPendingIntent);

            Notification notification = builder.build();
            notification.defaults |= NotificationCompat.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Tag "nornetor" with id 2512 is the pair cancelContinueNavigationUsingNextItinerary
            // clears.
            notificationManager.notify("nornetor", 2512, notification);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void displayRideStep(Context context, RideStep rideStep) {
        try {
            NotificationManagerCompat notificationManager = getNotificationManager(context);

            // The singular plural form is followed by the step order and title. For example, with
            // order 3 and title "Castle", the title is "<singular form> 3 : Castle".
            String title = context.getResources().getQuantityString(R.plurals.ride_step_android, 1, 1) + " " + rideStep.getOrder() + " : " + rideStep.getTitle();
            String text = rideStep.getDescription();
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                    .bigText(text);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNavigationChannelId(context))
                    .setAutoCancel(true)
                    .setStyle(bigTextStyle)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_poi_to_do_to_see);

            Intent intentDescription = new Intent(context, NotificationActionShowRideStepIntentService.class);
            // The step is attached as an extra. With FLAG_UPDATE_CURRENT on this service and
            // request code, a later call replaces the extra, so tapping an older ride-step
            // notification delivers the latest step.
            intentDescription.putExtra("extra_ride_step", rideStep);

            PendingIntent pi = PendingIntent.getService(context, 2701, intentDescription, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            // The same one-shot PendingIntent serves as both the tap target and the action, so
            // whichever is used first consumes it.
            builder
                    .addAction(R.drawable.ic_notif_description, context.getString(R.string.common_action_moreInfo), pi)
                    .setContentIntent(pi);

            Notification notification = builder.build();
            notification.defaults |= NotificationCompat.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Tag "nornetor" with id 2513 is the pair cancelRideStep clears. A new step replaces
            // the previous one.
            notificationManager.notify("nornetor", 2513, notification);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void displayUserPoiAnnotation(Context context, UserPoiAnnotation poiAnnotation) {
        try {
            NotificationManagerCompat notificationManager = getNotificationManager(context);

            // Like the ride-step title but without an order number, for example "<singular form> :
            // Bench".
            String title = context.getResources().getQuantityString(R.plurals.ride_step_android, 1, 1) + " : " + poiAnnotation.getTitle();
            String text = poiAnnotation.getDescription();
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle()
                    .bigText(text);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, getNavigationChannelId(context))
                    .setAutoCancel(true)
                    .setStyle(bigTextStyle)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setSmallIcon(R.drawable.ic_poi_to_do_to_see);

            Intent intentDescription = new Intent(context, NotificationActionShowUserPoiAnnotationIntentService.class);
            // As with ride steps, FLAG_UPDATE_CURRENT on the shared request code means the latest
            // annotation replaces the extra in any earlier PendingIntent for this service.
            intentDescription.putExtra("extra_user_poi_annotation", poiAnnotation);

            PendingIntent pi = PendingIntent.getService(context, 2701, intentDescription, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            builder
                    .addAction(R.drawable.ic_notif_description, context.getString(R.string.common_action_moreInfo), pi)
                    .setContentIntent(pi);

            Notification notification = builder.build();
            notification.defaults |= NotificationCompat.DEFAULT_SOUND;
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            // Tag "nornetor" with id 2514 is the pair cancelUserPoiAnnotation clears.
            notificationManager.notify("nornetor", 2514, notification);

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void displayCurrentLiveStats(Context context, LiveStats liveStats, Boolean isAutoTracking) {
        try {
            NotificationCompat.Builder b = getRecordingNotification(context, getLiveStatsChannelId(context), liveStats, isAutoTracking);
            // Posted without a tag, so only cancelCurrentLiveStat's untagged cancel of 2701 clears
            // it. cancelNotification's tagged cancel would miss it. Re-posting under the same id
            // updates the notification in place.
            getNotificationManager(context).notify(2701, b.build());

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void displayRecordingUploadFailed(Context context, LiveStats liveStats) {
        try {
            // A null liveStats posts nothing and returns silently.
            if (liveStats == null) {
                return;
            }

            // The upload-failure notice is posted only when the trace's distance, duration, start
            // and end pass this validator.
            UserTraceValidator userTraceValidator = new UserTraceValidator(
                    liveStats.getDistance(),
                    liveStats.getDuration(),
                    2,
                    liveStats.getStartDateTime().toEpochMilliseconds(),
                    liveStats.getEndDateTime().toEpochMilliseconds());

            if (userTraceValidator.isValid()) {
                // The id is the current time in whole seconds, reduced modulo Integer.MAX_VALUE so
                // the cast to int stays non-negative. For example, 5,000,000,000 s becomes
                // 705,032,706. Failures in different seconds stack, while two in the same second
                // replace each other.
                int id = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);
                NotificationCompat.Builder b = getRecordingUploadFailedNotification(context, getPastActivitiesChannelId(context), liveStats);
                getNotificationManager(context).notify("nornetor", id, b.build());
            }

        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }


    // endregion

    // region CHANNELS

    public static void createNavigationNotificationChannelIfNeeded(Context context) {
        // Creation runs only when no channel with the current versioned id exists, so repeated
        // calls don't reset user changes to the channel.
        if (!notificationChannelExists(context, getNavigationChannelId(context))) {
            NotificationChannel channel =
                    new NotificationChannel(
                            getNavigationChannelId(context),
                            context.getString(R.string.settings_notification_channel_navigation_title),
                            NotificationManager.IMPORTANCE_DEFAULT);
            // Default importance with lights and vibration, no launcher badge, and full content
            // visible on the lock screen.
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(false);
            channel.setLightColor(ContextCompat.getColor(context, R.color.primary_main_blue));
            channel.setDescription(context.getString(R.string.settings_notification_channel_navigation_description));
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
    }

    // endregion

    // region CANCEL NOTIFICATION

    public static void cancelDirection(Context context) {
        // Clears tag "nornetor" with id 2401, the same pair cancelReCalculating clears. Either
        // call removes whichever of the two notifications is showing.
        cancelNotification(context, 2401);
    }

    public static void cancelContinueNavigationUsingNextSection(Context context) {
        cancelNotification(context, 2511);
    }

    public static void cancelContinueNavigationUsingNextItinerary(Context context) {
        cancelNotification(context, 2512);
    }

    public static void cancelEnableActivityRecognition(Context context) {
        // Cancels tag "nornetor" with id 2602. No notification in this class is posted under that
        // id.
        cancelNotification(context, 2602);
    }

    public static void cancelCurrentLiveStat(Context context) {
        try {
            // Untagged cancel to match the untagged notify in displayCurrentLiveStats. Going
            // through cancelNotification would add the tag and miss it.
            getNotificationManager(context).cancel(2701);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void cancelPastLiveStat(Context context) {
        // Cancels tag "nornetor" with id 2702. No notification in this class is posted under that
        // id.
        cancelNotification(context, 2702);
    }

    public static void cancelReCalculating(Context context) {
        // Identical to cancelDirection because recalculation and navigation share one tag and id
        // pair.
        cancelNotification(context, 2401);
    }

    public static void cancelRideStep(Context context) {
        cancelNotification(context, 2513);
    }

    public static void cancelUserPoiAnnotation(Context context) {
        cancelNotification(context, 2514);
    }

    public static void cancelNotification(final Context context, int id) {
        try {
            // A notification is matched by tag and id together, so this only reaches notifications
            // posted with tag "nornetor".
            getNotificationManager(context).cancel("nornetor", id);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    // endregion

    // region LIVE STATS NOTIFICATION CHANNEL

    public static void createLiveStatsNotificationChannelIfNeeded(Context context) {
        if (!notificationChannelExists(context, getLiveStatsChannelId(context))) {
            // IMPORTANCE_MIN, together with no sound, lights, vibration or badge, keeps the
            // ongoing recording notification silent.
            NotificationChannel channel = new NotificationChannel(getLiveStatsChannelId(context), context.getString(R.string.settings_notification_channel_liveStats_title), NotificationManager.IMPORTANCE_MIN);
            channel.enableLights(false);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setDescription(context.getString(R.string.settings_notification_channel_liveStats_description));
            channel.setLightColor(ContextCompat.getColor(context, R.color.primary_main_blue));
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
    }

    // endregion

    // region PAST ACTIVITIES CHANNEL

    public static void createPastActivitiesNotificationChannelIfNeeded(Context context) {
        if (!notificationChannelExists(context, getPastActivitiesChannelId(context))) {
            // Same settings as the navigation channel, on its own versioned id, for the
            // upload-failure notices.
            NotificationChannel channel = new NotificationChannel(getPastActivitiesChannelId(context), context.getString(R.string.settings_notification_channel_pastStats_title), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(false);
            channel.setDescription(context.getString(R.string.settings_notification_channel_pastStats_description));
            channel.setLightColor(ContextCompat.getColor(context, R.color.primary_main_blue));
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
    }

    // endregion

    // region BACKGROUND WORK NOTIFICATION CHANNEL

    public static void createBackgroundWorkNotificationChannelIfNeeded(Context context) {
        if (!notificationChannelExists(context, getBackgroundWorkChannelId(context))) {
            // IMPORTANCE_NONE means notifications on this channel are not shown. The lock-screen
            // visibility is private.
            NotificationChannel channel = new NotificationChannel(getBackgroundWorkChannelId(context), context.getString(R.string.settings_notification_channel_backgroundWork_title), NotificationManager.IMPORTANCE_NONE);
            channel.enableLights(false);
            channel.setSound(null, null);
            channel.enableVibration(false);
            channel.setShowBadge(false);
            channel.setDescription(context.getString(R.string.settings_notification_channel_backgroundWork_description));
            channel.setLightColor(ContextCompat.getColor(context, R.color.primary_main_blue));
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
    }

    // endregion

    // region WEATHER NOTIFICATION CHANNEL

    public static void createWeatherNotificationChannelIfNeeded(Context context) {
        if (!notificationChannelExists(context, getWeatherChannelId(context))) {
            // Default importance with lights and vibration but no sound. Lock-screen visibility is
            // private.
            NotificationChannel channel = new NotificationChannel(getWeatherChannelId(context), context.getString(R.string.weather_alerts_title), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setSound(null, null);
            channel.enableVibration(true);
            channel.setShowBadge(false);
            channel.setDescription(context.getString(R.string.settings_notification_channel_weather_description));
            channel.setLightColor(ContextCompat.getColor(context, R.color.primary_main_blue));
            channel.setLockscreenVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(channel);
        }
    }

    // endregion

    // region HELPERS

    public static boolean notificationChannelExists(final Context context, String channelId) {
        try {
            // Scans every channel the app owns for an exact id match. If the lookup throws, it
            // returns false, so callers go on to try creating the channel.
            List<NotificationChannel> channels = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannels();
            for (NotificationChannel channel : channels) {
                if (channel.getId().equals(channelId)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return false;
        }
    }

    public static void removeAllNotificationChannels(Context context) {
        try {
            // Goes through removeNotificationChannel for each channel, including the channels of
            // the current version, so the create...IfNeeded methods must run again before posting.
            List<NotificationChannel> channels = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannels();
            for (NotificationChannel channel : channels) {
                removeNotificationChannel(context, channel.getId());
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static boolean removeNotificationChannel(Context context, String channelId) {
        try {
            // Deletion is skipped only when the SDK level is exactly 30 and the lower-cased brand
            // equals one specific brand string. Every other device deletes the channel.
            boolean isActivityServiceChannel = Build.VERSION.SDK_INT == 30 && Build.BRAND.toLowerCase().contentEquals("xiaomi");
            if (!isActivityServiceChannel) {
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).deleteNotificationChannel(channelId);
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
        // Returns false in every case, including after a successful delete, so the result doesn't
        // report whether anything was removed.
        return false;
    }

    public static NotificationManagerCompat getNotificationManager(Context context) {
        // A new NotificationManagerCompat wrapper is obtained on each call. Nothing is cached in
        // this class.
        return NotificationManagerCompat.from(context);
    }

    // endregion

    // region CHANNEL IDs

    public static String getPastActivitiesChannelId(Context context) {
        // This and the following getters produce "<package>.<kind>_v<version>". A new app version
        // therefore yields new ids, and the create methods make fresh channels instead of reusing
        // an earlier version's channels.
        return AppUtils.getPackage(context) + ".pastactivities_v" + AppUtils.getVersion(context);
    }

    public static String getWeatherChannelId(Context context) {
        return AppUtils.getPackage(context) + ".weather_v" + AppUtils.getVersion(context);
    }

    public static String getNavigationChannelId(Context context) {
        return AppUtils.getPackage(context) + ".navigation_v" + AppUtils.getVersion(context);
    }

    public static String getLiveStatsChannelId(Context context) {
        return AppUtils.getPackage(context) + ".livestats_v" + AppUtils.getVersion(context);
    }

    public static String getBackgroundWorkChannelId(Context context) {
        return AppUtils.getPackage(context) + ".background_v" + AppUtils.getVersion(context);
    }

    // endregion
}
