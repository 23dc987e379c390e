/*
 * Asks for background location only when it is not yet granted, passing just the context to
 * askBackgroundLocationPermission; unlike the other request actions here, it takes no permission
 * states and builds no cancel callback.
 */
package fr.nornetor.views.settings.views

import android.content.Context

import fr.nornetor.core.utils.permissions.PermissionsUtils

class BackgroundLocationRequestAction(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        if (PermissionsUtils.hasPermissions(
                context,
                "android.permission.ACCESS_BACKGROUND_LOCATION",
            ).not()
        ) {
            askBackgroundLocationPermission(context = context)
        }
    }
}
