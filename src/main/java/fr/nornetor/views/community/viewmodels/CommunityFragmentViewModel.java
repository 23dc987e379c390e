/*
 * Androidx ViewModel holding selectedPage, a public int starting at zero.
 */
package fr.nornetor.views.community.viewmodels;

import androidx.lifecycle.ViewModel;

public class CommunityFragmentViewModel extends ViewModel {

    public int selectedPage = 0;
}
