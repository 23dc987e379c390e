/*
 * Shared base of account repositories: availability follows the ACCOUNT feature for the held
 * context, and connection is derived from the user subclasses return.
 */
package fr.nornetor.core.account.repositories;

import android.content.Context;

import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.user.User;
import fr.nornetor.core.utils.Strings;

public abstract class CommonAccountRepository implements AccountRepository {

	public Context context;

	public CommonAccountRepository(Context context) {
		this.context = context;
	}

	@Override
	public boolean isAvailable() {
		return AppFeature.ACCOUNT.isAvailable(context);
	}

	@Override
	public boolean isUserConnected() {
		User user = getUser();
		// A null user, or one with a null or empty id, counts as not connected.
		return isAvailable() && user != null
				&& !Strings.isNullOrEmpty(user.getId());
	}

}
