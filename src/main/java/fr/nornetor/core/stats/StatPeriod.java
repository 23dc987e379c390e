/*
 * Lists the granularities in which a stats period can be expressed.
 */
package fr.nornetor.core.stats;

public enum StatPeriod {
    WEEKS,
    MONTHS,
    YEARS
}
