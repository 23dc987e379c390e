package fr.nornetor.views.reports;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.reports.Review;
import fr.nornetor.core.utils.DateTimes;

/**
 * Item affiché dans la liste des commentaires d'un signalement.
 */
@AndroidEntryPoint
public class ReviewListItem extends Hilt_ReviewListItem {

    /** Commentaire affiché. */
    public Review review;

    /** Vue affichant le texte du commentaire. */
    protected TextView txtComment;

    /** Vue affichant l'auteur et la date d'envoi. */
    protected TextView txtCreated;

//================================================================================================//
// Constructeurs
//================================================================================================//

    public ReviewListItem(Context context) {
        super(context);
    }

//================================================================================================//
// Gestion des vues
//================================================================================================//

    /**
     * Initialise l'objet.
     * Formate le commentaire et la date d'envoi, puis les affiche.
     */
    public void init() {
        // init() first runs right after inflation through build(), while review is still null, so
        // nothing is shown until setReview() supplies a comment.
        if (review != null) {
            // ---------------------------------------------------------------
            // TEXTE
            // ---------------------------------------------------------------
            String comment = review.getComment();
            // The comment is read as HTML, so any markup it holds is rendered rather than shown as
            // plain text.
            txtComment.setText(Html.fromHtml(comment));

            // --------------------------------------------------------------
            // DATE D'ENVOI
            // --------------------------------------------------------------
            String timeAgoFormat = appContext.getString(R.string.common_time_ago);
            String period = DateTimes.toTimeSinceNow(appContext, review.getCreated());
            // Replaces the "[PERIOD]" placeholder with the elapsed time; a format "[PERIOD] ago"
            // with period "3 days" gives "3 days ago".
            String timeAgo = timeAgoFormat.replace("[PERIOD]", period);
            txtCreated.setText(timeAgo);

            // The label, the creator and the elapsed time are joined with single spaces.
            String textToShow = appContext.getString(R.string.report_creator_label) +" "+ review.getCreator() +" "+ timeAgo;
            txtCreated.setText(textToShow);
        }
    }

//================================================================================================//
// Divers
//================================================================================================//

    /**
     * Affecte un commentaire à l'item.
     * @param comment Commentaire à afficher.
     */
    public void setReview(Review comment) {
        // The view must already be inflated, as it is after build(), or init() will dereference
        // unbound text views.
        this.review = comment;
        init();
    }
}
