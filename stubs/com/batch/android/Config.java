// Stand-in for the Batch push SDK's Config (push service, not served): the API key Batch is set
// up with.
package com.batch.android;

import androidx.annotation.NonNull;

public final class Config {

    final String apiKey;

    public Config(@NonNull String apiKey) {
        this.apiKey = apiKey;
    }
}
