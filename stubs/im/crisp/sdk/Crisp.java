// Stand-in for the legacy Crisp chat SDK's im.crisp.sdk.Crisp (support chat, not served): keeps the
// website id, user and session data the app gives for the chat fragment (CrispFragment), which
// shows them; no Crisp service is reachable, so nothing is sent.
package im.crisp.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Crisp {

    private static Crisp instance;

    private String websiteId;

    private Crisp() {
    }

    public static void initialize(@NonNull Context context) {
        if (instance == null) {
            instance = new Crisp();
        }
    }

    /** The instance made by initialize. */
    public static Crisp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Crisp.initialize has not been called");
        }
        return instance;
    }

    public void setWebsiteId(@NonNull String websiteId) {
        this.websiteId = websiteId;
    }

    /** Who the chat is for: website, user and session data. */
    public static String describe() {
        StringBuilder text = new StringBuilder("Support chat (website ")
                .append(instance != null ? instance.websiteId : null).append(")\n");
        if (User.nickname != null || User.email != null) {
            text.append(User.nickname).append(" <").append(User.email).append(">\n");
        }
        for (Map.Entry<String, String> entry : Session.data.entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        if (!Session.segments.isEmpty()) {
            text.append("segments: ").append(String.join(", ", Session.segments)).append('\n');
        }
        return text.toString();
    }

    public static final class User {

        static String nickname;
        static String email;

        private User() {
        }

        public static void setNickname(@Nullable String nickname) {
            User.nickname = nickname;
        }

        public static void setEmail(@Nullable String email) {
            User.email = email;
        }
    }

    public static final class Session {

        static final Map<String, String> data = new LinkedHashMap<>();
        static final List<String> segments = new ArrayList<>();

        private Session() {
        }

        public static void setData(@NonNull String key, @Nullable String value) {
            data.put(key, value);
        }

        public static void setSegments(@NonNull String... segments) {
            Session.segments.clear();
            Session.segments.addAll(Arrays.asList(segments));
        }
    }
}
