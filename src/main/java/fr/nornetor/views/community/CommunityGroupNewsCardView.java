/*
 * Shows one news item of a community group as a card. The card holds the group title and round
 * photo, the item's HTML description, an optional photo, an optional link row and a relative
 * publication time. Data comes in through setCommunityGroupNews, which stores the group and news
 * and redraws. display also runs once after the layout's views are bound, and it does nothing
 * until both the views and the news exist, so views and data may arrive in either order. Tapping
 * the news photo opens it full screen, and tapping the link icon or label opens the link URL.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseConstraintLayout;
import fr.nornetor.views.common.transformations.CircleTransform;
import fr.nornetor.views.common.transformations.RoundedCornersTransform;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@EViewGroup(R.layout.view_community_group_news_card)
public class CommunityGroupNewsCardView extends BaseConstraintLayout {

	@ViewById
	public TextView txtCommunityGroupTitle;
	@ViewById
	public TextView txtCommunityGroupNewsLastUpdate;
	@ViewById
	public TextView txtCommunityGroupNewsDescription;

	@ViewById
	public ImageView imgCommunityGroup;

	@ViewById
	public ImageView imgCommunityGroupNews;

	@ViewById
	public TextView txtCommunityGroupNewsLink;
	@ViewById
	public ImageView imgCommunityGroupNewsLink;
	@ViewById
	public Group grpCommunityGroupNewsLink;

	@Inject
	public CommunityManager communityManager;
	@Inject
	public AccountManager accountManager;
	@Inject
	public SharedPreferencesRepository prefs;
	@Inject
	public Picasso imageLoader;

	public CommunityGroupNews communityGroupNews;
	public CommunityGroup communityGroup;

	public CommunityGroupNewsCardView(Context context) {
		super(context);
	}

	public CommunityGroupNewsCardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommunityGroupNewsCardView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void inject() {
		((App) appContext.getApplicationContext()).getDirectInjector().inject(this);
	}

	@AfterViews
	public void init() {
		display();
	}

	/**
	 * With REUSE propagation, a call already on the main thread runs at once and a call from
	 * another thread is posted to it.
	 */
	@UiThread(propagation = UiThread.Propagation.REUSE)
	public void display() {
		// Skips drawing until the views are bound and news has been given; the later of init or
		// setCommunityGroupNews then does the drawing.
		if (txtCommunityGroupTitle != null && communityGroupNews != null) {
			txtCommunityGroupTitle.setText(communityGroup.title);
			// A null or empty text clears the previously shown description.
			if (!Strings.isNullOrEmpty(communityGroupNews.text)) {
				txtCommunityGroupNewsDescription.setText(Html.fromHtml(communityGroupNews.text));
			} else {
				txtCommunityGroupNewsDescription.setText("");
			}
			// The server base comes from the "nornetor_server_data" preference, or from
			// R.string.url_server when that is null or empty.
			String baseUrl = prefs.getString("nornetor_server_data");
			if (Strings.isNullOrEmpty(baseUrl)) {
				baseUrl = appContext.getString(R.string.url_server);
			}
			// Drop the trailing character (slash) before appending photo paths
			baseUrl = baseUrl.substring(0, baseUrl.length() - 1);

			// Visibility is set on every call, so a card that is shown again with data lacking a
			// photo hides its old image instead of keeping it.
			imgCommunityGroup.setVisibility(communityGroup.hasPhoto() ? View.VISIBLE : View.GONE);
			if (communityGroup.hasPhoto()) {
				imageLoader
						.load(baseUrl + communityGroup.photo)
						.transform(new CircleTransform())
						.into(imgCommunityGroup);
			}
			imgCommunityGroupNews.setVisibility(communityGroupNews.hasPhoto() ? View.VISIBLE : View.GONE);
			if (communityGroupNews.hasPhoto()) {
				imageLoader
						.load(baseUrl + communityGroupNews.photo.url)
						.transform(new RoundedCornersTransform())
						.into(imgCommunityGroupNews);
			}
			// The link row is shown or hidden as one Group from hasNews, while its label text is
			// set in both cases.
			grpCommunityGroupNewsLink.setVisibility(communityGroupNews.hasNews() ? View.VISIBLE : View.GONE);
			txtCommunityGroupNewsLink.setText(communityGroupNews.linkLabel);
			// The relative time from DateTimes is put into the
			// R.string.poi_bikeStation_lastRefresh format, with two spaces in front.
			txtCommunityGroupNewsLastUpdate.setText(
					"  " + appContext.getString(R.string.poi_bikeStation_lastRefresh,
							DateTimes.toTimeSinceNow(appContext, communityGroupNews.publicationDate)));
		}
	}

	@Click(R.id.imgCommunityGroupNews)
	public void onCardClick() {
		// Opens the photo full screen only when the news has a photo and a network connection is
		// available; otherwise the tap does nothing.
		if (communityGroupNews.hasPhoto() && Internet.isAvailable(appContext)) {
			Dialogs.showFullScreenPhoto(uiContext, imageLoader, prefs, communityGroupNews.photo);
		}
	}

	@Click({R.id.imgCommunityGroupNewsLink, R.id.txtCommunityGroupNewsLink})
	public void onLinkClick() {
		// A null or empty link URL makes the tap do nothing.
		if (!Strings.isNullOrEmpty(communityGroupNews.linkUrl)) {
			Urls.goTo(uiContext, communityGroupNews.linkUrl);
		}
	}

	/**
	 * A null news argument is ignored and the card keeps what it showed before; the group is
	 * stored without a check.
	 */
	public void setCommunityGroupNews(CommunityGroup group, CommunityGroupNews news) {
		if (news != null) {
			this.communityGroupNews = news;
			this.communityGroup = group;
			display();
		}
	}

}
