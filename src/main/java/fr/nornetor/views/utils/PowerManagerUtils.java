/*
 * Builds a fixed, ordered array of explicit intents, each naming one settings activity by package
 * and class name. The entries are created once, when the class loads, and every reader shares the
 * same array and Intent objects.
 */
package fr.nornetor.views.utils;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Manufacturers' power manager screens, where the user lets the app run in the background.
 * Only those that resolve on the device can be started.
 */
public class PowerManagerUtils {

    /**
     * Some packages appear more than once with different activities. Because the array and its
     * intents are shared, a change to one slot or intent is seen by all readers.
     */
    public static final Intent[] POWERMANAGER_INTENTS = {
            component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            component("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
            component("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
            component("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
            component("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity"),
            component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
            component("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
            component("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity"),
            component("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity"),
            component("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")
    };

    private static Intent component(String packageName, String className) {
        // The intent has only an explicit component, with no action, data or flags. ComponentName
        // does not check that the package or class exists on the device.
        return new Intent().setComponent(new ComponentName(packageName, className));
    }
}
