/*
 * Persists the account in shared preferences, with the user object, the authorization token and
 * the device notification token each under its own key. Saving a non-null notification token also
 * schedules a background upload that runs only with network access. Creating a token requires a
 * stored user, and logging out keeps the notification token.
 */
package fr.nornetor.core.account;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.FirebaseUtils;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;

public class SharedPrefsAccountManager extends CommonAccountManager {

	private static final String USER_PREF_KEY = "user_connected";
	private static final String AUTHORIZATION_TOKEN_PREF_KEY = "user_authorization_token";
	private static final String DEVICE_NOTIFICATION_TOKEN_PREF_KEY = "user_device_notification_token";

	public SharedPreferencesRepository prefs;
	
	public SharedPrefsAccountManager(Context context, SharedPreferencesRepository prefs) {
		super(context);
		this.prefs = prefs;
	}
	
	@Override
	public User getUser() {
		return (User) prefs.getObject(USER_PREF_KEY, User.class);
	}
	@Override
	public void saveUser(User user) {
		// A user lacking both parameters and options is reported but still saved.
		if (user != null && user.getParameters() == null && user.getOptions() == null) {
			ExceptionsHandler.handle(new Exception("We should not get there : " + user));
		}
		prefs.editObject(USER_PREF_KEY, user);
	}
	@Override
	public void unsetUser() {
		// The device notification token is kept, so isDeviceRegistered can stay true after logout.
		prefs.unset(USER_PREF_KEY);
		prefs.unset(AUTHORIZATION_TOKEN_PREF_KEY);
	}
	@Override
	public String getAuthorizationToken() {
		return prefs.getString(AUTHORIZATION_TOKEN_PREF_KEY);
	}
	@Override
	public void saveAuthorizationToken(String token) {
		prefs.editString(AUTHORIZATION_TOKEN_PREF_KEY, token);
	}
	@Override
	public void createDeviceNotificationToken() {
		// With no stored user, no token is requested and nothing is uploaded.
		if (getUser() == null) {
			return;
		}
		// The token arrives asynchronously and goes through saveDeviceNotificationToken, which
		// also schedules its upload.
		FirebaseUtils.getToken(token -> saveDeviceNotificationToken(token));
	}
	@Override
	public void saveDeviceNotificationToken(String deviceNotificationToken) {
		// A null token is still written, but schedules no upload.
		prefs.editString(DEVICE_NOTIFICATION_TOKEN_PREF_KEY, deviceNotificationToken);

		if (deviceNotificationToken != null) {
			// Constrain the worker to only run when network is available.
			Constraints uploadWorkConstraints = new Constraints.Builder()
					.setRequiredNetworkType(NetworkType.CONNECTED)
					.build();

			// Create the worker that will upload the token.
			OneTimeWorkRequest uploadWorkRequest =
					new OneTimeWorkRequest.Builder(UploadFirebaseTokenWorker.class)
							.setConstraints(uploadWorkConstraints)
							.build();

			// Enqueue the work to be performed.
			WorkManager workManager = WorkManager.getInstance(context);
			// Unique work named after the worker class with REPLACE means a newer token replaces
			// any pending upload, so at most one is queued under that name.
			workManager.beginUniqueWork(UploadFirebaseTokenWorker.class.toString(),
					ExistingWorkPolicy.REPLACE, uploadWorkRequest).enqueue();
		}
	}

	@Override
	public String getDeviceNotificationToken() {

		// Null and empty stored values both come back as an empty string, so callers never get
		// null.
		if(!Strings.isNullOrEmpty(prefs.getString(DEVICE_NOTIFICATION_TOKEN_PREF_KEY))) {
			return prefs.getString(DEVICE_NOTIFICATION_TOKEN_PREF_KEY);
		} else {
			return "";
		}
	}

	@Override
	public void removeDeviceNotificationToken() {
		prefs.unset(DEVICE_NOTIFICATION_TOKEN_PREF_KEY);
	}

	@Override
	public boolean isDeviceRegistered() {
		return !Strings.isNullOrEmpty(getDeviceNotificationToken());
	}
}
