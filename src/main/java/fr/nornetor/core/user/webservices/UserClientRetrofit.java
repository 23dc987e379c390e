/*
 * Wraps the user web service behind the UserClient interface, using a Retrofit proxy of
 * UserContract for every HTTP request. Each method checks its input, enqueues one call wrapped in
 * CommonRetrofitCallback, and on success updates the user held by AccountManager before reporting.
 * Results go to the caller's NornetorCallback when one is given; otherwise the fetch, update,
 * parameters and delete paths post success or failure events on the AppBus. Fetching, deleting,
 * sending logs and downloading data re-send a request on retryable failures. The first successful
 * fetch also pushes locally changed navigation and trace preferences to the server through
 * updateUserOptions, guarded by a shared-preferences flag.
 */
package fr.nornetor.core.user.webservices;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.ClientFailure.Type;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserLogs;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.events.OnUserAccountUpdatedEvent;
import fr.nornetor.core.user.utils.UserOptionsUtils;
import fr.nornetor.core.user.repositories.datasources.remote.events.GetUserFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.GetUserSuccessEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.OnRemoveAccountFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.OnRemoveAccountSuccessEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.UpdateUserFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.UpdateUserParametersFailedEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.UpdateUserParametersSuccessEvent;
import fr.nornetor.core.user.repositories.datasources.remote.events.UpdateUserSuccessEvent;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.Logs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.bus.AppBus;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public class UserClientRetrofit implements UserClient {

    /**
     * Proxy built once in the constructor from the given Retrofit instance; its base URL and
     * converters come from that instance.
     */
    public UserContract client;
    public AppBus bus;
    public Context context;
    public SharedPreferencesRepository prefs;
    public AccountManager accountManager;

    public UserClientRetrofit(Context context, SharedPreferencesRepository prefs, AppBus bus,
                              Retrofit restAdapter, AccountManager accountManager) {
        this.context = context;
        this.prefs = prefs;
        this.bus = bus;
        this.client = restAdapter.create(UserContract.class);
        this.accountManager = accountManager;
    }

    @Override
    public void getUserAccount(final String userId, final NornetorCallback<User> callback) {
        // Public entry point; starts the attempt counter at 0 so the failure path can bound
        // retries.
        getUserAccount(userId, callback, 0);
    }

    /**
     * tryNumber counts earlier attempts. A retryable failure re-enters with tryNumber + 1 while it
     * is below 3, so at most four requests are made, with counters 0, 1, 2 and 3.
     */
    public void getUserAccount(final String userId, final NornetorCallback<User> callback, final int tryNumber) {
        // A null or empty id fails at once with an UNKNOWN failure and no request is made.
        if (Strings.isNullOrEmpty(userId)) {
            ClientFailure failure = ClientFailure.failureType(Type.UNKNOWN, "GetUserAccount - userIdIsNull");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                this.bus.post(new GetUserFailedEvent(failure));
            }
        } else {
            this.client.getUser(userId).enqueue(new CommonRetrofitCallback<>(this.context, new NornetorCallback<User>() {

                public void onSuccess(User user) {
                    // Stores the server copy first, so AccountManager holds the fetched user
                    // whether or not the options sync below runs.
                    UserClientRetrofit.this.accountManager.saveUser(user);
                    // Check if user has same preferences than app
                    if (!prefs.getBoolean("USER_OPTIONS_SYNCED")) {
                        boolean syncUserOptions = false;

                        // Vocal guide
                        boolean vocalGuide = prefs.getBoolean(context.getString(R.string.prefs_navigation_voice_guide_value));
                        // Each block compares the stored preference with its default. A value that
                        // differs from the default counts as a local choice and overwrites the
                        // matching option on the fetched user. For example, if the stored voice
                        // guide value is true and the default is false, vocalGuide becomes true
                        // and a sync is requested.
                        boolean vocalGuideOld = UserOptionsUtils.defaultVocalGuidePrefsValue();
                        if (vocalGuide != vocalGuideOld) {
                            user.getOptions().vocalGuide = vocalGuide;
                            syncUserOptions = true;
                        }

                        // Vibrations
                        boolean vibrations = prefs.getBoolean(context.getString(R.string.prefs_navigation_vibrations_value));
                        boolean vibrationsOld = UserOptionsUtils.defaultVibrationsPrefsValue();
                        if (vibrations != vibrationsOld) {
                            user.getOptions().vibrations = vibrations;
                            syncUserOptions = true;
                        }

                        // Automatic recalculation
                        boolean recalcul = prefs.getBoolean(context.getString(R.string.prefs_navigation_recalculate_value));
                        boolean recalculOld = UserOptionsUtils.defaultRecalculPrefsValue();
                        if (recalcul != recalculOld) {
                            user.getOptions().automaticRecalcul = recalcul;
                            syncUserOptions = true;
                        }

                        // Notifications
                        boolean notifications = prefs.getBoolean(context.getString(R.string.prefs_navigation_notifications_value));
                        boolean notificationsOld = UserOptionsUtils.defaultNotificationsPrefsValue();
                        if (notifications != notificationsOld) {
                            user.getOptions().notifications = notifications;
                            syncUserOptions = true;
                        }

                        // Enable save traces
                        boolean saveTraces = prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_save_value));
                        boolean saveTracesOld = UserOptionsUtils.defaultSaveTracesPrefsValue();
                        if (saveTraces != saveTracesOld) {
                            user.getOptions().saveTraces = saveTraces;
                            syncUserOptions = true;
                        }

                        // Enable activity detection
                        boolean activityDetection = prefs.getBoolean(context.getString(R.string.prefs_user_traces_enable_activity_detection_value));
                        boolean activityDetectionOld = UserOptionsUtils.defaultActivityDetectionPrefsValue();
                        if (activityDetection != activityDetectionOld) {
                            user.getOptions().activityDetection = activityDetection;
                            syncUserOptions = true;
                        }

                        // Update account if needed to sync preferences
                        if (syncUserOptions) {

                            // Save user in account manager
                            accountManager.saveUser(user);

                            // This call goes through updateUserOptions, which on success replaces
                            // the stored user's options with the server's reply and posts
                            // OnUserAccountUpdatedEvent.
                            updateUserOptions(user, user.getOptions(), new NornetorCallback<UserOptions>() {
                                @Override
                                public void onSuccess(UserOptions object) {
                                    // The flag is set only after the server accepts the options;
                                    // an empty onFailure leaves it unset.
                                    prefs.editBoolean("USER_OPTIONS_SYNCED", true);
                                }

                                @Override
                                public void onFailure(ClientFailure failure) {

                                }
                            });
                        } else {
                            // No preference differs from its default, so there is nothing to push
                            // and the sync is marked done without a request.
                            prefs.editBoolean("USER_OPTIONS_SYNCED", true);
                        }
                    }
                    // Runs on every successful fetch, after any merge, so shared preferences take
                    // the user's options even while an options update is still pending.
                    UserOptionsUtils.toSharedPrefs(context, prefs, user.getOptions());

                    if (callback != null) {
                        callback.onSuccess(user);
                    } else {
                        bus.post(new GetUserSuccessEvent(user));
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Re-sends the request on retryable failures while attempts remain and returns
                    // at once, so the caller sees only the final outcome.
                    if (failure.isRetryable()) {
                        if (tryNumber < 3) {
                            getUserAccount(userId, callback, tryNumber + 1);
                            return;
                        }
                    }

                    // Only these three types drop the stored user. Other failures, including
                    // retryable ones after the last attempt, keep it.
                    if (failure.getType() == Type.UNAUTHORIZED ||
                            failure.getType() == Type.FORBIDDEN ||
                            failure.getType() == Type.NOT_FOUND) {
                        accountManager.unsetUser();
                    }

                    if (callback != null) {
                        callback.onFailure(failure);
                    } else {
                        bus.post(new GetUserFailedEvent(failure));
                    }
                }
            }));
        }
    }

    @Override
    public void updateUser(User user, final NornetorCallback<User> callback) {
        String tag = "user: " + user;

        // Null fails locally with BAD_REQUEST and no request is made.
        if (user == null) {
            Logs.error(this, "user is null");
            ClientFailure failure = ClientFailure.failureType(Type.BAD_REQUEST);
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                this.bus.post(new UpdateUserFailedEvent(failure));
            }
        } else {
            // The id in the path is taken from the user being sent, and the whole user forms the
            // body.
            this.client.updateUser(user.getId(), user).enqueue(new CommonRetrofitCallback<User>(this.context, new NornetorCallback<User>() {

                @Override
                public void onSuccess(User userUpdated) {

                    // save user in account manager
                    accountManager.saveUser(userUpdated);

                    // update UI
                    bus.post(new OnUserAccountUpdatedEvent());

                    if (callback != null) {
                        callback.onSuccess(userUpdated);
                    } else {
                        bus.post(new UpdateUserSuccessEvent(userUpdated));
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    if (callback != null) {
                        callback.onFailure(failure);
                    } else {
                        bus.post(new UpdateUserFailedEvent(failure));
                    }
                }
            }));
        }
    }

    @Override
    public void updateUserParameters(User user, UserParameters parameters, final NornetorCallback<UserParameters> callback) {
        String tag = "user: " + user + ", " + parameters;

        // Either argument being null fails locally with BAD_REQUEST; the same log message covers
        // both cases.
        if (user == null || parameters == null) {
            Logs.error(this, "parameters is null");
            ClientFailure failure = ClientFailure.failureType(Type.BAD_REQUEST);
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                this.bus.post(new UpdateUserParametersFailedEvent(failure));
            }
        } else {
            this.client.updateUserParameters(user.getId(), parameters).enqueue(new CommonRetrofitCallback<UserParameters>(this.context, new NornetorCallback<UserParameters>() {

                @Override
                public void onSuccess(final UserParameters parameters) {

                    // save user parameters in account manager
                    User user = accountManager.getUser();
                    user.setParameters(parameters);
                    accountManager.saveUser(user);

                    // update UI
                    bus.post(new OnUserAccountUpdatedEvent());

                    if (callback != null) {
                        callback.onSuccess(parameters);
                    } else {
                        bus.post(new UpdateUserParametersSuccessEvent(parameters));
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
    }


    @Override
    public void updateUserOptions(User user, UserOptions options, final NornetorCallback<UserOptions> callback) {
        String tag = "user: " + user + ", " + options;

        // Unlike the other update methods, results reach only the callback: with a null callback
        // nothing is posted on the bus.
        if (user == null || options == null) {
            Logs.error(this, "parameters is null");
            ClientFailure failure = ClientFailure.failureType(Type.BAD_REQUEST);
            if (callback != null) {
                callback.onFailure(failure);
            }
        } else {
            this.client.updateUserOptions(user.getId(), options).enqueue(new CommonRetrofitCallback<UserOptions>(this.context, new NornetorCallback<UserOptions>() {

                @Override
                public void onSuccess(final UserOptions options) {

                    // save user options in account manager
                    User user = accountManager.getUser();
                    // Same merge as for parameters: only the options of the stored user are
                    // replaced by the server's reply.
                    user.setOptions(options);
                    accountManager.saveUser(user);

                    // update UI
                    bus.post(new OnUserAccountUpdatedEvent());

                    if (callback != null) {
                        callback.onSuccess(options);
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
    }

    @Override
    public void deleteAccount(final NornetorCallback<ResponseBody> callback) {
        deleteAccount(callback, 0);
    }

    /**
     * The id comes from the user stored in AccountManager, not from an argument. With no stored
     * user the method fails with BAD_REQUEST and sends nothing.
     */
    private void deleteAccount(final NornetorCallback<ResponseBody> callback, final int tryNumber) {
        User user = this.accountManager.getUser();

        if (user == null) {
            ClientFailure failure = ClientFailure.failureType(Type.BAD_REQUEST, "user does not exists");
            if (callback != null) {
                callback.onFailure(failure);
            } else {
                this.bus.post(new OnRemoveAccountFailedEvent(failure));
            }

            return;
        }

        this.client.deleteAccount(user.getId()).enqueue(new CommonRetrofitCallback<ResponseBody>(this.context, new NornetorCallback<ResponseBody>() {

            @Override
            public void onSuccess(ResponseBody response) {
                // The stored user is cleared before OnUserAccountUpdatedEvent and the result are
                // sent, so listeners already see no account.
                accountManager.unsetUser();

                // update UI
                bus.post(new OnUserAccountUpdatedEvent());

                if (callback != null) {
                    callback.onSuccess(response);
                } else {
                    bus.post(new OnRemoveAccountSuccessEvent());
                }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // A retryable failure re-sends the whole request while tryNumber is below 3, as in
                // getUserAccount. After that the failure is reported.
                if (failure.isRetryable() && tryNumber < 3) {
                    deleteAccount(callback, tryNumber + 1);
                } else if (callback != null) {
                    callback.onFailure(failure);
                } else {
                    bus.post(new OnRemoveAccountFailedEvent(failure));
                }
            }
        }));
    }

    @Override
    public void sendUserLogs(final String userLogs, final NornetorCallback<ResponseBody> callback) {
        sendUserLogs(userLogs, callback, 0);
    }

    private void sendUserLogs(final String userLogs, final NornetorCallback<ResponseBody> callback, final int tryNumber) {
        // With no stored user the method returns without sending anything and without calling the
        // callback.
        User user = this.accountManager.getUser();

        if (user == null) {
            return;
        }

        try {
            // The raw string is wrapped in a UserLogs object so it travels as the request body.
            UserLogs logs = new UserLogs();
            logs.logs = userLogs;

            this.client.sendUserLogs(accountManager.getUser().getId(), logs).enqueue(new CommonRetrofitCallback<ResponseBody>(this.context, new NornetorCallback<ResponseBody>() {

                @Override
                public void onSuccess(ResponseBody response) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Same bounded retry as deleteAccount.
                    if (failure.isRetryable() && tryNumber < 3) {
                        sendUserLogs(userLogs, callback, tryNumber + 1);
                    } else if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }));
        } catch (Exception exception) {
            // An exception raised while building or enqueuing the request is passed to
            // ExceptionsHandler and the callback is not called.
            ExceptionsHandler.handle(exception);
        }
    }


    @Override
    public void downloadUserData(final NornetorCallback<ResponseBody> callback) {
        downloadUserData(callback, 0);
    }

    private void downloadUserData(final NornetorCallback<ResponseBody> callback, final int tryNumber) {
        // Same guard as sendUserLogs: with no stored user the method returns without a request or
        // a callback.
        User user = this.accountManager.getUser();

        if (user == null) {
            return;
        }

        try {
            // The request has no body; only the stored user's id goes into the path.
            this.client.downloadUserData(accountManager.getUser().getId()).enqueue(new CommonRetrofitCallback<ResponseBody>(this.context, new NornetorCallback<ResponseBody>() {

                @Override
                public void onSuccess(ResponseBody response) {
                    if (callback != null) {
                        callback.onSuccess(response);
                    }
                }

                @Override
                public void onFailure(ClientFailure failure) {
                    // Same bounded retry as deleteAccount.
                    if (failure.isRetryable() && tryNumber < 3) {
                        downloadUserData(callback, tryNumber + 1);
                    } else if (callback != null) {
                        callback.onFailure(failure);
                    }
                }
            }));
        } catch (Exception exception) {
            ExceptionsHandler.handle(exception);
        }
    }
}
