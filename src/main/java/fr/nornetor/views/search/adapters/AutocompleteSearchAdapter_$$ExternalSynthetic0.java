package fr.nornetor.views.search.adapters;

/**
 * Declares no members, so it adds no state or behaviour.
 */
public class AutocompleteSearchAdapter_$$ExternalSynthetic0 {
}
