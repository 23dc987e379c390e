/*
 * Requires implementers to supply a title string through getTitle.
 */
package fr.nornetor.views.common;

public interface Titlable {
    public String getTitle();
}
