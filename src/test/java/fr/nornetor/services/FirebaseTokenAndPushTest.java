/*
 * Covers the push-token path and incoming pushes against a BackendServer that SignedInUser.proxyTo
 * is pointed at. @Before starts it and signs in; @After stops it and runs the returned undo
 * action. Token tests drive FirebaseNotificationHandleService.onNewToken and
 * UploadFirebaseTokenWorker, then read the PUSH_TOKENS rows stored for the user. Push tests either
 * send the broadcast Play services would send and poll for the started messaging service, or call
 * onMessageReceived directly and read the notification from the NotificationManager shadow.
 */
package fr.nornetor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.google.firebase.messaging.RemoteMessage;

import dagger.hilt.EntryPoints;

import fr.nornetor.App_HiltComponents;
import fr.nornetor.SignedInUser;
import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.user.User;
import fr.nornetor.services.workers.UploadFirebaseTokenWorker;
import fr.nornetor.stubs.backend.BackendServer;
import fr.nornetor.stubs.backend.BackendStore.Table;
import fr.nornetor.stubs.backend.StoredRows;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A new push token is kept and its upload queued; the upload worker sends it for the
 * signed-in user and gives up after four attempts; a push that Play services hands to the app
 * reaches its messaging service; a received push with a notification payload is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseTokenAndPushTest {

    private final BackendServer backend = new BackendServer();
    private Application app;
    private AccountRepository accountRepository;
    private User user;
    private Runnable restoreProxy;

    @Before
    public void signIn() throws Exception {
        backend.start(0);
        restoreProxy = SignedInUser.proxyTo(backend);
        app = RuntimeEnvironment.getApplication();
        accountRepository = EntryPoints.get(app, App_HiltComponents.SingletonC.class).getAccountRepository();
        // Signing in comes last, once the backend runs and the proxy is set, and gives every test
        // a user whose id keys the stored rows.
        user = SignedInUser.signIn(backend, accountRepository);
    }

    @After
    public void stopBackend() {
        backend.stop();
        restoreProxy.run();
    }

    @Test
    public void newTokenIsKeptQueuedAndUploadedForTheUser() throws Exception {
        FirebaseNotificationHandleService service = Robolectric.buildService(FirebaseNotificationHandleService.class).create().get();
        service.onNewToken("token-1");

        assertEquals("token-1", accountRepository.getDeviceNotificationToken());
        // The unique work name is the worker's Class.toString(), for example "class
        // fr.nornetor.services.workers.UploadFirebaseTokenWorker"; exactly one work item must be
        // queued under it.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosForUniqueWork(UploadFirebaseTokenWorker.class.toString()).get().size());

        // WorkManager runs the upload itself: the phone's default network is online.
        SignedInUser.await(() -> !StoredRows.of(backend, Table.PUSH_TOKENS, Long.parseLong(user.getId())).isEmpty());
        // The token field of the first stored row must hold the new token.
        assertEquals("token-1", StoredRows.of(backend, Table.PUSH_TOKENS, Long.parseLong(user.getId())).get(0).get("token").getAsString());
    }

    @Test
    public void fifthUploadAttemptFailsWithoutSending() {
        // Other worker tests pass 0; passing 4 sets up what the test name calls the fifth attempt,
        // on which the worker must return failure rather than retry.
        ListenableWorker.Result result = new UploadFirebaseTokenWorker(app, SignedInUser.workerParameters(4)).doWork();

        assertEquals(ListenableWorker.Result.failure(), result);
        // Nothing may reach the backend on that attempt.
        assertTrue(StoredRows.of(backend, Table.PUSH_TOKENS, Long.parseLong(user.getId())).isEmpty());
    }

    @Test
    public void pushFromPlayServicesReachesTheAppsMessagingService() throws Exception {
        // Scoped to the app's package, marked foreground, and carrying gcm.n.title so the push has
        // a title.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("gcm.n.title", "Storm ahead"));

        // The receiver hands the push on from a background thread.
        Intent started = null;
        // Polls for up to 10 s, idling the main looper and taking the next started service each
        // round. Services with another action are dropped, and the thread sleeps 20 ms only when
        // the queue is empty.
        long deadline = System.currentTimeMillis() + 10_000;
        while (started == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedService();
            if (next != null && "com.google.firebase.MESSAGING_EVENT".equals(next.getAction())) started = next;
            else if (next == null) Thread.sleep(20);
        }
        // The MESSAGING_EVENT intent must name the app's own messaging service.
        assertEquals(FirebaseNotificationHandleService.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void pushWithNotificationPayloadIsShown() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Storm ahead");
        bundle.putString("gcm.n.body", "Rain from 5 pm");
        FirebaseNotificationHandleService service = Robolectric.buildService(FirebaseNotificationHandleService.class).create().get();

        // The notification is read right after onMessageReceived returns, with no waiting.
        service.onMessageReceived(new RemoteMessage(bundle));

        // Looked up by the tag and id under which the service posts it.
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification("nornetor", 2601);
        assertEquals("Storm ahead", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Rain from 5 pm", shown.extras.getString(Notification.EXTRA_TEXT));
    }
}
