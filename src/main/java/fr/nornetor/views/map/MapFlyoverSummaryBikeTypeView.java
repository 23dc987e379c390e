/*
 * Shows one bike type as a label, an icon and a background that reflects selection, and reports
 * taps as an OnBikeTypeSelectedEvent on the bus. The item arrives through setBikeTypeItem, which
 * redraws at once. init redraws again after the child views are bound, so the result is the same
 * whichever comes first.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.views.map.events.OnBikeTypeSelectedEvent;

@AndroidEntryPoint
public class MapFlyoverSummaryBikeTypeView extends Hilt_MapFlyoverSummaryBikeTypeView {

    public MapFlyoverSummaryBikeTypeView(Context context)
    {
        super(context);
    }

    public MapFlyoverSummaryBikeTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MapFlyoverSummaryBikeTypeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    protected TextView txtBikeType;

    protected ImageView imgBikeType;

    protected ViewGroup layBikeType;

    /**
     * Holds the type and selection flag being shown; it stays null until setBikeTypeItem receives
     * a non-null item, and a null argument leaves the previous item in place.
     */
    protected MapFlyoverSummaryBikeTypeListView.BikeTypeItem bikeTypeItem;

    public void init()
    {
        if(!isInEditMode())
        {
            display();
        }
    }

    public void display()
    {
        // Either call order can reach here early: before binding, txtBikeType is null, and before
        // setBikeTypeItem, the item is null, so drawing waits for whichever arrives second.
        if(txtBikeType == null || bikeTypeItem == null)
        {
            return;
        }

        switch(bikeTypeItem.bikeType)
        {
            case REGULAR:
                txtBikeType.setText(R.string.common_bike_types_traditional);
                imgBikeType.setImageResource(R.drawable.gv_ic_biketype_regular);
                break;
            case ELECTRIC:
                txtBikeType.setText(R.string.common_bike_types_electric);
                imgBikeType.setImageResource(R.drawable.gv_ic_biketype_electric);
                break;
            case SHARED:
                txtBikeType.setText(R.string.common_bike_types_shared);
                imgBikeType.setImageResource(R.drawable.gv_ic_biketype_shared);
                break;
            case CARGO:
                txtBikeType.setText(R.string.common_bike_types_cargo);
                imgBikeType.setImageResource(R.drawable.gv_ic_biketype_cargo);
                break;
           case VTC:
                txtBikeType.setText(R.string.common_bike_types_mountain);
                imgBikeType.setImageResource(R.drawable.gv_ic_biketype_vtc);
                break;
           // A type not listed keeps the previous label and icon, but the background below is
           // still updated.
           default:
               break;
        }

        // For example, isSelected true gives the selected background and false gives the
        // unselected one.
        layBikeType.setBackgroundResource(bikeTypeItem.isSelected ? R.drawable.bg_button_bike_type_selected : R.drawable.bg_button_bike_type_unselected);
    }

    public void onActionClicked()
    {
        // The event carries only the bike type; the selection flag is not sent.
        bus.post(new OnBikeTypeSelectedEvent(bikeTypeItem.bikeType));
    }

    public void setBikeTypeItem(MapFlyoverSummaryBikeTypeListView.BikeTypeItem bikeTypeItem)
    {
        if(bikeTypeItem != null)
        {
            this.bikeTypeItem = bikeTypeItem;
            display();
        }
    }
}
