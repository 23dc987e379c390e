/*
 * Supplies pages for a view pager that walks through an itinerary. Page 0 shows the departure,
 * pages 1 to n show the n instructions in order, and the last page shows the arrival.
 * instantiateItem builds and attaches each page, and destroyItem detaches it. The page view itself
 * serves as the pager's key object, which isViewFromObject relies on.
 */
package fr.nornetor.views.map.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import fr.nornetor.core.itinerary.Itinerary;
import fr.nornetor.core.itinerary.ItineraryInstruction;
import fr.nornetor.core.utils.ItineraryWaypoints;
import fr.nornetor.views.map.MapNavigationInstructionsPageView;
import fr.nornetor.views.map.MapNavigationInstructionsPageView_;

import java.util.List;

public class NavigationInstructionsAdapter extends PagerAdapter {
    public final List instructions;
    public final Context context;
    public final Itinerary itinerary;

    public NavigationInstructionsAdapter(Context context, Itinerary itinerary, List<ItineraryInstruction> instructions) {
        this.context = context;
        this.itinerary = itinerary;
        this.instructions = instructions;
    }

    @Override
    public int getCount() {
        // Two extra pages frame the instructions; with 3 instructions there are 5 pages, with the
        // departure at 0 and the arrival at 4.
        return this.instructions.size() + 2;
    }

    /**
     * An overload beside the pager's getItemPosition(Object), taking an instruction to find its
     * page; null gives POSITION_NONE.
     */
    public int getItemPosition(ItineraryInstruction instruction) {
        if (instruction == null) {
            return POSITION_NONE;
        }

        // Searches linearly with equals, so the first equal entry wins; an instruction at list
        // index 1 maps to page 2, and one not found gives POSITION_NONE.
        for (int i = 0; i < this.instructions.size(); i++) {
            if (instruction.equals(this.instructions.get(i))) {
                return i + 1;
            }
        }

        return POSITION_NONE;
    }

    @Override
    public @NonNull
    Object instantiateItem(@NonNull ViewGroup container, int position) {
        MapNavigationInstructionsPageView view = null;

        try {
            view = MapNavigationInstructionsPageView_.build(context);
            // The page is attached at index 0 of the container before its content is filled in.
            container.addView(view, 0);

                // Start instruction
                if (position == 0) {
                    // The departure page has no page before it, so its left arrow is hidden; the
                    // arrival page below hides its right arrow for the same reason.
                    view.hideLeftArrow();
                    view.setDeparture(ItineraryWaypoints.toGeoAddress(context, itinerary.getDeparture()));
                }

                // Arrival instruction
                else if (position == this.getCount() - 1) {
                    view.hideRightArrow();
                    view.setArrival(ItineraryWaypoints.toGeoAddress(context, itinerary.getArrival()));
                }

                // Navigation instruction
                else {
                    // Page p shows instruction p - 1; for example, page 2 shows list index 1.
                    view.setInstruction(((ItineraryInstruction) instructions.get(position - 1)));
                }
        } catch (Exception | Error ignored) {
            ignored.printStackTrace();
        }

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object view) {
        container.removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A plain identity check is enough because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }
}
