/*
 * Lists saved user places in a search list, one row per UserPlace, each with a type icon and a
 * bold title above the address. The constructor runs injection through the app-wide direct
 * injector first, because it needs the injected local data source when no list is given. A list
 * passed in by the caller is used as is. getView recycles rows through the ViewHolder kept in each
 * row's tag.
 */
package fr.nornetor.views.search.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;
import fr.nornetor.core.userplaces.webservices.UserPlaceClient;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SavedUserPlacesSearchAdapter extends BaseAdapter {

    /**
     * Read by the constructor when no list is passed, so it must already be set by the injection
     * call that comes before it.
     */
    @Inject
    public LocalUserPlaceDataSource userPlaceRepository;
    @Inject
    public AppBus bus;
    @Inject
    public UserPlaceClient userPlaceClient;

    public Context context;
    public List<UserPlace> userPlaces = new ArrayList<>();


    public SavedUserPlacesSearchAdapter(Context context) {
        // Passing null makes the adapter fill its own list from the local data source's
        // allWithoutHomeAndWork.
        this(context, null);
    }

    public SavedUserPlacesSearchAdapter(Context context, List<UserPlace> userPlaces) {
        ((App) BaseApplication.getAppContext()).getDirectInjector().inject(this);

        this.context = context;

        if (userPlaces == null) {
            this.userPlaces = userPlaceRepository.allWithoutHomeAndWork();
        } else {
            this.userPlaces = userPlaces;
        }
    }

    @Override
    public int getCount() {
        return userPlaces != null ? userPlaces.size() : 0;
    }

    @Override
    public UserPlace getItem(int position) {
        return userPlaces.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the place's own id rather than its position, so getItemId throws for a
        // position outside the list just as getItem does.
        return userPlaces.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.view_search_user_place_item, null);
            vh = new ViewHolder();

            vh.txtTitle = (TextView) convertView.findViewById(R.id.txtTitle);
            vh.imgIcon = (ImageView) convertView.findViewById(R.id.imgIcon);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder)convertView.getTag();
        }

        UserPlace place = userPlaces.get(position);

        // HOME and WORK each get their own drawable. Any other type falls back to the favorite
        // icon.
        switch (place.getType()) {
            case HOME:
                vh.imgIcon.setImageResource(R.drawable.ic_home);
                break;
            case WORK:
                vh.imgIcon.setImageResource(R.drawable.ic_work);
                break;
            default:
                vh.imgIcon.setImageResource(R.drawable.ic_favorite);
                break;
        }

        // Unlike the favorite address adapter, the title is always wrapped in bold with a line
        // break before the address, whether or not it is empty.
        vh.txtTitle.setText(Html.fromHtml("<b>" + place.getTitle() + "</b><br>" + place.getAddress()));

        return convertView;
    }

    public static class ViewHolder {

        public TextView txtTitle;
        public ImageView imgIcon;
    }
}
