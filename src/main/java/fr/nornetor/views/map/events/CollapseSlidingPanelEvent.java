/*
 * Empty marker object whose type alone requests collapsing the sliding panel.
 */
package fr.nornetor.views.map.events;

public class CollapseSlidingPanelEvent {
    public CollapseSlidingPanelEvent() {
    }
}
