/*
 * Pages a list of photos in a ViewPager. Each page is inflated from a layout whose root is an
 * ImageView, and Picasso loads into it a URL made of the photo backend base plus the photo's
 * relative url. The constructor fills the Picasso and preferences fields from the app's injector,
 * so both are set before any page is built. The page object handed back to the pager is the view
 * itself, which isViewFromObject and destroyItem depend on.
 */
package fr.nornetor.views.common.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.common.Photo;
import fr.nornetor.core.utils.BackendUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PhotosAdapter extends PagerAdapter {
	public final List<Photo> photos;
	public Context context;
	@Inject public Picasso imageLoader;
	@Inject public SharedPreferencesRepository prefs;

	public PhotosAdapter(Context context, List<Photo> photos) {
		super();
		this.context = context;
		// A null list is replaced by an empty one, so getCount returns 0 and no page is ever
		// requested.
		this.photos = (null == photos) ? new ArrayList<>() : photos;
		((App)BaseApplication.getAppContext()).getDirectInjector().inject(this);
	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		View view = null;
		try {
			final Photo photo = photos.get(position);
			// The layout is inflated with no parent, and its root is cast straight to ImageView
			// below.
			view = LayoutInflater.from(this.context).inflate(R.layout.view_photo_page, null);
			String url = BackendUtils.getPhotoBackend(prefs, context) + photo.url;
			imageLoader
				.load(url)
				.into(((ImageView) view));
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure here, such as a bad position or a non-ImageView root, yields a null page
			// and nothing is added.
			return null;
		}

		try {
			collection.addView(view);
		} catch (Exception e) {
			e.printStackTrace();
			// If adding the view fails, null is returned so the pager is not handed a view that is
			// missing from the container.
			view = null;
		}

		return view;
    }

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return String.valueOf(position);
	}
}
