/*
 * Under Robolectric, Wearable's static client getters return hand-made clients whose calls finish
 * at once and talk to no device. Code under test that sends a message has the event added to SENT.
 * A test checks SENT for the paths and their order. It then delivers the events itself by passing
 * each one to the receiving service's onMessageReceived, because registered listeners are never
 * called. SENT is static and shared, so each test has to clear it before it sends anything.
 */
package fr.nornetor.wear;

import android.content.Context;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeClient;
import com.google.android.gms.wearable.Wearable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test side of the Wear OS Data Layer. The Robolectric phone has no Play services host
 * and no paired watch, so Wearable's node and message clients are shadowed: one connected node,
 * and each message sent is kept, in order, as the MessageEvent the other side would receive.
 */
@Implements(Wearable.class)
public class ShadowWearable {

    /**
     * A CopyOnWriteArrayList lets a test iterate or poll the list while a service thread is still
     * adding to it, without a ConcurrentModificationException.
     */
    public static final List<MessageEvent> SENT = new CopyOnWriteArrayList<>();

    /**
     * The same node serves as both the connected node and the local node, so the phone side and
     * the watch side both see the id "node-1".
     */
    private static final Node NODE = new Node() {
        @Override public String getDisplayName() { return "watch"; }
        @Override public String getId() { return "node-1"; }
        @Override public boolean isNearby() { return true; }
    };

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        // Each lookup returns a Task that has already completed, so callers waiting on it get
        // their answer at once; the companion-package and node-id lookups complete with null.
        return new NodeClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            @Override public Task<List<Node>> getConnectedNodes() { return Tasks.forResult(Collections.singletonList(NODE)); }
            @Override public Task<Node> getLocalNode() { return Tasks.forResult(NODE); }
            @Override public Task<String> getCompanionPackageForNode(String nodeId) { return Tasks.forResult(null); }
            @Override public Task<String> getNodeId(String pkg) { return Tasks.forResult(null); }
        };
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return new MessageClient(context, GoogleApi.Settings.DEFAULT_SETTINGS) {
            @Override
            public Task<Integer> sendMessage(String nodeId, String path, byte[] data) {
                SENT.add(new MessageEvent() {
                    @Override public int getRequestId() { return SENT.size(); }
                    @Override public String getPath() { return path; }
                    // The receiving side sees the node the message was addressed to as the sender;
                    // with the single node, both are "node-1".
                    @Override public String getSourceNodeId() { return nodeId; }
                    @Override public byte[] getData() { return data; }
                });
                // The result is the list size after the add, so the first message after a clear
                // yields 1.
                return Tasks.forResult(SENT.size());
            }
            // These calls register nothing and complete with null or true, so no listener added
            // through this client is ever called.
            @Override public Task<byte[]> sendRequest(String nodeId, String path, byte[] data) { return Tasks.forResult(null); }
            @Override public Task<Void> addListener(OnMessageReceivedListener l) { return Tasks.forResult(null); }
            @Override public Task<Void> addListener(OnMessageReceivedListener l, Uri uri, int filter) { return Tasks.forResult(null); }
            @Override public Task<Void> addRpcService(RpcService s, String service) { return Tasks.forResult(null); }
            @Override public Task<Void> addRpcService(RpcService s, String service, String pathPrefix) { return Tasks.forResult(null); }
            @Override public Task<Boolean> removeListener(OnMessageReceivedListener l) { return Tasks.forResult(true); }
            @Override public Task<Boolean> removeRpcService(RpcService s) { return Tasks.forResult(true); }
        };
    }
}
