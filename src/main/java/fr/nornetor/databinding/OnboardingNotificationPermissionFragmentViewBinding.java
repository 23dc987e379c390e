/*
 * Binds the two buttons and the ComposeView of the onboarding notification permission layout.
 * inflate adds the layout straight into a required parent and binds that parent, so the binding's
 * root is the caller's container, not a new view. bind finds each child under the given view in a
 * fixed order and throws a NullPointerException naming the first missing id.
 */
package fr.nornetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.nornetor.R;

public final class OnboardingNotificationPermissionFragmentViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnEnableNotification;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final ComposeView onboardingNotificationPermissionFragmentView;

  public OnboardingNotificationPermissionFragmentViewBinding(@NonNull View rootView,
      @NonNull MaterialButton btnEnableNotification, @NonNull MaterialButton btnSkip,
      @NonNull ComposeView onboardingNotificationPermissionFragmentView) {
    this.rootView = rootView;
    this.btnEnableNotification = btnEnableNotification;
    this.btnSkip = btnSkip;
    this.onboardingNotificationPermissionFragmentView = onboardingNotificationPermissionFragmentView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingNotificationPermissionFragmentViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check is needed because the layout is attached straight into parent; @NonNull
    // alone does not stop a null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent and returns parent itself, so its
    // result is not needed.
    inflater.inflate(R.layout.onboarding_notification_permission_fragment_view, parent);
    // parent becomes rootView, so getRoot returns the caller's container, which may hold other
    // children besides this layout's.
    return bind(parent);
  }

  /**
   * Order is btnEnableNotification, btnSkip, then the ComposeView; with both buttons absent, the
   * message names btnEnableNotification.
   */
  @NonNull
  public static OnboardingNotificationPermissionFragmentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnEnableNotification;
      MaterialButton btnEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableNotification == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.onboarding_notification_permission_fragment_view;
      ComposeView onboardingNotificationPermissionFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNotificationPermissionFragmentView == null) {
        break missingId;
      }

      return new OnboardingNotificationPermissionFragmentViewBinding(rootView,
          btnEnableNotification, btnSkip, onboardingNotificationPermissionFragmentView);
    }
    // Converts the id into package:type/name form for the message. For example, a missing skip
    // button gives "...ID: fr.nornetor:id/btnSkip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
