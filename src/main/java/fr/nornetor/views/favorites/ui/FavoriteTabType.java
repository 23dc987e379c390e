package fr.nornetor.views.favorites.ui;

/**
 * Tab types of the favorites screen
 */
public enum FavoriteTabType {
    /**
     * Declaration order fixes ordinal() and the order of values(): Places is 0 and Travels is 4.
     */
    Places,
    Trips,
    Stations,
    Rides,
    Travels
}
