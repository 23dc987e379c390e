/*
 * Holds the single quantity-string id for roundabout exit wording.
 */
package fr.nornetor.core;

public final class R$plurals {
  public static final int gv_navigation_round_about_exit = 2131820569;
  
  private R$plurals() {}
}
