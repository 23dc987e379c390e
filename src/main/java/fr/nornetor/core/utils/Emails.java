/*
 * Validates email address strings and opens the system chooser to compose an email with a
 * recipient, subject, body and optional attachments. The five-argument send picks the intent shape
 * from the attachment count, adds the extras every shape shares and starts the chooser; the
 * four-argument form passes no attachments.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class Emails {

    private static Pattern getEmailPattern() {
        return Patterns.EMAIL_ADDRESS;
    }

    // ------------------------------------------------------
    //
    // Methods
    //
    // ------------------------------------------------------

    @SuppressWarnings("SpellCheckingInspection")
    public static boolean isValid(String mdpass)
    {
        // Null or empty input is rejected before the platform EMAIL_ADDRESS pattern, which has to
        // match the whole string.
        return !Strings.isNullOrEmpty(mdpass) && getEmailPattern().matcher(mdpass).matches();
    }

    /**
     * Open email intent
     *
     * @param email Email adress of the receiver
     * @param title Title of the mail
     * @param text Content of the mail
     */
    public static void send(Context context, String email, String title, String text) {
        send(context, email, title, text, null);
    }

    @SuppressWarnings("ConstantConditions")
    public static void send(Context context, String email, String title, String text, ArrayList<Uri> uris)
    {
        try {
            Intent emailIntent = null;
            // Three shapes: no attachments sends plain text with ACTION_SEND; one attachment keeps
            // ACTION_SEND but uses the message/rfc822 type with the Uri as EXTRA_STREAM; two or
            // more switch to ACTION_SEND_MULTIPLE.
            if(uris == null || uris.isEmpty()) {
                Log.w("MDB", "Action =  android.intent.action.SEND");
                emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                emailIntent.setType("text/plain");
            } else {
                Log.w("MDB", "uris is not null or empty");
                if (uris.size() == 1) {
                    Log.w("MDB", "only 1 uri : "+uris.get(0).toString());
                    Log.w("MDB", "Action =  android.intent.action.SEND");
                    emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                    emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
                } else {
                    Log.w("MDB", "" + uris.size() + " uris ");
                    for (Uri uri: uris) {
                        Log.w("MDB", "1 uri : "+uri.toString());
                    }
                    Log.w("MDB", "Action =  android.intent.action.SEND_MULTIPLE");
                    emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
                    // With several attachments EXTRA_TEXT is a string list holding one copy of the
                    // body per Uri, so three attachments give three copies of the text.
                    ArrayList<String> multipleExtraText = new ArrayList<String>();
                    for (Uri uri: uris) {
                        multipleExtraText.add(text);
                    }
                    emailIntent.setType("message/rfc822");
                    emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                    emailIntent.putStringArrayListExtra(Intent.EXTRA_TEXT, multipleExtraText);
                }
            }
            // Subject and recipient are set after the branches so every shape carries them;
            // EXTRA_EMAIL takes an array, here holding the single address.
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NEW_TASK on the chooser lets this start from a non-activity context.
            context.startActivity(Intent.createChooser(emailIntent, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            // Any exception raised while building or starting the intent goes to
            // ExceptionsHandler, and the method returns normally without rethrowing.
            ExceptionsHandler.handle(e);
        }
    }
}
