/*
 * Embeds the Crisp support chat in a settings screen. onCreate sets up the Crisp SDK, adding the
 * user's nickname and email when an account is connected and tagging the session with app, OS and
 * device details. onViewCreated then adds a CrispFragment to crispFragmentContainer under the tag
 * "crispFragment" unless one is already there, and onDestroyView removes it. accountManager must
 * be injected before onCreate, because initCrispSDK reads it.
 */
package fr.nornetor.views.settings;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Devices;
import fr.nornetor.injects.base.BaseFragment;

import im.crisp.sdk.Crisp;
import im.crisp.sdk.ui.CrispFragment;

import javax.inject.Inject;

public class SettingsCrispFragment extends BaseFragment {

    @Inject
    public AccountManager accountManager;

    @Override
    public void inject()
    {
        ((App) appContext).getDirectInjector().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initCrispSDK();
    }

    public void initCrispSDK() {
        Crisp.initialize(getContext());
        Crisp.getInstance().setWebsiteId("YOUR_CRISP_WEBSITE_ID");

        // With no connected user the chat session carries no nickname or email. getUser is called
        // once for each field.
        if (accountManager.isUserConnected()) {
            Crisp.User.setNickname(accountManager.getUser().username);
            Crisp.User.setEmail(accountManager.getUser().email);
        }

        // These key-value pairs are attached to the chat session. Every value is a string, so the
        // SDK level is converted with String.valueOf.
        Crisp.Session.setData("plateform", "android");
        Crisp.Session.setData("app_version", AppUtils.getVersion(getContext()));
        Crisp.Session.setData("os_version", Build.VERSION.RELEASE);
        Crisp.Session.setData("os_sdk", String.valueOf(Build.VERSION.SDK_INT));
        Crisp.Session.setData("device", Devices.getModel());
        Crisp.Session.setData("brand", Build.BRAND);

        Crisp.Session.setSegments("android", "chat");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The chat fragment is held by the activity's fragment manager rather than a child
        // manager, so both lookup and removal by tag go through the activity.
        FragmentManager fragmentManager = getActivity().getFragmentManager();

        CrispFragment fragment = (CrispFragment) fragmentManager.findFragmentByTag("crispFragment");

        // Checking the tag first avoids adding a second chat fragment when the view is rebuilt
        // while the earlier one is still attached.
        if (null == fragment) {
            fragment = new CrispFragment();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.crispFragmentContainer, fragment, "crispFragment");
            transaction.commit();

            // executePendingTransactions carries out the add immediately rather than later, so the
            // chat fragment exists when this method returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // commitAllowingStateLoss lets the removal go ahead even after the activity has saved its
        // state, where a plain commit would throw.
        if (getFragmentManager() != null) {
            FragmentManager fragmentManager = getActivity().getFragmentManager();

            CrispFragment fragment = (CrispFragment) fragmentManager.findFragmentByTag("crispFragment");

            if (null != fragment) {
                fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
        }
    }
}
