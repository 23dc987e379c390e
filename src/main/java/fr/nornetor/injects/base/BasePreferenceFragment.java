/*
 * PreferenceFragmentCompat base that, from onCreate to onDestroy, is registered on the AppBus and
 * keeps the user-interruption service in do-not-disturb mode under the Settings source. It gives
 * its view a white background and adds loader and toast helpers. onCreatePreferences is left empty
 * for subclasses to fill. All three injected fields must be set before onCreate runs.
 */
package fr.nornetor.injects.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceFragmentCompat;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.telronex.nornetor.data.userInterruption.services.DoNotDisturbSource;
import fr.telronex.nornetor.data.userInterruption.services.UserInterruptionService;

import javax.inject.Inject;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {

    public Context uiContext;
    protected Context appContext;
    protected AlertDialog loader;

    @Inject
    protected AppBus bus;
    @Inject
    public ToastManager toastManager;
    @Inject
    protected UserInterruptionService userInterruptionService;



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the Application through getActivity, so the fragment must already be attached to
        // an activity when onCreate runs.
        appContext = getActivity().getApplication();
        uiContext = getActivity();
        bus.register(this);
        // Paired with exitDoNotDisturbMode in onDestroy under the same Settings source.
        userInterruptionService.enterDoNotDisturbMode(DoNotDisturbSource.Settings);
    }

    /**
     * Empty, so a subclass that does not override this adds no preferences.
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the colour through appContext, which onCreate sets before the view is created.
        view.setBackgroundColor(ContextCompat.getColor(appContext, R.color.primary_white));
    }

    public void baseAfterView(){
        if(getView() != null) {
            getView().setClickable(true);
        }
    }

    @Override
    public void onDestroy() {
        bus.unregister(this);
        super.onDestroy();
        // The bus is unregistered before super.onDestroy, while do-not-disturb mode is left only
        // after it.
        userInterruptionService.exitDoNotDisturbMode(DoNotDisturbSource.Settings);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().invalidateOptionsMenu();
    }

    public void showWaiter() {
        // Dismisses the current loader before creating another; an exception from either step is
        // printed, not rethrown.
        hideWaiter();
        try {
            if (!isDetached())
                loader = Dialogs.loader(uiContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideWaiter() {
        try {
            Dialogs.dismiss(loader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean onBackPressed() {
        return false;
    }

    public void alert(int messageId) {
        toastManager.error(messageId);
    }

    /**
     * Takes a string resource id and shows it through ToastManager.show, while alert uses the
     * error style.
     */
    public void inform(int messageResId) {
        toastManager.show(messageResId);
    }


}
