/*
 * Shows one photo as a card. The card stays invisible until both its image view and a photo are
 * present, then loads the image from the photo server into it. A tap opens the photo full screen,
 * but only while Internet.isAvailable reports a connection.
 */
package fr.nornetor.views.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.Photo;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

import javax.inject.Inject;

@AndroidEntryPoint
public class PhotoCardView extends Hilt_PhotoCardView
{
    /**
     * Photo shown by the card; it stays null until setPhoto receives a non-null value, and a later
     * null never clears it.
     */
    protected Photo photo;

    @Inject
    protected SharedPreferencesRepository prefs;

    @Inject
    protected Picasso imageLoader;

    protected ProgressBar pgbWaiter;

    protected ImageView imgPhoto;

    public PhotoCardView(Context context)
    {
        super(context);
    }

    public PhotoCardView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public PhotoCardView(Context context, AttributeSet attrs, int styleId)
    {
        super(context, attrs, styleId);
    }

    public void init()
    {
        // Outside the layout editor the card starts hidden, and displayInformations reveals it
        // only once imgPhoto and photo are both set.
        if(!isInEditMode())
        {
            setVisibility(INVISIBLE);
            displayInformations();
        }
    }

    public void displayInformations()
    {
        // Either order works: a photo set before the views are bound is shown when init runs, and
        // one set afterwards loads at once.
        if(imgPhoto != null && photo != null)
        {
            setVisibility(VISIBLE);

            // Plain string concatenation: no separator is added between the server base and the
            // photo's url.
            String photoUrl = BackendKt.getPhotoServerUrl(appContext) + photo.url;
            imageLoader.load(photoUrl).into(imgPhoto);
        }
    }

    public void onCardClick()
    {
        // A tap does nothing when there is no photo or no network connection.
        if(photo != null && Internet.isAvailable(appContext))
            Dialogs.showFullScreenPhoto(uiContext, imageLoader, prefs, photo);
    }

    public void setPhoto(Photo photo)
    {
        if(photo != null)
        {
            this.photo = photo;
            displayInformations();
        }
    }
}
