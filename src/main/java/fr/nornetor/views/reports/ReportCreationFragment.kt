/*
 * Screen for creating a report. It shows a map with an optional itinerary and bounds, lets the
 * user attach one photo from the camera or gallery and a description, then hands them to the view
 * model with the map's current centre. newInstance sets the itinerary, bounds and report type.
 * onCreateView inflates the binding and runs init, which wires the header, map, observer and click
 * listeners. A chosen photo travels through the chooser dialog, onPictureSelected, the
 * activity-result launchers and displayPicture. viewModel.photo and isPhotoTaken hold the photo
 * state, so init can show the photo again when the view is rebuilt.
 */
package fr.nornetor.views.reports

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import com.squareup.picasso.Picasso
import dagger.hilt.android.AndroidEntryPoint
import fr.nornetor.R
import fr.nornetor.core.common.Photo
import fr.nornetor.core.engine.Bounds
import fr.nornetor.core.engine.GeoPoint
import fr.nornetor.core.itinerary.Itinerary
import fr.nornetor.core.itinerary.map.MapMode
import fr.nornetor.core.reports.Report
import fr.nornetor.core.reports.ReportType
import fr.nornetor.core.reports.ReportTypeCode
import fr.nornetor.core.utils.AppUtils
import fr.nornetor.core.utils.Bitmaps
import fr.nornetor.core.utils.Devices
import fr.nornetor.core.utils.Dialogs
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.MediaStoreUtils
import fr.nornetor.core.utils.Strings
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.nornetor.databinding.FrgReportCreateBinding
import fr.nornetor.views.common.ActionBarOverlayed
import fr.nornetor.views.common.NoActionBar
import fr.nornetor.views.common.Titlable
import fr.nornetor.views.common.extensions.argOrNull
import fr.nornetor.views.events.PopFragmentEvent
import fr.nornetor.views.map.NornetorMapView
import fr.nornetor.views.map.events.OnScrollEvent
import fr.nornetor.views.map.mapbox.MapOverlaysConfigurator
import fr.nornetor.views.reports.utils.PictureSelection
import fr.nornetor.views.reports.viewmodels.ReportCreationFragmentViewModel
import fr.nornetor.views.utils.handling.DisplayableFeedback
import fr.nornetor.views.utils.handling.DisplayableFeedbackType
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import javax.inject.Inject

/**
 * Hilt entry point that also acts as the map listener, so taps, scrolls and report selections on
 * the map are routed to the overrides below.
 */
@AndroidEntryPoint
class ReportCreationFragment : Hilt_ReportCreationFragment(), Titlable, ActionBarOverlayed, NoActionBar,
    NornetorMapView.Listener {

    /**
     * This injected map view lives longer than the fragment's view. It is added to layMap in init,
     * and onResume, onPause and onDestroy pass their lifecycle calls on to it.
     */
    @Inject
    lateinit var mapView: NornetorMapView

    @Inject
    lateinit var imageLoader: Picasso

    @Inject
    lateinit var prefs: SharedPreferencesRepository

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _fragmentView: FrgReportCreateBinding? = null

    /**
     * Throws a NullPointerException if read outside that window, for example from a callback that
     * arrives after the view is destroyed.
     */
    private val fragmentView: FrgReportCreateBinding
        get() = _fragmentView!!

    override val viewModel: ReportCreationFragmentViewModel by viewModels()

    /**
     * Created on the main looper in init, so it must not be read before onCreateView.
     */
    lateinit var handlerOnScroll: Handler
    /**
     * A plain field, not delegated like the two below. Only newInstance sets it, so it comes back
     * null when the framework recreates the fragment.
     */
    @Transient
    var itinerary: Itinerary? = null
    var reportType: ReportType? by argOrNull()
    var bounds: Bounds? by argOrNull()

    companion object {
        // All three values may be null. With a null reportType the title is empty, no photo is
        // demanded and validate never saves.
        fun newInstance(itinerary: Itinerary?, bounds: Bounds?, reportType: ReportType?): ReportCreationFragment {
            return ReportCreationFragment().apply {
                this.itinerary = itinerary
                this.bounds = bounds
                this.reportType = reportType
            }
        }
    }

    /**
     * Bridges the camera/gallery chooser dialog to onPictureSelected.
     */
    private val pictureSelectionListener = Dialogs.PictureSelectionListener { photoSource: PictureSelection ->
        onPictureSelected(photoSource)
    }

    /**
     * Only the gallery path asks for a permission, so a grant simply reruns that path, which
     * checks the permission again and then opens the picker.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            if (isGranted) {
                onPictureSelected(PictureSelection.FROM_GALLERY)
            } else {
                Toast.makeText(context, R.string.permission_missing_title, Toast.LENGTH_SHORT).show()
            }
        }

    /**
     * Shared by the camera and gallery intents, and it acts only on RESULT_OK. For the camera,
     * viewModel.photo was already set to the temp file before launch. A gallery URI replaces it
     * with the resolved file path. If that path cannot be resolved, an error is shown and nothing
     * is displayed.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { galleryResult: ActivityResult ->
            if (galleryResult.resultCode == Activity.RESULT_OK) {
                galleryResult.data?.let {
                    // Only a returned data URI is treated as a gallery pick; otherwise the photo
                    // set before launch is kept.
                    if (it.data != null) {
                        val selectedImage = it.data
                        try {
                            viewModel.photo = File(MediaStoreUtils.getRealPathFromURI(selectedImage, activity))
                        } catch (ex: Exception) {
                            handleError(DisplayableFeedback(DisplayableFeedbackType.ERROR, R.string.common_error_unknown))
                            ExceptionsHandler.handle(ex)
                            return@registerForActivityResult
                        }
                    }
                }
                displayPicture()
            }
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as MenuHost).addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menu.clear()
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
        // Must run before init, which reads fragmentView throughout.
        _fragmentView = FrgReportCreateBinding.inflate(inflater, container, false)
        init()
        return fragmentView.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _fragmentView = null
    }

    /**
     * Order matters here: the handler and map are initialised before the map view is added and
     * configured, and the photo state is restored last, once the click listeners exist.
     */
    fun init() {
        handlerOnScroll = Handler(Looper.getMainLooper())

        // Initialize map view
        mapView.init(activity)

        // Set report container icons and texts
        reportType?.code?.let {
            // The code is looked up twice, once for the header icon and once for the map marker.
            // An unknown code leaves the layout's default images.
            ReportTypeCode.lookup(it)?.let { reportCode ->
                val drawableInt = reportCode.getDrawable()
                fragmentView.tlbReportTypeImg.setImageResource(drawableInt)
            }
            ReportTypeCode.lookup(it)?.let { reportCode ->
                val mapMarkers = reportCode.getMapMarkers()
                fragmentView.imgMapMarker.setImageResource(mapMarkers)
            }
        }
        fragmentView.tlbReportTitle.text = getTitle()

        fragmentView.tlbReports.setNavigationIcon(R.drawable.ic_back_arrow)
        fragmentView.tlbReports.setNavigationOnClickListener { bus.post(PopFragmentEvent()) }

        reportType?.let {
            if (!it.needPhoto) {
                // Appends a space and the optional-picture string to the layout's button text.
                // Because init starts from a freshly inflated layout each time, the suffix is
                // added once per view.
                fragmentView.btnPhoto.text =
                    fragmentView.btnPhoto.text.toString() + " " + appContext.getString(R.string.common_feedback_optionalPicture)
            }
        }
        fragmentView.layMap.addView(mapView.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        setUpMap()
        setUpObservers()
        setUpClickEvents()
        // Restores the photo preview after the view is recreated, since the photo state lives in
        // the view model.
        if (viewModel.isPhotoTaken) {
            displayPicture()
        } else {
            fragmentView.grpImgReportPhoto.visibility = View.GONE
            fragmentView.btnPhoto.visibility = View.VISIBLE
        }
    }

    /**
     * Bound to viewLifecycleOwner, so no updates reach a destroyed binding.
     */
    fun setUpObservers() {
        viewModel.selectedReport.observe(viewLifecycleOwner) {
            displayReport(
                it
            )
        }
    }

    fun setUpClickEvents() {
        fragmentView.imgPhoto.setOnClickListener { onReportPreviewClick() }
        fragmentView.btnClose.setOnClickListener { deletePhoto() }
        fragmentView.btnPhoto.setOnClickListener { sourcePhotoSelection() }
        fragmentView.btnSend.setOnClickListener { validate() }
    }

    /**
     * Falls back to an empty title when no report type was given.
     */
    override fun getTitle(): String = reportType?.getTitle(appContext) ?: ""

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    fun setUpMap() {
        mapView.setMapListener(this)
        mapView.setMapMode(MapMode.Online)
        mapView.setUpMap()
        mapView.showUserLocationAndCenterCamera()
        // While the finger moves, the scroll view is told not to intercept, so panning the map
        // does not scroll the form. On up or cancel it may intercept again. Every path, including
        // the catch, returns true and consumes the event.
        mapView.addOnTouchListener { _, mapTouchEvent ->
            try {
                when (mapTouchEvent.action) {
                    MotionEvent.ACTION_MOVE -> {
                        fragmentView.scvContent.requestDisallowInterceptTouchEvent(true)
                        return@addOnTouchListener true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        fragmentView.scvContent.requestDisallowInterceptTouchEvent(false)
                    }

                    else -> return@addOnTouchListener true
                }
            } catch (ex: Exception) {
                ExceptionsHandler.handle(ex)
            }
            true
        }
        // Once the map is ready, all overlays are hidden, the single itinerary is drawn and
        // selected by its id, and the camera zooms to the given bounds.
        mapView.addOnMapReadyListener {
            mapView.updateMapOverlaysConfigurator(MapOverlaysConfigurator.allHidden())
            mapView.itineraryManager.display(listOf(itinerary), itinerary?.id)
            mapView.zoomToArea(bounds)
        }
    }

    override fun onBearingChanged(bearing: Float) {
        // Ignore
    }

    override fun onZoom() {
        // Ignore
    }

    override fun onScroll(event: OnScrollEvent) {
        // reportManager may be null, in which case nothing is refreshed.
        mapView.reportManager?.refresh()
    }

    override fun onSingleTap(geoPoint: GeoPoint) {
        // Moves the map to the tapped point; validate later sends the map centre as the report
        // location.
        mapView.navigateToGeoPoint(geoPoint)
    }

    override fun onLongPress(geoPoint: GeoPoint) {
        // A long press behaves exactly like a single tap.
        onSingleTap(geoPoint)
    }

    /**
     * Display the given report: its photo in full screen if it has one, its description otherwise.
     */
    fun displayReport(entity: Report) {
        if (entity.hasPhoto()) {
            Dialogs.showFullScreenPhoto(uiContext, imageLoader, prefs, entity.toPhoto())
        } else {
            Dialogs.notify(uiContext, entity.description)
        }
    }

    fun displayFullScreenPreview(shot: Photo) {
        // Unlike displayReport, this passes no image loader and adds a true flag, since the
        // preview is a local file.
        Dialogs.showFullScreenPhoto(uiContext, prefs, shot, true)
    }

    override fun onReportSelected(reportId: String) {
        // The id string is parsed as a Long, so a non-numeric id throws a NumberFormatException.
        viewModel.onReportSelected(reportId.toLong())
    }

    /**
     * Handle click on preview pictures. Displays full screen preview.
     */
    fun onReportPreviewClick() {
        // Wraps the local file path as the Photo url. With no photo, a generic error is shown
        // instead.
        viewModel.photo?.let {
            val shot = Photo()
            shot.url = viewModel.photo?.absolutePath
            displayFullScreenPreview(shot)
        } ?: run {
            handleError(DisplayableFeedback(DisplayableFeedbackType.ERROR, R.string.common_error_unknown, null))
        }
    }

    fun deletePhoto() {
        // Both flags are reset, so sourcePhotoSelection will accept a new choice and validate sees
        // no photo.
        viewModel.isPhotoTaken = false
        viewModel.photo = null
        fragmentView.btnPhoto.visibility = View.VISIBLE
        fragmentView.grpImgReportPhoto.visibility = View.GONE
    }

    fun sourcePhotoSelection() {
        // Prerequisites
        if (!appContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return
        }
        // One photo at a time: the user must remove it with btnClose before choosing another.
        if (viewModel.isPhotoTaken) {
            return
        }

        // Source provider
        Dialogs.chooseImage(context, pictureSelectionListener)
    }

    fun onPictureSelected(photoSource: PictureSelection) {
        when (photoSource) {
            PictureSelection.FROM_CAMERA -> {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                // The target file is created and stored in the view model before launch, so the
                // result callback can find it.
                val emptyPhoto = createEmptyPhoto()

                emptyPhoto?.let { illicoPhoto ->
                    try {
                        viewModel.photo = illicoPhoto
                        // The authority is the app package plus ".fileprovider", which must match
                        // a declared FileProvider for getUriForFile to succeed.
                        val photoURI = FileProvider.getUriForFile(
                            appContext,
                            AppUtils.getPackage(appContext) + ".fileprovider",
                            illicoPhoto
                        )
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        activityResultLauncher.launch(takePictureIntent)
                    } catch (ex: Exception) {
                        // Launch failures, such as having no camera app, are only logged.
                        ExceptionsHandler.handle(ex)
                    }
                }
            }

            PictureSelection.FROM_GALLERY -> {
                val emptyPhoto = createEmptyPhoto()
                // On API 33 and above the check uses READ_MEDIA_IMAGES; below that it uses
                // WRITE_EXTERNAL_STORAGE. When the permission is missing, it is requested and the
                // method returns; a grant re-enters this branch.
                var intent: Intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!PermissionsUtils.hasPermissions(appContext, Manifest.permission.READ_MEDIA_IMAGES)) {
                        requestPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                        return
                    }
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                } else {
                    if (!PermissionsUtils.hasPermissions(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        return
                    }
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // When the device-specific gallery intent exists, it replaces the pick intent. It
                // carries its own read-grant flag.
                getMiuiGalleryIntent()?.let {
                    intent = it
                }

                emptyPhoto?.let { illicoPhoto ->
                    val photoGalleryUri = FileProvider.getUriForFile(
                        appContext,
                        AppUtils.getPackage(appContext) + ".fileprovider",
                        illicoPhoto
                    )
                    // Passes the temp file as an output target. If a data URI comes back, the
                    // result callback replaces it.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoGalleryUri)
                }
                activityResultLauncher.launch(intent)
            }

            else -> {}
        }
    }

    /**
     * Create a temporary photo to reserve a writable location.
     *
     * @return The created photo.
     */
    fun createEmptyPhoto(): File? {
        try {
            // Names look like "nornetor_<yyyyMMdd_HHmmss><random>.jpg". createTempFile adds the
            // random part, so two calls in the same second still get distinct files.
            val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // May be null, in which case createTempFile falls back to the system temporary
            // directory.
            val storageDir: File? = appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File.createTempFile(
                "nornetor_" + timeStamp /* prefix */,
                ".jpg" /* suffix */,
                storageDir /* directory */
            )
        } catch (ex: IOException) {
            // On failure the method returns null, and both callers then skip the output URI.
            ExceptionsHandler.handle(ex)
        }
        return null
    }

    /**
     * Handle specific case of Xiaomi photo gallery.
     */
    private fun getMiuiGalleryIntent(): Intent? {
        // Queries the activities that handle an image GET_CONTENT intent. The first one whose
        // package is "com.miui.gallery" is targeted explicitly. Any other device, no match or an
        // exception gives null.
        try {
            if (Devices.isMiui()) {
                val intentGs = Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intentGs.type = "image/*"
                intentGs.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val pm: PackageManager = appContext.packageManager
                val apps = pm.queryIntentActivities(intentGs, 0)
                for (app in apps) {
                    if (app.activityInfo.packageName == "com.miui.gallery") {
                        val temp = Intent(intentGs)
                        temp.component = ComponentName(app.activityInfo.packageName, app.activityInfo.name)
                        temp.setPackage(app.activityInfo.packageName)
                        return temp
                    }
                }
            }
        } catch (ex: Exception) {
            ExceptionsHandler.handle(ex)
        }
        return null
    }

    /**
     * Display the selected picture.
     */
    fun displayPicture() {
        try {
            // The flag is set before decoding, and an IOException, for example from reading the
            // EXIF data, resets it.
            viewModel.isPhotoTaken = true
            viewModel.photo?.let { illicoPhoto ->
                val exif = ExifInterface(illicoPhoto.absolutePath)
                val orientation: Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
                var bm: Bitmap? = BitmapFactory.decodeFile(illicoPhoto.absolutePath)
                // Only the three rotation values are corrected. For example, ROTATE_90 turns the
                // decoded bitmap 90 degrees, while normal, undefined or flipped values leave it as
                // decoded.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> bm = Bitmaps.RotateBitmap(bm, 90f)
                    ExifInterface.ORIENTATION_ROTATE_180 -> bm = Bitmaps.RotateBitmap(bm, 180f)
                    ExifInterface.ORIENTATION_ROTATE_270 -> bm = Bitmaps.RotateBitmap(bm, 270f)
                }
                fragmentView.btnPhoto.visibility = View.GONE
                fragmentView.grpImgReportPhoto.visibility = View.VISIBLE
                fragmentView.imgPhoto.setImageBitmap(bm)
            }
        } catch (ex: IOException) {
            ExceptionsHandler.handle(ex)
            viewModel.isPhotoTaken = false
        }
    }

    /**
     * Verify if mandatory item are filled in and call the send report service.
     */
    fun validate() {
        // Checks run in order: a required photo, then the description, then the save. Each failed
        // check shows a dialog whose action leads the user to the missing item.
        reportType?.let {
            if (it.needPhoto && (viewModel.photo == null || !viewModel.isPhotoTaken)) {
                Dialogs.notify(uiContext, null, appContext.getString(R.string.common_feedback_needPicture)) {
                    sourcePhotoSelection()
                }
                return
            }
        }
        // A blank description stops the save and moves focus to the text field.
        if (Strings.isNullOrEmpty(fragmentView.edtDescription.text.toString())) {
            Dialogs.notify(uiContext, null, getString(R.string.common_feedback_needDescription)) {
                fragmentView.edtDescription.requestFocus()
            }
            return
        }
        // The report's location is the map's current centre, not the user's position, and saving
        // happens only when a report type is set.
        reportType?.let {
            viewModel.saveReport(
                fragmentView.edtDescription.text.toString(),
                it.id,
                mapView.currentCenter
            )
        }
    }
}
