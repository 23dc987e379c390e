package fr.nornetor.views.search;

/**
 * Receives the outcome of an autocomplete search, with or without results.
 */
public interface AutocompleteListener {

    /**
     * The Search gets results
     *
     * @param nbResult The number of auto complete results
     */
    void onAutocompleteResults(int nbResult);

    /**
     * The Search didn't get any results
     */
    void onAutocompleteNoResult();

}
