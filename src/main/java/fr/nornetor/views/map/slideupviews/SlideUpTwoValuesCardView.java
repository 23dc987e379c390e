/*
 * A frame layout card for the slide-up panel with no behaviour beyond injection. inject casts
 * appContext to App and passes this view to the direct injector, so the application context must
 * be an App.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;

import fr.nornetor.App;
import fr.nornetor.injects.base.BaseFrameLayout;

public class SlideUpTwoValuesCardView extends BaseFrameLayout {

    public SlideUpTwoValuesCardView(Context context) {
        super(context);
    }
    
    public SlideUpTwoValuesCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SlideUpTwoValuesCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    //
    // AA methods extensions from "BaseFrameLayout"
    //

    @Override
    public void inject() {
        // Inject dependencies
        ((App)appContext).getDirectInjector().inject(this);
    }

}
