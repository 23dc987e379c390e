package fr.nornetor.views.community;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.App;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupNews;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.injects.base.BaseLinearLayout;
import fr.nornetor.views.community.adapters.CommunityGroupNewsCardViewRecycleAdapter;
import fr.nornetor.views.events.ShowFragmentEvent;

import java.util.List;

import javax.inject.Inject;

/**
 * Vertical list of community group news.
 * 
 */
public class CommunityGroupNewsVerticalListView extends BaseLinearLayout{

	
	// ****** Attributes ****** //
    public RecyclerView lstCommunityGroupNews;

    /**
     * display() checks only lstCommunityGroupNews for null, so both text views must be bound
     * whenever the list is.
     */
    public TextView txtCommunityGroupNewsTitle;

    public TextView txtCommunityGroupNewsMore;
	
	@Inject
    public AccountManager accountManager;
	
	@Inject
    public CommunityManager communityManager;

    public LinearLayoutManager verticalLayoutManager;
    public CommunityGroup communityGroup;
    public List<CommunityGroupNews> groupNews;
    public int maxCount = 0;

    // Display settings
    public boolean enableTitleDisplay = true;

	
	// ****** Builder ****** //
    /**
     * CommunityGroupNewsVerticalListView Default constructor.
     * 
     * @param context The context.
     */
    public CommunityGroupNewsVerticalListView(Context context) {
        super(context);
    }

    /**
     * CommunityGroupNewsVerticalListView Default constructor.
     * 
     * @param context The context.
     * @param attrs The attribute set.
     */
    public CommunityGroupNewsVerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * CommunityGroupNewsVerticalListView Default constructor.
     * 
     * @param context The context.
     * @param attrs The attribute set.
     * @param defStyle The default style.
     */
    public CommunityGroupNewsVerticalListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Injects the dependencies.
     */
    @Override
    public void inject() {
		((App) appContext).getDirectInjector().inject(this);
    }

    /**
     * Rendering is skipped in edit mode, so layout previews only show the inflated layout.
     */
    public void init() {
    	if (!this.isInEditMode()) {    		
    		display();
    	}
    }

    /**
     * Displays more news to user.
     */
    public void displayMoreNews() {        
        // Create fragment
        CommunityGroupNewsFragment fragment = CommunityGroupNewsFragment_.builder().communityGroup(communityGroup).build();
        
        // Alert bus
        bus.post(new ShowFragmentEvent(fragment));         
    }

    public void display() {
        // Nothing happens until the views are bound and bind() has supplied a list. A call made
        // before either of these is a no-op, and the later of the two does the rendering.
        if (lstCommunityGroupNews != null && groupNews != null) {

            setOrientation(VERTICAL);

            // Remove previous news views
            lstCommunityGroupNews.removeAllViews();

            // An empty list hides only the RecyclerView. The title still follows
            // enableTitleDisplay, and the "more" link still follows maxCount.
            lstCommunityGroupNews.setVisibility(groupNews.isEmpty() ? GONE : VISIBLE);
            txtCommunityGroupNewsTitle.setVisibility(enableTitleDisplay ? VISIBLE : GONE);
            // The "more" link shows only for a positive maxCount, so the default of 0 hides it.
            txtCommunityGroupNewsMore.setVisibility(maxCount > 0 ? VISIBLE : GONE);

            // The layout manager is created once and reused. The adapter, by contrast, is rebuilt
            // on every call.
            if (verticalLayoutManager == null) {
                // 1 is LinearLayoutManager.VERTICAL, and false means the items are not laid out in
                // reverse.
                verticalLayoutManager = new LinearLayoutManager(uiContext, 1, false);
                lstCommunityGroupNews.setLayoutManager(verticalLayoutManager);
            }

            CommunityGroupNewsCardViewRecycleAdapter adapter = new CommunityGroupNewsCardViewRecycleAdapter(this.uiContext, communityGroup, groupNews, maxCount);
            lstCommunityGroupNews.setAdapter(adapter);

        }
    }

    /**
     * Binds community group news to the view.
     *
     * @param communityGroup The community group.
     * @param groupNews The community group news.
     * @param maxCount The maximum number of news to display.
     */
    public void bind(CommunityGroup communityGroup, List<CommunityGroupNews> groupNews, int maxCount) {
        // A null list is ignored entirely: the previous group, news and maxCount are kept, and
        // nothing is redrawn.
        if (groupNews != null) {
            this.communityGroup = communityGroup;
            this.groupNews = groupNews;
            this.maxCount = maxCount;
            display();
        }
    }
    
    /**
     * Takes effect at once if data is already bound. Otherwise the flag is only stored until the
     * first display().
     */
    public void enableTitleDisplay(boolean enableTitleDisplay) {
    	this.enableTitleDisplay = enableTitleDisplay;
    	display();
    }
}
