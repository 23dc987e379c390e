/*
 * Asks the remote push-notification data source to create the device notification token and
 * reports success, retry or failure to WorkManager. The data source is looked up through a Hilt
 * entry point on each run. The outcome depends on the response and on the attempt count.
 */
package fr.nornetor.services.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import fr.nornetor.core.user.repositories.datasources.remote.RemotePushNotificationDataSource;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.injects.base.BaseApplication;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class UploadFirebaseTokenWorker extends Worker {
    protected RemotePushNotificationDataSource client;

    /**
     * Lets the worker reach the singleton-scoped data source without constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface UploadFirebaseTokenWorkerEntryPoint {
        RemotePushNotificationDataSource getPushNotificationClient();
    }

    public UploadFirebaseTokenWorker(
            Context context,
            WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        try {
            getApplicationContext();
            this.client = EntryPoints
                    .get(BaseApplication.getAppContext(), UploadFirebaseTokenWorkerEntryPoint.class)
                    .getPushNotificationClient();

            // WorkManager counts attempts from 0, so the call is made on at most four runs (counts
            // 0 to 3). The fifth run fails without calling.
            if (getRunAttemptCount() > 3) {
                return Result.failure();
            }

            Response<ResponseBody> response = client.createDeviceNotificationToken();

            // A null or non-2xx response asks for a retry, and the attempt check above bounds
            // those retries.
            if (response == null || !response.isSuccessful()) {
                return Result.retry();
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return Result.failure();
        }

        return Result.success();
    }

}
