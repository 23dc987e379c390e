package fr.nornetor.views.reports;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implémentation de la classe {@link ReviewListItem} générée par Annotation Processing.
 */
@AndroidEntryPoint
public final class ReviewListItem_
    extends Hilt_ReviewListItem_
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice: build() calls onFinishInflate() itself, so any
     * later call only reaches the parent method.
     */
    public boolean alreadyInflated_ = false;
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReviewListItem_(Context context) {
        super(context);
        init_();
    }

    /**
     * Creates the item in code and inflates it at once; review is still null at this point, so the
     * first init() shows nothing.
     */
    public static ReviewListItem build(Context context) {
        ReviewListItem_ instance = new ReviewListItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_review_list_item, this);
            // Must follow inflate(), because the lookups in onViewChanged() need the inflated
            // children.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

//================================================================================================//
// Initialisation
//================================================================================================//

    /**
     * Enregistre l'instance comme écouteur de l'événement onViewChanged.
     */
    public final void init_() {
        // The listener is registered on this instance's own notifier, then the previous notifier
        // is restored so other views are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

//================================================================================================//
// Gestion des vues
//================================================================================================//

    /**
     * Recherche et renvoie une vue enfant avec l'identifiant spécifié.
     * @param id Id de la vue à renvoyer.
     * @param <T> Type de la vue à renvoyer.
     * @return La vue enfant si elle a été trouvée, null sinon.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the layout has no view with that id.
        txtComment = (TextView) hasViews.internalFindViewById(R.id.txtComment);
        txtCreated = (TextView) hasViews.internalFindViewById(R.id.txtCreated);
        init();
    }

}
