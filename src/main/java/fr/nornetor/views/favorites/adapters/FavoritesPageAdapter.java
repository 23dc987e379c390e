/*
 * Supplies a ViewPager with three favorites pages and builds each page's view only when the pager
 * asks for it. Each tab title is the page's text with an icon drawn at its start. The page count
 * comes from textList. imageList must stay in the same order as textList, because getPageTitle
 * reads both arrays with one position. instantiateItem adds a page to the container, destroyItem
 * removes it, and the page view itself is the key object that isViewFromObject compares.
 */
package fr.nornetor.views.favorites.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import fr.nornetor.R;
import fr.nornetor.views.favorites.FavoriteBikeStationsPageView_;
import fr.nornetor.views.favorites.FavoriteItinerariesPageView_;
import fr.nornetor.views.favorites.FavoritePlacesPageView_;

public class FavoritesPageAdapter extends PagerAdapter {
    public final Context context;
    /**
     * Tab icons, one per page, in the same order as textList; a shorter array would throw in
     * getPageTitle.
     */
    public final int[] imageList = new int[]{R.drawable.ic_favorite_user_place ,R.drawable.ic_favorite_itinerary,R.drawable.ic_poi_bike_station};
    public final int[] textList = new int[]{R.string.poi_userPlace_favorite_title,R.string.itinerary_favorite_title,R.string.poi_bikeStation_favorite_title};

    public FavoritesPageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Adding a page means adding entries to both arrays and a branch in instantiateItem.
        return textList.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup frameLayout = null;
        try {
            // Position 0 builds the places page and 1 the itineraries page. Every other position,
            // including 2, falls through to the bike stations page.
            if (position == 0) {
                frameLayout = FavoritePlacesPageView_.build(this.context);
            } else if (position == 1) {
                frameLayout = FavoriteItinerariesPageView_.build(this.context);
            } else {
                frameLayout = FavoriteBikeStationsPageView_.build(this.context);
            }

            container.addView(frameLayout);
        }
        catch (Exception e) {
            // On failure the exception is only printed, and whatever frameLayout holds is
            // returned: null if the build itself threw.
            e.printStackTrace();
        }
        return  frameLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view that instantiateItem returned and added for this position.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must be a valid index into imageList and textList.
        Drawable drawable  = ContextCompat.getDrawable(context, imageList[position]);

        // ImageSpan draws the drawable within its bounds, so the intrinsic size makes the icon
        // appear at its natural size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        SpannableString sb = new SpannableString("   " + context.getString(textList[position])); //Give space to draw the image
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);

        // The span covers only the first of the three leading spaces and replaces it with the
        // icon. For a title T, "   T" is shown as the icon, two spaces, then T.
        sb.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        return sb;
    }
}
