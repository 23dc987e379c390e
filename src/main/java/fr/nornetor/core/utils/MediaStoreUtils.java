/*
 * Resolves a content URI to a file path by querying its MediaStore DATA column. It falls back to
 * the URI's own path when there is no cursor or no row.
 */
package fr.nornetor.core.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreUtils
{
    public static String getRealPathFromURI(Uri uri, Context context)
    {
        if (uri == null)
            return null;

        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
        if (cursor != null)
        {
            try
            {
                // If the provider has no DATA column this throws, and the exception propagates
                // after the cursor is closed.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst())
                    return cursor.getString(column_index);
                return uri.getPath();
            }
            finally
            {
                // Runs on every exit from the try, including both returns.
                cursor.close();
            }
        }
        else
        {
            return uri.getPath();
        }
    }
}
