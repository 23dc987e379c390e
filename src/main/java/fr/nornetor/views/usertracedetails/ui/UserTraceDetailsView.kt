/*
 * Shows the details of one recorded user trace and the actions on it: the view model is asked to
 * load its own traceId, its state flow is collected, and each state is drawn as the trace details,
 * a loading view or an error view. The traceId and gpxName local states are filled only while the
 * Display state is composed, and the menu's download and log-copy actions read them later, so
 * those actions depend on a trace having been shown first. Back handling and the header's back
 * button share the same pop-or-open-the-list rule, except that the hardware back first leaves
 * full-screen map mode. The delete and send-logs dialogs are shown on top of the column and are
 * switched on only from the menu dialog. downloadAsGpx either asks for the storage permission
 * through the app bus or hands the download to FileDownloadManager.
 */
package fr.nornetor.views.usertracedetails.ui

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import fr.nornetor.R
import fr.nornetor.core.common.webservices.FileDownloadManager
import fr.nornetor.core.utils.ExceptionsHandler
import fr.nornetor.core.utils.permissions.PermissionsUtils
import fr.nornetor.injects.bus.AppBusOtto
import fr.nornetor.views.common.events.RequestPermissionEvent
import fr.nornetor.views.common.ui.NornetorTheme
import fr.nornetor.views.common.ui.MainErrorView
import fr.nornetor.views.common.ui.NavigationHeaderMenu
import fr.nornetor.views.common.ui.instantToString
import fr.nornetor.views.events.ShowMessageInfoEvent
import fr.nornetor.views.profile.ui.ProfileScreen
import fr.nornetor.views.usertracedetails.viewmodels.UserTraceDetailsViewModel
import fr.telronex.nornetor.ui.common.ErrorStateType
import fr.telronex.nornetor.ui.profile.ProfileTraceDetailsState
import kotlinx.coroutines.launch

@Composable
fun UserTraceDetailsView(navController: NavController, model: UserTraceDetailsViewModel = hiltViewModel()) {
    // Besides enlarging the map, this flag hides the header and changes what the hardware back
    // button does.
    var fullScreenMap by remember { mutableStateOf(false) }

    val context = LocalContext.current

    // Gestion du bouton BACK physique
    BackHandler(enabled = true) {
        // A back press in full-screen mode is consumed only to leave that mode, so the screen
        // stays open.
        if (fullScreenMap) {
            fullScreenMap = false
        } else {
            // With no entry below this screen, popping would leave no destination to return to, so
            // the full trace list is opened instead.
            if (navController.previousBackStackEntry != null) {
                navController.popBackStack()
            } else {
                navController.navigate(ProfileScreen.FullUserTraces.route)
            }
        }
    }

    // Chargement des détails de la trace
    remember { model.load(model.traceId) }
    // The remember block above has no key, so load runs once when this composable first enters
    // composition, not on each recomposition; state.value is read below, so each new state
    // triggers a recomposition of the when.
    val state = model.state.collectAsState()

    // Gestion des dialogues
    var showMenuDialog by remember { mutableStateOf(false) }
    // Until a Display state has been composed, these keep -1 and an empty name, and the menu
    // actions that read them would pass those values on.
    var traceId by remember { mutableStateOf(-1L) }
    var gpxName by remember { mutableStateOf("") }

    // Coroutines launched from this scope are cancelled when the screen leaves composition, which
    // includes a log fetch still running.
    val scope = rememberCoroutineScope()

    var showDeleteDialog by remember { mutableStateOf(false) }
    var showSendLogsDialog by remember { mutableStateOf(false) }

    NornetorTheme {
        Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Le bandeau de haut de page n'apparaît que si on n'est pas en mode plein écran de la carte
            if (!fullScreenMap) {
                NavigationHeaderMenu(
                    title = stringResource(id = R.string.stats_userTrace_details_title),
                    onClickBackButton = {
                        if (navController.previousBackStackEntry != null) {
                            navController.popBackStack()
                        } else {
                            navController.navigate(ProfileScreen.FullUserTraces.route)
                        }
                    },
                    onClickMenuButton = {
                        showMenuDialog = true
                    },
                )
            }

            when (val profileTraceDetailsState = state.value) {
                is ProfileTraceDetailsState.Display -> {
                    // Writing these during composition keeps the menu actions aligned with the
                    // trace currently displayed, each time this branch recomposes.
                    traceId = profileTraceDetailsState.profileUserTrace.id
                    // The pattern yields a compact timestamp with only an underscore between its
                    // date and time parts, which downloadAsGpx receives as the file name.
                    gpxName = instantToString(dateTime = profileTraceDetailsState.profileUserTrace.startDateTime, dateTimePattern = "yyyyMMdd_HHmmss")
                    UserTraceDetailsStateDisplay(
                        fullScreenMap = fullScreenMap,
                        profileTraceDetailsState.profileUserTrace,
                        onFullScreenClicked = { fullScreenMap = !fullScreenMap },
                    )
                }
                is ProfileTraceDetailsState.Loading -> {
                    UserTraceDetailsStateLoading()
                }
                is ProfileTraceDetailsState.Error -> {
                    val error = profileTraceDetailsState.error
                    // Only network errors with status 403 or 404 are treated as a trace that no
                    // longer exists; every other error stays on this screen with a retry.
                    if (error is ErrorStateType.Network && (error.statusCode == 403 || error.statusCode == 404)) {
                        // Keyed on Unit, so the message and navigation happen once for as long as
                        // this branch stays composed. The list replaces this screen, so back from
                        // the list does not come back to this error.
                        LaunchedEffect(Unit) {
                            AppBusOtto.bus.post(
                                ShowMessageInfoEvent(
                                    8.0,
                                    R.string.profile_user_trace_not_exist_error,
                                    true,
                                ),
                            )
                            navController.navigate(ProfileScreen.FullUserTraces.route) {
                                popUpTo(navController.currentDestination!!.id) { inclusive = true }
                            }
                        }
                    } else {
                        // Retry reloads the same traceId, which sends the state back through the
                        // same when branches.
                        MainErrorView(error) {
                            model.load(model.traceId)
                        }
                    }
                }
                else -> {}
            }
        }

        if (showMenuDialog) {
            // Every callback closes the menu first, so at most one dialog opened from this menu is
            // visible after a choice.
            UserTraceDetailsMenuDialog(
                model.prefs.isDeveloper(),
                onDownload = {
                    showMenuDialog = false
                    downloadAsGpx(model.fileDownloadManager, context, traceId, gpxName)
                },
                onDelete = {
                    showMenuDialog = false
                    showDeleteDialog = true
                },
                onSendLogs = {
                    showMenuDialog = false
                    showSendLogsDialog = true
                },
                onDismiss = {
                    showMenuDialog = false
                },
                onGetLogs = {
                    scope.launch {
                        // getForTrace takes an Int, so the Long id is narrowed with toInt and ids
                        // outside the Int range wrap around; the menu is closed right after
                        // launching, without waiting for this lookup.
                        val logs = model.eventLogRepository.getForTrace(traceId.toInt())
                        if (logs != null) {
                            // The cast allows null, and in that case nothing is copied and no
                            // toast appears.
                            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                            val clipData = ClipData.newPlainText("Logs", logs)
                            if (cm != null) {
                                cm.setPrimaryClip(clipData)
                                Toast.makeText(context, "Logs copiés", Toast.LENGTH_LONG).also { toast ->
                                    toast.setGravity(Gravity.BOTTOM, 0, 0)
                                    toast.show()
                                }
                            }
                        } else {
                            // A null result means the local database holds no logs for this trace,
                            // which is reported by a toast instead of copying anything.
                            Toast.makeText(context, "Les logs n'existent pas dans la base de donnée locale", Toast.LENGTH_LONG).also { toast ->
                                toast.setGravity(Gravity.BOTTOM, 0, 0)
                                toast.show()
                            }
                        }

                    }

                    showMenuDialog = false
                }
            )
        }
        if (showDeleteDialog) {
            // The dialog receives the whole view model; after its onDelete callback this screen
            // leaves by popping the back stack, with no fallback to the trace list.
            UserTraceDetailsDeleteDialog(
                model,
                onDismiss = {
                    showDeleteDialog = false
                },
                onDelete = {
                    showDeleteDialog = false
                    navController.popBackStack()
                }
            )
        }
        if (showSendLogsDialog) {
            // Success, failure and dismissal all simply close the dialog here; no result is shown
            // by this screen.
            UserTraceSendLogsDialog(
                model,
                onDismiss = {
                    showSendLogsDialog = false
                },
                onSuccess = {
                    showSendLogsDialog = false
                },
                onFailure = {
                    showSendLogsDialog = false
                }
            )
        }
    }
}

/**
 * Starts the GPX download of a trace, or first requests the storage permission the download needs
 * on older Android versions.
 */
fun downloadAsGpx(fileDownloadManager: FileDownloadManager, context: Context, traceId: Long, gpxName: String) {
    try {
        // Jusqu'à Android 9, la permission WRITE_EXTERNAL_STORAGE est demandée si elle n'est pas accordée
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !PermissionsUtils.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AppBusOtto.bus.post(
                RequestPermissionEvent(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                ),
            )
        } else {
            fileDownloadManager.downloadUserTraceGpx(traceId, gpxName)
        }
    } catch (e: Exception) {
        // Any exception from the permission check, the event post or the download call goes to
        // ExceptionsHandler and is not rethrown to the menu callback.
        ExceptionsHandler.handle(e)
    }
}
