/*
 * Holds a label's background color, text color and title in final fields, set once and read by
 * SlideUpLabelView when a row is bound.
 */
package fr.nornetor.views.map.slideupviews.models;

public class SlideUpLabel {

    public final int bgColor;

    public final int textColor;

    public final String title;

    public SlideUpLabel(int bgColor, int textColor, String title) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.title = title;
    }
}
