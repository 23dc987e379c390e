package fr.nornetor.injects.base;

import androidx.fragment.app.Fragment;

/**
 * Base class for Fragment containing a compose view
 */

public abstract class ComposeFragment extends Fragment {
}
