/*
 * Opens a web address in a browsable app as a new document that leaves no history entry. Failures,
 * such as no app able to open the link, are reported instead of thrown.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Urls {

    public static void goTo(@NonNull final Context context, @Nullable final String url) {
        try {
            // Null or empty input does nothing.
            if (Strings.isNullOrEmpty(url))
                return;

            String urlStr = url.trim();
            if (!urlStr.toLowerCase().startsWith("http")) {
                urlStr = "http://" + urlStr;
            }
            Intent navIntent = new Intent(Intent.ACTION_VIEW);
            navIntent.setData(Uri.parse(urlStr));
            navIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            navIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(navIntent);
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
