/*
 * Binds the twelve required children of the view_search_address_page layout: three Groups, two
 * LinearLayouts, a SwipeRefreshLayout, a ListView, a ComposeView, three TextViews and a
 * FavoriteHomeAndWorkView_. inflate places the layout directly inside a required parent and binds
 * that parent, so rootView is the caller's container. bind resolves each id under the given view
 * in field order and throws a NullPointerException naming the first id it cannot find.
 */
package fr.nornetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import fr.nornetor.R;
import fr.nornetor.views.favorites.FavoriteHomeAndWorkView_;

/**
 * Fields are final and assigned once; inflate and bind build an instance only when all twelve
 * lookups succeed.
 */
public final class ViewSearchAddressPageBinding implements ViewBinding {
  /**
   * The view handed to bind, which through inflate is the caller's parent; this class never
   * creates it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Group grpAddressAutocomplete;

  @NonNull
  public final Group grpSearchHistory;

  @NonNull
  public final Group grpSearchUserPlaces;

  @NonNull
  public final LinearLayout laySavedUserPlaces;

  @NonNull
  public final LinearLayout laySearchAddressHistory;

  @NonNull
  public final SwipeRefreshLayout laySearchAddressRefresh;

  @NonNull
  public final ListView lstAddressAutocomplete;

  @NonNull
  public final ComposeView quickSearchList;

  @NonNull
  public final TextView txtAddressAutocompleteNbResult;

  @NonNull
  public final TextView txtSavedUserPlaces;

  @NonNull
  public final TextView txtSearchHistory;

  /**
   * Typed as FavoriteHomeAndWorkView_, so a view with this id but any other class fails in bind
   * with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final FavoriteHomeAndWorkView_ viewHomeAndWork;

  public ViewSearchAddressPageBinding(@NonNull View rootView,
      @NonNull Group grpAddressAutocomplete, @NonNull Group grpSearchHistory,
      @NonNull Group grpSearchUserPlaces, @NonNull LinearLayout laySavedUserPlaces,
      @NonNull LinearLayout laySearchAddressHistory,
      @NonNull SwipeRefreshLayout laySearchAddressRefresh, @NonNull ListView lstAddressAutocomplete,
      @NonNull ComposeView quickSearchList, @NonNull TextView txtAddressAutocompleteNbResult,
      @NonNull TextView txtSavedUserPlaces, @NonNull TextView txtSearchHistory,
      @NonNull FavoriteHomeAndWorkView_ viewHomeAndWork) {
    this.rootView = rootView;
    this.grpAddressAutocomplete = grpAddressAutocomplete;
    this.grpSearchHistory = grpSearchHistory;
    this.grpSearchUserPlaces = grpSearchUserPlaces;
    this.laySavedUserPlaces = laySavedUserPlaces;
    this.laySearchAddressHistory = laySearchAddressHistory;
    this.laySearchAddressRefresh = laySearchAddressRefresh;
    this.lstAddressAutocomplete = lstAddressAutocomplete;
    this.quickSearchList = quickSearchList;
    this.txtAddressAutocompleteNbResult = txtAddressAutocompleteNbResult;
    this.txtSavedUserPlaces = txtSavedUserPlaces;
    this.txtSearchHistory = txtSearchHistory;
    this.viewHomeAndWork = viewHomeAndWork;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchAddressPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the layout is attached directly to parent, and parent
    // is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent and returns it, so the result is unused; repeated calls on one parent add
    // further copies of the layout.
    inflater.inflate(R.layout.view_search_address_page, parent);
    // Binding parent rather than the inflated layout means lookups search all of parent's
    // descendants, including any views it held before.
    return bind(parent);
  }

  /**
   * Lookups run in field order; if grpSearchHistory and txtSearchHistory are both missing, the
   * message names grpSearchHistory.
   */
  @NonNull
  public static ViewSearchAddressPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grpAddressAutocomplete;
      // The result type comes from the variable, so a view with this id but another class throws
      // ClassCastException here, not the missing-view error.
      Group grpAddressAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (grpAddressAutocomplete == null) {
        break missingId;
      }

      id = R.id.grpSearchHistory;
      Group grpSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (grpSearchHistory == null) {
        break missingId;
      }

      id = R.id.grpSearchUserPlaces;
      Group grpSearchUserPlaces = ViewBindings.findChildViewById(rootView, id);
      if (grpSearchUserPlaces == null) {
        break missingId;
      }

      id = R.id.laySavedUserPlaces;
      LinearLayout laySavedUserPlaces = ViewBindings.findChildViewById(rootView, id);
      if (laySavedUserPlaces == null) {
        break missingId;
      }

      id = R.id.laySearchAddressHistory;
      LinearLayout laySearchAddressHistory = ViewBindings.findChildViewById(rootView, id);
      if (laySearchAddressHistory == null) {
        break missingId;
      }

      id = R.id.laySearchAddressRefresh;
      SwipeRefreshLayout laySearchAddressRefresh = ViewBindings.findChildViewById(rootView, id);
      if (laySearchAddressRefresh == null) {
        break missingId;
      }

      id = R.id.lstAddressAutocomplete;
      ListView lstAddressAutocomplete = ViewBindings.findChildViewById(rootView, id);
      if (lstAddressAutocomplete == null) {
        break missingId;
      }

      id = R.id.quickSearchList;
      ComposeView quickSearchList = ViewBindings.findChildViewById(rootView, id);
      if (quickSearchList == null) {
        break missingId;
      }

      id = R.id.txtAddressAutocompleteNbResult;
      TextView txtAddressAutocompleteNbResult = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressAutocompleteNbResult == null) {
        break missingId;
      }

      id = R.id.txtSavedUserPlaces;
      TextView txtSavedUserPlaces = ViewBindings.findChildViewById(rootView, id);
      if (txtSavedUserPlaces == null) {
        break missingId;
      }

      id = R.id.txtSearchHistory;
      TextView txtSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchHistory == null) {
        break missingId;
      }

      id = R.id.viewHomeAndWork;
      FavoriteHomeAndWorkView_ viewHomeAndWork = ViewBindings.findChildViewById(rootView, id);
      if (viewHomeAndWork == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; rootView is passed through uncast, so
      // any View type works as the root.
      return new ViewSearchAddressPageBinding(rootView, grpAddressAutocomplete, grpSearchHistory,
          grpSearchUserPlaces, laySavedUserPlaces, laySearchAddressHistory, laySearchAddressRefresh,
          lstAddressAutocomplete, quickSearchList, txtAddressAutocompleteNbResult,
          txtSavedUserPlaces, txtSearchHistory, viewHomeAndWork);
    }
    // getResourceName gives package:type/name form. For example, a missing history list produces
    // "Missing required view with ID: fr.nornetor:id/laySearchAddressHistory".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
