// Stand-in for the Crisp chat SDK's ChatActivity (support chat, not served): the chat screen. With
// no Crisp service to talk to, it shows who the chat would be for and that the service is not
// reachable.
package im.crisp.client;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Map;

public class ChatActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilder text = new StringBuilder("Support chat (website ").append(Crisp.websiteId).append(")\n");
        if (Crisp.nickname != null || Crisp.email != null) {
            text.append(Crisp.nickname).append(" <").append(Crisp.email).append(">\n");
        }
        for (Map.Entry<String, String> entry : Crisp.session.entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        text.append("\nThe chat service cannot be reached.");
        TextView view = new TextView(this);
        int padding = Math.round(16 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        setContentView(view);
    }
}
