package fr.nornetor.views.compass;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.engine.GeoPoint;
import fr.nornetor.core.geolocation.GeoLocationManager;
import fr.nornetor.core.geolocation.events.LocationUpdatedEvent;
import fr.nornetor.core.navigation.NavigationManager;
import fr.nornetor.core.utils.Bitmaps;
import fr.nornetor.core.utils.Strings;
import fr.telronex.nornetor.units.Distances;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Vue du compass : cercle arborant le positionnement des différents points à suivre par rapport au Nord
 */
@AndroidEntryPoint
public class CompassView extends Hilt_CompassView implements GeoLocationManager.OnBearingChangedListener, GeoLocationManager.OnLocationChangedListener {

	/**
	 * Filled by Hilt from the Hilt_CompassView constructor, so both managers are already set when
	 * init() and start() run.
	 */
	@Inject
	public GeoLocationManager geoLocationManager;
	@Inject
	public NavigationManager navigationManager;

	// les images
	public static Bitmap bmpBackground;
	/**
	 * Static, so every CompassView shares one copy; null means not loaded yet, and sizes come from
	 * the first view that loads them.
	 */
	public static Bitmap bmpCurrentTarget;
	public static Bitmap bmpArrivalTarget;
	public static Bitmap bmpNorth;
	public static Bitmap bmpEast;
	public static Bitmap bmpWest;
	public static Bitmap bmpSouth;
	protected Context appContext;
	// target principal
	public CompassTarget currentTarget;
	// target accessoire
	public CompassTarget arrivalTarget;
	// autres targets
	public List<CompassTarget> targets;
	// taille de la vue réelle
	protected int viewWidth = 0;
	/**
	 * Zero until onMeasure runs, and always equal afterwards since the view is kept square;
	 * initGraphics and onDraw treat zero as not ready.
	 */
	protected int viewHeight = 0;
	// les paramètres graphiques
	protected int centerX = 0;
	protected int centerY = 0;
	/**
	 * Half the width minus a 30dp margin; negative on views narrower than 60dp, which initGraphics
	 * clamps to 1.
	 */
	protected int radius = 0;
	protected int markerSize = 0;
	protected Rect mTextBounds = new Rect();
	protected Paint paintCircle;
	protected Paint paintTargets;
	// orientation de la boussole
	public double bearing = 0;          // azimuth
	// orientation par rapport au NORD
	public double northBearing = 0;     // azimute du Nord par rapport à la direction courante
	// matrice
	protected Matrix matrix = new Matrix();
	// position courante
	public GeoPoint currentLocation;

	/**
	 * The superclass constructor performs injection before init() is called here.
	 */
	public CompassView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CompassView(Context context) {
		super(context);
		init();
	}

	// ------------------------------------------------------------------------------------------------
	// section dessin graphique
	// ------------------------------------------------------------------------------------------------

	public void init() {
		// In the layout editor appContext and targets stay null; onMeasure also skips there, so
		// viewWidth stays 0 and onDraw returns before touching them.
		if (!isInEditMode()) {
			// récupération du contexte global
			appContext = getContext().getApplicationContext();
			// liste de target
			targets = new ArrayList<>();
		}
	}

	/**
	 * Mise à jour des éléments graphiques en fonction de la taille de la vue
	 */
	public final void initGraphics() {
		// validité des paramètres
		if (viewWidth <= 0) {
			// Paints are only created past this point; onDraw calls this again once measured.
			return;
		}
		// dimension des marqueurs
		markerSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, appContext.getResources().getDisplayMetrics()));
		// paramètres du cercle principal
		paintCircle = new Paint();
		paintCircle.setColor(ContextCompat.getColor(appContext, R.color.primary_very_dark_green));
		paintCircle.setAntiAlias(true);
		paintCircle.setStyle(Paint.Style.STROKE);
		// Stroke width is in raw pixels, not dp.
		paintCircle.setStrokeWidth(20.0f);
		paintCircle.setTextSize((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, appContext.getResources().getDisplayMetrics())));
		paintCircle.setTextAlign(Paint.Align.CENTER);
		// paramètres de dessin
		paintTargets = new Paint();
		paintTargets.setColor(Color.WHITE);
		paintTargets.setAntiAlias(true);
		paintTargets.setStyle(Paint.Style.STROKE);
		paintTargets.setStrokeWidth(3.0f);
		// A quarter of the marker size, e.g. 30px for a 120px marker.
		paintTargets.setTextSize((float) markerSize / 4);
		paintTargets.setTextAlign(Paint.Align.CENTER);
		// chargement des images
		if (bmpBackground == null) {
			// Scaled to the view's square size.
			bmpBackground = Bitmaps.getScaledBitmap(appContext, R.drawable.bg_compass, viewWidth, viewHeight);
		}
		// Keeps the arrow bitmap size positive when the view is narrower than twice the padding.
		if (radius < 0) {
			radius = 1;
		}
		if (bmpCurrentTarget == null) {
			// The arrow is radius by radius pixels and is drawn centred on the view.
			bmpCurrentTarget = Bitmaps.getScaledVectorBitmap(appContext, R.drawable.ic_compass_navigation_arrow, radius, radius);
		}
		if (bmpArrivalTarget == null) {
			// Icons drawn on the circle keep their own intrinsic size.
			bmpArrivalTarget = Bitmaps.getVectorBitmap(appContext, R.drawable.ic_compass_arrival);
		}
		if (bmpNorth == null) {
			bmpNorth = Bitmaps.getVectorBitmap(appContext, R.drawable.ic_compass_north);
		}
		if (bmpSouth == null) {
			bmpSouth = Bitmaps.getVectorBitmap(appContext, R.drawable.ic_compass_south);
		}
		if (bmpEast == null) {
			bmpEast = Bitmaps.getVectorBitmap(appContext, R.drawable.ic_compass_east);
		}
		if (bmpWest == null) {
			bmpWest = Bitmaps.getVectorBitmap(appContext, R.drawable.ic_compass_west);
		}
	}

	// ------------------------------------------------------------------------------------------------
	// section behaviour
	// ------------------------------------------------------------------------------------------------

	/**
	 * Modifier le point d'arrivée d'une navigation
	 */
	public void setArrival(GeoPoint arrival) {
		arrivalTarget = new CompassTarget(arrival, false);
	}

	/**
	 * Modifier le point principal d'une navigation
	 */
	public void setMainTarget(GeoPoint target) {
		// The bearing of the new target is recomputed on the next onBearingChanged.
		this.currentTarget = new CompassTarget(target, false);
	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		// Nothing is drawn before measuring.
		if (viewWidth <= 0) {
			return;
		}
		if ((bmpBackground == null) || (paintCircle == null)) {
			// chargement des différentes images, si pas encore fait
			initGraphics();
		}

		// background
		canvas.drawBitmap(bmpBackground, 0, 0, paintCircle);

		// cercle
		canvas.drawCircle(centerX, centerY, radius, paintCircle);

		// les points cardinaux
		drawTarget(canvas, paintTargets, bmpEast, (northBearing - 0.0) % 360.0, null);
		// Canvas angles start pointing right and grow clockwise, so north sits 90 degrees before
		// east; with northBearing 0 north is at -90, the top of the circle. Java's % keeps the
		// sign, and cos/sin accept negative angles.
		drawTarget(canvas, paintTargets, bmpNorth, (northBearing - 90.0) % 360.0, null);
		drawTarget(canvas, paintTargets, bmpWest, (northBearing - 180.0) % 360.0, null);
		drawTarget(canvas, paintTargets, bmpSouth, (northBearing - 270.0) % 360.0, null);
		// les autres cibles
		for (CompassTarget target : targets) {
			// Extra targets reuse the arrival icon; distance text only when showDistance is set.
			drawTarget(canvas, paintTargets, bmpArrivalTarget, target.bearing, target.showDistance ? target.distanceText : null);
		}
		// le dernier point
		if (arrivalTarget != null) {
			drawTarget(canvas, paintTargets, bmpArrivalTarget, arrivalTarget.bearing, arrivalTarget.showDistance ? arrivalTarget.distanceText : null);
		}
		// la cible et la flèche
		if (currentTarget != null) {
			// Drawn last so the arrow sits above every other icon.
			drawOrientedTarget(canvas, paintTargets, bmpCurrentTarget, currentTarget.bearing);
		}
	}

	/**
	 * Dessiner une image
	 */
	public void drawOrientedTarget(Canvas canvas, Paint paint, Bitmap bitmap, double angle) {

		if (bitmap == null) {
			return;
		}
		matrix = new Matrix();
		matrix.reset();
		// matrice d'application
		matrix.setRotate((float) angle, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
		// Rotation pivots on the bitmap centre, then the translation moves that centre onto the
		// view centre; setting the translation before the rotation would also rotate the offset.
		matrix.postTranslate(centerX - bitmap.getWidth() / 2.0f, centerY - bitmap.getHeight() / 2.0f);
		// dessin de l'image
		canvas.drawBitmap(bitmap, matrix, paint);
	}

	/**
	 * Dessiner l'image indiquant l'orientation de la cible
	 */
	public void drawTarget(Canvas canvas, Paint paint, Bitmap bitmap, double angle, String text) {

		// angle d'orientation
		double radian = Math.toRadians(angle);
		// Icons are centred on the circle line itself.
		int r = radius + 0;
		// E.g. radius 300 and angle -90 give vx 0 and vy -300.
		float vx = (float) r * (float) Math.cos(radian);
		float vy = (float) r * (float) Math.sin(radian);
		// dessin
		canvas.drawBitmap(bitmap, centerX + vx - bitmap.getWidth() / 2.0f, centerY + vy - bitmap.getHeight() / 2.0f, paint);

		// Text baseline sits markerSize / 1.5 below the icon centre, e.g. 80px for a 120px marker.
		drawTargetDistance(canvas, text, (int) (centerX + vx), (int) (centerY + vy + markerSize / 1.5f));
	}

	/**
	 * Dessiner la distance indiquée par la cible
	 */
	public void drawTargetDistance(Canvas canvas, String distance, int x, int y) {
		// dessin de la distance jusqu'à la cible
		if (Strings.isNullOrEmpty(distance)) {
			// Null or empty text draws nothing.
			return;
		}

		// on calcule la taille du texte
		int distanceLength = distance.length();
		paintTargets.getTextBounds(distance, 0, distanceLength, mTextBounds);
		// on réajuste les paramètres
		mTextBounds.offset(x - (mTextBounds.width() >> 1), y);
		// ajustement du rectangle du texte
		mTextBounds.inset(-2, -2);
		// on écrit la distance sur la vue en blanc
		canvas.drawText(distance, x, y, paintTargets);
	}

	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel for positive values, e.g. 30dp at density 2.625
		// gives 78.75 and then 79.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Update the dimensions of the view.
	 */
	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Its result is replaced by setMeasuredDimension below.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		if (!isInEditMode()) {
			// Only the size is read; the measure mode is ignored.
			viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
			viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

			// keep the square size
			viewHeight = viewWidth <= viewHeight ? viewWidth : viewHeight;
			// Both sides take the smaller of the two.
			viewWidth = viewHeight;

			centerX = viewWidth / 2;
			// Same as centerX because the view is square.
			centerY = viewWidth / 2;

			int padding = CompassView.dip2px(appContext, 30);
			// Keeps icons drawn on the circle inside the view.
			radius = centerX - padding;

			this.setMeasuredDimension(viewWidth, viewHeight);
		}
	}

	/**
	 * Mise à jour de l'azimuth
	 */
	@Override
	public void onBearingChanged(double azimuth) {

		// Runs on the view's UI thread, where onDraw reads these fields. Target and north angles
		// only change when both a location and a main target are known.
		post(() -> {
			// azimuth
			bearing = azimuth;

			// angles par rapport à la position courant
			if ((currentLocation != null) && (currentTarget != null)) {
				// la direction à suivre
				currentTarget.bearing = (bearing + currentLocation.bearingTo(currentTarget.geoPoint)) % 360.0;
				// E.g. bearing 30 and bearingTo 45 give 75, then 285. No 90 degree offset here,
				// because this value rotates the arrow, while the others are positions fed to
				// cos/sin.
				currentTarget.bearing = 360.0 - currentTarget.bearing % 360.0;
				// la direction à suivre
				arrivalTarget.bearing = (bearing + currentLocation.bearingTo(arrivalTarget.geoPoint) + 90.0) % 360.0;
				// Reached whenever currentTarget is set, so setArrival must have been called
				// before.
				arrivalTarget.bearing = 360.0 - arrivalTarget.bearing % 360.0;
				// les autres directions
				for (CompassTarget target : targets) {
					// E.g. 30 + 45 + 90 = 165, then 195.
					target.bearing = (bearing + currentLocation.bearingTo(target.geoPoint) + 90.0) % 360.0;
					target.bearing = 360.0 - target.bearing % 360.0;
				}
				// le nord
				northBearing = 360.0 - azimuth % 360.0;
			}
		});
	}

	/**
	 * Démarrage des listeners sur l'azimuth et la position
	 */
	public void start() {
		// Draws nothing yet if called before the first measure, since initGraphics needs
		// viewWidth.
		this.initGraphics();
		this.geoLocationManager.addBearingListener(this);
		this.geoLocationManager.addLocationListener(this);

		// Pushes the last known fix at once so currentLocation and distances do not wait for the
		// next update.
		if (this.geoLocationManager.hasGeoLocation()) {
			this.onLocationChanged(new LocationUpdatedEvent(geoLocationManager.getCurrentLocation()));
		}
	}

	/**
	 * Arrêt des listeners sur l'azimuth et la position
	 */
	public void stop() {
		// Pair with start() so the manager stops calling this view.
		this.geoLocationManager.removeBearingListener(this);
		this.geoLocationManager.removeLocationListener(this);
	}

	@Override
	public void onLocationChanged(LocationUpdatedEvent event) {
		// mémorisation de l'emplacement courant
		if (event != null && event.geoPoint != null) {
			// Bearings are not recomputed here; they wait for the next bearing event.
			currentLocation = event.geoPoint;
			// update the target distance
			for (CompassTarget target : targets) {
				// Only the extra targets get distance text; the arrival and main targets are left
				// unchanged.
				double gap = target.geoPoint.distanceTo(event.geoPoint);
				target.distanceText = Distances.INSTANCE.format(gap, false, false);
			}

			// postInvalidate may be called from any thread.
			postInvalidate();
		}
	}
}
