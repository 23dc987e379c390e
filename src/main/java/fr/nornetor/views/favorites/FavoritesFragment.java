/*
 * Shows the favorites screen: a toolbar with a back arrow and a tab strip tied to a pager of
 * favorite pages. A screen view is recorded on attach. The toolbar is filled once the views are
 * bound, and the pager is filled only when the account repository reports a connected user. The
 * back arrow posts a PopFragmentEvent on the bus instead of navigating itself.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.common.Titlable;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.favorites.adapters.FavoritesPageAdapter;
import fr.telronex.nornetor.analytics.AnalyticsTracker;
import fr.telronex.nornetor.analytics.ScreenView;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frg_favorites)
@AndroidEntryPoint
public class FavoritesFragment extends Hilt_FavoritesFragment implements Titlable, ActionBarOverlayed, NoActionBar {

    @ViewById(R.id.tlbFavorites)
    protected Toolbar tlbFavorites;

    @ViewById(R.id.tlbFavoritesTitle)
    protected TextView tlbFavoritesTitle;

    @ViewById(R.id.tabFavorites)
    protected TabLayout tabFavorites;

    @ViewById(R.id.vpgFavorites)
    protected ViewPager vpgFavorites;

    @Inject
    protected AccountRepository accountRepository;

    @Inject
    protected AnalyticsTracker analytics;

    /**
     * Stays null unless init saw a connected user, so any reader must expect null.
     */
    protected FavoritesPageAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach runs first; analytics has to be set before screenView is called on it.
        analytics.screenView(new ScreenView.FavoritesHub());
    }

    @Override
    public String getTitle() {
        // A fixed count of 100 makes getQuantityString return the plural wording, not one tied to
        // a real number of favorites.
        return appContext.getResources().getQuantityString(R.plurals.common_favorite_android, 100);
    }

    @AfterViews
    public void init() {
        tlbFavoritesTitle.setText(getTitle());
        tlbFavorites.setNavigationIcon(R.drawable.ic_back_arrow);
        tlbFavorites.setNavigationOnClickListener(view -> bus.post(new PopFragmentEvent()));
        // With no connected user the pager gets no adapter and the tabs are never linked to it, so
        // both stay empty.
        if (this.accountRepository.isUserConnected()){
            this.adapter = new FavoritesPageAdapter(this.uiContext);
            vpgFavorites.setAdapter(this.adapter);
            tabFavorites.setupWithViewPager(vpgFavorites);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
    }
}
