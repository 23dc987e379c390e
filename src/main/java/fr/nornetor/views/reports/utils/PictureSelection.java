package fr.nornetor.views.reports.utils;

/**
 * Ajout de photos dans un formulaire de signalement.
 */
public enum PictureSelection {
    /** Photo prise avec l'appareil photo. */
    FROM_CAMERA,
    /** Photo choisie dans la galerie. */
    FROM_GALLERY
}
