/*
 * Extends the Batch activity lifecycle helper so that each activity start, after the base handling
 * runs, saves the connected user's id as the Batch user identifier.
 */
package fr.nornetor.core.notifications

import android.app.Activity

import com.batch.android.Batch
import com.batch.android.BatchActivityLifecycleHelper

import fr.nornetor.core.account.repositories.AccountRepository

class NornetorBatchActivityLifecycleHelper(val accountRepository: AccountRepository): BatchActivityLifecycleHelper() {
    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // Nothing is saved when no user is connected or when getUser returns null.
        if (accountRepository.isUserConnected) {
            val user = accountRepository.getUser()

            user?.let {
                Batch.User.editor()
                    .setIdentifier(it.id)
                    .save();
            }

        }
    }
}
