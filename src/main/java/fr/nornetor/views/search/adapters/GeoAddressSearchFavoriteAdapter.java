/*
 * Feeds a list view with favorite addresses, one row per GeoAddress. The constructor first pulls
 * the AppBus through the app-wide direct injector, then keeps the caller's context and list.
 * getCount and getView read that list on every call, so changes to it show once the view
 * refreshes. Rows are recycled through a ViewHolder kept in each row's tag.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GeoAddressSearchFavoriteAdapter extends BaseAdapter {

    @Inject
    public AppBus bus;

    public Context context;
    /**
     * The empty list is replaced by whatever the constructor receives, null included; getCount
     * reports zero rows for null.
     */
    public List<GeoAddress> geoAddresses = new ArrayList<>();

    public GeoAddressSearchFavoriteAdapter(Context context, List<GeoAddress> geoAddresses) {
        ((App) BaseApplication.getAppContext()).getDirectInjector().inject(this);

        this.context = context;
        this.geoAddresses = geoAddresses;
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // Only a newly inflated row gets a new holder; a recycled row already carries one in its
        // tag from an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_search_geo_address_favorite_item, null);
            vh = new ViewHolder();

            vh.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }

        GeoAddress geoAddress = geoAddresses.get(position);
        // A title that is not null or empty is shown bold on its own line above the address. For
        // example, title "Home" gives "<b>Home</b><br>" followed by the address, while an empty
        // title leaves only the address.
        vh.txtTitle.setText(Html.fromHtml(
                (Strings.isNullOrEmpty(geoAddress.getTitle()) ? "" : "<b>" + geoAddress.getTitle() + "</b><br>") +
                        geoAddress.getAddress()
                )
        );

        return convertView;
    }

    public static class ViewHolder {

        public TextView txtTitle;
    }
}
