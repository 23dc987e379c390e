package fr.nornetor.core.user;

/**
 * The push notification token of this device, sent to the server with the device model.
 */
public class DeviceNotificationToken {
    public String token;
    public String deviceModel;
}
