/*
 * Receives autocomplete text edits and cancellation from the search page.
 */
package fr.nornetor.views.search;

public interface SearchPageView {

    void onAutocompleteTextChanged(String text);
    void onAutocompleteCanceled();
}
