/*
 * Empties a Picasso instance's memory cache and passes any exception to the shared handler instead
 * of throwing.
 */
package com.squareup.picasso;

import fr.nornetor.core.utils.ExceptionsHandler;

public class PicassoCacheUtils {

    public static void clearCache(Picasso picasso) {
        try {
            picasso.cache.clear();
        } catch (Exception e) {
            ExceptionsHandler.handle(e);
        }
    }
}
