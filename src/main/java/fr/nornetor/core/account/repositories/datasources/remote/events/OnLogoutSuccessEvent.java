/*
 * Empty marker event; its type alone signals a successful logout.
 */
package fr.nornetor.core.account.repositories.datasources.remote.events;

public class OnLogoutSuccessEvent {
}
