/*
 * Names three team tab choices: cyclists, teams and sites as constants.
 */
package fr.nornetor.views.community.ui;

public enum TeamTabType {
    Cyclists,
    Teams,
    Sites
}
