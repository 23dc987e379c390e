// Stand-in for the legacy Crisp chat SDK's CrispFragment (support chat, not served): the chat view.
// With no Crisp service to talk to, it shows who the chat would be for and that the service is not
// reachable.
package im.crisp.sdk.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import im.crisp.sdk.Crisp;

public class CrispFragment extends Fragment {

    public CrispFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        int padding = Math.round(16 * inflater.getContext().getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(Crisp.describe() + "\nThe chat service cannot be reached.");
        return view;
    }
}
