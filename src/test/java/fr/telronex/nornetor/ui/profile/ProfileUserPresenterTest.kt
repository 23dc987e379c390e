/*
 * Builds the profile presenter from the app's WebServicesModule for either a signed-in account or
 * no account. For a rider with one 25 km ride, the profile model, the level badges and the
 * all-time CO2 are all derived by the backend from that ride. Without an account, loading has to
 * end in an error, and a later rename has to fail without replacing that error.
 */
package fr.telronex.nornetor.ui.profile

import fr.nornetor.injects.modules.WebServicesModule
import fr.nornetor.views.common.ui.equCO2ToString
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.analytics.FusedAnalyticsTracker
import fr.telronex.nornetor.data.common.clients.ClientOptions
import fr.telronex.nornetor.data.common.periods.PreconfiguredPeriod
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.data.profile.repositories.LevelRepository
import fr.telronex.nornetor.data.profile.repositories.ProfileUserRepository
import fr.telronex.nornetor.data.profile.repositories.UserRewardsRepository
import fr.telronex.nornetor.data.profile.repositories.UserStatsRepository
import fr.telronex.nornetor.data.profile.types.UserRewardCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Profile hub and gamification: the profile presenter and the rewards repository, built
 * from the app's WebServicesModule, read the user, level and badges from the stand-in backend,
 * which counts them from the rides uploaded, with the CO2 they saved.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileUserPresenterTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server
    /**
     * One module serves both tests; each data source it provides takes the options it is given.
     */
    private val module = WebServicesModule()

    /**
     * Taking the options as a parameter lets one test sign in and the other pass no account.
     */
    private fun presenter(options: ClientOptions) = ProfileUserPresenter(
        CoroutineScope(Dispatchers.Unconfined),
        ProfileUserRepository(module.provideProfileUserRemoteDataSource(options), module.provideProfileUserLocalDataSource()),
        LevelRepository(module.provideLevelRemoteDataSource(options)),
        EmployeeRepository(module.provideEmployeeRemoteDataSource(options)),
        FusedAnalyticsTracker(emptyList()),
    )

    @Test
    fun aRiderSeesNameLevelPointsAndBadgesEarnedByRiding() = runBlocking {
        val account = BackendAccount(backend, "anna@example.org")
        account.send(
            "api/v2/user_traces", "POST",
            """{"distance": 25000, "start_datetime": "2026-03-02T08:00:00Z",
               "geometry": {"type": "LineString", "coordinates": [[4.83, 45.76], [4.98, 45.90]]}}""",
        )
        val presenter = presenter(account.options())

        presenter.load().join()

        // 25 km at 10 points a km: 250 points, past the 100 of level 2, 300 to reach level 3; no employer.
        val model = (presenter.state.value as ProfileUserState.Display).model
        // The data class compares field by field, so the whole model must match: 250 points, 300
        // for the next level, level 2, no employer.
        assertEquals(ProfileUserStateModel("anna", null, 250, 300, 2, false), model)

        // Rewards come from their own repository, not from the presenter. The list order is
        // asserted too.
        val badges = UserRewardsRepository(module.provideUserRewardsRemoteDataSource(account.options())).getRewards().levelBadges
        assertEquals(listOf(UserRewardCode.CYCLING_DISTANCE, UserRewardCode.CYCLING_DAYS, UserRewardCode.REPORT), badges.map { it.code })
        // The distance badge's progress equals the 25 km ridden.
        assertEquals(25, badges[0].progress)

        // The hub's CO2 card reads co2e in grams: 25 km ridden save 5.4 kg.
        val co2e = UserStatsRepository(module.provideUserStatsRemoteDataSource(account.options())).get(PreconfiguredPeriod.ALL_TIME).co2e
        assertEquals("5.4\u00A0kg", equCO2ToString(co2e))
    }

    @Test
    fun signedOutProfileEndsInOneErrorAndARenameFailureKeepsIt() = runBlocking {
        // accountParams is null, so requests carry only the source and the API key, with no user.
        val presenter = presenter(ClientOptions(source = "Android", apiKey = "test-key", accountParams = null))

        presenter.load().join()
        assertTrue(presenter.state.value is ProfileUserState.Error)

        presenter.updateUsername("bob").join()
        // The rename reports its failure in editState, and state stays the Error of the load.
        assertTrue(presenter.editState.value is ProfileEditUserState.Error)
        assertTrue(presenter.state.value is ProfileUserState.Error)
    }
}
