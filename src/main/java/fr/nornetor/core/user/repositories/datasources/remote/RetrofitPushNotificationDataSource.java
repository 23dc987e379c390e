/*
 * Sends the device's push notification token to the server, or deletes it there, for the user held
 * by the account repository. Registration runs synchronously and hands back the raw response,
 * while removal is enqueued and reports through an optional callback. Both methods read the token
 * and the user from the account repository at call time, and only a confirmed removal changes
 * local state.
 */
package fr.nornetor.core.user.repositories.datasources.remote;

import android.content.Context;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.CommonRetrofitCallback;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.DeviceNotificationToken;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.Devices;
import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class RetrofitPushNotificationDataSource implements RemotePushNotificationDataSource {

    public final Context context;
    public final PushNotificationContract client;
    public final AccountRepository accountRepository;

    public RetrofitPushNotificationDataSource(Context context, Retrofit retrofitClient,
                                              AccountRepository accountRepository) {
        this.context = context;
        // Retrofit builds the contract implementation once here, and the same instance serves
        // every later call.
        this.client = retrofitClient.create(PushNotificationContract.class);
        this.accountRepository = accountRepository;
    }

    /**
     * Returns null when no user is stored or when a network IOException occurs. An HTTP error
     * status does not throw, so callers must still check the returned response for success.
     */
    @Override
    public Response<ResponseBody> createDeviceNotificationToken() {
        Call<ResponseBody> call;
        if (accountRepository.getUser() == null) {
            return null;
        } else {
            try {
                DeviceNotificationToken deviceNotificationToken = new DeviceNotificationToken();
                deviceNotificationToken.token = accountRepository.getDeviceNotificationToken();
                deviceNotificationToken.deviceModel = Devices.getModel();

                call = client.sendDeviceNotificationToken(
                        accountRepository.getUser().getId(),
                        deviceNotificationToken
                );
                // execute blocks the calling thread until the server answers, so this method must
                // not run on Android's main thread.
                return call.execute();
            } catch (IOException e) {
                ExceptionsHandler.handle(e);
                return null;
            }
        }
    }

    @Override
    public void removeDeviceNotificationToken(NornetorCallback<ResponseBody> callback) {
        String notificationToken = accountRepository.getDeviceNotificationToken();
        User user = accountRepository.getUser();
        // Without a user, no request is made: the failure is reported synchronously as
        // BAD_REQUEST, and nothing is reported when callback is null.
        if (user == null) {
            final ClientFailure failure = ClientFailure.failureType(
                    ClientFailure.Type.BAD_REQUEST, "user does not exists");
            if (callback != null) {
                callback.onFailure(failure);
            }
            return;
        }

        Call<ResponseBody> call = client.removeDeviceNotificationToken(
                user.getId(), notificationToken);
        call.enqueue(new CommonRetrofitCallback<>(new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody result) {
               // The local token is dropped only after the server confirms deletion and kept
               // otherwise. The caller's callback, when given, is told the outcome.
               accountRepository.removeDeviceNotificationToken();
               if (callback != null) {
                   callback.onSuccess(result);
               }
            }

            @Override
            public void onFailure(ClientFailure failure) {
                // On failure the stored token is kept, so a later removal sends the same value
                // again.
                if (callback != null) {
                    callback.onFailure(failure);
                }
            }
        }));
    }
}
