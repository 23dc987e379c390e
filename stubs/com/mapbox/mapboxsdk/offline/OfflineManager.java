// Stand-in for MapLibre's OfflineManager (map renderer, its native part cannot load here). The map
// stand-in keeps no tile or resource cache of its own (styles are read afresh, tiles are not
// fetched), so clearing the ambient cache succeeds at once, reported on the main looper.
package com.mapbox.mapboxsdk.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class OfflineManager {

    private static OfflineManager instance;

    private OfflineManager() {
    }

    public static synchronized OfflineManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new OfflineManager();
        }
        return instance;
    }

    public void clearAmbientCache(@Nullable FileSourceCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onSuccess);
        }
    }

    public interface FileSourceCallback {
        void onSuccess();

        void onError(@NonNull String message);
    }
}
