// Stand-in for the Crisp chat SDK's im.crisp.client.Crisp (support chat, not served): keeps the
// website id, user and session data the app gives for the chat screen (ChatActivity), which shows
// them; no Crisp service is reachable, so nothing is sent.
package im.crisp.client;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Crisp {

    static String websiteId;
    static String nickname;
    static String email;
    static final Map<String, String> session = new LinkedHashMap<>();

    private Crisp() {
    }

    public static void configure(@NonNull Context context, @NonNull String websiteId) {
        Crisp.websiteId = websiteId;
    }

    public static void setUserNickname(@Nullable String nickname) {
        Crisp.nickname = nickname;
    }

    public static void setUserEmail(@Nullable String email) {
        Crisp.email = email;
    }

    public static void setSessionString(@NonNull String key, @Nullable String value) {
        session.put(key, value);
    }
}
