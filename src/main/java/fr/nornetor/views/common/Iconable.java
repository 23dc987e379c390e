/*
 * Requires implementers to report an icon as an int through getIcon.
 */
package fr.nornetor.views.common;

public interface Iconable {
    public int getIcon();
}
