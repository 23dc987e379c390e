/*
 * Runs the app-rating prompt. shouldShowRateApp gates it on a local rate_dontshowagain flag and a
 * remote config switch. showDoYouLikeNornetor opens a non-cancelable question dialog. Yes starts
 * the Play in-app review through showInAppReview; No opens showLaunchNotHappy. That second dialog
 * offers an email to the contact address or posts ShowCrispActivityEvent on the app bus.
 * Dismissing the first dialog sets the flag, so whichever answer is chosen, the prompt is not
 * offered again.
 */
package fr.nornetor.core.utils;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import fr.nornetor.R;
import fr.nornetor.core.remoteconfig.RemoteConfigManager;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.events.ShowCrispActivityEvent;

public class RateAppUtils
{
    public static boolean shouldShowRateApp(SharedPreferencesRepository prefs, RemoteConfigManager remoteConfigManager)
    {
        // The local flag wins: once it is set, remote config is not consulted.
        if (prefs.getBoolean("rate_dontshowagain"))
            return false;

        return remoteConfigManager.getBoolean(RemoteConfigManager.Key.SHOW_APP_REVIEW);
    }

    public static void showDoYouLikeNornetor(Activity activity, SharedPreferencesRepository prefs, AppBus bus, RemoteConfigManager remoteConfigManager, ToastManager toastManager)
    {
        try
        {
            // Not cancelable, so back presses and outside taps do not close it, and the dismiss
            // listener stores rate_dontshowagain whenever it does close.
            AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                    .setView(R.layout.dlg_feedback_like_app)
                    .setCancelable(false)
                    .setOnDismissListener(dialogInterface -> prefs.editBoolean("rate_dontshowagain", true))
                    .create();
            dialog.show();

            // Buttons are looked up after show(), when the layout given to setView has been
            // inflated; before that findViewById would return null.
            Button btnYes = dialog.findViewById(R.id.btnYes);
            btnYes.setOnClickListener(v -> {
                // The review flow is started before the dialog is dismissed and the flag is
                // stored.
                showInAppReview(activity, toastManager);
                Dialogs.dismiss(dialog);
            });

            Button btnNo = dialog.findViewById(R.id.btnNo);
            btnNo.setOnClickListener(v -> {
                showLaunchNotHappy(activity, bus);
                Dialogs.dismiss(dialog);
            });
        }
        catch (Exception e)
        {
            // Any failure while building or wiring the dialog is reported, not thrown to the
            // caller.
            ExceptionsHandler.handle(e);
        }
    }

    public static void showInAppReview(Activity activity, ToastManager toastManager)
    {
        ReviewManager manager = ReviewManagerFactory.create(activity);
        // Review info is requested asynchronously, and the flow can only be launched once it
        // arrives.
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(t ->
        {
            if (t.isSuccessful())
            {
                // We got the ReviewInfo object
                ReviewInfo reviewInfo = t.getResult();
                Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
                // The thanks toast appears whenever the flow completes, because the review API
                // does not report whether a review was left.
                flow.addOnCompleteListener(flowT -> toastManager.showThanks());
            }
            else
            {
                ExceptionsHandler.handle(t.getException());
            }
        });
    }

    public static void showLaunchNotHappy(Activity activity, AppBus bus)
    {
        // This dialog can be cancelled and has no dismiss listener.
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity)
                .setView(R.layout.dlg_feedback_not_happy)
                .create();
        dialog.show();

        ImageButton btnClose = dialog.findViewById(R.id.btnClose);
        btnClose.setOnClickListener(view -> dialog.dismiss());

        Button btnSendUsAnEmail = dialog.findViewById(R.id.btnSendUsAnEmail);
        btnSendUsAnEmail.setOnClickListener(view ->
        {
            try
            {
                // Without internet the user is notified and the method returns before the dismiss
                // below, so the dialog stays open.
                if (!Internet.isAvailable(activity))
                {
                    Dialogs.notifyInternetNeeded(activity);
                    return;
                }

                Emails.send(activity, activity.getString(R.string.email_contact), null, null);
            }
            catch (Exception e)
            {
                // A failure to start the email is only printed, and the dialog still closes.
                e.printStackTrace();
            }
            Dialogs.dismiss(dialog);
        });

        Button btnDiscussWithUs = dialog.findViewById(R.id.btnDiscussWithUs);
        btnDiscussWithUs.setOnClickListener(view ->
        {
            // Dismissed before the event is posted.
            Dialogs.dismiss(dialog);
            bus.post(new ShowCrispActivityEvent());
        });
    }
}
