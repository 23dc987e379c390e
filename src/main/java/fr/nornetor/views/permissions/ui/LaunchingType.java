/*
 * Two launch modes, Navigation and Recording, with no data attached.
 */
package fr.nornetor.views.permissions.ui;

public enum LaunchingType {
  Navigation,
  Recording
}
