package im.crisp.client.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import im.crisp.client.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A singleton permission manager that keeps a list of {@link PendingRequest}s.
 */
public final class PermissionManager {

    /**
     * A callback interface
     */
    public interface PermissionCallback {

        /**
         * A permission is denied.
         */
        int RESULT_DENIED = -1;

        /**
         * A permission is granted.
         */
        int RESULT_GRANTED = 0;

        /**
         * A permission is blocked by the user.
         */
        int RESULT_BLOCKED = -2;

        /**
         * Called once per permission; result is RESULT_GRANTED, RESULT_DENIED or RESULT_BLOCKED,
         * and context is the requesting Activity.
         */
        void onResult(Context context, int requestCode, String permission, int result);
    }

    /**
     * The role of this class is to maintain the link between the requester's {@link Context}
     * and the request.
     */
    public static final class PendingRequest {
        /**
         * Holds the requesting Activity, so the activity stays referenced for as long as the
         * request sits in the pending list.
         */
        private final Activity activity;
        private final String permission;
        private final int requestCode;
        private final PermissionCallback callback;

        public PendingRequest(
                Activity activity,
                int requestCode,
                String permission,
                PermissionCallback callback
        ) {
            this.activity = activity;
            this.permission = permission;
            this.requestCode = requestCode;
            this.callback = callback;
        }

        public PermissionCallback getCallback() {
            return callback;
        }

        public Activity getActivity() {
            return activity;
        }

        public String getPermission() {
            return permission;
        }

        public int getRequestCode() {
            return requestCode;
        }
    }

    /**
     * Pending requests.
     */
    private ArrayList<PendingRequest> pendingRequests = new ArrayList<>();

    /**
     * Permissions already sent to the system request; one of them still missing with no rationale
     * to show was blocked by the user.
     */
    private HashSet<String> requestedPermissions = new HashSet<>();

    /**
     * Singleton instance
     */
    private static PermissionManager instance;

    /**
     * Created on first call; every caller shares this one instance and its pending list.
     */
    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    /**
     * To be used only once the system finished processing a batch of permissions.
     */
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An interrupted request arrives with empty arrays; answer its entries as denied
        if (permissions.length == 0) {
            ArrayList<PendingRequest> interruptedRequests = new ArrayList<>();
            for (PendingRequest request : pendingRequests) {
                if (request.getRequestCode() == requestCode) {
                    request.getCallback().onResult(request.getActivity(), requestCode, request.getPermission(), PermissionCallback.RESULT_DENIED);
                    interruptedRequests.add(request);
                }
            }
            pendingRequests.removeAll(interruptedRequests);
            return;
        }
        // Loop through the permissions we got in this batch
        for (int i = 0, batchLength = permissions.length; i < batchLength; i++) {
            // permissions[i] and grantResults[i] are paired by index, so both arrays must be the
            // same length.
            String permission = permissions[i];
            // Matches are collected and removed after the loop, because removing while iterating
            // would throw ConcurrentModificationException.
            ArrayList<PendingRequest> completedRequests = new ArrayList<>();

            // Loop through our pending requests list
            for (PendingRequest request : pendingRequests) {
                // If the pending request matches the current permission and request code,
                // it is answered and removed, so it does not stay in memory after its processing.
                if (request.getPermission().equals(permission)) {
                    // Both permission and request code must match, so the same permission
                    // requested under two codes is answered separately.
                    if (request.getRequestCode() == requestCode) {
                        // A value other than DENIED or GRANTED fires no callback, but the request is still removed.
                        switch (grantResults[i]) {
                            // the permission was denied
                            case PackageManager.PERMISSION_DENIED:
                                request.getCallback().onResult(request.getActivity(), requestCode, permission, PermissionCallback.RESULT_DENIED);
                                break;
                            // good news \o/
                            case PackageManager.PERMISSION_GRANTED:
                                request.getCallback().onResult(request.getActivity(), requestCode, permission, PermissionCallback.RESULT_GRANTED);
                                break;
                        }
                        // request was processed, so add it to the future completedRequests list
                        completedRequests.add(request);
                    }
                }
            }

            // now let's remove all processed requests from our pending list
            pendingRequests.removeAll(completedRequests);
        }
    }

    /**
     * Checks whether a given Activity has a 'Pending Request' because it needed to go to the settings.
     *
     * @param activity the given Activity, most probably is the permission requester
     */
    public final void resumePendingRequests(Activity activity) {
        // Removal is deferred for the same reason as in onRequestPermissionsResult.
        ArrayList<PermissionManager.PendingRequest> completedRequests = new ArrayList<>();

        // Loop through our pending requests list
        for (PermissionManager.PendingRequest request : pendingRequests) {
            // Matched by Activity only, not request code, so every request this activity parked
            // before opening the settings is answered here.
            if (activity.equals(request.getActivity())) {
                // every looped request is linked to a single permission,
                // like that the request will not stay in memory after its processing.
                String permission = request.getPermission();

                // get a status about the granted permission, -1 or 0
                int status = hasPermission(activity, permission) ? PermissionManager.PermissionCallback.RESULT_GRANTED : PermissionManager.PermissionCallback.RESULT_DENIED;

                // send the status to the request's callback
                request.getCallback().onResult(activity, request.getRequestCode(), permission, status);

                // request was processed, so add it to the future completedRequests list
                completedRequests.add(request);
            }
        }

        // now let's remove all processed previous requests from our pending list
        pendingRequests.removeAll(completedRequests);
    }


    /**
     * Checks the current grant state, so a permission granted in the settings screen is seen on
     * return.
     */
    private boolean hasPermission(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A permission request takes a batch of permissions.
     *
     * <p>If the permission is already granted then a callback will be returned instantly, if not then
     * the process will be marked as a pendingRequest until the 'permissionRequester' context
     * invokes <code>onRequestPermissionsResult</code>.</p>
     *
     * <p>In case the current permission is blocked by the user, a dialog with
     * the title and message given in parameters will be displayed to the user.
     * If at some point he clicks on the positive button, the application settings screen will open,
     *
     * <p>Example of dialog title: 'Permission Denied'. Which will lead to something like this:</p>
     * Example of dialog message: 'Please allow {app name} to access '{permission name}' under
     * Settings &gt; Permissions, for this action to proceed.'
     *
     * @param activity           an {@link AlertDialog} requires an Activity as a context
     * @param requestCode        a request code tracks whether a permission is associated to the same
     *                           requester, this is useful because the requester activity can send
     *                           many requests and there is a need to intercept them in the system's callback
     * @param permissions        a batch of permissions to request
     * @param dialogTitle        the title of the dialog used in case of blocked permission
     * @param dialogMessage      the message of the dialog used in case of blocked permission,
     *                           if both title and message are <code>null</code>, no dialog is shown
     *                           and {@link PermissionCallback#RESULT_BLOCKED} is sent instead.
     * @param permissionCallback receives the result for each permission
     */
    public final void requestPermissions(@NonNull Activity activity, int requestCode, @NonNull String[] permissions, String dialogTitle, String dialogMessage, PermissionCallback permissionCallback) {
        // Holds only the permissions still missing; already granted ones never reach the system
        // request.
        ArrayList<String> batch = new ArrayList<>(permissions.length);

        // Step 1: collect permissions please!
        for (String permission : permissions) {
            // Granted permissions are answered at once, so the callback may fire before this
            // method returns.
            if (hasPermission(activity, permission)) {
                permissionCallback.onResult(activity, requestCode, permission, PermissionCallback.RESULT_GRANTED);
            } else {
                batch.add(permission);
            }
        }

        // Step 2: event here all the permissions are granted?
        int batchSize = batch.size();
        // When every permission was already granted, nothing further happens.
        if (batchSize > 0) {

            // Step 3.1 have we got any blocked permission: requested before, yet no rationale to show?
            boolean isBlocked = false;
            for (String permission : batch) {
                // One blocked permission sends the whole batch down the dialog path,
                // including permissions that could be requested directly.
                if (requestedPermissions.contains(permission) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    isBlocked = true;
                    break;
                }
            }

            //  Step 3.2 ok, we might have a bit more work to do
            if (isBlocked) {
                // Step 3.2.1 without a title or message no dialog is shown, a block callback is sent instead
                if (dialogTitle == null && dialogMessage == null) {
                    // No pending entry is created here, so these permissions are finished with
                    // RESULT_BLOCKED.
                    for (String permission : batch) {
                        permissionCallback.onResult(activity, requestCode, permission, PermissionCallback.RESULT_BLOCKED);
                    }
                    return;
                }

                // Step 3.2.2 we managed to create a dialog
                Resources resources = activity.getResources();
                // Not cancelable, so back or an outside tap cannot dismiss it; no callback arrives
                // until a button is tapped.
                new AlertDialog.Builder(activity)
                        .setTitle(dialogTitle)
                        .setMessage(dialogMessage)
                        // Step 3.2.3 you will be brought to settings
                        .setPositiveButton(resources.getString(R.string.crisp_permission_button_settings), (dialog, which) -> {
                            // Step 3.2.4 we keep track of your request before loosing the activity pointer
                            for (String permission : batch) {
                                // Pending entries are added only when the user heads to the
                                // settings; resumePendingRequests answers them when this activity
                                // comes back.
                                pendingRequests.add(new PendingRequest(activity, requestCode, permission, permissionCallback));
                            }

                            // Step 3.2.5 bring the settings, please!
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                            // Leaves the app; this dialog path never calls the system permission
                            // request.
                            activity.startActivity(intent);
                        })
                        // Step 3.2.6 ignoring the rights, I'm 'cool'
                        .setNegativeButton(resources.getString(R.string.crisp_permission_button_ignore), (dialog, which) -> {
                            // Ignoring answers every permission as denied and records nothing as
                            // pending.
                            for (String permission : batch) {
                                permissionCallback.onResult(activity, requestCode, permission, PermissionCallback.RESULT_DENIED);
                            }
                        })
                        .setCancelable(false).show();

                // Step 3.1.1 You never blocked anything, so the system request is used directly.
            } else {

                // Step 3.1.2 Just for our memory let's keep track of you
                for (String permission : batch) {
                    // Entries must be added before the system request, so the forwarded result has
                    // something to match.
                    pendingRequests.add(new PendingRequest(activity, requestCode, permission, permissionCallback));
                    requestedPermissions.add(permission);
                }

                // Step 3.1.3 System, I trust you, please get that authorization for me
                String[] batchRequest = new String[batch.size()];
                batch.toArray(batchRequest);
                // The answer goes to the activity's onRequestPermissionsResult, which must forward
                // it here; otherwise the entries, and the activity they hold, stay in the list.
                ActivityCompat.requestPermissions(activity, batchRequest, requestCode);

                // Step 4: do not forget to stay within your activity, if only I knew how to live without it.
                // You might implement `onRequestPermissionsResult(int, String[], int[])`,
                // once ActivityCompat.requestPermissions's work is done.
                // The `onRequestPermissionsResult` method should invoke this class's own `onRequestPermissionsResult` method.
            }
        }
    }
}
