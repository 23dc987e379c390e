/*
 * Opens the privacy policy through Urls.goTo, with the URL read from string resources via the
 * application context.
 */
package fr.nornetor.views.settings.views

import fr.nornetor.R
import fr.nornetor.core.utils.Urls
import fr.nornetor.injects.base.BaseApplication

object PrivacyPolicyAction : () -> Unit {

    override fun invoke() {
        Urls.goTo(BaseApplication.getAppContext(), BaseApplication.getAppContext().getString(R.string.url_privacy_policy))
    }
}
