/*
 * Three tests against the rule's backend. The first covers joining a company group by invitation
 * code and leaving it, where the company admin is refused. The second checks what the groups
 * request writes to the device log. The third sends two news page requests while one is still
 * loading. Rider bundles the repository and presenters built for one account from a single
 * WebServicesModule, so the effect of a join or leave can be read back through that rider's own
 * groups repository.
 */
package fr.telronex.nornetor.ui.community

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import fr.nornetor.SignedInUser
import fr.nornetor.injects.modules.WebServicesModule
import fr.nornetor.stubs.backend.BackendStore.Table
import fr.telronex.nornetor.BackendAccount
import fr.telronex.nornetor.StandInBackend
import fr.telronex.nornetor.data.community.repositories.CommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.UserCommunityGroupRepository
import fr.telronex.nornetor.data.community.repositories.localdatasources.UserCommunityGroupLocalDataSourceInMemory
import fr.telronex.nornetor.data.community.repositories.remotedatasources.CommunityNewsRemoteDataSourceMultiPlatform
import fr.telronex.nornetor.data.companies.repositories.EmployeeRepository
import fr.telronex.nornetor.ui.common.ErrorStateType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * Community join and leave: riders join a company's group by its invitation code through
 * CommunityGroupRepository; a member leaves it, but the company's own admin may not; against the
 * stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityGroupJoinLeaveTest {

    @get:Rule
    val standIn = StandInBackend()
    private val backend get() = standIn.server
    /**
     * One module serves every rider; each Rider passes its own account's options to the module's
     * providers.
     */
    private val module = WebServicesModule()

    /**
     * The join presenter reaches groups through CommunityGroupRepository, and the leave presenter
     * uses groups directly, so both act on the same UserCommunityGroupRepository the test reads
     * afterwards.
     */
    private class Rider(module: WebServicesModule, account: BackendAccount) {
        val groups = UserCommunityGroupRepository(
            module.provideUserCommunityGroupsRemoteDataSource(account.options()),
            UserCommunityGroupLocalDataSourceInMemory(),
        )
        val join = CommunityGroupJoinWithInvitationCodePresenter(
            CoroutineScope(Dispatchers.Unconfined),
            CommunityGroupRepository(module.provideCommunityGroupsRemoteDataSource(account.options()), groups),
        )
        val leave = CommunityGroupLeavePresenter(
            CoroutineScope(Dispatchers.Unconfined), groups,
            EmployeeRepository(module.provideEmployeeRemoteDataSource(account.options())),
        )
    }

    @Test
    fun aMemberJoinsByCodeAndLeavesButTheCompanyAdminMayNotLeave() = runBlocking {
        // Group 7 is a COMPANY group with code ACME7 and partner id 3; the admin's employee row
        // below points at the same partner.
        backend.store().insertAll(
            """{"GROUPS": [{"id": 7, "title": "Acme riders", "type": "COMPANY", "invitation_code": "ACME7",
               "partner": {"id": 3, "title": "Acme", "code": "ACME"}}]}"""
        )
        // The employee row marks this account as is_enterprise_admin for partner 3, which is what
        // the NotAllowed leave later depends on.
        val adminAccount = BackendAccount(backend, "boss@example.org")
        backend.store().insertFor(
            Table.EMPLOYEES, adminAccount.getUserId(),
            JsonParser.parseString(
                """{"first_name": "Max", "last_name": "Roy", "is_enterprise_admin": true, "partner": {"id": 3, "code": "ACME"}}"""
            ).asJsonObject,
        )
        val member = Rider(module, BackendAccount(backend, "amy@example.org"))
        val admin = Rider(module, adminAccount)

        // The code is typed in lower case ("acme7") yet must join group 7, so matching is expected
        // to ignore case.
        member.join.join("acme7").join()
        assertEquals(7L, (member.join.state.value as CommunityGroupJoinState.Success).userCommunityGroup.group.id)
        assertEquals(listOf(7L), member.groups.getAll(false).map { it.group.id })
        // The admin joins with the code as stored, so that there is a membership to refuse to end.
        admin.join.join("ACME7").join()

        // The admin's leave must end in NotAllowed, and group 7 must still be listed afterwards.
        admin.leave.leave(7).join()
        assertSame(ErrorStateType.NotAllowed, (admin.leave.state.value as CommunityGroupLeaveState.Error).error)
        assertEquals(listOf(7L), admin.groups.getAll(true).map { it.group.id })

        // The plain member's leave succeeds, and the group list is then empty.
        member.leave.leave(7).join()
        assertSame(CommunityGroupLeaveState.Success, member.leave.state.value)
        assertTrue(member.groups.getAll(true).isEmpty())

        // A code no group has is an error, not a membership.
        member.join.join("NOPE").join()
        // An unknown code must leave the presenter in an Error state.
        assertTrue(member.join.state.value is CommunityGroupJoinState.Error)
    }

    @Test
    fun theGroupsRequestKeepsTheGroupsOutOfTheDeviceLog() = runBlocking {
        // The membership is stored with type MANUALLY_JOIN, the kind getManualJoinGroups is asked
        // for.
        backend.store().insertAll("""{"GROUPS": [{"id": 7, "title": "Acme riders"}]}""")
        val account = BackendAccount(backend, "amy@example.org")
        backend.store().insertFor(
            Table.MEMBERSHIPS, account.getUserId(),
            JsonParser.parseString("""{"group": 7, "type": "MANUALLY_JOIN", "automatic_challenge": false}""").asJsonObject,
        )

        val groups = module.provideUserCommunityGroupsRemoteDataSource(account.options()).getManualJoinGroups()
        assertEquals(listOf("Acme riders"), groups.map { it.group.title })
        // A logged body comes in the response line's message, which may be written after the call returns.
        val log = { ShadowLog.getLogs().joinToString("\n") { it.msg } }
        // Waits until the response line is logged; only then does the absence of the group title
        // in every message show that the body was kept out.
        SignedInUser.await { log().contains("RESPONSE: 200") }
        assertTrue(log().contains("RESPONSE: 200"))
        assertFalse(log().contains("Acme riders"))
    }

    @Test
    fun reachingTheEndOfTheNewsTwiceWhileThePageLoadsAddsItOnce() = runBlocking {
        backend.store().insertAll("""{"GROUPS": [{"id": 7, "title": "Riders"}]}""")
        val account = BackendAccount(backend, "amy@example.org")
        backend.store().insertFor(Table.MEMBERSHIPS, account.getUserId(), JsonObject().apply { addProperty("group", 7) })
        // Fifteen news items for group 7, each inserted by its own call.
        for (n in 1..15) backend.store().insertAll("""{"NEWS": [{"geo_group": 7, "title": "News $n"}]}""")
        val news = CommunityUserNewsPresenter(
            CoroutineScope(Dispatchers.Unconfined),
            CommunityNewsRemoteDataSourceMultiPlatform(account.options()),
            Rider(module, account).groups,
        )

        news.load().join()
        // Both loadMore calls start before either is joined, so the second arrives while the first
        // page is still loading; 15 items means the page was not added twice.
        listOf(news.loadMore(), news.loadMore()).joinAll()
        assertEquals(15, (news.state.value as CommunityUserNewsState.Display).items.size)
    }
}
