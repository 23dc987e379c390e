/*
 * Wires the app's data layer into Hilt's application-wide graph: it opens two Room databases and
 * four SQLDelight databases, wraps their DAOs or drivers in local data sources, and composes those
 * with remote data sources into repositories. Room-backed providers split their DAOs between
 * CachedRoomDatabase and NornetorRoomDatabase, and that split decides which file holds each
 * entity's rows. Every provider is singleton-scoped, so each database, data source and repository
 * is built at most once and then shared by every consumer. Several repositories are shared in this
 * way: one UserCommunityGroupRepository feeds four community repositories and one
 * EventLogRepository feeds three tracking repositories. Dagger works out the construction order
 * from the parameter types, so providers can appear in any order, but a cycle or a duplicate key
 * fails the build.
 */
package fr.nornetor.injects.modules

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import fr.nornetor.core.abtesting.repositories.datasources.local.LocalAbTestingDataSource
import fr.nornetor.core.abtesting.repositories.datasources.local.SharedPrefsAbTestingDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalBikeStationProviderDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.LocalUserBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomBikeStationProviderDataSource
import fr.nornetor.core.bikestations.repositories.datasources.local.RoomUserBikeStationDataSource
import fr.nornetor.core.common.localdatasource.room.CachedRoomDatabase
import fr.nornetor.core.common.localdatasource.room.NornetorRoomDatabase
import fr.nornetor.core.devtools.SharedPrefsDeveloperToolsRepository
import fr.nornetor.core.geolocation.history.repositories.DevToolsTracesRepository
import fr.nornetor.core.geolocation.history.repositories.LocationEventRepository
import fr.nornetor.core.geolocation.history.repositories.RoomLocationEventRepository
import fr.nornetor.core.geolocation.history.repositories.SharedDevToolsTracesRepository
import fr.nornetor.core.itinerary.repositories.datasources.local.LocalSavedItineraryDataSource
import fr.nornetor.core.itinerary.repositories.datasources.local.RoomSavedItinerariesDataSource
import fr.nornetor.core.parkings.repositories.datasources.local.LocalBikeParkingDataSource
import fr.nornetor.core.parkings.repositories.datasources.local.RoomBikeParkingDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiCategoryDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiDataSource
import fr.nornetor.core.pois.repositories.datasources.local.LocalPoiLabelDataSource
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiCategoryDataSource
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiDataSource
import fr.nornetor.core.pois.repositories.datasources.local.RoomPoiLabelDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportSourceDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReportTypeDataSource
import fr.nornetor.core.reports.repositories.datasources.local.LocalReviewDataSource
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportDataSource
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportSourceDataSource
import fr.nornetor.core.reports.repositories.datasources.local.RoomReportTypeDataSource
import fr.nornetor.core.reports.repositories.datasources.local.RoomReviewDataSource
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideDataSource
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideSetDataSource
import fr.nornetor.core.rides.repositories.datasources.local.LocalRideThemeDataSource
import fr.nornetor.core.rides.repositories.datasources.local.LocalUserRideDataSource
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideDataSource
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideSetDataSource
import fr.nornetor.core.rides.repositories.datasources.local.RoomRideThemeDataSource
import fr.nornetor.core.rides.repositories.datasources.local.RoomUserRideRepository
import fr.nornetor.core.search.repositories.datasources.local.LocalSearchHistoryDataSource
import fr.nornetor.core.search.repositories.datasources.local.SharedPrefsSearchHistoryDataSource
import fr.nornetor.core.user.repositories.SharedPrefsUserSettingsRepository
import fr.nornetor.core.user.repositories.UserOptionsRepository
import fr.nornetor.core.userplaces.repositories.AndroidNativeUserPlaceRepository
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource
import fr.nornetor.core.userplaces.repositories.datasources.local.RoomUserPlaceDataSource
import fr.nornetor.core.usertraces.logs.UserTraceLogger
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceEventDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.LocalUserTraceInfoDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceEventDataSource
import fr.nornetor.core.usertraces.repositories.datasources.local.RoomUserTraceInfoDataSource
import fr.nornetor.core.usertrips.repositories.datasources.local.LocalUserTripDataSource
import fr.nornetor.core.usertrips.repositories.datasources.local.RoomUserTripDataSource
import fr.nornetor.core.utils.Logs
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository
import fr.telronex.nornetor.data.activityRecognition.repositories.GeofenceRepository
import fr.telronex.nornetor.data.activityRecognition.repositories.LastKnownLocationRepository
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.GeofenceLocalDataSource
import fr.telronex.nornetor.data.activityRecognition.repositories.localdatasources.LastKnownLocationLocalDataSource
import fr.telronex.nornetor.data.address.repositories.remotedatasources.ReverseGeocodingRemoteDataSource
import fr.telronex.nornetor.data.common.databases.activityRecognition.ActivityRecognitionDatabaseDriverFactory
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDB
import fr.telronex.nornetor.data.common.databases.activityRecognition.NornetorCommonActivityRecognitionDatabase
import fr.telronex.nornetor.data.common.databases.eventLog.EventLogDatabaseDriverFactory
import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDB
import fr.telronex.nornetor.data.common.databases.eventLog.NornetorCommonEventLogDatabase
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDB
import fr.telronex.nornetor.data.common.databases.userTraceRecording.NornetorCommonUserTraceRecordingDatabase
import fr.telronex.nornetor.data.common.databases.userTraceRecording.UserTraceRecordingDatabaseDriverFactory
import fr.telronex.nornetor.data.community.repositories.CommunityGroupChallengeUserProgressRepository
import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.JerseyRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.localdatasources.CommunityGroupChallengeUserProgressLocalDataSource
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupChallengeUserProgressRemoteDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityGroupsRemoteDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.JerseyRemoteDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.UserCommunityGroupsRemoteDataSource
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.data.companies.repositories.remotedatasources.EmployeeRemoteDataSource
import fr.telronex.nornetor.data.developerTools.DeveloperToolsRepository
import fr.telronex.nornetor.data.device.NativeUserDeviceInfoService
import fr.telronex.nornetor.data.eventLogs.repositories.EventLogRepository
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.EventLogLocalDataSource
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.UserTraceLogLocalDataSource
import fr.telronex.nornetor.data.eventLogs.repositories.localdatasources.UserTraceLogLocalDatabaseDataSource
import fr.telronex.nornetor.data.eventLogs.repositories.remotedatasources.EventLogRemoteDataSource
import fr.telronex.nornetor.data.parkings.repositories.BikeParkingRepository
import fr.telronex.nornetor.data.parkings.repositories.localdatasources.BikeParkingLocalDataSource
import fr.telronex.nornetor.data.parkings.repositories.remotedatasources.BikeParkingRemoteDataSource
import fr.telronex.nornetor.data.pois.repositories.PoiRepository
import fr.telronex.nornetor.data.pois.repositories.localdatasources.PoiLocalDataSource
import fr.telronex.nornetor.data.pois.repositories.remotedatasources.PoiRemoteDataSource
import fr.telronex.nornetor.data.profile.repositories.LevelRepository
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import fr.telronex.nornetor.data.profile.repositories.UserRewardsRepository
import fr.telronex.nornetor.data.profile.repositories.UserStatsRepository
import fr.telronex.nornetor.data.profile.repositories.UserTracesRepository
import fr.telronex.nornetor.data.profile.repositories.localdatasources.ProfileUserLocalDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.LevelRemoteDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserRemoteDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.ProfileUserTracesRemoteDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserRewardsRemoteDataSource
import fr.telronex.nornetor.data.profile.repositories.remotedatasources.UserStatsRemoteDataSource
import fr.telronex.nornetor.data.rides.repositories.RideRepository
import fr.telronex.nornetor.data.rides.repositories.RideSetRepository
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideLocalDataSource
import fr.telronex.nornetor.data.rides.repositories.localdatasources.RideSetLocalDataSource
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideRemoteDataSource
import fr.telronex.nornetor.data.rides.repositories.remotedatasources.RideSetRemoteDataSource
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRemoteDataSource
import fr.telronex.nornetor.data.settings.UserSettingsRepository
import fr.telronex.nornetor.data.stations.repositories.BikeStationRepository
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationLocalDataSource
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationRemoteDataSource
import fr.telronex.nornetor.data.userPlace.repositories.NativeUserPlaceRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.CurrentSessionDataRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.UserTraceRepository
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.CurrentSessionDataLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.LocationEventLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.localdatasources.UserTraceLocalDataSource
import fr.telronex.nornetor.data.userTraceRecording.repositories.remotedatasources.UserTracesRemoteDataSource
import fr.telronex.nornetor.debugMetrics.DebugMetricsService
import fr.telronex.nornetor.analytics.AnalyticsTracker
import fr.telronex.nornetor.analytics.FusedAnalyticsTracker
import fr.telronex.nornetor.data.activityRecognition.services.GeofenceService
import fr.telronex.nornetor.data.address.repositories.AddressAutocompleteRepository
import fr.telronex.nornetor.data.address.repositories.remotedatasources.AddressAutocompleteRemoteDataSource
import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDatabase
import fr.telronex.nornetor.data.common.databases.user.UserDatabaseDriverFactory
import fr.telronex.nornetor.data.community.repositories.CommunityGroupNewsRepository
import fr.telronex.nornetor.data.community.repositories.localdatasources.NewsLocalDataSource
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSource
import fr.telronex.nornetor.data.garminconnect.repositories.GarminConnectRepository
import fr.telronex.nornetor.data.garminconnect.repositories.remotedatasources.GarminConnectRemoteDataSource
import fr.telronex.nornetor.data.savedItineraries.repositories.SavedItineraryRepository
import fr.telronex.nornetor.data.savedItineraries.repositories.localdatasources.SavedItineraryLocalDataSource
import fr.telronex.nornetor.data.stations.repositories.BikeStationProviderRepository
import fr.telronex.nornetor.data.stations.repositories.localdatasources.BikeStationProviderLocalDataSource
import fr.telronex.nornetor.data.stations.repositories.remotedatasources.BikeStationProviderRemoteDataSource
import fr.telronex.nornetor.data.user.repositories.UserRepository
import fr.telronex.nornetor.data.user.repositories.UserRepositoryImpl
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserLocalDataSource
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserOptionsDatabaseLocalDataSource
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserParametersDatabaseLocalDataSource
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserTokenDatabaseLocalDataSource
import fr.telronex.nornetor.data.user.repositories.remotedatasources.UserRemoteDataSource
import fr.telronex.nornetor.data.userBikeStation.repositories.UserBikeStationsRepository
import fr.telronex.nornetor.data.userBikeStation.repositories.localdatasources.UserBikeStationsLocalDataSource
import fr.telronex.nornetor.data.userBikeStation.repositories.remotedatasources.UserBikeStationsRemoteDataSource
import fr.telronex.nornetor.data.userPlace.repositories.UserPlacesRepository
import fr.telronex.nornetor.data.userPlace.repositories.localdatasources.UserPlacesLocalDataSource
import fr.telronex.nornetor.data.userPlace.repositories.remotedatasources.UserPlacesRemoteDataSource
import fr.telronex.nornetor.permissions.PermissionService

import java.util.concurrent.Executor

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class RepositoryModule {

    /**
     * The return type is inferred from getDatabase, and that inferred type is the key Dagger
     * binds. Data sources below ask for NornetorRoomDatabase, so getDatabase must keep returning
     * exactly that non-null type; a supertype or nullable result would leave them unsatisfied. The
     * singleton scope means getDatabase is called once per component, and every DAO handed out
     * below comes from that one instance.
     */
    @Provides
    @Singleton
    fun provideUserRoomDatabase(
        @ApplicationContext context: Context,
        debugMetricsService: DebugMetricsService,
        prefs: SharedPreferencesRepository,
        logs: Logs?
    ) = NornetorRoomDatabase.getDatabase(context, debugMetricsService, prefs, logs)

    /**
     * The same inference rule applies: injections of CachedRoomDatabase depend on getDatabase
     * returning that exact type. Rides, ride themes, ride sets, reports, report types and sources,
     * reviews, bike stations and providers, parkings, POIs and saved itineraries read their DAOs
     * from this instance. User places, user rides, user bike stations, traces, trips and location
     * events use NornetorRoomDatabase instead. Moving a DAO from one database to the other changes
     * which database holds its rows.
     */
    @Provides
    @Singleton
    fun provideCachedRoomDatabase(
        @ApplicationContext context: Context,
        debugMetricsService: DebugMetricsService,
        prefs: SharedPreferencesRepository,
        logs: Logs?
    ) = CachedRoomDatabase.getDatabase(context, debugMetricsService, prefs, logs)

    // SQLDELIGHT

    @Singleton
    @Provides
    fun provideNornetorCommonEventLogDb(@ApplicationContext context: Context): NornetorCommonEventLogDB =
        NornetorCommonEventLogDatabase.createDatabase(EventLogDatabaseDriverFactory(context).createDriver())

    /**
     * Opens its own driver through its own factory, separate from the event log and activity
     * recognition databases. The singleton scope means the factory and driver are created only on
     * the first request.
     */
    @Singleton
    @Provides
    fun provideNornetorCommonUserTraceRecordingDB(@ApplicationContext context: Context): NornetorCommonUserTraceRecordingDB =
        NornetorCommonUserTraceRecordingDatabase.createDatabase(UserTraceRecordingDatabaseDriverFactory(context).createDriver())

    /**
     * A third independent SQLDelight database, built the same way as the event log and trace
     * recording ones.
     */
    @Provides
    @Singleton
    fun provideNornetorCommonActivityRecognitionDB(@ApplicationContext context: Context): NornetorCommonActivityRecognitionDB =
        NornetorCommonActivityRecognitionDatabase.createDatabase(ActivityRecognitionDatabaseDriverFactory(context).createDriver())

    /**
     * Binds the Room implementation to the LocalRideDataSource key. Consumers inject the interface
     * and never see RoomRideDataSource directly.
     */
    @Provides
    @Singleton
    fun provideRideRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalRideDataSource {
        // The `!!` turns a null DAO from the cached database into a NullPointerException when this
        // singleton is first requested, not when the app starts.
        return RoomRideDataSource(context, prefs, cachedDatabase.getRideDao()!!)
    }

    /**
     * RideLocalDataSource is resolved under its own key, which differs from the
     * LocalRideDataSource bound just above. The saved-itinerary source here is the imported type
     * from the savedItineraries.repositories package.
     */
    @Provides
    @Singleton
    fun provideRideRepositoryCommonLib(
        rideRemoteDataSource: RideRemoteDataSource,
        rideLocalDataSource: RideLocalDataSource,
        savedItineraryRemoteDataSource: SavedItineraryRemoteDataSource
    ): RideRepository {
        // The arguments are passed in the same order the constructor declares them: remote, then
        // local, then saved itinerary.
        return RideRepository(rideRemoteDataSource, rideLocalDataSource, savedItineraryRemoteDataSource)
    }

    /**
     * Backed by the cached database, like rides, so themes and rides live in the same Room file.
     */
    @Provides
    @Singleton
    fun provideRideThemeRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalRideThemeDataSource {
        // Same `!!` pattern: a null theme DAO fails on first injection of
        // LocalRideThemeDataSource.
        return RoomRideThemeDataSource(context, prefs, cachedDatabase.getRideThemeDao()!!)
    }

    /**
     * Reports are stored in the cached database alongside report types, report sources and
     * reviews.
     */
    @Provides
    @Singleton
    fun provideReportRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalReportDataSource {
        // The data source receives the prefs repository as well as the DAO, so it can read shared
        // preferences next to its table.
        return RoomReportDataSource(context, prefs, cachedDatabase.getReportDao()!!)
    }

    /**
     * One of three report-related sources, each holding its own DAO from the same
     * CachedRoomDatabase instance.
     */
    @Provides
    @Singleton
    fun provideReportTypeRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalReportTypeDataSource {
        // Throws on first injection if getReportTypeDao returns null.
        return RoomReportTypeDataSource(context, prefs, cachedDatabase.getReportTypeDao()!!)
    }

    /**
     * Completes the report group on the cached database with reports and report types.
     */
    @Provides
    @Singleton
    fun provideReportSourceRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalReportSourceDataSource {
        // Same construction as the other report sources: context, prefs and a non-null DAO.
        return RoomReportSourceDataSource(context, prefs, cachedDatabase.getReportSourceDao()!!)
    }

    /**
     * Bike stations go to the cached database. User bike stations go to NornetorRoomDatabase,
     * further down.
     */
    @Provides
    @Singleton
    fun provideBikeStationRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalBikeStationDataSource {
        // The station DAO is taken from the single CachedRoomDatabase instance, so station and
        // provider tables share one database.
        return RoomBikeStationDataSource(context, prefs, cachedDatabase.getBikeStationDao()!!)
    }

    /**
     * Unlike most cached-database sources, this one receives no SharedPreferencesRepository.
     */
    @Provides
    @Singleton
    fun provideBikeStationProviderRepository(
        @ApplicationContext context: Context,
        cachedDatabase: CachedRoomDatabase,
    ): LocalBikeStationProviderDataSource {
        // Only the context and a non-null provider DAO are passed, so the `!!` is the single check
        // this provider adds.
        return RoomBikeStationProviderDataSource(context, cachedDatabase.getBikeStationProviderDao()!!)
    }

    /**
     * Reviews share the cached database with reports.
     */
    @Provides
    @Singleton
    fun provideReviewRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalReviewDataSource {
        // A null review DAO surfaces here as a NullPointerException on the first request.
        return RoomReviewDataSource(context, prefs, cachedDatabase.getReviewDao()!!)
    }

    /**
     * Besides the database and executor, this provider takes the UserTraceLogger, the same
     * singleton the user trace sources below receive.
     */
    @Provides
    @Singleton
    fun provideLocationEventRepository(
        userTraceLogger: UserTraceLogger,
        database: NornetorRoomDatabase,
        executor: Executor,
        prefs: SharedPreferencesRepository
    ): LocationEventRepository {
        // This receives the whole NornetorRoomDatabase rather than one DAO. It also takes an
        // Executor that carries no qualifier, so any unqualified Executor binding in the graph is
        // what gets injected.
        return RoomLocationEventRepository(userTraceLogger, database, executor, prefs)
    }

    /**
     * Parkings are kept in the cached database, so they are stored beside stations and POIs.
     */
    @Provides
    @Singleton
    fun provideBikeParkingRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalBikeParkingDataSource {
        // Builds the Room source from context, prefs and the parking DAO, with `!!` applied to the
        // getter's result.
        return RoomBikeParkingDataSource(context, prefs, cachedDatabase.getBikeParkingDao()!!)
    }

    /**
     * Depends on LocalPoiCategoryDataSource, which providePoiCategoryRepository binds. The POI
     * source therefore holds the same category instance that every other injector of that key
     * gets.
     */
    @Provides
    @Singleton
    fun providePoiRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        localPoiCategoryDataSource: LocalPoiCategoryDataSource,
        cachedDatabase: CachedRoomDatabase,
    ): LocalPoiDataSource {
        // The category source is passed before the POI DAO. Both read from the one
        // CachedRoomDatabase, so POIs and categories share it.
        return RoomPoiDataSource(context, prefs, localPoiCategoryDataSource, cachedDatabase.getPoiDao()!!)
    }

    /**
     * Must exist for providePoiRepository to resolve. Removing or renaming this binding's type
     * would leave POIs unresolvable at build time.
     */
    @Provides
    @Singleton
    fun providePoiCategoryRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalPoiCategoryDataSource {
        // A null category DAO fails on first injection, which also means the first injection of
        // LocalPoiDataSource fails.
        return RoomPoiCategoryDataSource(context, prefs, cachedDatabase.getPoiCategoryDao()!!)
    }

    /**
     * Labels are a third POI table on the cached database, but the POI source does not take them.
     */
    @Provides
    @Singleton
    fun providePoiLabelRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase,
    ): LocalPoiLabelDataSource {
        // Same context, prefs and `!!` DAO construction as the other POI sources.
        return RoomPoiLabelDataSource(context, prefs, cachedDatabase.getPoiLabelDao()!!)
    }

    @Provides
    @Singleton
    fun provideUserPlaceRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        userDatabase: NornetorRoomDatabase
    ): LocalUserPlaceDataSource {
        // The user place DAO comes from NornetorRoomDatabase, not the cached database. Rows written
        // through it share a database with user rides, traces and trips.
        return RoomUserPlaceDataSource(context, prefs, userDatabase.userPlaceDao)
    }

    /**
     * User bike stations live in NornetorRoomDatabase, apart from the station catalogue in the
     * cached database.
     */
    @Provides
    @Singleton
    fun provideUserBikeStationRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        userDatabase: NornetorRoomDatabase
    ): LocalUserBikeStationDataSource {
        // The DAO is read as a property with no `!!`, so whatever nullability that property
        // declares goes straight to the constructor.
        return RoomUserBikeStationDataSource(context, prefs, userDatabase.userBikeStationDao)
    }

    /**
     * User rides go to NornetorRoomDatabase, while ride definitions go to the cached database.
     */
    @Provides
    @Singleton
    fun provideUserRideRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        userDatabase: NornetorRoomDatabase
    ): LocalUserRideDataSource {
        // The implementation class is named as a repository but is bound to the
        // LocalUserRideDataSource key.
        return RoomUserRideRepository(context, prefs, userDatabase.userRideDao)
    }

    /**
     * Ride sets join rides and themes on the cached database.
     */
    @Provides
    @Singleton
    fun provideRideSetRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
        cachedDatabase: CachedRoomDatabase
    ): LocalRideSetDataSource {
        // Fails on first injection if getRideSetDao yields null.
        return RoomRideSetDataSource(context, prefs, cachedDatabase.getRideSetDao()!!)
    }

    /**
     * Saved itineraries are stored in the cached database, and this source takes no prefs.
     */
    @Provides
    @Singleton
    fun provideSavedItineraryRepository(
        @ApplicationContext context: Context,
        cachedDatabase: CachedRoomDatabase
    ): LocalSavedItineraryDataSource {
        // Only the context and a non-null itinerary DAO are passed.
        return RoomSavedItinerariesDataSource(context, cachedDatabase.getSavedItineraryDao()!!)
    }

    /**
     * Search history is not kept in any database. It is stored only through
     * SharedPreferencesRepository.
     */
    @Provides
    @Singleton
    fun provideGeoAddressSearchHistoryRepository(
        @ApplicationContext context: Context,
        prefs: SharedPreferencesRepository,
    ): LocalSearchHistoryDataSource {
        // The data source receives context and prefs, the same singleton prefs object that the
        // Room sources get.
        return SharedPrefsSearchHistoryDataSource(context, prefs)
    }

    /**
     * Trace storage uses the user database and the shared UserTraceLogger instead of prefs.
     */
    @Provides
    @Singleton
    fun provideUserTraceRepository(
        @ApplicationContext context: Context,
        userTraceLogger: UserTraceLogger,
        userDatabase: NornetorRoomDatabase
    ): LocalUserTraceDataSource {
        // The trace DAO and the accelerometer DAO come from the same NornetorRoomDatabase instance,
        // so both tables are reached through one database.
        return RoomUserTraceDataSource(
            context,
            userTraceLogger,
            userDatabase.userTraceDao,
            userDatabase.userTraceAccelerometerDao
        )
    }

    /**
     * Trace events come from the same NornetorRoomDatabase as traces and trace info, so all three
     * share one database.
     */
    @Provides
    @Singleton
    fun provideUserTraceEventRepository(
        @ApplicationContext context: Context,
        userTraceLogger: UserTraceLogger,
        userDatabase: NornetorRoomDatabase
    ): LocalUserTraceEventDataSource {
        // Receives the logger and the event DAO directly, with no `!!` on the property read.
        return RoomUserTraceEventDataSource(context, userTraceLogger, userDatabase.userTraceEventDao)
    }

    /**
     * The third user-trace source, built the same way as the event source.
     */
    @Provides
    @Singleton
    fun provideUserTraceInfoRepository(
        @ApplicationContext context: Context,
        userTraceLogger: UserTraceLogger,
        userDatabase: NornetorRoomDatabase
    ): LocalUserTraceInfoDataSource {
        // Info rows share the user database with traces and events.
        return RoomUserTraceInfoDataSource(context, userTraceLogger, userDatabase.userTraceInfoDao)
    }

    /**
     * Trips are stored in NornetorRoomDatabase, and this source takes only the context and the
     * DAO.
     */
    @Provides
    @Singleton
    fun provideUserTripRepository(
        @ApplicationContext context: Context,
        userDatabase: NornetorRoomDatabase
    ): LocalUserTripDataSource {
        // No prefs and no logger are passed, unlike the trace sources.
        return RoomUserTripDataSource(context, userDatabase.userTripDao)
    }

    /**
     * A/B test state is read from and written to shared preferences only.
     */
    @Provides
    @Singleton
    fun provideAbTestRepository(
        prefs: SharedPreferencesRepository,
    ): LocalAbTestingDataSource {
        // The prefs repository is the only dependency, so this source needs no context.
        return SharedPrefsAbTestingDataSource(prefs)
    }

    /**
     * Logs is requested as nullable, so this provider accepts a null Logs and passes it on
     * unchanged.
     */
    @Provides
    @Singleton
    fun provideDevToolsTracesRepository(
        logs: Logs?,
        prefs: SharedPreferencesRepository,
    ): DevToolsTracesRepository {
        // The traces repository for developer tools stores through prefs, not through a database.
        return SharedDevToolsTracesRepository(logs, prefs)
    }

    // ---------- Nornetor Common ----------

    @Singleton
    @Provides
    fun provideUserCommunityGroupRepository(
        userCommunityGroupsRemoteDataSource: UserCommunityGroupsRemoteDataSource,
        userCommunityGroupLocalDataSource: UserCommunityGroupLocalDataSource,
    ): UserCommunityGroupRepository {
        // Remote first, local second. This instance is the shared UserCommunityGroupRepository
        // injected into four other community providers in this module.
        return UserCommunityGroupRepository(userCommunityGroupsRemoteDataSource, userCommunityGroupLocalDataSource)
    }

    /**
     * The community group repository depends on the user-group repository, not on the user-group
     * data sources.
     */
    @Singleton
    @Provides
    fun provideCommunityGroupRepository(
        communityGroupsRemoteDataSource: CommunityGroupsRemoteDataSource,
        userCommunityGroupRepository: UserCommunityGroupRepository,
    ): CommunityGroupRepository {
        // It receives the single UserCommunityGroupRepository, so group state held there is the
        // same one jersey, progress and news repositories see.
        return CommunityGroupRepository(communityGroupsRemoteDataSource, userCommunityGroupRepository)
    }

    /**
     * Combines the challenge progress remote and local sources with the shared user-group
     * repository.
     */
    @Singleton
    @Provides
    fun provideCommunityGroupChallengeUserProgressRepository(
        remoteDataSource: CommunityGroupChallengeUserProgressRemoteDataSource,
        localDataSource: CommunityGroupChallengeUserProgressLocalDataSource,
        userCommunityGroupRepository: UserCommunityGroupRepository,
    ): CommunityGroupChallengeUserProgressRepository {
        // The argument order matches the constructor: remote, local, then user groups.
        return CommunityGroupChallengeUserProgressRepository(
            remoteDataSource,
            localDataSource,
            userCommunityGroupRepository,
        )
    }

    /**
     * Jerseys have only a remote source here, plus the shared user-group repository.
     */
    @Singleton
    @Provides
    fun provideJerseyRepository(
        jerseyRemoteDataSource: JerseyRemoteDataSource,
        userCommunityGroupRepository: UserCommunityGroupRepository,
    ): JerseyRepository {
        // The user-group repository passed in is the same singleton used by the community group
        // repository.
        return JerseyRepository(jerseyRemoteDataSource, userCommunityGroupRepository)
    }

    /**
     * Profile user data combines one remote and one local source.
     */
    @Singleton
    @Provides
    fun provideProfileUserRepository(
        profileUserRemoteDataSource: ProfileUserRemoteDataSource,
        profileUserLocalDataSource: ProfileUserLocalDataSource,
    ): ProfileUserRepository {
        // Remote first, then local, in the same order as the parameters.
        return ProfileUserRepository(profileUserRemoteDataSource, profileUserLocalDataSource)
    }

    /**
     * Employee data is remote-only. This singleton is also injected into the community news
     * repository.
     */
    @Singleton
    @Provides
    fun provideEmployeeRepository(
        employeeRemoteDataSource: EmployeeRemoteDataSource,
    ): EmployeeRepository {
        // The repository wraps the single remote source with no local cache.
        return EmployeeRepository(employeeRemoteDataSource)
    }

    /**
     * Levels are served from a remote source only.
     */
    @Singleton
    @Provides
    fun provideLevelRepository(
        levelRemoteDataSource: LevelRemoteDataSource,
    ): LevelRepository {
        // Wraps the remote source with no local storage.
        return LevelRepository(levelRemoteDataSource)
    }

    /**
     * User stats are remote-only.
     */
    @Singleton
    @Provides
    fun provideUserStatsRepository(
        userStatsRemoteDataSource: UserStatsRemoteDataSource,
    ): UserStatsRepository {
        // Built from the single remote source it is given.
        return UserStatsRepository(userStatsRemoteDataSource)
    }

    /**
     * This UserTracesRepository, from the profile package, is a different type from the
     * UserTraceRepository in userTraceRecording provided further down. It reads traces remotely
     * and resolves their places through reverse geocoding.
     */
    @Singleton
    @Provides
    fun provideUserTracesRepository(
        profileUserTracesRemoteDataSource: ProfileUserTracesRemoteDataSource,
        reverseGeocodingRemoteDataSource: ReverseGeocodingRemoteDataSource,
    ): UserTracesRepository {
        // The traces source comes before the geocoding source, matching the constructor.
        return UserTracesRepository(
            profileUserTracesRemoteDataSource,
            reverseGeocodingRemoteDataSource,
        )
    }

    /**
     * Rewards are fetched from a remote source only.
     */
    @Singleton
    @Provides
    fun provideUserRewardsRepository(
        userRewardsRemoteDataSource: UserRewardsRemoteDataSource,
    ): UserRewardsRepository {
        // Wraps the single remote rewards source.
        return UserRewardsRepository(userRewardsRemoteDataSource)
    }

    /**
     * The parameters are declared local first, but the constructor takes remote first. Dagger
     * matches parameters by type, so only the order in the call below matters.
     */
    @Singleton
    @Provides
    fun provideCommonBikeParkingRepository(
        bikeParkingLocalDataSource: BikeParkingLocalDataSource,
        bikeParkingRemoteDataSource: BikeParkingRemoteDataSource
    ): BikeParkingRepository {
        // Remote is passed before local. Swapping these two would not compile if their types
        // differ.
        return BikeParkingRepository(bikeParkingRemoteDataSource, bikeParkingLocalDataSource)
    }

    /**
     * Same parameter-versus-constructor order swap as the parking repository, resolved the same
     * way.
     */
    @Singleton
    @Provides
    fun provideCommonBikeStationRepository(
        bikeStationLocalDataSource: BikeStationLocalDataSource,
        bikeStationRemoteDataSource: BikeStationRemoteDataSource
    ): BikeStationRepository {
        // Remote first, then local. This instance is also injected into
        // UserBikeStationsRepository.
        return BikeStationRepository(bikeStationRemoteDataSource, bikeStationLocalDataSource)
    }

    /**
     * Binds the SQLDelight-backed implementation to the UserTraceLogLocalDataSource key that
     * provideEventLogRepository consumes.
     */
    @Provides
    @Singleton
    fun provideUserTraceLogLocalDataSource(
        nornetorCommonEventLogDb: NornetorCommonEventLogDB,
    ): UserTraceLogLocalDataSource {
        // The event log SQLDelight database is a single instance, so trace logs go through the
        // same driver that any other reader of NornetorCommonEventLogDB uses. That database is
        // separate from both Room databases.
        return UserTraceLogLocalDatabaseDataSource(nornetorCommonEventLogDb)
    }

    /**
     * The parameters list local then remote, and the constructor takes remote then local.
     */
    @Singleton
    @Provides
    fun provideCommonPoiRepository(
        poiLocalDataSource: PoiLocalDataSource,
        poiRemoteDataSource: PoiRemoteDataSource
    ): PoiRepository {
        // Remote is passed first, as the PoiRepository constructor expects.
        return PoiRepository(poiRemoteDataSource, poiLocalDataSource)
    }

    /**
     * Collects six dependencies, including CurrentSessionDataRepository. This instance is shared
     * by UserTraceRepository, LastKnownLocationRepository and GeofenceRepository.
     */
    @Provides
    @Singleton
    fun provideEventLogRepository(
        eventLogLocalDataSource: EventLogLocalDataSource,
        userTraceLogLocalDataSource: UserTraceLogLocalDataSource,
        userDeviceInfoService: NativeUserDeviceInfoService,
        permissionService: PermissionService,
        currentSessionDataRepository: CurrentSessionDataRepository,
        eventLogRemoteDataSource: EventLogRemoteDataSource
    ): EventLogRepository {
        // The arguments follow the parameter order exactly. Changing the order would only matter
        // where two parameters share a type.
        return EventLogRepository(
            eventLogLocalDataSource,
            userTraceLogLocalDataSource,
            userDeviceInfoService,
            permissionService,
            currentSessionDataRepository,
            eventLogRemoteDataSource,
        )
    }

    /**
     * EventLogRepository depends on this repository. If it came to need EventLogRepository too,
     * Dagger would report a dependency cycle at build time.
     */
    @Singleton
    @Provides
    fun provideCurrentSessionDataRepository(
        currentSessionDataLocalDataSource: CurrentSessionDataLocalDataSource,
        locationEventLocalDataSource: LocationEventLocalDataSource,
    ): CurrentSessionDataRepository {
        // Combines session data with location events from their two local sources.
        return CurrentSessionDataRepository(currentSessionDataLocalDataSource, locationEventLocalDataSource)
    }

    /**
     * UserSettingsRepository is bound to a prefs-named implementation built on
     * UserOptionsRepository, not on SharedPreferencesRepository directly.
     */
    @Singleton
    @Provides
    fun provideUserSettingsRepository(
        userOptionsRepository: UserOptionsRepository
    ): UserSettingsRepository {
        // The options repository is the only dependency passed in.
        return SharedPrefsUserSettingsRepository(userOptionsRepository)
    }

    /**
     * Developer tool settings are persisted through SharedPreferencesRepository.
     */
    @Singleton
    @Provides
    fun provideDeveloperToolsRepository(
        prefs: SharedPreferencesRepository,
    ): DeveloperToolsRepository {
        // Wraps the prefs singleton shared with the other prefs-backed sources.
        return SharedPrefsDeveloperToolsRepository(prefs)
    }

    /**
     * The trace recording repository takes the shared EventLogRepository plus its own local and
     * remote sources.
     */
    @Singleton
    @Provides
    fun provideCommonUserTraceRepository(
        eventLogRepository: EventLogRepository,
        userTraceLocalDataSource: UserTraceLocalDataSource,
        userTracesRemoteDataSource: UserTracesRemoteDataSource
    ): UserTraceRepository {
        // The event log comes first, then local, then remote, matching the constructor.
        return UserTraceRepository(eventLogRepository, userTraceLocalDataSource, userTracesRemoteDataSource)
    }

    /**
     * The common ride set repository takes remote first and local second, both resolved by type.
     */
    @Singleton
    @Provides
    fun provideCommonRideSetRepository(
        rideSetRemoteDataSource: RideSetRemoteDataSource,
        rideSetLocalDataSource: RideSetLocalDataSource,
    ): RideSetRepository {
        // Passed in parameter order. RideSetLocalDataSource is a separate key from the
        // LocalRideSetDataSource bound on the cached database.
        return RideSetRepository(rideSetRemoteDataSource, rideSetLocalDataSource)
    }

    /**
     * The last known location store reports through the same EventLogRepository instance as trace
     * recording and geofences.
     */
    @Singleton
    @Provides
    fun provideLastKnownLocationRepository(
        eventLogRepository: EventLogRepository,
        lastKnownLocationLocalDataSource: LastKnownLocationLocalDataSource,
    ): LastKnownLocationRepository {
        // The event log is passed before the local source.
        return LastKnownLocationRepository(eventLogRepository, lastKnownLocationLocalDataSource)
    }

    /**
     * Geofence persistence also depends on the shared EventLogRepository.
     */
    @Singleton
    @Provides
    fun provideGeofenceRepository(
        eventLogRepository: EventLogRepository,
        geofenceLocalDataSource: GeofenceLocalDataSource,
    ): GeofenceRepository {
        // Same two-argument shape as the last known location repository.
        return GeofenceRepository(eventLogRepository, geofenceLocalDataSource)
    }

    /**
     * Binds the Android implementation over LocalUserPlaceDataSource, so it reads and writes the
     * user place DAO of NornetorRoomDatabase.
     */
    @Singleton
    @Provides
    fun provideNativeUserPlaceRepository(
        localUserPlaceDataSource: LocalUserPlaceDataSource,
    ): NativeUserPlaceRepository {
        // This is a different path from UserPlacesRepository below, which uses
        // UserPlacesLocalDataSource instead.
        return AndroidNativeUserPlaceRepository(localUserPlaceDataSource)
    }

    /**
     * The fourth SQLDelight database. provideUserRepository consumes it to build the token,
     * parameters and options sources.
     */
    @Provides
    @Singleton
    fun provideNornetorCommonUserDB(@ApplicationContext context: Context): NornetorCommonUserDB =
        NornetorCommonUserDatabase.createDatabase(UserDatabaseDriverFactory(context).createDriver())

    /**
     * The parameters, options and token sources share one token source over the user database.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        userLocalDataSource: UserLocalDataSource,
        userRemoteDataSource: UserRemoteDataSource,
        database: NornetorCommonUserDB,
        analyticsTracker: AnalyticsTracker,
    ): UserRepository {
        // Built once, before the other two sources, because both the parameters and options
        // sources receive this same instance, and so does UserRepositoryImpl.
        val userTokenLocalDataSource = UserTokenDatabaseLocalDataSource(database)
        // The cast requires the bound AnalyticsTracker to be a FusedAnalyticsTracker. Any other
        // implementation throws ClassCastException the first time UserRepository is injected.
        return UserRepositoryImpl(
            userLocalDataSource = userLocalDataSource,
            userParametersLocalDataSource = UserParametersDatabaseLocalDataSource(database, userTokenLocalDataSource),
            userOptionsLocalDataSource = UserOptionsDatabaseLocalDataSource(database, userTokenLocalDataSource),
            userRemoteDataSource = userRemoteDataSource,
            userTokenLocalDataSource = userTokenLocalDataSource,
            fusedAnalyticsTracker = analyticsTracker as FusedAnalyticsTracker,
        )
    }

    /**
     * Saved user places combine remote and local sources with GeofenceService, so the repository
     * can reach geofencing alongside its place data.
     */
    @Provides
    @Singleton
    fun provideUserPlacesRepository(
        userPlacesRemoteDataSource: UserPlacesRemoteDataSource,
        userPlacesLocalDataSource: UserPlacesLocalDataSource,
        geofenceService: GeofenceService,
    ): UserPlacesRepository = UserPlacesRepository(userPlacesRemoteDataSource, userPlacesLocalDataSource, geofenceService)

    /**
     * Depends on the shared BikeStationRepository singleton, so user bike stations see the same
     * station repository as every other consumer.
     */
    @Provides
    @Singleton
    fun provideUserBikeStationsRepository(
        userBikeStationsRemoteDataSource: UserBikeStationsRemoteDataSource,
        userBikeStationsLocalDataSource: UserBikeStationsLocalDataSource,
        bikeStationRepository: BikeStationRepository,
    ): UserBikeStationsRepository = UserBikeStationsRepository(userBikeStationsRemoteDataSource, userBikeStationsLocalDataSource, bikeStationRepository)

    /**
     * Parameters are local then remote, and the constructor takes remote first. The matching is by
     * type.
     */
    @Provides
    @Singleton
    fun provideCommonBikeStationProviderRepository(
        bikeStationProviderLocalDataSource: BikeStationProviderLocalDataSource,
        bikeStationProviderRemoteDataSource: BikeStationProviderRemoteDataSource,
    ): BikeStationProviderRepository = BikeStationProviderRepository(bikeStationProviderRemoteDataSource, bikeStationProviderLocalDataSource)

    /**
     * News draws on remote news, the shared EmployeeRepository, the shared
     * UserCommunityGroupRepository and a local news source, all singletons.
     */
    @Provides
    @Singleton
    fun provideCommunityGroupNewsRepository(
        communityNewsRemoteDataSource: CommunityNewsRemoteDataSource,
        employeeRepository: EmployeeRepository,
        userCommunityGroupRepository: UserCommunityGroupRepository,
        newsLocalDataSource: NewsLocalDataSource,
    ): CommunityGroupNewsRepository = CommunityGroupNewsRepository(communityNewsRemoteDataSource, employeeRepository, userCommunityGroupRepository, newsLocalDataSource)

    /**
     * Address autocomplete uses a remote source only, with no local cache.
     */
    @Provides
    @Singleton
    fun provideAddressAutocompleteRepository(addressAutocompleteRemoteDataSource: AddressAutocompleteRemoteDataSource): AddressAutocompleteRepository =
        AddressAutocompleteRepository(addressAutocompleteRemoteDataSource)

    /**
     * Garmin Connect access wraps a single remote source.
     */
    @Provides
    @Singleton
    fun provideGarminConnectRepository(garminConnectRemoteDataSource: GarminConnectRemoteDataSource): GarminConnectRepository =
        GarminConnectRepository(garminConnectRemoteDataSource)

    /**
     * Takes the remote source of the remotedatasources package, not the one the ride repository
     * takes.
     */
    @Provides
    @Singleton
    fun provideSavedItineraryRepositoryCommonLib(
        savedItineraryRemoteDataSource: fr.telronex.nornetor.data.savedItineraries.repositories.remotedatasources.SavedItineraryRemoteDataSource,
        savedItineraryLocalDataSource: SavedItineraryLocalDataSource,
    ): SavedItineraryRepository = SavedItineraryRepository(savedItineraryRemoteDataSource, savedItineraryLocalDataSource)
}
