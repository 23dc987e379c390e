/*
 * Reads bundled asset files into memory as text.
 */
package fr.nornetor.core.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Assets {

    /**
     * The whole text of a file of the app's assets, read as UTF-8.
     */
    public static String getAsString(Context context, String path) throws IOException {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1 at end of stream. The try-with-resources
            // closes the asset stream even when reading throws, and any IOException from open or
            // read reaches the caller.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
