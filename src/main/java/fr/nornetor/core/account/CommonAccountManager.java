/*
 * Holds the shared part of account managers: availability comes from the ACCOUNT app feature, and
 * subclasses supply the stored user and tokens.
 */
package fr.nornetor.core.account;

import android.content.Context;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.Strings;

public abstract class CommonAccountManager implements AccountManager {
	
	public Context context;
	
	public CommonAccountManager(Context context) {
		this.context = context;
	}

	@Override
	public boolean isAvailable() {
		return AppFeature.ACCOUNT.isAvailable(context);
	}

	@Override
	public abstract String getAuthorizationToken();
	
	@Override
	public abstract User getUser();

	public abstract String getDeviceNotificationToken();

	/**
	 * Connected means the feature is available and a stored user has a non-empty id; a user with
	 * an empty id counts as disconnected.
	 */
	public boolean isUserConnected() {
		User user = getUser();
		return isAvailable() && user != null
				&& !Strings.isNullOrEmpty(user.getId());
	}

}
