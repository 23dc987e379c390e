package fr.nornetor.views.reports.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import fr.nornetor.R;
import fr.nornetor.core.reports.ReportType;
import fr.nornetor.views.reports.ReportTypeGridButton;
import fr.nornetor.views.reports.ReportTypeGridButton_;

import java.util.List;

/**
 * Adapteur de la grille de types de signalement.
 * Affiche tous les types de signalement.
 */
public class ReportTypeGridAdapter extends ArrayAdapter<ReportType> {

    /** Contexte de l'écran. */
    public final Context context;

    /** Liste des types de signalement */
    public final List reportTypes;

//================================================================================================//
// Constructeurs
//================================================================================================//

    /**
     * Crée un adapteur de la grille de type de signalement.
     * @param context Contexte de l'écran. Ne peut pas être null.
     * @param reportTypes Liste des types de signalement. Ne peut pas être null.
     */
    public ReportTypeGridAdapter(Context context, List<ReportType> reportTypes) {
        // The getView() override below builds its own cells and does not use this layout id.
        super(context, R.layout.view_report_type_grid_item, reportTypes);
        this.context = context;
        this.reportTypes = reportTypes;
    }

//================================================================================================//
// Gestion des objets
//================================================================================================//

    /**
     * Renvoie le nombre d'éléments dans la grille.
     * @return Le nombre d'éléments dans la grille.
     */
    @Override
    public int getCount() {
        // The size comes from the list kept at construction, which is the same list that was
        // passed to the parent.
        return reportTypes.size();
    }

    /**
     * Renvoie le type de signalement situé à la position spécifiée dans l'adaptateur.
     * @param position Position du type de signalement demandé.
     * @return Le type de signalement à la position spécifiée.
     */
    @Override
    public ReportType getItem(int position) {
        return (ReportType) reportTypes.get(position);
    }

    /**
     * Renvoie une vue qui affiche les bonnes informations sur le type de signalement.
     * Si une vue est fournie, elle est recyclée et remplie avec les bonnes informations.
     * @param position Position du type de signalement dont on doit afficher les informations.
     * @param v Vue qui peut être recyclée. Peut être null.
     * @param container Contient l'adapteur.
     * @return Une vue affichant les informations sur le type de signalement spécifié.
     */
    @Override
    public View getView(int position, View v, ViewGroup container) {
        // position must be between 0 and getCount() - 1, or get() throws.
        ReportType type = (ReportType) reportTypes.get(position);
        ReportTypeGridButton cell;

        // Without a recycled view, a new cell is built and inflated. A recycled view is cast to
        // ReportTypeGridButton, because this method only creates that type; any other view makes
        // the cast throw ClassCastException.
        if(v == null) {
            cell = ReportTypeGridButton_.build(context);
        } else {
            cell = (ReportTypeGridButton) v;
        }

        // Le tag est le code du type de signalement.
        cell.setTag(type.getCode());

        // A recycled cell may still show a previous type, so everything it displays has to be set
        // again here.
        cell.setReportType(type);
        return cell;
    }
}
