/*
 * Event that can carry a callback, set through the constructor or the setter. The no-argument
 * constructor leaves the listener null, so a receiver must handle a missing callback.
 */
package fr.nornetor.views.events;

public final class ShowRootFragmentEvent {
    public ShowRootFragmentListener listener;

    public final ShowRootFragmentListener getListener() {
        return listener;
    }

    public final void setListener(ShowRootFragmentEvent.ShowRootFragmentListener value) {
        listener = value;
    }

    public interface ShowRootFragmentListener{
        public void onRootFragmentShown();
    }

    public ShowRootFragmentEvent(){
    }
    public ShowRootFragmentEvent(ShowRootFragmentListener listener){
        // The empty constructor runs first and sets nothing, so only the listener assignment
        // matters.
        this();
        this.listener = listener;
    }
}
