/*
 * Fragment base that gives WelcomeMainFragment_ injection and a Context that knows the component.
 * Each onAttach overload builds a ContextWrapper around the fragment's base context once and
 * records whether the getContext fix is disabled. It then injects once, using the component it
 * gets by casting this to GeneratedComponentManagerHolder. getContext and onGetLayoutInflater hand
 * out that wrapper, so code and views that use them see the fragment's component.
 */
package fr.nornetor.views.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_WelcomeMainFragment_ extends WelcomeMainFragment {
    public ContextWrapper componentContext;

    public boolean disableGetContextFix;

    public boolean injected = false;

    public Hilt_WelcomeMainFragment_() {
        super();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext_2();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // componentContext outlives a detach, so a later attach to a different activity is
        // rejected with this message. The check does not rebuild the wrapper for the new activity.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained.");
        initializeComponentContext_2();
        inject();
    }

    private void initializeComponentContext_2() {
        // Only the first call builds the wrapper; later attaches and getContext calls reuse it.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            disableGetContextFix =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no base context, as after detach, and the fix enabled, this returns null rather
        // than the kept wrapper. With the fix disabled, the kept wrapper is still returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext_2();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent's inflater around a wrapper tied to this fragment, so inflated views
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void inject() {
        if (!injected) {
            // Both onAttach overloads may run for one attach, and each calls inject; the flag
            // keeps injection to a single pass.
            injected = true;
            // The component is read from this object as a GeneratedComponentManagerHolder; the
            // unchecked cast relies on the concrete class providing one.
            WelcomeMainFragment__GeneratedInjector injector = ((WelcomeMainFragment__GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<WelcomeMainFragment_>unsafeCast(this)).generatedComponent());
            WelcomeMainFragment_ comp = UnsafeCasts.<WelcomeMainFragment_>unsafeCast(this);
            injector.injectWelcomeMainFragment_(comp);
        }
    }
}
