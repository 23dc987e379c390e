/*
 * Distinguishes statistics over all traces from those over home-work traces.
 */
package fr.nornetor.views.community.ui;

public enum StatisticsType {
    AllTraces,
    HomeWorkTraces
}
