/*
 * Pairs a nullable Integer icon and a title with a Callback fired when the action is clicked; all
 * three fields are final.
 */
package fr.nornetor.views.map.slideupviews.models;

public class SlideUpAction {
    public interface Callback {
        void onActionClicked();
    }

    final public Integer icon;
    final public String title;
    final public Callback callback;

    public SlideUpAction(Integer icon, String title, Callback callback) {
        this.icon = icon;
        this.title = title;
        this.callback = callback;
    }
}
