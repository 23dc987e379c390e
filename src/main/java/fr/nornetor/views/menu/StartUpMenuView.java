/*
 * Start-up menu view whose showMap() posts a ShowRootFragmentEvent on the inherited bus; its
 * fields are injected by its Hilt base class.
 */
package fr.nornetor.views.menu;

import android.content.Context;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.views.events.ShowRootFragmentEvent;

@AndroidEntryPoint
public class StartUpMenuView extends Hilt_StartUpMenuView {

    public StartUpMenuView(Context context) {
        super(context);
    }

    public void showMap() {
        bus.post(new ShowRootFragmentEvent());
    }
}
