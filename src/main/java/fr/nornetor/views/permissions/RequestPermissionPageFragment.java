/*
 * A page view for one permission, showing its picture, title and description, with buttons to
 * authorize or skip. Once the permission is set from its string, init() fills the views and
 * reports a screen view for that permission to analytics. authorize() posts a bus event asking
 * only for the permissions not yet granted, or hands battery optimisation off to
 * BatteryOptimisationUtils. When nothing is missing, or when the user skips, the page forwards to
 * the listener's notNow().
 */
package fr.nornetor.views.permissions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.utils.BatteryOptimisationUtils;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public class RequestPermissionPageFragment extends Hilt_RequestPermissionPageFragment {

    protected TextView txtTitle;
    protected TextView txtDescription;
    protected ImageView imgBackground;

    @Inject
    protected AnalyticsTracker analytics;

    protected Permission permission;
    public RequestPermissionActionListener listener;

    public RequestPermissionPageFragment(Context context) {
        super(context);
    }

    public RequestPermissionPageFragment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RequestPermissionPageFragment(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init() {
        // Views are bound only after inflation, and the permission is set only through
        // setMissingPermission. Both paths call init(), so checking both lets whichever comes last
        // do the work.
        if (txtTitle != null && permission != null) {
            imgBackground.setImageResource(permission.background);
            txtTitle.setText(appContext.getString(permission.title));
            txtDescription.setText(appContext.getString(permission.description));
            switch (permission) {
                case ACCESS_FINE_LOCATION:
                    analytics.screenView(new ScreenView.PermissionLocation());
                    break;
                case ACCESS_BACKGROUND_LOCATION:
                    analytics.screenView(new ScreenView.PermissionLocationBackground());
                    break;
                case ACTIVITY_RECOGNITION:
                    analytics.screenView(new ScreenView.PermissionActivityDetection());
                    break;
                case REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                    analytics.screenView(new ScreenView.PermissionBatteryOptimisation());
                    break;
            }
        }
    }

    public void authorize() {
        switch (permission) {
            case ACTIVITY_RECOGNITION:
            case ACCESS_FINE_LOCATION:
            case ACCESS_BACKGROUND_LOCATION:
                // Collects the main code plus its additional permissions, then drops those already
                // granted. Example: fine location gives [ACCESS_FINE_LOCATION,
                // ACCESS_COARSE_LOCATION]; if coarse is already granted, the event carries only
                // fine location.
                List<String> permissions = new ArrayList<>();
                permissions.add(permission.code);
                permissions.addAll(permission.additionalPermissions);
                Iterator<String> it = permissions.iterator();
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                while (it.hasNext()) {
                    String perm = it.next();
                    if (PermissionsUtils.hasPermissions(appContext, perm)) {
                        it.remove();
                    }
                }

                if (!permissions.isEmpty()) {
                    bus.post(new RequestPermissionEvent(permissions));
                }
                else {
                    // all permission are already given
                    permissionsAlreadyAllowed();
                }
                break;
            // When the app is already exempt, nothing further happens on this tap.
            case REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                if (!BatteryOptimisationUtils.isIgnoringBatteryOptimizations(appContext)) {
                    BatteryOptimisationUtils.ignoreBatteryOptimiZations(uiContext);
                }
                break;
        }
    }

    /**
     * Treated like a skip, so the host moves on to the next page.
     */
    public void permissionsAlreadyAllowed() {
        notNow();
    }

    public void notNow() {
        if (listener != null) {
            listener.notNow();
        }
    }

    public void setRequestPermissionActionListener(RequestPermissionActionListener listener) {
        this.listener = listener;
    }

    public void setMissingPermission(String perm) {
        // Throws IllegalArgumentException for a string with no matching Permission entry, before
        // any view is touched.
        this.permission = Permission.getValueOf(perm);
        init();
    }
}
