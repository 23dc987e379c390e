/*
 * Stand-in for the app's own backend (stubs/): sign-up, log-in (email and password, or a
 * third-party sign-in token), log-out. A log-in answers with the UserId and Authorization headers
 * the app's authentication callbacks read; later requests carry that Authorization token.
 */
package fr.nornetor.stubs.backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import fr.nornetor.stubs.backend.BackendStore.Account;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(Router router, BackendStore store) {
        router.post("api/v2/register", call -> register(store, call));
        router.post("api/v1/register", call -> register(store, call));
        router.post("api/v1/authentication/nornetor", call -> loginWithPassword(store, call));
        for (String provider : new String[]{"facebook", "firebase", "google-plus", "apple"}) {
            router.post("api/v1/authentication/" + provider, call -> loginWithProvider(store, call, provider));
        }
        router.delete("api/v1/authentication", call -> logout(store, call));
    }

    /** The account of the request's token; 401 without one. */
    static Account me(BackendStore store, Call call) {
        Account account = store.byToken(call.header("Authorization"));
        if (account == null) throw Reply.fail(401, "authentication required");
        return account;
    }

    /** The account named by a path variable, which must be the token's own account. */
    static Account owner(BackendStore store, Call call, String variable) {
        Account account = me(store, call);
        if (account.id != call.varLong(variable)) throw Reply.fail(403, "not your account");
        return account;
    }

    private static Reply register(BackendStore store, Call call) {
        JsonObject payload = call.object();
        String email = JsonKit.string(payload, "email");
        String password = JsonKit.string(payload, "password");
        if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
            throw Reply.fail(400, "email and password are required");
        }
        email = email.trim();
        synchronized (store.lock) {
            if (store.byEmail(email) != null) throw Reply.fail(409, "an account already uses this email");
            Account account = create(store, email, password, email.contains("@") ? email.substring(0, email.indexOf('@')) : email);
            return loggedIn(store, account, 201);
        }
    }

    private static Reply loginWithPassword(BackendStore store, Call call) {
        String encoded = call.header("Authentication");
        if (encoded == null) throw Reply.fail(400, "credentials are missing");
        String credentials;
        try {
            credentials = new String(Base64.getDecoder().decode(encoded.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw Reply.fail(400, "credentials are not base64");
        }
        int separator = credentials.indexOf(';');
        if (separator < 0) throw Reply.fail(400, "credentials are not email;password");
        Account account = store.byEmail(credentials.substring(0, separator).trim());
        if (account == null || !account.password.equals(credentials.substring(separator + 1))) {
            throw Reply.fail(400, "wrong email or password");
        }
        synchronized (store.lock) {
            return loggedIn(store, account, 200);
        }
    }

    /**
     * A third-party sign-in: the token the provider gave the app ("Token ..." in the
     * Authentication header) names one account, made on its first use.
     */
    private static Reply loginWithProvider(BackendStore store, Call call, String provider) {
        String token = call.header("Authentication");
        if (token == null || token.replace("Token", "").trim().isEmpty()) {
            throw Reply.fail(400, "the " + provider + " token is missing");
        }
        String login = provider + ":" + token.replace("Token", "").trim();
        synchronized (store.lock) {
            Account account = null;
            for (Account known : store.accounts.values()) {
                if (login.equals(known.password) && known.email == null) account = known;
            }
            if (account == null) {
                account = create(store, null, login, provider + "-" + (store.accounts.size() + 1));
            }
            return loggedIn(store, account, 200);
        }
    }

    private static Reply logout(BackendStore store, Call call) {
        Account account = me(store, call);
        synchronized (store.lock) {
            String token = call.header("Authorization").trim();
            account.tokens.removeIf(known -> known.equals(token) || known.equals("Token " + token));
        }
        return Reply.empty();
    }

    private static Account create(BackendStore store, String email, String password, String username) {
        long id = store.nextId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("username", username);
        user.addProperty("email", email);
        user.add("url", null);
        user.add("profile_picture", null);
        user.addProperty("created", JsonKit.now());
        user.add("parameters", UserRoutes.defaultParameters(id));
        user.add("options", UserRoutes.defaultOptions());
        Account account = new Account(id, email, password, user);
        store.accounts.put(id, account);
        return account;
    }

    private static Reply loggedIn(BackendStore store, Account account, int status) {
        String token = store.newToken();
        account.tokens.add(token);
        return Reply.json(status, UserRoutes.userJson(store, account))
                .header("UserId", String.valueOf(account.id))
                .header("Authorization", token);
    }
}
