/*
 * Shows a list of ride steps, one row per step, with its title, order number and, when the network
 * is up and the step has a photo, that photo. Rows are reused through a ViewHolder stored as the
 * row's tag. The same holder also carries the row's RideStep. One shared click listener reads that
 * tag to open the step dialog with the injected bus and image loader.
 */
package fr.nornetor.views.rides.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.rides.RideStep;
import fr.nornetor.core.utils.BackendUtils;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.injects.base.BaseApplication;
import fr.nornetor.injects.bus.AppBus;
import fr.nornetor.views.rides.utils.RideSteps;

import java.util.List;

import javax.inject.Inject;

public class RideStepAdapter extends BaseAdapter {

  @Inject public AppBus bus;
  @Inject public Picasso imageLoader;
  @Inject public SharedPreferencesRepository prefs;

  public final Context context;
  public List<RideStep> rideSteps;

  /**
   * Injection runs first, so bus, imageLoader and prefs are set before any row is built or
   * clicked.
   */
  public RideStepAdapter(final Context context, List<RideStep> rideSteps) {
    ((App) BaseApplication.getAppContext()).getDirectInjector().inject(this);

    this.context = context;
    this.rideSteps = rideSteps;
  }

  @Override
  public int getCount() {
    // The list must not be null; a null list makes this throw as soon as the list view asks for
    // its size.
    return rideSteps.size();
  }

  @Override
  public RideStep getItem(int position) {
    return rideSteps.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Every row reports id 0, so ids cannot tell steps apart.
    return 0;
  }

  @Override
  public View getView(final int position, View convertView, final ViewGroup parent) {
    ViewHolder holder;

    // A null convertView means there is no recycled row, so a new one is inflated and its child
    // views are looked up once.
    if (convertView == null) {
      // First time view is created
      convertView =
          LayoutInflater.from(context).inflate(R.layout.view_ride_details_step_item, parent, false);
      holder = new ViewHolder(convertView);
    } else {
      // Reusing a view
      holder = (ViewHolder) convertView.getTag();
    }

    // Get the ride step data
    RideStep rideStep = getItem(position);
    // The holder keeps the current step so that a click on a recycled row opens the step now
    // shown, not the step the row first showed.
    holder.rideStep = rideStep;

    // Title
    holder.txtTitle.setText(rideStep.getTitle());

    // Order
    holder.txtRideStepOrder.setText(String.valueOf(rideStep.getOrder()));

    // The image area is shown only when both checks pass; otherwise it is hidden, so a reused row
    // never keeps an old photo area visible.
    if (Internet.isAvailable(context) && rideStep.hasPhoto()) {
      holder.layRideStepImage.setVisibility(View.VISIBLE);
      holder.txtDescription.setVisibility(View.GONE);
      // The photo URL is the photo backend base joined directly to the step's photo path.
      Picasso.get()
          .load(BackendUtils.getPhotoBackend(prefs, context) + rideStep.getPhotoUrl())
          .into(holder.imgRideStep);
    } else {
      holder.txtDescription.setVisibility(View.GONE);
      holder.layRideStepImage.setVisibility(View.GONE);
    }

    // One listener object serves all rows; it finds its step through the tag, not through the
    // position.
    convertView.setOnClickListener(rideStepOnClickListener);

    // The tag must hold the holder before any click, since onClick casts the tag back to
    // ViewHolder.
    convertView.setTag(holder);

    return convertView;
  }

  /**
   * Click listener that opens the ride step dialog
   */
  public View.OnClickListener rideStepOnClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      ViewHolder holder = (ViewHolder) v.getTag();

      RideSteps.dialog(context, bus, imageLoader, holder.rideStep);
    }
  };

  /**
   * Caches the row's child views and its current step so a reused row skips the findViewById
   * lookups.
   */
  public static class ViewHolder {
    public RideStep rideStep;

    /** Title of the ride step */
    public TextView txtTitle;

    /** Order of the ride step */
    public TextView txtRideStepOrder;

    /** Ride step description */
    public TextView txtDescription;

    public ImageView imgRideStep;

    public ViewGroup layRideStepImage;

    public ViewHolder(View convertView) {
      txtTitle = convertView.findViewById(R.id.txtTitle);
      txtDescription = convertView.findViewById(R.id.txtDescription);
      txtRideStepOrder = convertView.findViewById(R.id.txtRideStepOrder);
      imgRideStep = convertView.findViewById(R.id.imgRideStep);
      layRideStepImage = convertView.findViewById(R.id.layRideStepImage);
    }
  }
}
