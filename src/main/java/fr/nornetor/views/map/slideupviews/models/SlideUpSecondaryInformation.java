/*
 * Bundles the display data for one secondary line of a slide-up view: an icon with its tint id, a
 * title with its color id, a link flag and a click Callback.
 */
package fr.nornetor.views.map.slideupviews.models;

public class SlideUpSecondaryInformation {
    public interface Callback {
        void onInformationClicked();
    }

    final public int icon;
    final public int iconTintId;
    final public String title;
    final public int titleColorId;
    final public Callback callback;
    final public Boolean isLink;

    /**
     * The constructor takes isLink before callback, which is the reverse of the field order.
     */
    public SlideUpSecondaryInformation(int icon, int iconTintId, String title, int titleColorId, Boolean isLink, Callback callback) {
        this.icon = icon;
        this.iconTintId = iconTintId;
        this.title = title;
        this.titleColorId = titleColorId;
        this.callback = callback;
        this.isLink = isLink;
    }
}
