/*
 * Event with no data, so its type alone signals that account removal succeeded.
 */
package fr.nornetor.core.user.repositories.datasources.remote.events;

public class OnRemoveAccountSuccessEvent {

    public OnRemoveAccountSuccessEvent() {}
}
