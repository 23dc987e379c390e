package fr.nornetor.core.account;

import fr.nornetor.core.user.User;

/**
 * Manager which centralize access to the User account, and the authorization token
 * of the device if any.
 */
public interface AccountManager {

	/**
	 * Whether a user is signed in on this device.
	 */
	public boolean isUserConnected();

	public User getUser();
	public void saveUser(User user);
	public void unsetUser();
	
	public String getAuthorizationToken();
	public void saveAuthorizationToken(String token);
	
	public void createDeviceNotificationToken();
	public String getDeviceNotificationToken();
	public void removeDeviceNotificationToken();
	public void saveDeviceNotificationToken(String token);
	public boolean isDeviceRegistered();

	/**
	 * Whether the account feature is enabled in this app.
	 */
	public boolean isAvailable();
}
