// Stand-in for the Batch push SDK's BatchUserDataEditor (push service, not served): changes to the
// user's data, applied on save.
package com.batch.android;

import androidx.annotation.Nullable;

public class BatchUserDataEditor {

    private boolean identifierSet;
    private String identifier;

    BatchUserDataEditor() {
    }

    /** Null removes the identifier. */
    public BatchUserDataEditor setIdentifier(@Nullable String identifier) {
        this.identifierSet = true;
        this.identifier = identifier;
        return this;
    }

    public void save() {
        if (identifierSet) {
            Batch.identifier = identifier;
        }
    }
}
