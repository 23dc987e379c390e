// Stand-in for firebase-auth's OAuthProvider (sign-in service, not served): an OAuth provider id
// with the scopes and custom parameters to sign in with.
package com.google.firebase.auth;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider {

    private final String providerId;
    private final List<String> scopes;
    private final Map<String, String> customParameters;

    /**
     * The scopes and custom parameters are copied and kept, but nothing in this stub reads them.
     * The library passes them on to the provider's sign-in.
     */
    private OAuthProvider(Builder builder) {
        providerId = builder.providerId;
        scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
        customParameters = Collections.unmodifiableMap(new HashMap<>(builder.customParameters));
    }

    @NonNull
    public static Builder newBuilder(@NonNull String providerId) {
        return new Builder(providerId);
    }

    @NonNull
    public String getProviderId() {
        return providerId;
    }

    public static class Builder {

        private final String providerId;
        private final List<String> scopes = new ArrayList<>();
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        @NonNull
        public Builder setScopes(@NonNull List<String> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        @NonNull
        public Builder addCustomParameter(@NonNull String paramKey, @NonNull String paramValue) {
            customParameters.put(paramKey, paramValue);
            return this;
        }

        @NonNull
        public OAuthProvider build() {
            return new OAuthProvider(this);
        }
    }
}
