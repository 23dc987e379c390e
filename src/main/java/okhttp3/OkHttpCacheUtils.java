/*
 * Builds OkHttp disk caches of 10 MiB in a fixed sub-folder of the app's internal cache directory
 * and of its external one, and deletes both.
 */
package okhttp3;

import android.content.Context;

import fr.nornetor.core.utils.ExceptionsHandler;

import java.io.File;

public class OkHttpCacheUtils {
    private final static String CACHE_PARENT_FOLDER = "http-tiles-cache";
    /**
     * 10 * 1024 * 1024 is 10,485,760 bytes, the maximum size given to each Cache.
     */
    private final static int cacheSize = 10 * 1024 * 1024; // 10 MiB

    public static void remove(Context context, Request request) {
        try {
            getCache(context);
        } catch (Throwable e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static void delete(Context context) {
        try {
            Cache cache = getCache(context);
            cache.delete();
        } catch (Throwable e) {
            ExceptionsHandler.handle(e);
        }
        // Each cache is deleted in its own try block, so a failure on the internal one still lets
        // the external one be deleted.
        try {
            Cache externalCache = getExternalCache(context);
            externalCache.delete();
        } catch (Throwable e) {
            ExceptionsHandler.handle(e);
        }
    }

    public static Cache getCache(Context context) {
        // Each call builds a new Cache object over the same directory.
        File cacheDirectory = getCacheDirectory(context);
        return new Cache(cacheDirectory, cacheSize);
    }

    public static File getCacheDirectory(Context context) {
        return new File(context.getCacheDir(), CACHE_PARENT_FOLDER);
    }

    public static Cache getExternalCache(Context context) {
        File cacheDirectory = getExternalCacheDirectory(context);
        return new Cache(cacheDirectory, cacheSize);
    }

    public static File getExternalCacheDirectory(Context context) {
        File parent = context.getExternalCacheDir();
        // getExternalCacheDir returns null when external storage is not available; this fallback
        // then makes both caches use the same internal folder.
        if (parent == null) {
            parent = context.getCacheDir();
        }
        return new File(parent, CACHE_PARENT_FOLDER);
    }
}
