/*
 * Floating button that shows whether voice guidance is on and asks for it to be toggled.
 * refreshButton picks the icon from the vocalGuide flag in UserOptionsRepository. It runs after
 * the views are bound, from onResume, and on each NavigationSettingsUpdatedEvent. A click posts an
 * EnableVoiceGuideEvent carrying the opposite of the stored flag. The view itself changes neither
 * the option nor the icon, so the icon changes only when refreshButton next runs.
 */
package fr.nornetor.views.map;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.speeches.Speecher;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.injects.base.BaseFrameLayout;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.map.events.NavigationSettingsUpdatedEvent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import javax.inject.Inject;

@AndroidEntryPoint
@EViewGroup(R.layout.view_map_navigation_voice_guide)
public class MapNavigationVoiceGuideView extends Hilt_MapNavigationVoiceGuideView {

    @ViewById
    protected FloatingActionButton imgNavigationVoiceGuide;

    @Inject
    protected UserOptionsRepository userOptionsRepository;

    @Inject
    protected Speecher speecher;
    
    public MapNavigationVoiceGuideView(Context context) {
        super(context);
    }

    public MapNavigationVoiceGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNavigationVoiceGuideView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @AfterViews
    public void init() {
    	
    	// In the layout editor preview isInEditMode is true, so the repository is not read and the
    	// button keeps the image from the layout.
    	if (! isInEditMode()) {
        	    	
        	refreshButton();
    	}
    }
    
    /**
     * A plain method, not a View lifecycle callback; the owner of the view has to call it to
     * re-read the option.
     */
    public void onResume() {
    	
        refreshButton();
    }
    
    @UiThread
    public void refreshButton() {

        // The flag is read on every refresh, so the icon reflects whatever the repository holds at
        // that moment.
        if (userOptionsRepository.getUserOptions().vocalGuide) {
        	
        	imgNavigationVoiceGuide.setImageResource(R.drawable.ic_fab_voice_guide);
        } else {

        	imgNavigationVoiceGuide.setImageResource(R.drawable.ic_fab_voice_guide_off);
        }
    }
    
    @UiThread
    @Subscribe
    public void onNavigationSettingsUpdated(final NavigationSettingsUpdatedEvent e) {

    	refreshButton();
    }

    @Click
    public void updateVoiceGuideSettings () {
    	
        boolean enableVoiceGuide;
    	if (userOptionsRepository.getUserOptions().vocalGuide) {
    		
    		enableVoiceGuide = false;
    	} else {

    		enableVoiceGuide = true;
    	}
    	
        // For example, with vocalGuide true the event carries false; bus is inherited and set by
        // BaseFrameLayout_MembersInjector.
        bus.post(new EnableVoiceGuideEvent(enableVoiceGuide));
    }
}
