package fr.nornetor.services;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fr.nornetor.core.account.SharedPrefsAccountManager;
import fr.nornetor.core.utils.Notifications;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.modules.MainModule;

/**
 * Handles incoming FCM messages and token refreshes. It is not wired through Dagger and builds its
 * own dependencies.
 */
public class FirebaseNotificationHandleService extends FirebaseMessagingService {

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Both strings stay empty unless the message carries a notification payload.
        String title = "";
        String body = "";

        // RemoteMessage : Notification & Data
        String broadCastMessage = "From: " + remoteMessage.getFrom();

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            String dataPayload = "Message data payload: " + remoteMessage.getData();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            String notificationBody = "Message Notification Body: " + remoteMessage.getNotification().getBody();
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
            // Title and body are taken from the notification as sent, with no defaults filled in.
            sendNotification(title, body);
        }
    }

    /**
     * Called when a new FCM token is generated.
     *
     * @param token generated token.
     */
    @Override
    public void onNewToken(String token) {
        String refreshedToken = "Refreshed token: " + token;
        // The token is only stored locally here, through the shared preferences account manager.
        sendRegistrationToServer(token);
    }

    /**
     * Stores the refreshed FCM token in the shared preferences account.
     *
     * @param token refreshed FCM token.
     */
    public final void sendRegistrationToServer(String token) {
        //Store registered fmc token.
        SharedPreferencesRepository prefRepo = MainModule.staticProvideSharedPreferenceRepository(getApplicationContext());
        // A new account manager is created for each token, backed by the statically provided
        // preferences repository, because this service has no injected fields.
        SharedPrefsAccountManager mgr = new SharedPrefsAccountManager(getApplicationContext(), prefRepo);
        mgr.saveDeviceNotificationToken(token);
    }

    /**
     * Method to send notifications using {@link Notifications} class.
     *
     * @param title string title for the notification.
     * @param body  string for the notification body.
     */
    public final void sendNotification(String title, String body) {
        // Every displayed message goes through the weather alert notification, whatever its
        // content.
        Notifications.displayWeatherAlert(getApplicationContext(), title, body);
    }
}
