/*
 * Reads, updates and deletes the signed-in user's account through HTTP calls declared in
 * UserContract, and keeps the locally stored user in AccountRepository in step with each server
 * answer. Every call is enqueued with a CommonRetrofitCallback, which turns the response into
 * onSuccess or onFailure on a NornetorCallback. Results go to the caller's callback, or else to a
 * bus event for the operations that define one. Fetching the account also pushes, once, any local
 * preference values that differ from their defaults into the server options, tracked by the
 * "USER_OPTIONS_SYNCED" preference flag. Most operations retry retryable failures by calling
 * themselves again with a larger try counter.
 */
package fr.nornetor.core.user.repositories.datasources.remote;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserLogs;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.GetUserFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.GetUserSuccessEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.OnRemoveAccountFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.OnRemoveAccountSuccessEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.UpdateUserParametersFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.UpdateUserParametersSuccessEvent;
import fr.nornetor.core.user.utils.UserOptionsUtils;
import fr.nornetor.core.usertraces.logs.UserTraceLogger;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class RetrofitUserDataSource implements RemoteUserDataSource {

    /**
     * Receives result events when a caller passes no callback, and OnUserAccountUpdatedEvent
     * whenever the stored user changes after a server reply.
     */
    public final AppBus bus;

    public final UserContract client;
    public final AccountRepository accountRepository;
    public final UserTraceLogger traceLogger;
    public final SharedPreferencesRepository prefs;
    public final Context context;

    public RetrofitUserDataSource(Context context, SharedPreferencesRepository prefs, AppBus bus, Retrofit retrofit,
                                  AccountRepository accountRepository, UserTraceLogger traceLogger) {
        this.context = context;
        this.prefs = prefs;
        this.bus = bus;
        // The proxy is built once from the injected Retrofit, so base URL, converters and HTTP
        // client all come from that instance.
        this.client = retrofit.create(UserContract.class);
        this.accountRepository = accountRepository;
        this.traceLogger = traceLogger;
    }

    @Override
    public void getUserAccount(final String userId, final NornetorCallback<User> callback) {
        // Public entry point, which starts at try 0.
        getUserAccount(userId, callback, 0);
    }

    /**
     * tryNumber counts retries already made: a retryable failure at 0, 1 or 2 triggers another
     * request, so at most four requests are sent in all, and a failure at 3 is final.
     */
    public void getUserAccount(final String userId, final NornetorCallback<User> callback, final int tryNumber) {
        // A null or empty id fails at once with UNKNOWN and sends no request.
        if (Strings.isNullOrEmpty(userId)) {
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.UNKNOWN, "GetUserAccount - userIdIsNull");

            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new GetUserFailedEvent(failure));
            }
            return;
        }

        client.getUser(userId).enqueue(new CommonRetrofitCallback<User>(new NornetorCallback<User>() {

            @Override
            public void onSuccess(User user) {
                // The server copy is stored before the preference merge below, so the repository
                // holds a fresh user even when no merge happens.
                RetrofitUserDataSource.this.accountRepository.saveUser(user);

                // The merge runs only until the flag is set to true, either at once when nothing
                // differs or when the options push succeeds.
                if (! RetrofitUserDataSource.this.prefs.getBoolean("USER_OPTIONS_SYNCED")) {
                    // Push local prefs that differ from defaults to the server; on failure the fetched options overwrite them

                    boolean dirty = false;

                    // Each preference key is read from a string resource. Only a value that
                    // differs from its default overwrites the matching server option; for example,
                    // a local voice guide setting left at the default keeps the server's
                    // vocalGuide.
                    boolean voiceGuide = RetrofitUserDataSource.this.prefs.getBoolean(RetrofitUserDataSource.this.context.getString(R.string.prefs_navigation_voice_guide_value));
                    if (voiceGuide != UserOptionsUtils.defaultVocalGuidePrefsValue()) {
                        user.getOptions().vocalGuide = voiceGuide;
                        dirty = true;
                    }

                    boolean vibrations = RetrofitUserDataSource.this.prefs.getBoolean(RetrofitUserDataSource.this.context.getString(R.string.prefs_navigation_vibrations_value));
                    if (vibrations != UserOptionsUtils.defaultVibrationsPrefsValue()) {
                        user.getOptions().vibrations = vibrations;
                        dirty = true;
                    }

                    boolean recalcul = RetrofitUserDataSource.this.prefs.getBoolean(RetrofitUserDataSource.this.context.getString(R.string.prefs_navigation_recalculate_value));
                    if (recalcul != UserOptionsUtils.defaultRecalculPrefsValue()) {
                        user.getOptions().automaticRecalcul = recalcul;
                        dirty = true;
                    }

                    boolean notifications = RetrofitUserDataSource.this.prefs.getBoolean(RetrofitUserDataSource.this.context.getString(R.string.prefs_navigation_notifications_value));
                    if (notifications != UserOptionsUtils.defaultNotificationsPrefsValue()) {
                        user.getOptions().notifications = notifications;
                        dirty = true;
                    }

                    boolean saveTraces = RetrofitUserDataSource.this.prefs.getBoolean(RetrofitUserDataSource.this.context.getString(R.string.prefs_user_traces_enable_save_value));
                    if (saveTraces != UserOptionsUtils.defaultSaveTracesPrefsValue()) {
                        user.getOptions().saveTraces = saveTraces;
                        dirty = true;
                    }

                    boolean activityDetection = RetrofitUserDataSource.this.prefs.getBoolean(RetrofitUserDataSource.this.context.getString(R.string.prefs_user_traces_enable_activity_detection_value));
                    if (activityDetection != UserOptionsUtils.defaultActivityDetectionPrefsValue()) {
                        user.getOptions().activityDetection = activityDetection;
                        dirty = true;
                    }

                    // When something changed, the merged user is stored locally and then sent. The
                    // flag is set only in the push's onSuccess, so a failed push leaves the sync
                    // pending and it runs again on the next successful fetch.
                    if (dirty) {
                        RetrofitUserDataSource.this.accountRepository.saveUser(user);
                        // On success updateUserOptions also replaces the options of the
                        // repository's user with the server result and posts
                        // OnUserAccountUpdatedEvent. This call runs asynchronously, after the code
                        // below has already returned the user.
                        RetrofitUserDataSource.this.updateUserOptions(user, user.getOptions(), new NornetorCallback<UserOptions>() {
                            @Override
                            public void onSuccess(UserOptions value) {
                                RetrofitUserDataSource.this.prefs.editBoolean("USER_OPTIONS_SYNCED", true);
                            }

                            @Override
                            public void onFailure(ClientFailure failure) {
                            }
                        });
                    } else {
                        // With no value different from its default there is nothing to push, so
                        // the sync is marked done directly.
                        RetrofitUserDataSource.this.prefs.editBoolean("USER_OPTIONS_SYNCED", true);
                    }

                }

                // Write the user options to shared prefs
                UserOptionsUtils.toSharedPrefs(RetrofitUserDataSource.this.context, RetrofitUserDataSource.this.prefs, user.getOptions());

                // The callback takes priority; the bus event is posted only when no callback was
                // given.
                if (callback != null) {
                    callback.onSuccess(user);
                } else {
                    RetrofitUserDataSource.this.bus.post(new GetUserSuccessEvent(user));
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // Retryable failures re-enter this method with the same id and callback, so the
                // caller sees only the final outcome.
                if (failure.isRetryable() && tryNumber < 3) {
                    getUserAccount(userId, callback, tryNumber + 1);
                } else {
                    // Only UNAUTHORIZED, FORBIDDEN and NOT_FOUND, once no retry is left, drop the
                    // stored user. Other final failures keep the cached account.
                    if (failure.getType() == ClientFailure.Type.UNAUTHORIZED
                            || failure.getType() == ClientFailure.Type.FORBIDDEN
                            || failure.getType() == ClientFailure.Type.NOT_FOUND ) {
                        RetrofitUserDataSource.this.accountRepository.unsetUser();
                    }
                    if (callback != null) {
                        callback.onFailure(failure);
                    } else {
                        RetrofitUserDataSource.this.bus.post(new GetUserFailedEvent(failure));
                    }
                }
            }
        }));
    }

    @Override
    public void updateUserParameters(final User user, final UserParameters parameters, final NornetorCallback<UserParameters> callback) {
        // A missing user or parameters object fails with BAD_REQUEST and sends no request.
        if (user == null || parameters == null) {
            final ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "parameters is null");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new UpdateUserParametersFailedEvent(failure));
            }
            return;
        }

        client.updateUserParameters(user.getId(), parameters).enqueue(new CommonRetrofitCallback<UserParameters>(new NornetorCallback<UserParameters>() {
            @Override
            public void onSuccess(UserParameters result) {
                // The result is applied to the user currently held by the repository, not to the
                // user argument, and that user is then saved again.
                User user = accountRepository.getUser();
                user.setParameters(result);

                accountRepository.saveUser(user);

                // The update event is posted before the caller is told, so listeners see the saved
                // user first.
                bus.post(new OnUserAccountUpdatedEvent());

                if (callback != null) {
                    callback.onSuccess(result);
                } else {
                    bus.post(new UpdateUserParametersSuccessEvent(result));
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                } else {
                    bus.post(new UpdateUserParametersFailedEvent(failure));
                }
            }
        }));
    }

    @Override
    public void updateUserOptions(final User user, final UserOptions parameters, final NornetorCallback<UserOptions> callback) {
        // Unlike the parameters update, this method has no bus events. With a null callback, the
        // validation failure and both server outcomes below go unreported.
        if (user == null || parameters == null) {
            final ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "parameters is null");
            if (callback != null) {
                callback.onFailure(failure);
            }
            return;
        }

        client.updateUserOptions(user.getId(), parameters).enqueue(new CommonRetrofitCallback<UserOptions>(new NornetorCallback<UserOptions>() {
            @Override
            public void onSuccess(UserOptions result) {
                User user = accountRepository.getUser();
                // Replaces the stored user's options with what the server returned, which may
                // differ from the options that were sent.
                user.setOptions(result);

                accountRepository.saveUser(user);

                bus.post(new OnUserAccountUpdatedEvent());

                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }

    @Override
    public void deleteAccount(final NornetorCallback<ResponseBody> callback) {
        deleteAccount(callback, 0);
    }

    /**
     * The target account is the repository's current user, read again on each retry.
     */
    private void deleteAccount(final NornetorCallback<ResponseBody> callback, final int tryNumber) {
        final User user = accountRepository.getUser();

        if (user == null) {
            // No stored user means there is no id to delete, so the call fails with BAD_REQUEST
            // and sends no request.
            ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "user does not exists");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                bus.post(new OnRemoveAccountFailedEvent(failure));
            }
            return;
        }

        client.deleteAccount(user.getId()).enqueue(new CommonRetrofitCallback<ResponseBody>(new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody value) {
                // The local user is cleared only after the server confirms the deletion, then the
                // update event and a trace entry follow.
                accountRepository.unsetUser();

                bus.post(new OnUserAccountUpdatedEvent());

                traceLogger.addActivityTransitionInfo("[User] User deleted account");

                if (callback != null) {
                    callback.onSuccess(value);
                } else {
                    bus.post(new OnRemoveAccountSuccessEvent());
                }
            }

            @Override
            public void onFailure(final ClientFailure failure) {
                // Same retry rule as getUserAccount: up to three retries, four requests in all.
                if (failure.isRetryable() && tryNumber < 3) {
                    deleteAccount(callback, tryNumber + 1);
                } else {
                    if (callback != null) {
                        callback.onFailure(failure);
                    } else {
                        bus.post(new OnRemoveAccountFailedEvent(failure));
                    }
                }
            }
        }));
    }

    @Override
    public void sendUserLogs(final String userLogs, final NornetorCallback<ResponseBody> callback) {
        sendUserLogs(userLogs, callback, 0);
    }

    private void sendUserLogs(final String userLogs, final NornetorCallback<ResponseBody> callback, final int tryNumber) {
        // With no stored user this returns at once and the callback is never called.
        if (accountRepository.getUser() == null) return;
        // An exception thrown while building or enqueuing the request goes to ExceptionsHandler,
        // and the callback is not called in that case.
        try {

            UserLogs userLogsObj = new UserLogs();
            // The raw log text is wrapped in a UserLogs object, which becomes the request body.
            userLogsObj.logs = userLogs;

            client.sendUserLogs(accountRepository.getUser().getId(), userLogsObj).enqueue(new CommonRetrofitCallback<ResponseBody>(new NornetorCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody value) {
                    if (callback != null) {
                        callback.onSuccess(value);
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Each retry re-reads the user id from the repository before sending the same
                    // log text.
                    if (failure.isRetryable() && tryNumber < 3) {
                        sendUserLogs(userLogs, callback, tryNumber + 1);
                    } else {
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                    }
                }
            }));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    @Override
    public void downloadUserData(final NornetorCallback<ResponseBody> callback) {
        downloadUserData(callback, 0);
    }

    private void downloadUserData(final NornetorCallback<ResponseBody> callback, final int tryNumber) {
        // With no stored user nothing is requested and the callback is not called.
        if (accountRepository.getUser() == null) return;
        try {
            client.downloadUserData(accountRepository.getUser().getId()).enqueue(new CommonRetrofitCallback<ResponseBody>(new NornetorCallback<ResponseBody>() {
                @Override
                public void onSuccess(ResponseBody value) {
                    if (callback != null) {
                        callback.onSuccess(value);
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Retries follow the same limit of three, and the response body is handed over
                    // to the callback unread.
                    if (failure.isRetryable() && tryNumber < 3) {
                        downloadUserData(callback, tryNumber + 1);
                    } else {
                        if (callback != null) {
                            callback.onFailure(failure);
                        }
                    }
                }
            }));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
