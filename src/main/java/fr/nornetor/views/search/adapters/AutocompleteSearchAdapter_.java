/*
 * Holds only an empty nested class, with no fields or methods.
 */
package fr.nornetor.views.search.adapters;

public class AutocompleteSearchAdapter_ {
  public static class $ExternalSynthetic0 {
  }
}
