package fr.nornetor.core.user.events;

/**
 * Event on User account update
 */
public class OnUserAccountUpdatedEvent {}
