package fr.nornetor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.common.webservices.adapters.GsonWebservices;
import fr.nornetor.core.user.User;
import fr.nornetor.stubs.backend.BackendServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Test side: signs a new account in on the stand-in backend (as a third-party sign-in answers)
 * and keeps it where the app keeps its signed-in user; runs the main looper until an answer
 * arrives; builds the parameters WorkManager hands a worker.
 */
public final class SignedInUser {

    private SignedInUser() {
    }

    /** Points plain http at the backend; the returned step puts the JVM's proxy settings back. */
    public static Runnable proxyTo(BackendServer backend) {
        String[] keys = {"http.proxyHost", "http.proxyPort", "http.nonProxyHosts"};
        String[] previous = new String[keys.length];
        for (int i = 0; i < keys.length; i++) previous[i] = System.getProperty(keys[i]);
        backend.proxyPlainHttp();
        return () -> {
            for (int i = 0; i < keys.length; i++) {
                if (previous[i] == null) System.clearProperty(keys[i]);
                else System.setProperty(keys[i], previous[i]);
            }
        };
    }

    public static User signIn(BackendServer backend, AccountRepository accountRepository) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "api/v1/authentication/facebook").openConnection(Proxy.NO_PROXY);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authentication", "Token test-" + UUID.randomUUID());
        connection.setDoOutput(true);
        connection.getOutputStream().close();
        try (InputStream in = connection.getInputStream()) {
            User user = GsonWebservices.getInstance().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), User.class);
            accountRepository.saveUser(user);
            accountRepository.saveAuthorizationToken(connection.getHeaderField("Authorization"));
            return user;
        }
    }

    /** Runs the main looper until the condition holds (Retrofit answers on the main thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("no answer in time");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static WorkerParameters workerParameters(int runAttemptCount) {
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), runAttemptCount, 0, Runnable::run,
                EmptyCoroutineContext.INSTANCE, null, null, null, null);
    }
}
