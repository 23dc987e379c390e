/*
 * Each sync call shows the waiter, reads the current user from the account repository and hands
 * the change plus a callback to the remote source. The callback reports the outcome as an inform
 * or alert message, calls the subclass hook and hides the waiter.
 */
package fr.nornetor.views.settings;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.user.User;
import fr.nornetor.core.user.UserOptions;
import fr.nornetor.core.user.UserParameters;
import fr.nornetor.core.user.repositories.datasources.remote.RemoteUserDataSource;

import javax.inject.Inject;

/**
 * Base fragment for settings screens that push user account changes to the remote user data source.
 */
@AndroidEntryPoint
public abstract class SettingsBaseUserAccountFragment extends Hilt_SettingsBaseUserAccountFragment {

    // injection hilt
    protected @Inject
    RemoteUserDataSource remoteUserDataSource;
    protected @Inject
    AccountRepository accountRepository;

    /**
     * Success and failure differ only in the message. Both then call onUserAccountUpdated and
     * hideWaiter, so the waiter shown by a sync call is cleared whatever the outcome.
     */
    public NornetorCallback syncUserParametersCallback = new NornetorCallback<UserParameters>() {
        @Override
        public void onSuccess(final UserParameters userParameters) {
            inform(R.string.account_feedback_save_success);
            onUserAccountUpdated();
            hideWaiter();
        }

        @Override
        public void onFailure(final ClientFailure clientFailure) {
            alert(R.string.account_feedback_save_failure);
            onUserAccountUpdated();
            hideWaiter();
        }
    };

    public NornetorCallback syncUserOptionsCallback = new NornetorCallback<UserOptions>() {
        @Override
        public void onSuccess(final UserOptions userOtions) {
            inform(R.string.account_feedback_save_success);
            onUserAccountUpdated();
            hideWaiter();
        }

        @Override
        public void onFailure(final ClientFailure clientFailure) {
            alert(R.string.account_feedback_save_failure);
            onUserAccountUpdated();
            hideWaiter();
        }
    };

    /**
     * Same outcome handling as the two callbacks above, typed for a whole User.
     */
    public NornetorCallback syncUserCallback = new NornetorCallback<User>() {
        @Override
        public void onSuccess(final User userOtions) {
            inform(R.string.account_feedback_save_success);
            onUserAccountUpdated();
            hideWaiter();
        }

        @Override
        public void onFailure(final ClientFailure clientFailure) {
            alert(R.string.account_feedback_save_failure);
            onUserAccountUpdated();
            hideWaiter();
        }
    };

    /**
     * showWaiter runs before the request starts; one of the callbacks above hides it again.
     */
    public void syncUserParameters(UserParameters userParameters) {
        showWaiter();
        User user = accountRepository.getUser();
        remoteUserDataSource.updateUserParameters(user, userParameters, syncUserParametersCallback);
    }

    public void syncUserOptions(UserOptions userOptions) {
        showWaiter();
        User user = accountRepository.getUser();
        remoteUserDataSource.updateUserOptions(user, userOptions, syncUserOptionsCallback);
    }

    /**
     * Runs after every sync result, success or failure, and before the waiter is hidden, so
     * implementations see each outcome.
     */
    public abstract void onUserAccountUpdated();
}
