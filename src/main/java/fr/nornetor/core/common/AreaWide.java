/*
 * Lists three geographic scopes, from local through regional to national.
 */
package fr.nornetor.core.common;

public enum AreaWide {
    LOCAL,
    REGIONAL,
    NATIONAL;
}
