/*
 * Event that describes a fragment pop. By default it pops one entry, resumes, names no target
 * class and has no listener, and each constructor changes just one of these four defaults.
 */
package fr.nornetor.views.events;

public class PopFragmentEvent {

    public boolean shouldResume;
    public String until;
    public int number;
    public PopFragmentEvent.PopFragmentListener listener;

    public PopFragmentEvent() {
        number = 1;
        until = null;
        shouldResume = true;
        listener = null;
    }
    @SuppressWarnings("unchecked")
    public PopFragmentEvent(@SuppressWarnings("rawtypes") Class fragmentClass){
        number = 1;
        // Holds the fully qualified binary name, so a nested class comes out as Outer$Inner.
        until = fragmentClass.getName();
        shouldResume = true;
        listener = null;
    }
    public PopFragmentEvent(int number){
        until = null;
        shouldResume = true;
        listener = null;
        // No range check is made, so zero or negative counts are stored as given.
        this.number = number;
    }
    public PopFragmentEvent(boolean shouldResume){
        until = null;
        number = 1;
        listener = null;
        this.shouldResume = shouldResume;
    }
    public PopFragmentEvent(PopFragmentEvent.PopFragmentListener listener){
        until = null;
        number = 1;
        shouldResume = true;
        this.listener = listener;
    }

    public interface PopFragmentListener{
        void onFragmentPop();
    }
}
