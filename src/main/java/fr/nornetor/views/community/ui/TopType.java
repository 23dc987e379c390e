/*
 * Names the two kinds of top lists: cyclists and teams.
 */
package fr.nornetor.views.community.ui;

public enum TopType {
    Cyclists,
    Teams
}
