/*
 * Event that pairs a fragment with its runtime class name, read once at construction; a null
 * fragment throws there.
 */
package fr.nornetor.views.events;

import androidx.fragment.app.Fragment;

public class ShowRootPlusFragmentEvent {
    public final Fragment fragment;
    public String fragmentName;

    public ShowRootPlusFragmentEvent(Fragment fragment) {
        this.fragment = fragment;
        fragmentName = fragment.getClass().getName();
    }
}
