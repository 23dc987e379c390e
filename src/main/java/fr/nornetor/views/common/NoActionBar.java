package fr.nornetor.views.common;

/**
 *  NoActionBar screen is screen without top navigation bar
 */
public interface NoActionBar {
}
