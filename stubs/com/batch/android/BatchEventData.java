// Stand-in for the Batch push SDK's BatchEventData (push service, not served): the attributes of
// a tracked event.
package com.batch.android;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

public class BatchEventData {

    final Map<String, String> attributes = new LinkedHashMap<>();

    @NonNull
    public BatchEventData put(@NonNull String key, String value) {
        attributes.put(key, value);
        return this;
    }
}
