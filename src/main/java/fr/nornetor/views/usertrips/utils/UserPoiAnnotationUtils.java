package fr.nornetor.views.usertrips.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.usertrips.UserPoiAnnotation;
import fr.nornetor.core.utils.ExceptionsHandler;
import fr.nornetor.core.utils.PhoneCalls;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.Urls;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.events.CollapseSlidingPanelEvent;
import fr.nornetor.views.map.events.MapNavigationToLocationEvent;
import fr.nornetor.views.map.slideupviews.SlideUpSecondaryInformationListView;

public class UserPoiAnnotationUtils {

    public static void displayPopupDetails(Context context, AppBus appBus, Picasso picasso, UserPoiAnnotation annotation, boolean displaySeeOnMapButton) {
        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setView(R.layout.dlg_user_poi_annotation)
                    .setPositiveButton(R.string.common_action_close, null);

            if (displaySeeOnMapButton) {
                // The events are posted in this order: first navigation to the annotation's geo
                // point, then collapse of the sliding panel.
                builder.setNeutralButton(R.string.ride_action_seeOnMap, (dialog, which) -> {
                    appBus.post(new MapNavigationToLocationEvent(annotation.getGeoPoint()));
                    appBus.post(new CollapseSlidingPanelEvent());
                });
            }

            if (!Strings.isNullOrEmpty(annotation.getTitle())) {
                builder.setTitle(annotation.getTitle());
            }

            // The dialog is shown before any getButton or findViewById call, because AlertDialog
            // builds its buttons and custom layout only once shown. Calling them earlier would
            // return null.
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_light_gray));

            if (annotation.hasPhoto()) {
                if (!Strings.isNullOrEmpty(annotation.getPhoto().copyright)) {
                    TextView txtCopyright = dialog.findViewById(R.id.txtCopyright);
                    txtCopyright.setVisibility(View.VISIBLE);
                    txtCopyright.setText("© " + annotation.getPhoto().copyright);
                }
                ImageView image = dialog.findViewById(R.id.imgPhoto);
                picasso.load(BackendKt.getPhotoServerUrl(context) + annotation.getPhotoUrl()).into(image);
            } else {
                ViewGroup layPhoto = dialog.findViewById(R.id.layPhoto);
                layPhoto.setVisibility(View.GONE);
            }

            if (!Strings.isNullOrEmpty(annotation.getDescription())) {
                TextView txtDescription = dialog.findViewById(R.id.txtDescription);
                txtDescription.setText(annotation.getDescription());
            }

            // A phone or website row is added only when its value is non-empty. Each click reads
            // the value from the annotation again at that moment.
            SlideUpSecondaryInformationListView view = dialog.findViewById(R.id.viewSecondaryInformations);
            if (!Strings.isNullOrEmpty(annotation.getPhone())) {
                view.addPhone(annotation.getPhone(), () -> PhoneCalls.make(context, annotation.getPhone()));
            }
            if (!Strings.isNullOrEmpty(annotation.url())) {
                view.addWebsite(annotation.url(), () -> Urls.goTo(context, annotation.url()));
            }
        } catch (Exception e) {
            // This also catches a view missing from the layout. The dialog may already be on
            // screen, partly filled, when this runs.
            ExceptionsHandler.handle(e);
        }
    }
}
