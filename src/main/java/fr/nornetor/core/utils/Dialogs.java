/*
 * Builds, shows and returns Material alert dialogs for the app: notices, yes/no questions,
 * single-choice lists, wait loaders, text input, number, date and time pickers, full-screen
 * photos, and prompts about network, GPS, accounts, permissions, voice guide, user traces, battery
 * settings and pictures. Most show methods return early on a null context, build through
 * MaterialAlertDialogBuilder, and route any exception to ExceptionsHandler.handle, returning null
 * where a dialog is expected. Dialogs with a custom layout call show() before findViewById,
 * because the layout's views are only reachable once the dialog is shown, so button wiring and
 * text watchers always follow show(). Results go back through the small listener interfaces
 * declared at the top, or through AppBus events that carry fragments to display. Overloads chain
 * into one full version, filling the missing title, button text or listeners with null or common
 * string resources.
 */
package fr.nornetor.core.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.squareup.picasso.Picasso;

import fr.nornetor.R;
import fr.nornetor.core.account.AccountManager;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.activitytracker.managers.utils.UserTraceUtils;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.common.BackendKt;
import fr.nornetor.core.common.Photo;
import fr.nornetor.core.common.webservices.ClientFailure;
import fr.nornetor.core.common.webservices.NornetorCallback;
import fr.nornetor.core.community.CommunityGroup;
import fr.nornetor.core.community.CommunityGroupChallenge;
import fr.nornetor.core.community.UserCommunityGroup;
import fr.nornetor.core.community.managers.CommunityManager;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.itinerary.ItineraryFeedback;
import fr.nornetor.core.itinerary.repositories.datasources.remote.RemoteItineraryFeedbackDataSource;
import fr.nornetor.core.user.repositories.UserOptionsRepository;
import fr.nornetor.core.usertraces.repositories.UserTraceRepository;
import fr.nornetor.core.utils.adapters.FacilitiesAdapter;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.acounts.AuthenticationListener;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment;
import fr.nornetor.views.acounts.MyAccountAuthenticationFragment_;
import fr.nornetor.views.common.spinnerwheel.WheelVerticalView;
import fr.nornetor.views.common.spinnerwheel.adapters.AbstractWheelTextAdapter;
import fr.nornetor.views.common.spinnerwheel.adapters.NumericWheelAdapter;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment;
import fr.nornetor.views.permissions.RequestPermissionsMainFragment_;
import fr.nornetor.views.reports.utils.PictureSelection;
import fr.nornetor.views.utils.PowerManagerUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Stateless holder of static dialog factories with no fields, so each call stands alone and the
 * caller owns any dialog it gets back, including dismissing it.
 */
public class Dialogs {

    /**
     * Callback for input(): receives the field's raw text, not trimmed, when either of the
     * dialog's two validate controls is tapped.
     */
    public interface DialogInputListener {
        void onInputValidated(String text);
    }

    /**
     * Receives min plus the wheel's selected index, which is the picked number itself rather than
     * a position.
     */
    public interface DialogNumberPickerListener {
        void onNumberPicked(int number);
    }

    /**
     * Receives a DateTime at midnight, with the picker's month already converted to Joda's 1-based
     * month.
     */
    public interface DialogDatePickerListener {
        void onDateTimeSelected(DateTime dateTime);
    }

    /**
     * Receives the zero-based index of the tapped entry in the values array given to select().
     */
    public interface DialogSelectListener {
        void onItemSelected(int index);
    }

    /**
     * Called with no argument when the user backs out: loader cancel, input dismissal and the
     * declined paths of the permission prompt.
     */
    public interface DialogCancelListener {
        void onCancel();
    }

    /**
     * Receives FROM_CAMERA or FROM_GALLERY from chooseImage, depending on which button was tapped.
     */
    public interface PictureSelectionListener {
        void onPictureSelected(PictureSelection pictureSelection);
    }


    /*********
     * Dialogs
     *********/

    public static void notify(Context context, String message) {
        // Shortest form: no title, and the returned dialog is dropped, so the caller cannot
        // dismiss it later.
        Dialogs.notify(context, null, message);
    }

    /**
     * No click listener, so the OK button only closes the dialog.
     */
    public static AlertDialog notify(Context context, String title, String message) {
        return Dialogs.notify(context, title, message, null);
    }

    /**
     * Returns the shown dialog, or null when the context is null or building or showing threw. The
     * listener gets a null View, so it must not use its argument.
     */
    public static AlertDialog notify(Context context, String title, String message, final View.OnClickListener onClickListener) {
        if (context == null)
            return null;

        // Any exception from creating or showing is reported and turned into a null result instead
        // of reaching the caller.
        try {
            AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(R.string.account_action_ok, (dialog, which) -> {
                        // The listener is optional; the OK button closes the dialog whether or not
                        // it is set.
                        if (onClickListener != null)
                            onClickListener.onClick(null);
                    })
                    .create();

            alert.show();
            return alert;
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * The yes listener is bound to the validate button; cancel only closes the dialog.
     */
    public static AlertDialog ask(Context context, String message, View.OnClickListener yesListener) {
        return Dialogs.ask(context, null, message, yesListener);
    }

    /**
     * context must be non-null in this overload, because getString is called on it before the full
     * version's null check runs.
     */
    public static AlertDialog ask(Context context, String title, String message, View.OnClickListener positiveListener) {
        return Dialogs.ask(context, title, message, context.getString(R.string.common_action_validate),
                context.getString(R.string.common_action_cancel), null, positiveListener, null, null);
    }

    /**
     * Caller supplies both button labels; there is no title, icon or negative listener.
     */
    public static AlertDialog ask(Context context, String message, String positiveButtonText, String negativeButtonText, View.OnClickListener positiveListener) {
        return Dialogs.ask(context, null, message, positiveButtonText, negativeButtonText, null, positiveListener, null, null);
    }

    /**
     * Same as the full ask with no dismiss listener.
     */
    public static AlertDialog ask(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Integer icon, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {
        return Dialogs.ask(context, title, message, positiveButtonText, negativeButtonText, icon, positiveListener, negativeListener, null);
    }

    /**
     * Returns s between start and end with leading and trailing whitespace cut off. For "  Hi\n\n"
     * with 0 and 6, start moves from 0 to 2, end moves from 6 to 4, and the result is "Hi". Input
     * made only of whitespace gives an empty sequence. Used on HTML-parsed messages, where
     * Html.fromHtml turns block tags such as p into trailing line breaks that would otherwise pad
     * the dialog.
     */
    public static CharSequence trim(CharSequence s, int start, int end) {
        while (start < end && Character.isWhitespace(s.charAt(start))) {
            start++;
        }

        // The end > start guard stops the two indexes from crossing once the first loop has
        // consumed everything.
        while (end > start && Character.isWhitespace(s.charAt(end - 1))) {
            end--;
        }

        return s.subSequence(start, end);
    }

    /**
     * Full question dialog. The message is parsed as HTML, so any markup in it is rendered and
     * literal angle brackets must be escaped by the caller. Either button closes the dialog, and
     * its listener, if given, is called with a null View. The dismiss listener runs on every
     * close, whether from a button, back or an outside touch. Returns the shown dialog or null on
     * a null context or an exception.
     */
    public static AlertDialog ask(Context context, String title, String message, String positiveButtonText, String negativeButtonText, Integer icon, View.OnClickListener positiveListener, View.OnClickListener negativeListener, DialogInterface.OnDismissListener onDismissListener) {
        if (context == null) {
            return null;
        }

        try {
            // Html.fromHtml gives styled text, and trim then strips the blank lines it can add at
            // either end.
            CharSequence text = Html.fromHtml(message);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(trim(text, 0, text.length()))
                    .setOnDismissListener(onDismissListener)
                    .setPositiveButton(positiveButtonText, (dialog, which) -> {
                        if (positiveListener != null) {
                            positiveListener.onClick(null);
                        }
                    })
                    .setNegativeButton(negativeButtonText, (dialog, which) -> {
                        if (negativeListener != null) {
                            negativeListener.onClick(null);
                        }
                    });

            // icon is a drawable resource id; it is an Integer so null can mean no icon, leaving
            // the builder's default.
            if (icon != null) {
                builder.setIcon(icon);
            }

            AlertDialog alert = builder.create();

            alert.show();
            return alert;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * Variant with no title argument; forwards to the full select with a null title.
     */
    public static void select(final Context context, String message, String[] values, int selectedItem, final DialogSelectListener onValidListener) {
        Dialogs.select(context, null, message, values, selectedItem, onValidListener);
    }

    /**
     * Shows values as a single-choice list with selectedItem checked; -1 checks none, as in the
     * standard AlertDialog API. The message is placed in a custom title view, leaving the dialog
     * body to the list. There is no OK button: one tap both reports the index and closes.
     * onValidListener is called without a null check, so it must be non-null.
     */
    public static void select(final Context context, String title, String message, String[] values, int selectedItem, final DialogSelectListener onValidListener) {
        if (context == null)
            return;

        try {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(message);
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.primary_very_dark_gray));
            tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            // setPadding takes raw pixels, so this spacing is not scaled for screen density, while
            // setTextSize(18) is in scaled pixels.
            tvTitle.setPadding(50, 50, 50, 50);
            tvTitle.setTextSize(18);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
            // Reporting before dismissing means the caller sees the choice even if the dismiss
            // step fails.
            builder.setCustomTitle(tvTitle).setSingleChoiceItems(values, selectedItem, (dialog, which) -> {
                onValidListener.onItemSelected(which);
                dialog.dismiss();
            });
            builder.show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Loader with no message and no way for the user to cancel it.
     */
    public static AlertDialog loader(Context context) {
        return Dialogs.loader(context, null);
    }

    /**
     * Loader with an optional message but not cancelable, since no cancel listener is given.
     */
    public static AlertDialog loader(Context context, String message) {
        return Dialogs.loader(context, message, null);
    }

    /**
     * Shows an indeterminate wait dialog from the loader layout and returns it; there is no
     * button, so the caller must close it, for example with dismiss(). Returns null on a null
     * context or an exception.
     */
    public static AlertDialog loader(Context context, String message, final DialogCancelListener dialogCancelListener) {
        if (context == null) {
            return null;
        }

        try {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setView(R.layout.dlg_loader_with_message)
                    .setCancelable(dialogCancelListener != null)
                    .setOnCancelListener(dialog -> {
                                if (dialogCancelListener != null) {
                                    dialogCancelListener.onCancel();
                                }
                            }
                    );

            // The message becomes the dialog title; null or empty leaves the dialog untitled.
            if (!Strings.isNullOrEmpty(message)) {
                builder.setTitle(message);
            }

            AlertDialog alert = builder.create();

            alert.show();
            return alert;
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * The second argument is passed on as the title and then, because content is null, moved into
     * the hint by the full version. For input(ctx, "Name", "Bob", "OK", l) the title row is
     * hidden, the hint reads "Name" and the field starts with "Bob".
     */
    public static void input(Context context, String content, String text, String btnValidateText, DialogInputListener onValidListener) {
        Dialogs.input(context, content, text, null, null, btnValidateText, onValidListener);
    }

    /**
     * Same as the full input with no dismiss listener.
     */
    public static void input(Context context, String title, String text, String content, String doc, String btnValidateText, DialogInputListener onValidListener) {
        Dialogs.input(context, title, text, content, doc, btnValidateText, onValidListener, null);
    }

    /**
     * Text input dialog on the edittext layout with a close button, optional title, hint,
     * description, prefilled text and two validate controls: the dialog's positive button and a
     * button inside the layout. Both stay disabled until the field holds a non-blank character.
     * Returns nothing, so the caller cannot close it except through the dialog's own controls.
     */
    public static void input(Context context, String title, String text, String content, String doc, String btnValidateText, DialogInputListener onValidListener, DialogCancelListener onDismissListener) {
        if (context == null)
            return;

        try {
            // When only a title is given, it is shown as the field hint and the title row is
            // hidden.
            if (Strings.isNullOrEmpty(content) && !Strings.isNullOrEmpty(title)) {
                content = title;
                title = null;
            }

            final AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setView(R.layout.dlg_edittext)
                    .setPositiveButton(btnValidateText, (dialog, which) -> {
                                if (onValidListener != null) {
                                    String value = ((EditText) ((AlertDialog) dialog).findViewById(R.id.edtInput)).getText().toString();
                                    onValidListener.onInputValidated(value);
                                }
                            }
                    )
                    .setNegativeButton(R.string.common_action_cancel, null)
                    .setOnDismissListener(dialogInterface -> {
                        if (onDismissListener != null) {
                            onDismissListener.onCancel();
                        }
                    })
                    .create();

            // Shown first so the layout's views below can be found.
            alert.show();

            ImageButton btnClose = alert.findViewById(R.id.btnClose);
            // Java assert is normally not enabled on Android, so a missing view shows up as a
            // NullPointerException handled by the catch below.
            assert btnClose != null;
            btnClose.setOnClickListener(view -> dismiss(alert));

            TextView txtTitle = alert.findViewById(R.id.txtTitle);
            assert txtTitle != null;
            // title is null after the swap above or when none was given; the heading is then
            // removed from the layout.
            if (title == null) {
                txtTitle.setVisibility(View.GONE);
            } else {
                txtTitle.setText(title);
            }

            final EditText edtInput = alert.findViewById(R.id.edtInput);
            assert edtInput != null;

            // Without content the field keeps the layout's own hint.
            if (!Strings.isNullOrEmpty(content)) {
                edtInput.setHint(content);
            }

            final TextView txtDocument = alert.findViewById(R.id.txtDescription);
            assert txtDocument != null;
            // The description view is only made visible when there is text; otherwise it keeps the
            // layout's visibility.
            if (!Strings.isNullOrEmpty(doc)) {
                txtDocument.setText(doc);
                txtDocument.setVisibility(View.VISIBLE);
            }

            // Both validate controls are kept so the text watcher can enable and disable them
            // together.
            final Button btnValidate = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            final MaterialButton btnMaterialValidate = alert.findViewById(R.id.btnValidate);

            assert btnMaterialValidate != null;
            // Unlike the positive button, this button reports the text without dismissing, so the
            // dialog stays open unless the listener closes it.
            btnMaterialValidate.setOnClickListener(view -> {
                if (onValidListener != null) {
                    String value = edtInput.getText().toString();
                    onValidListener.onInputValidated(value);
                }
            });

            // The prefill is set before the watcher is added, so it does not trigger the enable
            // check.
            edtInput.setText(text);
            edtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Whitespace does not count: "  " leaves both buttons disabled, " a " enables
                    // them.
                    boolean enabled = s.toString().trim().length() > 0;
                    btnValidate.setEnabled(enabled);
                    btnMaterialValidate.setEnabled(enabled);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Both controls start disabled, even with a non-blank prefill, until the user edits
            // the text.
            btnValidate.setEnabled(false);
            btnMaterialValidate.setEnabled(false);

            MaterialButton btnCancel = alert.findViewById(R.id.btnCancel);
            assert btnCancel != null;
            // Closing here also fires the dismiss listener set on the builder.
            btnCancel.setOnClickListener(view -> dismiss(alert));
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Wheel number picker over min to max, returning the shown dialog or null. The wheel works on
     * indexes, so value is shifted by min: with min 5, max 20 and value 8 the wheel starts at
     * index 3, and picking index 10 reports 15. value should lie between min and max for the start
     * index to be valid. onValidListener is required, as it is called without a null check.
     */
    public static AlertDialog numberPicker(Context context, String title, int value, int min, int max, final DialogNumberPickerListener onValidListener) {
        if (context == null)
            return null;

        try {
            final AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setView(R.layout.dlg_numberpicker)
                    .setPositiveButton(R.string.common_action_validate, (dialog, which) -> {
                        WheelVerticalView npicker = ((AlertDialog) dialog).findViewById(R.id.whlNumberPicker);
                        // Converts the wheel index back into the number the user sees.
                        onValidListener.onNumberPicked(min + npicker.getCurrentItem());
                    })
                    .setNegativeButton(R.string.common_action_cancel, null)
                    .create();

            alert.show();

            WheelVerticalView npicker = alert.findViewById(R.id.whlNumberPicker);
            // The adapter supplies the min to max labels and must be set before setCurrentItem so
            // the index has items to point at.
            AbstractWheelTextAdapter adapter = new NumericWheelAdapter(context, min, max);
            adapter.setTextColor(ContextCompat.getColor(context, R.color.primary_medium_gray));
            npicker.setViewAdapter(adapter);
            npicker.setCurrentItem(value - min);
            // Cyclic scrolling wraps from max back to min and the reverse.
            npicker.setCyclic(true);
            npicker.setInterpolator(new AnticipateOvershootInterpolator());

            return alert;
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * Date picker seeded from dt, which must be non-null. Joda months run 1 to 12 while
     * DatePickerDialog uses 0 to 11, so March is passed as 2 and the selected 2 becomes month 3
     * again. onValidListener must be non-null.
     */
    public static void datePicker(Context context, DateTime dt, final DialogDatePickerListener onValidListener) {
        if (context == null)
            return;

        try {
            new DatePickerDialog(context, R.style.NornetorTheme_DatePicker, (view, year, month, dayOfMonth) -> {
                        // Hour, minute and second are set to zero, in the default time zone of
                        // Joda's DateTime constructor.
                        DateTime date = new DateTime(year, month + 1, dayOfMonth, 0, 0, 0);
                        onValidListener.onDateTimeSelected(date);
                    }, dt.getYear(), dt.monthOfYear().get() - 1, dt.getDayOfMonth()
            ).show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Receives the hour in 0 to 23 form and the minute.
     */
    public interface TimePickerListener {
        public void onTimeSelected(int hour, int minute);
    }

    /**
     * Time picker in 24-hour mode, as the last constructor argument is true; onValid is optional.
     */
    public static void timePicker(Context context, int hour, int min, TimePickerListener onValid) {
        if (context == null) {
            return;
        }

        try {
            TimePickerDialog timePickerDialog = new TimePickerDialog(context, R.style.NornetorTheme_DatePicker,
                    (view, hourOfDay, minute) -> {
                        if (onValid != null) {
                            onValid.onTimeSelected(hourOfDay, minute);
                        }
                    }, hour, min, true);
            timePickerDialog.show();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Passes no Picasso, so only isLocaleFile true shows the image; with false the remote path
     * needs a Picasso instance and its absence ends in the catch.
     */
    public static void showFullScreenPhoto(Context context, SharedPreferencesRepository prefs, Photo photo, boolean isLocaleFile) {
        Dialogs.showFullScreenPhoto(context, null, prefs, photo.title, photo.description, photo, isLocaleFile);
    }

    /**
     * Remote photo using the photo's own title and description.
     */
    public static void showFullScreenPhoto(Context context, Picasso picasso, SharedPreferencesRepository prefs, Photo photo) {
        Dialogs.showFullScreenPhoto(context, picasso, prefs, photo.title, photo.description, photo, false);
    }

    /**
     * Remote photo with a caller-given title and the photo's description.
     */
    public static void showFullScreenPhoto(Context context, Picasso picasso, SharedPreferencesRepository prefs, String title, Photo photo) {
        Dialogs.showFullScreenPhoto(context, picasso, prefs, title, photo.description, photo, false);
    }

    public static void showFullScreenPhoto(Context context, Picasso picasso, SharedPreferencesRepository preferencesRepository, String title, String description, Photo photo, boolean isLocaleFile) {
        if (context == null)
            return;

        try {
            final AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setView(R.layout.dlg_photo_fullscren)
                    .setNegativeButton(R.string.common_action_close, null)
                    .create();

            alert.show();

            ImageButton btnClose = alert.findViewById(R.id.btnClose);
            assert btnClose != null;
            btnClose.setOnClickListener(view -> dismiss(alert));

            if (!Strings.isNullOrEmpty(photo.copyright)) {
                TextView txtCopyright = alert.findViewById(R.id.txtCopyright);
                assert txtCopyright != null;
                txtCopyright.setVisibility(View.VISIBLE);
                txtCopyright.setText("© " + photo.copyright);
            }

            ImageView imgPhoto = alert.findViewById(R.id.imgPhoto);

            assert imgPhoto != null;

            if (isLocaleFile) {
                // BitmapFactory.decodeFile returns null when the file can't be decoded, leaving
                // the image empty instead of throwing.
                imgPhoto.setImageBitmap(BitmapFactory.decodeFile(photo.url));
            } else {
                String url = photo.url;
                // The check is a substring test, so both http and https URLs count as absolute;
                // anything else is treated as a server-relative path.
                if (!url.contains("http")) {
                    String photoServerUrl = BackendKt.getPhotoServerUrl(context);
                    // Relative photo path: prefix it with the photo server URL minus its trailing character
                    url = photoServerUrl.substring(0, photoServerUrl.length() - 1) + url;
                }
                // Picasso loads the image in the background and fills the view when it arrives.
                picasso.load(url).into(imgPhoto);
            }

            // Without a title the layout's own title text is left unchanged.
            if (!Strings.isNullOrEmpty(title)) {
                TextView txtTitle = alert.findViewById(R.id.txtTitle);
                assert txtTitle != null;
                txtTitle.setText(title);
            }

            TextView txtDescriptionTitle = alert.findViewById(R.id.txtDescriptionTitle);
            assert txtDescriptionTitle != null;
            ScrollView scrlDescription = alert.findViewById(R.id.scrlDescription);
            assert scrlDescription != null;
            TextView txtDescription = alert.findViewById(R.id.txtDescription);
            assert txtDescription != null;

            // The description heading and its scroll area are shown or hidden together, so an
            // empty description leaves no blank block.
            if (!Strings.isNullOrEmpty(description)) {
                txtDescriptionTitle.setVisibility(View.VISIBLE);
                scrlDescription.setVisibility(View.VISIBLE);
                txtDescription.setText(description);
            } else {
                txtDescriptionTitle.setVisibility(View.GONE);
                scrlDescription.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Offers to open the wireless settings screen. The try only covers building and showing; the
     * settings launch runs later in the click handler, outside it.
     */
    public static void notifyInternetNeeded(final Context context) {
        if (context == null)
            return;

        try {
            new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.device_network_alert_unavailable_title)
                    .setMessage(R.string.device_network_alert_unavailable_description)
                    .setPositiveButton(R.string.device_network_action_enable, (dialog, which) ->
                            context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)))
                    .setNegativeButton(R.string.common_action_close, null)
                    .create()
                    .show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Uses fixed English text rather than string resources.
     */
    public static void notifyReleaseVersionNeeded(Context context) {
        Dialogs.notify(context, "Release version needed", "You need to use a release version to use this feature");
    }

    /**
     * Asks before joining the group; with no connected user the account dialog shows instead.
     * onJoinListener receives a null view.
     */
    public static AlertDialog showJoinCommunityGroup(Context context, AppBus appBus, CommunityGroup communityGroup, AccountManager accountManager, View.OnClickListener onJoinListener) {
        // accountManager must be non-null; this check runs before any context check, and a missing
        // user gets the account prompt's dialog returned instead.
        if (!accountManager.isUserConnected()) {
            return notifyAccountNeeded(context, appBus);
        }
        // The group title becomes the question body and so goes through ask's HTML parsing; no
        // icon, negative listener or dismiss listener.
        return ask(context, context.getString(R.string.community_action_join_title), communityGroup.title,
                context.getString(R.string.community_join_button), context.getString(R.string.common_action_cancel), null, onJoinListener, null, null);
    }

    /**
     * Asks before joining the challenge; with no connected user the account dialog shows instead.
     */
    public static AlertDialog showJoinCommunityGroupChallenge(Context context, AppBus appBus, CommunityGroupChallenge challenge, AccountManager accountManager, View.OnClickListener onJoinListener) {
        if (!accountManager.isUserConnected()) {
            return notifyAccountNeeded(context, appBus);
        }
        // The challenge description is parsed as HTML by ask and shown under the challenge title.
        return ask(context, challenge.title, challenge.description,
                context.getString(R.string.community_join_button), context.getString(R.string.common_action_cancel), null, onJoinListener, null, null);
    }

    /**
     * Explains the two kinds of challenge of the group.
     */
    public static AlertDialog showCommunityGroupChallengesInfo(Context context, AppBus appBus, UserCommunityGroup userCommunityGroup, AccountManager accountManager, CommunityManager communityManager) {
        // The three-argument notify sets the text as is, without HTML parsing, so the two
        // descriptions are joined with a plain newline.
        return notify(context, context.getString(R.string.community_current_challenges_title),
                context.getString(R.string.community_challenge_traveledDistance_description) + "\n" + context.getString(R.string.community_challenge_dayStreak_description));
    }

    /**
     * Account prompt with no listener for the result of authentication.
     */
    public static AlertDialog notifyAccountNeeded(final Context context, final AppBus appBus) {
        return notifyAccountNeeded(context, appBus, null);
    }

    /**
     * Prompts the user to log in. Returns the shown dialog or null.
     */
    public static AlertDialog notifyAccountNeeded(final Context context, final AppBus appBus, final AuthenticationListener authenticationListener) {
        if (context == null)
            return null;

        try {
            // Stays null when the account feature is off; the login button is still shown but then
            // only closes the dialog.
            DialogInterface.OnClickListener loginLisener = null;
            if (AppFeature.ACCOUNT.isAvailable(context)) {
                loginLisener = (dialog, which) -> {
                    MyAccountAuthenticationFragment fragment = MyAccountAuthenticationFragment_.builder().build();
                    fragment.setAuthenticationListener(authenticationListener);
                    // The fragment is posted on the bus for whichever screen listens to display
                    // it; authenticationListener may be null.
                    appBus.post(new ShowFragmentEvent(fragment));
                };
            }

            AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.account_alert_unlogged_description)
                    .setPositiveButton(R.string.account_alert_unlogged_action_login, loginLisener)
                    .setNegativeButton(R.string.common_action_close, null)
                    .create();
            alert.show();
            return alert;
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * Warns that user traces need an account and offers login, register or not recording. The
     * given listener runs right away on "do not record", and for login or register only when the
     * posted authentication fragment calls back; closing the dialog any other way never calls it.
     * Returns the shown dialog or null.
     */
    public static AlertDialog notifyAccountNeededToSaveUserTraces(final Context context, final AppBus appBus, final View.OnClickListener onClickListener) {
        if (context == null)
            return null;

        try {
            AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.common_warning)
                    .setMessage(R.string.account_register_saveUserTrace)
                    .setPositiveButton(R.string.account_login_action_login, (dialog, which) -> {
                                MyAccountAuthenticationFragment fragment = MyAccountAuthenticationFragment_.builder()
                                        .authenticationType(MyAccountAuthenticationFragment.AuthenticationType.LOGIN).build();
                                // Chains the caller's listener onto the fragment's authentication
                                // result, so the caller continues only after the user has logged
                                // in.
                                fragment.setAuthenticationListener(authenticationMethod -> {
                                    if (onClickListener != null)
                                        onClickListener.onClick(null);
                                });
                                appBus.post(new ShowFragmentEvent(fragment));
                            }
                    )
                    .setNegativeButton(R.string.account_action_register, (dialog, which) -> {
                                MyAccountAuthenticationFragment fragment = MyAccountAuthenticationFragment_.builder()
                                        .authenticationType(MyAccountAuthenticationFragment.AuthenticationType.REGISTER).build();
                                // Same chaining as login, with the fragment opened in register
                                // mode.
                                fragment.setAuthenticationListener(authenticationMethod -> {
                                    if (onClickListener != null)
                                        onClickListener.onClick(null);
                                });
                                appBus.post(new ShowFragmentEvent(fragment));
                            }
                    )
                    .setNeutralButton(R.string.permission_action_doNotRecord, (dialog, which) -> {
                                // Called directly, letting the caller go on without an account.
                                if (onClickListener != null)
                                    onClickListener.onClick(null);
                            }
                    ).create();

            alert.show();

            // Buttons are recoloured after show(), when getButton returns the real buttons.
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_very_dark_gray));
            alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.primary_dark_gray));

            return alert;
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
            return null;
        }
    }

    /**
     * Offers to open the location source settings screen; cancel only closes.
     */
    public static void notifyGPSNeeded(final Context context) {
        if (context == null)
            return;

        try {
            new MaterialAlertDialogBuilder(context)
                    .setMessage(R.string.device_gps_alert_unavailable_description)
                    .setPositiveButton(R.string.device_gps_alert_unavailable_action_enable, (dialog, which) ->
                            context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                    .setNegativeButton(R.string.common_action_cancel, null)
                    .create()
                    .show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Sends the user to this app's system details screen to grant permissions by hand.
     */
    public static void notifyManualPermissionEnablingNeeded(Context context) {
        if (context == null)
            return;

        try {
            new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.permission_missing_title)
                    .setMessage(R.string.permission_alert_manualActionRequired_description)
                    .setPositiveButton(R.string.permission_action_authorize, (dialog, which) -> {
                        if (context == null)
                            return;

                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The package scheme URI selects this app's own details page.
                        intent.setData(Uri.parse("package:" + context.getPackageName()));

                        // NEW_TASK allows starting the screen from a non-activity context;
                        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the
                        // back stack and the recent apps list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        context.startActivity(intent);
                    })
                    .setNegativeButton(R.string.common_action_cancel, null)
                    .create()
                    .show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Lists bike facility types with FacilitiesAdapter; the adapter is attached after show() since
     * the list view lives in the custom layout.
     */
    public static void showFacilitiesExplanation(Context context) {
        if (context == null)
            return;

        try {
            final AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.common_bikeFacilities)
                    .setView(R.layout.dlg_facilities)
                    .setPositiveButton(R.string.common_action_close, null)
                    .create();

            alert.show();

            ListView lstRoads = alert.findViewById(R.id.lstRoadTypes);
            assert lstRoads != null;
            lstRoads.setAdapter(new FacilitiesAdapter(context));
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Offers the voice guide only when the never-show flag is unset and the user option is off.
     * Enable posts an event on the bus for other code to act on; No stores the never-show flag.
     * Closing by back or an outside touch stores nothing, so the offer can return on the next
     * call.
     */
    public static void notifyVoiceGuideAvailable(Context context, SharedPreferencesRepository prefs, AppBus bus, UserOptionsRepository userOptionsRepository) {
        if (context == null)
            return;

        try {
            if (!prefs.getBoolean("navigation_enable_voice_guide_never_show_again")) {
                if (!userOptionsRepository.getUserOptions().vocalGuide) {
                    new MaterialAlertDialogBuilder(context)
                            .setTitle(R.string.settings_navigation_voice_title)
                            .setMessage(R.string.navigation_alert_voiceGuide_enable)
                            .setPositiveButton(R.string.common_action_enable, (dialog, which) -> {
                                try {
                                    // Errors from posting the event are printed, not passed to
                                    // ExceptionsHandler, and the dialog still closes.
                                    bus.post(new EnableVoiceGuideEvent(true));
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })
                            .setNegativeButton(R.string.common_no, (dialog, which) -> prefs.editBoolean("navigation_enable_voice_guide_never_show_again", true))
                            .create()
                            .show();
                }
            }
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Asks to enable user trace recording, unless the never-show flag is set or recording is
     * already on. The custom layout has its own buttons: enable turns recording on and closes,
     * continue stores the never-show flag and closes, close only closes so the prompt can return,
     * and the privacy button opens a page without closing.
     */
    public static void notifyUserTraceAvailable(Context context, SharedPreferencesRepository prefs, UserTraceRepository userTraceRepository) {
        if (context == null)
            return;

        try {
            if (!prefs.getBoolean("navigation_enable_user_trace_never_show_again")) {
                if (!userTraceRepository.isEnabled()) {
                    AlertDialog alert = new MaterialAlertDialogBuilder(context)
                            .setView(R.layout.dlg_live_tracker_record_disable)
                            .create();

                    alert.show();

                    MaterialButton btnPrivacyPolicy = alert.findViewById(R.id.btnPrivacyPolicy);
                    assert btnPrivacyPolicy != null;
                    // The dialog stays open behind the page, so the user can still choose after
                    // reading it.
                    btnPrivacyPolicy.setOnClickListener(view -> Urls.goTo(context, context.getString(R.string.url_privacy_policy)));

                    MaterialButton btnEnable = alert.findViewById(R.id.btnEnable);
                    assert btnEnable != null;
                    btnEnable.setOnClickListener(view -> {
                        userTraceRepository.enable();
                        dismiss(alert);
                    });

                    MaterialButton btnContinue = alert.findViewById(R.id.btnContinue);
                    assert btnContinue != null;
                    btnContinue.setOnClickListener(view -> {
                        prefs.editBoolean("navigation_enable_user_trace_never_show_again", true);
                        dismiss(alert);
                    });

                    ImageButton btnClose = alert.findViewById(R.id.btnClose);
                    assert btnClose != null;
                    btnClose.setOnClickListener(view -> dismiss(alert));
                }
            }
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Warns when GPS is not in high accuracy mode, mobile data is off, or both; it returns at once
     * only when both are fine. Each failing check adds a title and a dash-prefixed line, and its
     * own enable button: positive for GPS, negative for mobile data. With both failing the title
     * is the two titles joined by " / " and the message has two "- " lines.
     */
    public static void notifyGpsNotAccurate(Context context, AppBus bus, GeoLocationManager geoLocationManager, ToastManager toastManager) {
        if (context == null)
            return;

        try {
            // Leaves without a dialog only when both checks pass; one failing check falls through
            // to build the list.
            if (geoLocationManager.isGPSHighAccuracy(context)) {
                if (GsmUtils.isGsmEnabled(context))
                    return;
            }

            List<String> titles = new ArrayList<>();
            List<String> messages = new ArrayList<>();

            if (!geoLocationManager.isGPSHighAccuracy(context)) {
                titles.add(context.getString(R.string.device_gps_alert_inaccurate_title));
                messages.add("- " + context.getString(R.string.device_gps_alert_inaccurate_description));
            }

            if (!GsmUtils.isGsmEnabled(context)) {
                titles.add(context.getString(R.string.device_gsm_alert_disabled_title));
                messages.add("- " + context.getString(R.string.device_gsm_alert_disabled_description));
            }

            // With a single failing check the join leaves its title and line unchanged, with no
            // separator.
            String title = TextUtils.join(" / ", titles);
            String message = TextUtils.join("\n", messages);

            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                    .setTitle(title)
                    .setMessage(message)
                    .setNeutralButton(R.string.common_action_close, null);

            if (!geoLocationManager.isGPSHighAccuracy(context)) {
                builder.setPositiveButton(R.string.common_action_enable, (dialog, which) -> {
                    try {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                    catch (Exception e) {
                        ExceptionsHandler.handle(e);
                        toastManager.error(R.string.common_error_unknown);
                    }
                });
            }

            if (!GsmUtils.isGsmEnabled(context)) {
                builder.setNegativeButton(R.string.common_action_enable, (dialog, which) -> {
                    try {
                        Intent intent = new Intent();
                        // Opens the data usage screen of the system settings app by explicit
                        // component; if it can't be started, the catch reports it and shows an
                        // error toast.
                        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                        context.startActivity(intent);
                    }
                    catch (Exception e) {
                        ExceptionsHandler.handle(e);
                        toastManager.error(R.string.common_error_unknown);
                    }
                });
            }

            builder.create().show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Explains that text-to-speech is missing and offers to install it, with two fallbacks.
     */
    public static void notifyTextToSpeechNeeded(Context context) {
        if (context == null)
            return;

        try {
            new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.settings_talkToSpeech_feedback_notAvailable)
                    .setMessage(R.string.navigation_error_tts_not_available_feature)
                    .setPositiveButton(R.string.common_action_download, (dialog, which) -> {
                        try {
                            Intent intent = new Intent();
                            // First tries the platform's install action for speech data.
                            intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                // When no screen takes the install action, falls back to the app
                                // store page of a speech engine; if that also fails, a plain
                                // notice shows an unknown error.
                                context.startActivity(new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=com.google.android.tts")
                                ));
                            } catch (Exception e2) {
                                notify(context, context.getString(R.string.common_error_unknown));
                            }
                        }
                    })
                    .setNegativeButton(R.string.common_action_cancel, null)
                    .create()
                    .show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Form to report an itinerary issue with a description and, for users not connected, an email.
     * Send stays disabled until the description is non-blank and either the user is connected or
     * the email passes Emails.isValid. Sending goes through the remote data source, with a success
     * or error toast on the result.
     */
    public static void showItineraryFeedback(Context context, final String itineraryId, final RemoteItineraryFeedbackDataSource itineraryFeedbackDataSource,
                                             final AccountRepository accountRepository, final ToastManager toastManager) {

        if (context == null)
            return;

        try {
            // Without internet a notice is shown, but the form below still opens on top of it.
            if (!Internet.isAvailable(context))
                Dialogs.notifyInternetNeeded(context);

            final AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.navigation_itinerary_action_reportIssue)
                    .setView(R.layout.dlg_itinerary_feedback)
                    .setPositiveButton(R.string.common_action_send, (dialog, which) -> {
                        // The dialog passed to the click handler is the feedback dialog itself, so
                        // its fields can be found here.
                        AlertDialog alert1 = (AlertDialog) dialog;

                        EditText edtDescription = alert1.findViewById(R.id.edtDescription);
                        assert edtDescription != null;
                        EditText edtEmail = alert1.findViewById(R.id.edtEmail);
                        assert edtEmail != null;

                        String description = edtDescription.getText().toString();
                        String email = edtEmail.getText().toString();

                        // The send runs asynchronously; the dialog has already closed, so only the
                        // toasts report the outcome.
                        itineraryFeedbackDataSource.sendItineraryFeedback(
                                itineraryId, description, email,
                                new NornetorCallback<ItineraryFeedback>() {
                                    @Override
                                    public void onSuccess(ItineraryFeedback result) {
                                        toastManager.ok(R.string.report_feedback_add_success);
                                    }

                                    @Override
                                    public void onFailure(ClientFailure clientFailure) {
                                        toastManager.error(R.string.common_error_unknown);
                                    }
                                }
                        );
                    })
                    .setNegativeButton(R.string.common_action_cancel, null)
                    .create();

            alert.show();

            Button btnPositive = alert.getButton(AlertDialog.BUTTON_POSITIVE);
            final ViewGroup layEmail = alert.findViewById(R.id.layEmail);
            assert layEmail != null;
            final EditText edtDescription = alert.findViewById(R.id.edtDescription);
            assert edtDescription != null;
            final EditText edtEmail = alert.findViewById(R.id.edtEmail);
            assert edtEmail != null;
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    boolean validDescription = edtDescription.getText().toString().trim().length() > 0;
                    String email = edtEmail.getText().toString().trim();

                    // A connected user needs no email, so the email check is skipped.
                    boolean validEmail = accountRepository.isUserConnected();
                    if (!validEmail) {
                        validEmail = email.length() > 0 && Emails.isValid(email);
                    }

                    btnPositive.setEnabled(validDescription && validEmail);
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            // The same watcher is added to both fields, so editing either re-checks the whole
            // form.
            edtDescription.addTextChangedListener(textWatcher);
            edtEmail.addTextChangedListener(textWatcher);

            // The email field is hidden for connected users, which matches the validation skipping
            // it.
            if (accountRepository.isUserConnected()){
                layEmail.setVisibility(View.GONE);
            }

            // Send starts disabled until the first edit runs the watcher.
            btnPositive.setEnabled(false);
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Explains trace recording problems with HTML text, a button that opens power manager
     * settings, a FAQ link and close.
     */
    public static void showRecordingIssues(final Context context, final ToastManager toastManager) {
        if (context == null)
            return;

        try {
            String text = context.getString(R.string.support_userTrace_recordIssue_specific_description);

            AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.support_userTrace_recordIssue_title)
                    .setView(R.layout.dlg_html_text)
                    .setPositiveButton(R.string.permission_action_authorize, (dialog, which) -> {
                        // Every intent in the list that the device can handle is started, one
                        // after another, so several settings screens may open in turn.
                        for (Intent intent : PowerManagerUtils.POWERMANAGER_INTENTS) {
                            if (UserTraceUtils.INSTANCE.isCallable(context, intent)) {
                                // Each launch has its own try, so one failing intent does not stop
                                // the rest.
                                try {
                                    context.startActivity(intent);
                                }
                                catch (Exception e) {
                                    ExceptionsHandler.handle(e);
                                }
                            }
                        }
                    })
                    .setNegativeButton(R.string.support_faq_title, (dialog, which) -> Urls.goTo(BaseApplication.getAppContext(),
                                BaseApplication.getAppContext().getString(R.string.url_faq_usertrace_saving_issue)))
                    .setNeutralButton(R.string.common_action_close, (dialog, which) -> dialog.dismiss())
                    .create();

            alert.show();

            // Buttons are recoloured after show(), once getButton can return them.
            alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_dark_blue));
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.primary_very_dark_gray));
            alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.primary_dark_gray));

            final TextView txtContent = alert.findViewById(R.id.txtContent);
            assert txtContent != null;
            // Flag 0 is the legacy HTML mode of Html.fromHtml.
            txtContent.setText(Html.fromHtml(text, 0));
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Asks for the permissions that trace recording needs unless the never-show flag is set;
     * showAgain forces the prompt anyway. When it is not shown the callback is called at once, so
     * every path that does not open the request fragment ends in callback.onCancel.
     */
    public static void showUserTracePermissionsNeeded(final Context context, final AppBus appBus, final SharedPreferencesRepository preferencesRepository,
                                                      final ArrayList<String> permissions, final DialogCancelListener callback, final boolean showAgain) {
        if (context == null)
            return;

        try {
            if (!preferencesRepository.getBoolean("permission_enable_user_trace_permission_never_show_again") || showAgain) {
                String title = context.getString(R.string.permission_missing_title);
                SpannableString s = new SpannableString(title);
                // The span covers the whole title, colouring it red.
                s.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary_red)), 0, s.length(), 0);

                AlertDialog alert = new MaterialAlertDialogBuilder(context)
                        .setTitle(s)
                        .setMessage(R.string.permission_missing_description)
                        .setCancelable(false)
                        .setPositiveButton(R.string.permission_action_authorize, (dialog, which) -> {
                                    RequestPermissionsMainFragment fragment = RequestPermissionsMainFragment_.builder()
                                            .requestPermissions(permissions).build();
                                    // Backing out of the permission request screen reports
                                    // onCancel, as the other refusals do.
                                    fragment.setOnCancelListener(() -> {
                                        if (callback != null)
                                            callback.onCancel();
                                    });
                                    appBus.post(new ShowFragmentEvent(fragment));
                                }
                        )
                        .setNegativeButton(R.string.common_action_notNow, (dialog, which) -> {
                                    if (callback != null)
                                        callback.onCancel();
                                }
                        )
                        .setNeutralButton(R.string.common_action_neverShowAgain, (dialog, which) -> {
                                    // Stores the flag first so the prompt is skipped on later
                                    // calls unless showAgain is passed.
                                    preferencesRepository.editBoolean("permission_enable_user_trace_permission_never_show_again", true);
                                    if (callback != null)
                                        callback.onCancel();
                                }
                        )
                        .create();

                alert.show();

                alert.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(context, R.color.primary_dark_gray));
            } else {
                if (callback != null)
                    callback.onCancel();
            }
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }


    /**
     * Offers to turn off battery optimisation; not cancelable, so the user must pick disable or
     * not now.
     */
    public static void showIgnoreBatteryOptimisations(final Context context) {
        try {
            AlertDialog alert = new MaterialAlertDialogBuilder(context)
                    .setTitle(R.string.settings_userTrace_batteryOptimizer_title)
                    .setMessage(R.string.settings_userTrace_batteryOptimizer_description)
                    .setCancelable(false)
                    .setPositiveButton(R.string.common_disable, (dialog, which) -> BatteryOptimisationUtils.ignoreBatteryOptimiZations(context))
                    .setNegativeButton(R.string.common_action_notNow, null)
                    .create();

            alert.show();

            alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.secondary_red));
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }

    /**
     * Lets the user pick a picture source: camera on the negative button, library on the positive,
     * and cancel on the neutral one.
     */
    public static void chooseImage(final Context context, final PictureSelectionListener pictureSelectedListener) {
        try {
            new MaterialAlertDialogBuilder(context, R.style.ReportMaterialAlert_Style)
                    .setTitle(R.string.report_action_picture_add)
                    .setNegativeButton(R.string.report_action_picture_add_fromCamera, (dialog, which) -> {
                                if (pictureSelectedListener != null)
                                    pictureSelectedListener.onPictureSelected(PictureSelection.FROM_CAMERA);
                            }
                    )
                    .setPositiveButton(R.string.report_action_picture_add_fromLibrary, (dialog, which) -> {
                                if (pictureSelectedListener != null)
                                    pictureSelectedListener.onPictureSelected(PictureSelection.FROM_GALLERY);
                            }
                    )
                    .setNeutralButton(R.string.common_action_cancel, (dialog, which) -> dialog.dismiss())
                    .create()
                    .show();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }


    /**
     * Closes the dialog only when it is non-null and still showing, so it can be called more than
     * once or after the dialog is gone.
     */
    public static void dismiss(AlertDialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
