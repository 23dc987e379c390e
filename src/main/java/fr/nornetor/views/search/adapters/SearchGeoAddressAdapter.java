/*
 * Shows one kind of address (history, favourites or autocomplete results) as rows with an icon, a
 * title, an optional address line and a menu button. The type chosen at construction and
 * allowFlyoverSelection together pick the icons and decide whether the menu button shows. Each row
 * view stores the GeoAddress it displays, and the menu button stores the type and address under
 * keyed tags. The two shared click listeners read these back and forward them to the callback.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.utils.Strings;

import java.util.List;

public class SearchGeoAddressAdapter extends BaseAdapter {

    public final Context context;
    public final List<GeoAddress> geoAddresses;
    public final SearchAddressActionsCallback callback;
    /**
     * Fixed for the whole adapter, so every row gets the same icon set and menu rule.
     */
    public final GeoAddressType geoAddressType;
    /**
     * When true the menu button shows for every type, and for favourites it takes the flyover
     * icon.
     */
    public final boolean allowFlyoverSelection;

    public enum GeoAddressType {
        HISTORY,
        FAVORITE,
        AUTOCOMPLETE_RESULT
    }

    /**
     * onMenuClicked receives the menu button with its row's type and address; onDisplayAddress
     * receives the row view, whose plain tag is its GeoAddress.
     */
    public static interface SearchAddressActionsCallback {
        void onMenuClicked(View view, GeoAddressType geoAddressType, GeoAddress geoAddress);
        void onDisplayAddress(View view);
    }

    public SearchGeoAddressAdapter(Context context, GeoAddressType geoAddressType, List<GeoAddress> geoAddresses, SearchAddressActionsCallback callback, boolean allowFlyoverSelection) {
        this.context = context;
        this.geoAddressType = geoAddressType;
        this.geoAddresses = geoAddresses;
        this.callback = callback;
        this.allowFlyoverSelection = allowFlyoverSelection;
    }

    @Override
    public int getCount() {
        return geoAddresses != null ? geoAddresses.size() : 0;
    }

    @Override
    public GeoAddress getItem(int position) {
        return geoAddresses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        ViewHolder holder = null;
        // The row and its holder are built only when no recycled view is given.
        if (vi == null) {
            vi = LayoutInflater.from(this.context).inflate(R.layout.view_search_address_item, null);
            holder = new ViewHolder();
            holder.imgIcon = vi.findViewById(R.id.imgIcon);
            holder.txtTitle = vi.findViewById(R.id.txtTitle);
            holder.txtDistance = vi.findViewById(R.id.txtDistance);
            holder.txtAddress = vi.findViewById(R.id.txtAddress);
            holder.imgShowSearchMenu = vi.findViewById(R.id.imgShowSearchMenu);
            // The holder is kept under a keyed tag because the plain tag is overwritten with the
            // GeoAddress further down, and reading the plain tag would not return the holder.
            vi.setTag(R.id.imgIcon, holder);
        } else {
            holder= (ViewHolder) vi.getTag(R.id.imgIcon);
        }

        final GeoAddress geoAddress = geoAddresses.get(position);

        switch (geoAddressType) {
            case HISTORY:
                holder.imgIcon.setImageResource(R.drawable.ic_location_recent);
                if (allowFlyoverSelection)
                    holder.imgShowSearchMenu.setImageResource(R.drawable.ic_more_horizontal);
                else
                    holder.imgShowSearchMenu.setImageResource(R.drawable.ic_location_favorite_add);
                break;
            case AUTOCOMPLETE_RESULT:
                holder.imgIcon.setImageResource(R.drawable.ic_location_result);
                if (allowFlyoverSelection)
                    holder.imgShowSearchMenu.setImageResource(R.drawable.ic_more_horizontal);
                else
                    holder.imgShowSearchMenu.setImageResource(R.drawable.ic_location_favorite_add);
                break;
            case FAVORITE:
            // Any type not listed above gets the favourite styling.
            default:
                // Home and work favourites get their own icons; any other favourite gets the
                // generic one.
                if (geoAddress.isHome()) {
                    holder.imgIcon.setImageResource(R.drawable.ic_favorite_home);
                } else if (geoAddress.isWork()) {
                    holder.imgIcon.setImageResource(R.drawable.ic_favorite_work);
                } else {
                    holder.imgIcon.setImageResource(R.drawable.ic_location_favorite);
                }
                // Without flyover the menu image is not set here, because that button is hidden
                // further down for favourites.
                if (allowFlyoverSelection)
                    holder.imgShowSearchMenu.setImageResource(R.drawable.ic_location_flyover);
                break;
        }

        // With a title, the full address goes on the second line.
        if (!Strings.isNullOrEmpty(geoAddress.getTitle())) {
            holder.txtTitle.setText(geoAddress.getTitle());
            holder.txtAddress.setVisibility(View.VISIBLE);
            holder.txtAddress.setText(geoAddress.getAddress());
        } else {
            // Without a title the address is split at commas: "A, B, C" shows "A" over "B", "A, B"
            // shows only "A", and text without a comma is shown whole; parts after the second are
            // never shown.
            String[] addrLines = geoAddress.getAddress().split(",");
            if (addrLines.length > 1) {
                holder.txtTitle.setText(addrLines[0].trim());
                if (addrLines.length > 2){
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(addrLines[1].trim());
                }
                else{
                    holder.txtAddress.setVisibility(View.GONE);
                }
            } else {
                holder.txtTitle.setText(geoAddress.getAddress());
                holder.txtAddress.setVisibility(View.GONE);
            }
        }
        // The distance line is hidden for every row.
        holder.txtDistance.setVisibility(View.GONE);

        // A favourite without flyover keeps the button's space in the layout but hides it
        // (INVISIBLE rather than GONE), and it gets no tags or listener.
        if (allowFlyoverSelection || geoAddressType == GeoAddressType.HISTORY || geoAddressType == GeoAddressType.AUTOCOMPLETE_RESULT) {
            holder.imgShowSearchMenu.setVisibility(View.VISIBLE);
            holder.imgShowSearchMenu.setTag(R.id.search_address_type, geoAddressType);
            holder.imgShowSearchMenu.setTag(R.id.search_address, geoAddress);
            holder.imgShowSearchMenu.setOnClickListener(onMenuClickListener);
        } else {
            holder.imgShowSearchMenu.setVisibility(View.INVISIBLE);
        }
        // Set after the holder went under its key, so the plain tag now holds the address that
        // onDisplayAddress reads.
        vi.setTag(geoAddress);
        vi.setOnClickListener(onDisplayAddressClickListener);

        return vi;
    }

    public View.OnClickListener onMenuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicks are ignored when no callback was given.
            if (callback != null) {
                GeoAddressType geoAddressType = (GeoAddressType) v.getTag(R.id.search_address_type);
                GeoAddress geoAddress = (GeoAddress) v.getTag(R.id.search_address);
                callback.onMenuClicked(v, geoAddressType, geoAddress);
            }
        }
    };

    public View.OnClickListener onDisplayAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (callback != null) {
                callback.onDisplayAddress(v);
            }
        }
    };

    /**
     * Caches a row's child views so a recycled row skips the findViewById lookups.
     */
    public static class ViewHolder {
        public ImageView imgIcon;
        public TextView txtTitle;
        public TextView txtDistance;
        public TextView txtAddress;
        public ImageView imgShowSearchMenu;
    }
}
