/*
 * Community tabs; their ordinals travel as the communityTab route argument.
 */
package fr.nornetor.views.community.ui;

public enum CommunityTabType {
    Home, Challenges, Tops, Statistics, News, Fmd
}
