/*
 * UserTokenDatabaseLocalDataSource runs on a SQLDelight Android driver built from the user
 * database schema. Its reads and writes go to real SQLite rather than mocks.
 */
package fr.telronex.nornetor.data.user

import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDB
import fr.telronex.nornetor.data.common.databases.user.NornetorCommonUserDatabase
import fr.telronex.nornetor.data.user.repositories.localdatasources.UserTokenDatabaseLocalDataSource
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The signed-in user's token kept in a real SQLite database: signing in again
 * replaces the token, signing out removes it.
 */
@RunWith(RobolectricTestRunner::class)
class UserTokenDatabaseLocalDataSourceTest {

    @Test
    fun aSecondSignInReplacesTheTokenAndSigningOutForgetsTheUser() = runBlocking {
        // A null database name gives an in-memory SQLite database, so the test starts empty and
        // leaves nothing behind.
        val driver = AndroidSqliteDriver(NornetorCommonUserDB.Schema, RuntimeEnvironment.getApplication(), null)
        val tokens = UserTokenDatabaseLocalDataSource(NornetorCommonUserDatabase.createDatabase(driver))
        val user = User(id = 42, created = Instant.fromEpochMilliseconds(1_700_000_000_000), username = "ana")

        assertFalse(tokens.hasConnectedUser())
        tokens.saveCurrentUserToken(user, "Token first")
        // The same user id is saved twice, so the second save must replace the first token, not
        // add a second one.
        tokens.saveCurrentUserToken(user, "Token second")

        assertEquals(42L, tokens.getCurrentUserId())
        assertEquals("Token second", tokens.authorizationTokenForUser(42))

        // The token is deleted by user id; after that, both the token lookup and the current user
        // id come back null.
        tokens.deleteToken(42)
        assertFalse(tokens.hasConnectedUser())
        assertNull(tokens.authorizationTokenForUser(42))
        assertTrue(tokens.getCurrentUserId() == null)
    }
}
