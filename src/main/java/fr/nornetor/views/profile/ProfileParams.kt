package fr.nornetor.views.profile

/**
 * The profile hub's own section of ProfileViewParams; the hub opens with no options.
 */
class ProfileParams
