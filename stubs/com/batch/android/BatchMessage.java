// Stand-in for the Batch push SDK's BatchMessage (push service, not served): an in-app message
// from the Batch service. None arrive here, as there is no service to send them.
package com.batch.android;

public class BatchMessage {

    BatchMessage() {
    }
}
