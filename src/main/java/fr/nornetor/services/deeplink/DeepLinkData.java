/*
 * Holds the outcome of a parsed deep link: a fragment to show and/or a list of sliding-panel stack
 * items, plus an optional event object. The constructor is private, so instances come from the
 * nested Builder, whose build copies its stack items, fragment and event references into a new
 * object.
 */
package fr.nornetor.services.deeplink;

import androidx.fragment.app.Fragment;

import fr.nornetor.views.map.SlidingModeStackItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeepLinkData implements Serializable {

    private DeepLinkData() {
    }

    public Fragment fragment = null;

    public List<SlidingModeStackItem> stackItems = null;
    public Object event = null;
    public boolean needAuthentication = false;

    /**
     * Fields stay null until set. build copies references, not contents, so a builder used again
     * after build shares its stackItems list with the object it already built.
     */
    public static class Builder {

        public List stackItems = null;
        public Fragment fragment = null;
        public Object event = null;

        public Builder() {
        }

        /**
         * The list is created on the first add, so data built without stack items has stackItems
         * null rather than an empty list.
         */
        public Builder addStackItem(SlidingModeStackItem stackItem) {
            if (stackItems == null) {
                stackItems = new ArrayList<>();
            }
            stackItems.add(stackItem);
            return this;
        }

        public Builder addFragment(Fragment fragment) {
            if (fragment == null) {
                this.fragment = new Fragment();
            }
            this.fragment = fragment;
            return this;
        }

        public DeepLinkData build() {
            DeepLinkData deepLinkData = new DeepLinkData();
            deepLinkData.stackItems = stackItems;
            deepLinkData.fragment = fragment;
            deepLinkData.event = event;
            return deepLinkData;
        }
    }
}
