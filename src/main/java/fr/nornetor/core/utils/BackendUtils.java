package fr.nornetor.core.utils;

import android.content.Context;

import fr.nornetor.R;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;

public class BackendUtils
{
    /**
     * A non-empty "nornetor_server_photo" preference overrides the url_server string resource. Null
     * is returned only after an exception has been handled.
     */
    public static String getPhotoBackend(SharedPreferencesRepository prefs, Context context)
    {
        try
        {
            // get photo server URL from shared preferences if possible
            String serverUrlValue = prefs.getString("nornetor_server_photo");

            if (Strings.isNullOrEmpty(serverUrlValue))
            {
                // get photo server URL from string resources
                serverUrlValue = context.getString(R.string.url_server);
            }

            return serverUrlValue;
        }
        catch (Exception e)
        {
            ExceptionsHandler.handle(e);
        }

        return null;
    }
}
