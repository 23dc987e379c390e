/*
 * Fragment base that registers with the injected AppBus from onCreate until onDestroy and keeps
 * activity and application Contexts between attach and detach. It tracks two flags for subclasses:
 * isInUIFriendlyState, true between onCreate and onDestroy, and isStopped, true from onStop until
 * the next onResume. When a fragment implements Resizable, the activity window uses resize mode
 * while the fragment is started and pan mode once it stops. It also offers a loading dialog,
 * keyboard hiding, an error toast and a back-press hook that returns false unless overridden. bus
 * and toastManager must be injected before onCreate.
 */
package fr.nornetor.injects.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.KeyboardUtils;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.common.Resizable;

import javax.inject.Inject;

public abstract class BaseFragment extends Fragment {

    protected Context appContext;
    protected Context uiContext;
    protected AlertDialog loader;
    protected boolean isInUIFriendlyState = false;
    protected boolean isStopped = false ;

    @Inject
    protected AppBus bus;

    @Inject
    protected ToastManager toastManager;

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both Contexts are also set in onAttach; setting them again here reads the same sources.
        appContext = BaseApplication.getAppContext();
        uiContext = getActivity();
        isInUIFriendlyState = true;
        // Paired with the unregister in onDestroy; a subclass that overrides either method must
        // call super to keep the pair.
        bus.register(this);
    }

    public void baseAfterView(){
        if(getView() != null) {
            getView().setClickable(true);
        }
    }

    public void onDestroy() {
        // Unregisters before super.onDestroy, so no bus event arrives while the fragment is being
        // torn down.
        bus.unregister(this);
        isInUIFriendlyState = false;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        isStopped = false ;
        Activity activity = getActivity();
        // getActivity can be null here, so the menu is refreshed only when an activity is present.
        if (activity != null)
            activity.invalidateOptionsMenu();
    }

    @Override
    public void onStop() {
        super.onStop();
        isStopped = true ;
        if (this instanceof Resizable) {
            // Pan mode is restored when a Resizable fragment stops; onStart set resize mode.
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onStart() {
        if (this instanceof Resizable) {
            requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        super.onStart();
    }

    public void showWaiter() {
        showWaiter(null);
    }

    public void showWaiter(Dialogs.DialogCancelListener dialogCancelListener) {
        // Dismisses and clears any current loader, so only one dialog is shown at a time.
        syncHideWaiter();
        try {
            // If building the dialog throws, the exception is printed and loader stays null from
            // the call above.
            if (!isDetached()) {
                loader = Dialogs.loader(uiContext, null, dialogCancelListener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void syncHideWaiter() {
        try {
            Dialogs.dismiss(loader);
            loader = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideWaiter() {
        syncHideWaiter();

    }

    public void hideKeyboard() {
        KeyboardUtils.hide(getActivity());

    }

    public void alert(int messageId) {
        toastManager.error(messageId);
    }

    @Override
    public void onDetach() {
        // Contexts are cleared so they do not outlive the attachment; onAttach sets them again.
        appContext = null;
        uiContext = null;
        super.onDetach();
    }

    /**
     * Subclasses override this to handle a back press themselves; the base returns false.
     */
    public boolean onBackPressed(){
        return false;
    }

    public void onAttach(@NonNull Context context) {
        appContext = BaseApplication.getAppContext();
        uiContext = getActivity();
        super.onAttach(context);
    }
}
