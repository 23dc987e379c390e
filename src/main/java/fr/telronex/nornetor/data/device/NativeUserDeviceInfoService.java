/*
 * Exposes app and device facts as strings, plus whether the app is in the foreground.
 */
package fr.telronex.nornetor.data.device;

public interface NativeUserDeviceInfoService {

    String getPackageName();

    String getAppVersion();

    String getPhoneModel();

    String getOsVersion();

    boolean isAppInForeground();

    String getSensorsInfo();
}
