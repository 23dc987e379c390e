package fr.nornetor.views.rides.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;

import fr.nornetor.R;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.map.events.CollapseSlidingPanelEvent;
import fr.nornetor.views.map.events.MapNavigationToLocationEvent;

public class RideSteps {

    public static void dialog(Context context, AppBus bus, Picasso picasso, RideStep step) {

        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(R.layout.dlg_ride_step)
                .setPositiveButton(R.string.ride_action_seeOnMap,
                        (dialog2, id) -> {
                            // POST LOCATION REQUEST
                            bus.post(new MapNavigationToLocationEvent(step.getGeoPoint()));
                            // COLLAPSE BOTTOM PANEL
                            bus.post(new CollapseSlidingPanelEvent());
                        })
                .setNegativeButton(R.string.common_action_close, null).create();
        // The dialog is shown before any lookups because an AlertDialog inflates the view set with
        // setView when it is shown, and the findViewById calls below only find views after that.
        dialog.show();

        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener((btn) -> Dialogs.dismiss(dialog));

        ImageView imgPhoto = dialog.findViewById(R.id.imgPhoto);

        if (step.hasPhoto()) {
            if (!Strings.isNullOrEmpty(step.getPhoto().copyright)) {
                TextView txtCopyright = dialog.findViewById(R.id.txtCopyright);
                txtCopyright.setVisibility(View.VISIBLE);
                txtCopyright.setText("© " + step.getPhoto().copyright);
            }

            // The image URL is the photo server base from BackendKt with the step's photo path
            // appended directly, with no separator added.
            picasso.load(BackendKt.getPhotoServerUrl(context) + step.getPhotoUrl()).into(imgPhoto);

        } else {
            // GONE rather than INVISIBLE, so a step without a photo leaves no empty space.
            imgPhoto.setVisibility(View.GONE);
        }

        TextView txtStepNumber = dialog.findViewById(R.id.txtStepNumber);
        txtStepNumber.setText(String.format("%d", step.getOrder()));

        // A null or empty title leaves the text view with whatever its layout sets.
        if (!Strings.isNullOrEmpty(step.getTitle())) {
            TextView txtTitle = dialog.findViewById(R.id.txtTitle);
            txtTitle.setText(step.getTitle());
        }

        TextView txtLocationName = dialog.findViewById(R.id.txtLocationName);
        // This dialog always hides the location name, whatever the step holds.
        txtLocationName.setVisibility(View.GONE);

        if (!Strings.isNullOrEmpty(step.getDescription())) {
            TextView txtDescription = dialog.findViewById(R.id.txtDescription);
            txtDescription.setText(step.getDescription());
        }

        MaterialButton btnSeeOnMap = dialog.findViewById(R.id.btnSeeOnMap);
        // Posts the same two events as the positive button and then closes the dialog, so the map
        // becomes visible.
        btnSeeOnMap.setOnClickListener((btn) -> {
            // POST LOCATION REQUEST
            bus.post(new MapNavigationToLocationEvent(step.getGeoPoint()));
            // COLLAPSE BOTTOM PANEL
            bus.post(new CollapseSlidingPanelEvent());

            // DISMISS
            Dialogs.dismiss(dialog);
        });

    }

}
