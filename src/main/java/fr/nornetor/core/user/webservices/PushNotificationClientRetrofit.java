/*
 * Registers and unregisters this device's notification token for the current user through a
 * PushNotificationContract built from the given Retrofit. Both operations read the user and token
 * from AccountManager. Creating runs synchronously and returns the raw Response, or null. Removing
 * runs asynchronously, reports through the optional callback, and clears the stored token only
 * after the server call succeeds.
 */
package fr.nornetor.core.user.webservices;

import android.content.Context;

import fr.nornetor.core.account.AccountManager;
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

public class PushNotificationClientRetrofit implements PushNotificationClient {

    public Context context;
    public PushNotificationContract client;
    public AccountManager accountManager;

    public PushNotificationClientRetrofit(Context context, Retrofit restAdapter, AccountManager accountManager) {
        this.context = context;
        this.client = restAdapter.create(PushNotificationContract.class);
        this.accountManager = accountManager;
    }

    @Override
    public Response<ResponseBody> createDeviceNotificationToken() {
        // A missing user and an IOException both give null, while a non-success HTTP response is
        // still returned as a Response.
        if (accountManager.getUser() == null) {
            return null;
        }

        try {
            DeviceNotificationToken deviceNotificationToken = new DeviceNotificationToken();
            deviceNotificationToken.token = accountManager.getDeviceNotificationToken();
            deviceNotificationToken.deviceModel = Devices.getModel();

            Call<ResponseBody> call = client.sendDeviceNotificationToken(accountManager.getUser().getId(), deviceNotificationToken);
            // execute blocks the calling thread until the server answers, so this method belongs
            // on a background thread.
            return call.execute();
        } catch (IOException exception) {
            // Only IOException is caught here; a runtime exception from building or running the
            // call reaches the caller.
            ExceptionsHandler.handle(exception);
            return null;
        }
    }

    @Override
    public void removeDeviceNotificationToken(final NornetorCallback<ResponseBody> callback) {

        String token = accountManager.getDeviceNotificationToken();
        final User user = accountManager.getUser();
        if (user == null) {
             // With no user the request is never sent; the caller gets a BAD_REQUEST failure
             // instead.
             ClientFailure failure = ClientFailure.failureType(ClientFailure.Type.BAD_REQUEST, "user does not exists");
             if (callback != null) {
                 callback.onFailure(failure);
             }
             return;
        }

        Call<ResponseBody> call = client.removeDeviceNotificationToken(user.getId(), token);
        // CommonRetrofitCallback turns the Retrofit response into the onSuccess or onFailure calls
        // below.
        call.enqueue(new CommonRetrofitCallback<>(context, new NornetorCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                // The token is cleared locally before the caller's callback runs, so the caller
                // already sees it removed.
                accountManager.removeDeviceNotificationToken();
                if (callback != null) {
                    callback.onSuccess(response);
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
