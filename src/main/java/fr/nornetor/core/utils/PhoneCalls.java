package fr.nornetor.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PhoneCalls {

    /**
     * Opens the dialer with the number filled in; nothing happens for an empty number.
     */
    public static void make(Context context, String phone) {
        if (Strings.isNullOrEmpty(phone)) return;
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
