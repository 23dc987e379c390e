/*
 * Builds the runtime report-type grid cell: it inflates view_report_type_grid_item into itself
 * once, then binds imgReportType and txtReportType and calls init(). The constructor registers the
 * view on its own notifier. onFinishInflate then inflates the layout and fires that notifier,
 * which leads to onViewChanged. hideLoader is always run on the main thread.
 */
package fr.nornetor.views.reports;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Implémentation de la classe {@link ReportTypeGridButton} générée par Annotation Processing.
 */
@AndroidEntryPoint
public final class ReportTypeGridButton_
    extends Hilt_ReportTypeGridButton_
    implements HasViews, OnViewChangedListener
{

    /**
     * Set on the first onFinishInflate so that later calls, from build or from the framework,
     * neither inflate the layout again nor notify again.
     */
    public boolean alreadyInflated_ = false;
    /**
     * This instance's own notifier, so notifyViewChanged reaches only this view's onViewChanged.
     */
    public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReportTypeGridButton_(Context context) {
        // init_ must run before onFinishInflate; otherwise no listener would be registered and the
        // child view fields would stay null.
        super(context);
        init_();
    }

    /**
     * Views created in code get no inflation callback, so build calls onFinishInflate itself;
     * ReportTypeGridAdapter uses this when no cell can be recycled.
     */
    public static ReportTypeGridButton build(Context context) {
        ReportTypeGridButton_ instance = new ReportTypeGridButton_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // A repeated call skips inflation so the children are not added twice, while
        // super.onFinishInflate still runs every time.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_report_type_grid_item, this);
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
        // replaceNotifier sets the current static notifier and returns the old one, so
        // registration goes to this instance's notifier and the previous one is then put back.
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
        // The cast is unchecked, so a type that does not match shows up as a ClassCastException
        // where the result is assigned.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both fields are assigned before init() runs, so init can use them.
        imgReportType = (ImageView) hasViews.internalFindViewById(R.id.imgReportType);
        txtReportType = (TextView) hasViews.internalFindViewById(R.id.txtReportType);
        init();
    }

    @Override
    public void hideLoader() {
        // On the main thread the parent method runs at once; otherwise it is posted through
        // UiThreadExecutor with an empty id and no delay.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideLoader();
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    ReportTypeGridButton_.super.hideLoader();
                }
            }, 0L);
        }
    }

}
