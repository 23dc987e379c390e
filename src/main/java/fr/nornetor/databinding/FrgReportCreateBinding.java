/*
 * Holds typed references to the views of the frg_report_create layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child in a fixed order and either
 * returns a fully populated instance or throws a NullPointerException naming the first id it
 * cannot find. The root ScrollView also serves as scvContent, so those two fields hold the same
 * object.
 */
package fr.nornetor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import fr.nornetor.R;

/**
 * All fields are final and set once in the constructor; inflate and bind build an instance only
 * after every lookup has succeeded.
 */
public final class FrgReportCreateBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnPhoto;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText edtDescription;

  @NonNull
  public final Group grpImgReportPhoto;

  @NonNull
  public final ImageView imgMapMarker;

  @NonNull
  public final ShapeableImageView imgPhoto;

  @NonNull
  public final FrameLayout layMap;

  @NonNull
  public final FrameLayout layMapContainer;

  /**
   * Same object as rootView: bind casts the root for this field instead of searching for a child.
   */
  @NonNull
  public final ScrollView scvContent;

  @NonNull
  public final TextView tlbReportTitle;

  @NonNull
  public final ImageView tlbReportTypeImg;

  @NonNull
  public final Toolbar tlbReports;

  @NonNull
  public final TextView txtMapTitle;

  public FrgReportCreateBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnClose,
      @NonNull MaterialButton btnPhoto, @NonNull MaterialButton btnSend,
      @NonNull EditText edtDescription, @NonNull Group grpImgReportPhoto,
      @NonNull ImageView imgMapMarker, @NonNull ShapeableImageView imgPhoto,
      @NonNull FrameLayout layMap, @NonNull FrameLayout layMapContainer,
      @NonNull ScrollView scvContent, @NonNull TextView tlbReportTitle,
      @NonNull ImageView tlbReportTypeImg, @NonNull Toolbar tlbReports,
      @NonNull TextView txtMapTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPhoto = btnPhoto;
    this.btnSend = btnSend;
    this.edtDescription = edtDescription;
    this.grpImgReportPhoto = grpImgReportPhoto;
    this.imgMapMarker = imgMapMarker;
    this.imgPhoto = imgPhoto;
    this.layMap = layMap;
    this.layMapContainer = layMapContainer;
    this.scvContent = scvContent;
    this.tlbReportTitle = tlbReportTitle;
    this.tlbReportTypeImg = tlbReportTypeImg;
    this.tlbReports = tlbReports;
    this.txtMapTitle = txtMapTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static FrgReportCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the new root instead of parent.
    // A non-null parent still supplies the root's layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.frg_report_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Lookups run in field order and the first null wins: if btnPhoto and btnSend are both absent,
   * the message names btnPhoto.
   */
  @NonNull
  public static FrgReportCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      MaterialButton btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      EditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.grpImgReportPhoto;
      Group grpImgReportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (grpImgReportPhoto == null) {
        break missingId;
      }

      id = R.id.imgMapMarker;
      ImageView imgMapMarker = ViewBindings.findChildViewById(rootView, id);
      if (imgMapMarker == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ShapeableImageView imgPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layMap;
      FrameLayout layMap = ViewBindings.findChildViewById(rootView, id);
      if (layMap == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMapContainer == null) {
        break missingId;
      }

      // No lookup for scvContent: the root itself is cast, so a root that is not a ScrollView
      // throws ClassCastException here. That happens only after the nine lookups above succeed; a
      // view missing earlier still reports as a NullPointerException.
      ScrollView scvContent = (ScrollView) rootView;

      id = R.id.tlbReportTitle;
      TextView tlbReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlbReportTitle == null) {
        break missingId;
      }

      id = R.id.tlbReportTypeImg;
      ImageView tlbReportTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (tlbReportTypeImg == null) {
        break missingId;
      }

      id = R.id.tlbReports;
      Toolbar tlbReports = ViewBindings.findChildViewById(rootView, id);
      if (tlbReports == null) {
        break missingId;
      }

      id = R.id.txtMapTitle;
      TextView txtMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMapTitle == null) {
        break missingId;
      }

      // rootView is cast again for its own field; both casts give the same object.
      return new FrgReportCreateBinding((ScrollView) rootView, btnClose, btnPhoto, btnSend,
          edtDescription, grpImgReportPhoto, imgMapMarker, imgPhoto, layMap, layMapContainer,
          scvContent, tlbReportTitle, tlbReportTypeImg, tlbReports, txtMapTitle);
    }
    // getResourceName turns the id into package:type/name form. For example, a missing send button
    // yields "Missing required view with ID: fr.nornetor:id/btnSend".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
