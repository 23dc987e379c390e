package fr.nornetor.views.reports.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import fr.nornetor.R;
import fr.nornetor.core.reports.Review;
import fr.nornetor.views.reports.ReviewListItem;
import fr.nornetor.views.reports.ReviewListItem_;

import java.util.List;

/**
 * Adapter de la liste de commentaires.
 * Affiche tous les commentaires d'un signalement.
 */
public class ReviewListAdapter extends ArrayAdapter<Review> {

    /** Contexte. */
    public final Context context;

    /** Liste des commentaires du signalement. */
    public final List Reviews;

//================================================================================================//
// Constructeurs
//================================================================================================//

    /**
     * Crée un adapter de liste de commentaires.
     * @param context Contexte. Ne peut pas être null.
     * @param Reviews Liste d'objets {@link Review}. Ne peut pas être null.
     */
    public ReviewListAdapter(Context context, List<Review> Reviews) {
        // The getView() override below builds its own items and does not use this layout id.
        super(context, R.layout.view_review_list_item, Reviews);
        this.context = context;
        this.Reviews = Reviews;
    }

//================================================================================================//
// Gestion des objets
//================================================================================================//

    /**
     * Renvoie le nombre de commentaires dans la liste.
     * @return Le nombre de commentaires.
     */
    @Override
    public int getCount() {
        // The size comes from the list kept at construction, which is the same list that was
        // passed to the parent.
        return Reviews.size();
    }

    /**
     * Renvoie un objet {@link Review} situé à la position spécifiée dans la liste.
     * @param position Position de l'objet Review à renvoyer.
     * @return L'objet {@link Review} situé à la position spécifiée dans la liste.
     */
    @Override
    public Review getItem(int position) {
        return (Review) Reviews.get(position);
    }

    /**
     * Renvoie une vue affichant les bonnes informations sur le commentaire.
     * Si la vue existe déjà, elle est remplie avec les nouvelles informations.
     * @param position Position de l'objet {@link Review} dont on doit afficher les informations.
     * @param convertView Vue qui peut être recyclée. Peut être null.
     * @param parent Contient l'élément.
     * @return Les informations sur le commentaire spécifié.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position must be between 0 and getCount() - 1, or get() throws.
        Review item = (Review) Reviews.get(position);
        ReviewListItem viewItem;

        // Without a recycled view, a new item is built and inflated. A recycled view is cast to
        // ReviewListItem, because this method only creates that type; any other view makes the
        // cast throw ClassCastException.
        if (convertView == null) {
            viewItem = ReviewListItem_.build(context);
        } else {
            viewItem = (ReviewListItem) convertView;
        }

        // Affecte le commentaire à l'objet graphique.
        viewItem.setReview(item);
        // setReview() has already refreshed both text views, so a recycled item shows no earlier
        // comment.
        return viewItem;
    }
}
