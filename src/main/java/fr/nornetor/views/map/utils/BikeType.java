/*
 * Five bike categories, declared in an order that fixes each ordinal().
 */
package fr.nornetor.views.map.utils;

public enum BikeType {
    REGULAR,
    ELECTRIC,
    VTC,
    SHARED,
    CARGO
}
