/*
 * Fixed set of A/B test identifiers, one per constant below.
 */
package fr.nornetor.core.abtesting;

public enum AbTestCode {
    ONBOARDING_ANDROID,
    ANDROID_SLIDE_UP,
    ANDROID_SHOW_REPORTS_ON_ROUTE
}
