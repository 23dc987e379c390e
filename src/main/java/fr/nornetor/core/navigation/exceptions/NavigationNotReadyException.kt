package fr.nornetor.core.navigation.exceptions

/**
 * Raised when no navigation progress can be computed.
 */
class NavigationNotReadyException(message: String? = null) : Exception(message)
