/*
 * Names the four community tabs: challenges, tops, statistics and news.
 */
package fr.nornetor.views.community.ui;

public enum TabType {
    Challenges,
    Tops,
    Statistics,
    News
}
