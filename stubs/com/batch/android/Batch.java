// Stand-in for the Batch push SDK (push service, not served). No Batch service is reachable, so
// nothing is sent: it keeps its configuration, the user identifier and the do-not-disturb flag,
// makes an installation id once started (kept in the app's preferences), logs tracked events and
// asks for the notification permission on the platform's own terms.
package com.batch.android;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import java.util.UUID;

public final class Batch {

    private static final String TAG = "Batch";

    static Config config;
    static Context context;
    static String identifier;

    private Batch() {
    }

    public static void setConfig(@NonNull Config config) {
        Batch.config = config;
    }

    /** Batch starts with the first activity, once set up. */
    static void start(Context from) {
        if (config != null && context == null) {
            context = from.getApplicationContext();
        }
    }

    /** No push can have opened the app here, so there is no push data to read from the intent. */
    public static void onNewIntent(@NonNull Activity activity, @Nullable Intent intent) {
    }

    public static final class User {

        private User() {
        }

        /** Null until Batch has started; then the same id for this installation. */
        @Nullable
        public static String getInstallationID() {
            if (context == null) {
                return null;
            }
            SharedPreferences prefs = context.getSharedPreferences("com.batch.android", Context.MODE_PRIVATE);
            String id = prefs.getString("installation_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString("installation_id", id).apply();
            }
            return id;
        }

        @NonNull
        public static BatchUserDataEditor editor() {
            return new BatchUserDataEditor();
        }

        public static void trackEvent(@NonNull String event, @Nullable String label, @Nullable BatchEventData data) {
            Log.d(TAG, "event " + event + " (" + label + ") for " + identifier + ": "
                    + (data != null ? data.attributes : "{}"));
        }
    }

    public static final class Push {

        static int smallIconResourceId;

        private Push() {
        }

        public static void setSmallIconResourceId(int resourceId) {
            smallIconResourceId = resourceId;
        }

        /** Asks an activity for POST_NOTIFICATIONS where the platform has that permission (API 33+). */
        public static void requestNotificationPermission(@NonNull Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context instanceof Activity) {
                ActivityCompat.requestPermissions((Activity) context,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0x8A7C);
            }
        }
    }

    public static final class Messaging {

        static boolean doNotDisturb;
        static BatchMessage pendingMessage;

        private Messaging() {
        }

        public static void setDoNotDisturbEnabled(boolean enabled) {
            doNotDisturb = enabled;
        }

        /** The message held back while do-not-disturb was on, once; null when there is none. */
        @Nullable
        public static BatchMessage popPendingMessage() {
            BatchMessage message = pendingMessage;
            pendingMessage = null;
            return message;
        }

        /** Messages come from the Batch service only, which is not here, so there is never one to show. */
        public static void show(@NonNull Context context, @NonNull BatchMessage message) {
        }
    }
}
