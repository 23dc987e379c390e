package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.views.common.recyclerview.NoDividerRecyclerViewItemDecoration;
import fr.nornetor.views.map.adapters.UserPoiAnnotationCardViewRecycleAdapter;

import java.util.List;

/**
 * SlideUp user poi annotation list view
 */
@AndroidEntryPoint
public class SlideUpUserPoiAnnotationListView extends Hilt_SlideUpUserPoiAnnotationListView {

    protected RecyclerView lstUserPoiAnnotations;
    
    /**
     * Title label. Every non-empty display sets it from viewTitle.
     */
    protected TextView txtUserPoiAnnotations;

    //region Member variables

    /**
     * Annotations to show
     */
    public List<UserPoiAnnotation> userPoiAnnotations;
    public String viewTitle;
    /**
     * Also acts as the set-up flag: decoration and layout manager are added only while this is
     * null.
     */
    public LinearLayoutManager horizontalLayoutManager;

    //endregion
    
    //region Constructor

    /**
     * Constructor
     * @param context
     */
    public SlideUpUserPoiAnnotationListView(Context context) {
        super(context);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     */
    public SlideUpUserPoiAnnotationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Constructor
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SlideUpUserPoiAnnotationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //endregion

    //region Initializations
    public void init() {
        if (isInEditMode()) {
            return;
        }

        display();
    }

    /**
     * Display the informations
     */
    public void display() {
        // Check if views and data are available
        if (lstUserPoiAnnotations == null || userPoiAnnotations == null) {
            // Leaves visibility unchanged when views or data are missing.
            return;
        }
        // Nothing to display
        if(userPoiAnnotations.isEmpty()){
            // An empty list hides the view; any previous adapter stays attached but hidden.
            setVisibility(GONE);
        } else {
            // Assumes the title view was bound together with the list view.
            txtUserPoiAnnotations.setText(viewTitle);
            
            // Clean layout
            lstUserPoiAnnotations.removeAllViews();
            setVisibility(VISIBLE);

            // Init recycler view if needed
            if (horizontalLayoutManager == null) {
                // Add horizontal decoration
                lstUserPoiAnnotations.addItemDecoration(new NoDividerRecyclerViewItemDecoration(uiContext, OrientationHelper.HORIZONTAL));

                // Create layout manager
                horizontalLayoutManager = new LinearLayoutManager(uiContext, LinearLayoutManager.HORIZONTAL, false);
                lstUserPoiAnnotations.setLayoutManager(horizontalLayoutManager);
            }
    
            // Set adapter
            UserPoiAnnotationCardViewRecycleAdapter userPoiAnnotationCardViewRecycleAdapter = new UserPoiAnnotationCardViewRecycleAdapter(uiContext, userPoiAnnotations);
            lstUserPoiAnnotations.setAdapter(userPoiAnnotationCardViewRecycleAdapter);
        }
        
    }

    //endregion

    //region Public methods

    public void bind(List<UserPoiAnnotation> userPoiAnnotations, String viewTitle) {
        // A null list is ignored, keeping the previous annotations and title. An empty list hides
        // the view.
        if (userPoiAnnotations == null) {
            return;
        }
        // Save user poi annotations and view title
        this.userPoiAnnotations = userPoiAnnotations;
        this.viewTitle = viewTitle;

        // Display informations
        display();
    }

    /**
     * Clears the data and detaches the adapter without changing visibility. The layout manager is
     * kept for the next bind.
     */
    public void reset() {
        // Clean datas
        userPoiAnnotations = null;
        viewTitle = null;

        // Remove all views of layout
        if (lstUserPoiAnnotations != null) {
            lstUserPoiAnnotations.removeAllViews();
            lstUserPoiAnnotations.setAdapter(null);
        }
    }

    //endregion
}
