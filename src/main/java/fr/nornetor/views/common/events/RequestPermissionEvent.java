package fr.nornetor.views.common.events;

import java.util.List;

/**
 * Asks MainActivity to request runtime permissions; the result goes back through
 * onRequestPermissionsResult with {@link #requestCode}.
 */
public class RequestPermissionEvent {

    public static final int REQUEST_CODE = 1;

    public String[] permissions;
    public int requestCode;

    public RequestPermissionEvent(String... permissions) {
        this.permissions = permissions;
        this.requestCode = REQUEST_CODE;
    }

    public RequestPermissionEvent(List<String> permissions) {
        this(permissions.toArray(new String[0]));
    }
}
