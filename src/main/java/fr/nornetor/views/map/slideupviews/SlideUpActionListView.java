/*
 * Shows a horizontal strip of tappable action cards in a slide-up panel and hides itself when
 * there are none. Callers add actions through addShare, addStartFromHere, addFavorite, addCustom
 * or addAction. Each of these appends a SlideUpAction to the shared actions list and calls
 * display, which rebuilds the RecyclerView adapter over that list on the UI thread. The list can
 * be null after reset; addAction recreates it, and display treats null like empty. Views are bound
 * only after inflation, so a display call before then does nothing.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.slideupviews.adapters.SlideUpActionCardViewRecycleAdapter;
import fr.nornetor.views.map.slideupviews.models.SlideUpAction;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;

@EViewGroup(R.layout.view_slideup_action_list)
public class SlideUpActionListView extends BaseFrameLayout {

    /**
     * Null until the layout is inflated and bound; display checks it before any work.
     */
    @ViewById(R.id.lstActions)
    public RecyclerView lstActions;
    /**
     * Created on the first display that has actions, and also marks that the layout manager and
     * decoration are already attached.
     */
    public LinearLayoutManager horizontalLayoutManager;
    public List<SlideUpAction> actions = new ArrayList<>();

    public SlideUpActionListView(Context context) {
        super(context);
    }

    public SlideUpActionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideUpActionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inject() {
        ((App)appContext).getDirectInjector().inject(this);
    }

    @AfterViews
    public void init()
    {
        if (!isInEditMode())
            display();
    }

    /**
     * With REUSE propagation the body runs directly when already on the UI thread and is posted
     * there otherwise.
     */
    @UiThread(propagation = UiThread.Propagation.REUSE)
    public void display()
    {
        if (lstActions == null)
            return;

        if (actions == null || actions.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }

        setVisibility(View.VISIBLE);

        lstActions.removeAllViews();

        // Attaching only once keeps repeated display calls from stacking one decoration per call.
        if (horizontalLayoutManager == null) {
            lstActions.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, DividerItemDecoration.HORIZONTAL));
            horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
            lstActions.setLayoutManager(horizontalLayoutManager);
        }

        // A new adapter is built on every call over the same list object, so each added action
        // shows after a redraw.
        SlideUpActionCardViewRecycleAdapter adapter = new SlideUpActionCardViewRecycleAdapter(uiContext, actions);
        lstActions.setAdapter(adapter);
    }

    public void clear()
    {
        actions = new ArrayList<>();
        display();
    }

    /**
     * When action is non-null, display runs twice: once inside addAction and once here. A null
     * action adds nothing but still redraws.
     */
    public void addShare(SlideUpAction.Callback action)
    {
        if (action != null)
            addAction(R.drawable.ic_share, appContext.getString(R.string.common_action_share), action);

        display();
    }

    public void addStartFromHere(SlideUpAction.Callback action)
    {
        if (action != null)
            addAction(R.drawable.ic_itinerary_departure, appContext.getString(R.string.itinerary_action_startFromHere), action);

        display();
    }

    /**
     * isFavorite only chooses the filled or empty icon; the text is the quantity-1 form of a
     * plural string formatted with 1.
     */
    public void addFavorite(SlideUpAction.Callback action, boolean isFavorite)
    {
        if (action != null)
            addAction(isFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_empty,
                    appContext.getResources().getQuantityString(R.plurals.common_favorite_android, 1, 1), action);

        display();
    }

    public void addCustom(@DrawableRes int icon, String text, SlideUpAction.Callback action)
    {
        addAction(icon, text, action);
    }

    public void addAction(@DrawableRes int icon, String text, SlideUpAction.Callback clickAction)
    {
        SlideUpAction action = new SlideUpAction(icon, text, clickAction);
        // Recreates the list after reset set it to null.
        if (actions == null)
            actions = new ArrayList<>();
        actions.add(action);
        display();
    }

    public void reset()
    {
        // Leaves actions null, so display hides the view until clear or an add supplies a new list.
        actions = null;

        // reset can run before views are bound, so the RecyclerView is checked first; reset itself
        // does not change visibility.
        if (lstActions != null)
        {
            lstActions.removeAllViews();
            lstActions.setAdapter(null);
        }
    }
}
