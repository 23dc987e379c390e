/*
 * Binds FavoritePlacesPageView to its layout and fixes the thread each of its actions runs on.
 * Construction registers this view with its own change notifier. onFinishInflate inflates the
 * layout once and fires that notifier, so onViewChanged binds the list, the refresh layout and the
 * add button, then calls init. Most actions are sent to the UI thread: they run at once when
 * already there and are otherwise posted with no delay. init and onAddressSelected instead run on
 * a background executor, and any throwable goes to the default uncaught exception handler.
 */
package fr.nornetor.views.favorites;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.userplaces.UserPlace;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class FavoritePlacesPageView_ extends Hilt_FavoritePlacesPageView_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards onFinishInflate so the layout is inflated and bound only once, whether the call comes
     * from build or from normal inflation.
     */
    public boolean alreadyInflated_ = false;

    /**
     * Per-instance notifier; init_ registers this view on it and onFinishInflate fires it.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FavoritePlacesPageView_(Context context) {
        super(context);
        init_();
    }

    public FavoritePlacesPageView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public FavoritePlacesPageView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init_();
    }

    /**
     * For creation in code: calls onFinishInflate directly because no layout inflater will, so the
     * returned view already has its children bound and init started.
     */
    public static FavoritePlacesPageView build(Context context) {
        FavoritePlacesPageView_ instance = new FavoritePlacesPageView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_favorite_places_page, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Makes onViewChangedNotifier_ the current notifier just long enough for
     * registerOnViewChangedListener to attach this view to it, then restores the previous one so
     * registrations elsewhere keep their own notifier.
     */
    public final void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.lstFavoritePlaces = (ListView) hasViews.internalFindViewById(R.id.lstFavoritePlaces);
        this.layFavoritePlacesRefresh = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.layFavoritePlacesRefresh);
        View view_btnAddAddress = hasViews.internalFindViewById(R.id.btnAddAddress);
        if (view_btnAddAddress!= null) {
            view_btnAddAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FavoritePlacesPageView_.this.onButtonAddAddressClicked();
                }
            });
        }
        init();
    }

    /**
     * UI-thread dispatch used by the methods down to setAsRefreshing: a call on the main looper's
     * thread runs at once, and any other is posted with delay 0 and runs later, so off-thread
     * callers must not expect the effect on return.
     */
    @Override
    public void hideLoader() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.hideLoader();
                }
            }, 0);
        }
    }

    @Override
    public void displayToast(final String message) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayToast(message);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.displayToast(message);
                }
            }, 0);
        }
    }

    @Override
    public void refreshFavorites() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.refreshFavorites();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.refreshFavorites();
                }
            }, 0);
        }
    }

    @Override
    public void displayFavorites() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.displayFavorites();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.displayFavorites();
                }
            }, 0);
        }
    }

    @Override
    public void onMenuClicked(final View anchor, final long favoritePlaceId) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onMenuClicked(anchor, favoritePlaceId);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.onMenuClicked(anchor, favoritePlaceId);
                }
            }, 0);
        }
    }

    @Override
    public void removeFavorite(final UserPlace favoritePlace) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.removeFavorite(favoritePlace);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.removeFavorite(favoritePlace);
                }
            }, 0);
        }
    }

    @Override
    public void onAddAddress() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.onAddAddress();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.onAddAddress();
                }
            }, 0);
        }
    }

    @Override
    public void addFavorite(final UserPlace favoritePlace) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.addFavorite(favoritePlace);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.addFavorite(favoritePlace);
                }
            }, 0);
        }
    }

    @Override
    public void moveFavorite(final UserPlace favoritePlace) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.moveFavorite(favoritePlace);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.moveFavorite(favoritePlace);
                }
            }, 0);
        }
    }

    @Override
    public void editFavoriteTitle(final UserPlace favoritePlace) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.editFavoriteTitle(favoritePlace);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.editFavoriteTitle(favoritePlace);
                }
            }, 0);
        }
    }

    @Override
    public void setAsRefreshing(final boolean isRefreshing) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAsRefreshing(isRefreshing);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                 public void run() {
                    FavoritePlacesPageView_.super.setAsRefreshing(isRefreshing);
                }
            }, 0);
        }
    }

    /**
     * Runs the base init on a background thread, including the local isEmpty check. The base
     * method posts the adapter assignment back to the UI thread, and a throwable is handed to the
     * default uncaught exception handler instead of staying on the executor thread.
     */
    @Override
    public void init() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
             public void execute() {
                try {
                    FavoritePlacesPageView_.super.init();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    /**
     * The local lookup by id runs in the background; the route itself is requested later, from the
     * runnable carried by ShowRootFragmentEvent.
     */
    @Override
    public void onAddressSelected(final long favoritePlaceId) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
             public void execute() {
                try {
                    FavoritePlacesPageView_.super.onAddressSelected(favoritePlaceId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
