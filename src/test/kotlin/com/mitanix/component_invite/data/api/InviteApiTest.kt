/*
 * Runs the invitation API against the in-process backend through a full create, edit, resend and
 * delete cycle, reading the list again after each step. The backend listens on the port taken from
 * the api_base_url resource, which is where the network module's Retrofit sends requests, and
 * loading networkModule puts InviteApi into Koin. The test's invitation is found by its start
 * time, so invitations already in the backend don't match, and stopKoin resets the container
 * afterwards.
 */
package com.mitanix.component_invite.data.api

import backend.BackendServer
import com.mitanix.component_invite.data.json.entity.GuestJson
import com.mitanix.component_invite.data.json.request.CreateInviteRequestJson
import com.mitanix.component_invite.data.json.request.EditInviteRequestJson
import com.mitanix.swp.R
import com.mitanix.swp.di.network.networkModule
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InviteApiTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun invitationsCreatedEditedResentAndDeletedChangeTheList() {
        BackendServer.startInProcess(URI(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port)
        loadKoinModules(networkModule)
        val api = GlobalContext.get().get<InviteApi>()
        // Offset 0 with limit 1000 is meant to fetch every invitation in one call.
        fun all() = api.getMyInvitationList(0, 1000).execute().body()!!.invitations
        // Returns null once the test's invitation is deleted, and throws if two invitations share
        // this start time.
        fun mine() = all().singleOrNull { it.date_from == "2030-01-01T10:00" }

        // With arguments 1 and 1 exactly one invitation comes back, and it is the second one of
        // the full list.
        assertEquals(1, api.getMyInvitationList(1, 1).execute().body()!!.invitations.size)
        assertEquals(all().drop(1).take(1), api.getMyInvitationList(1, 1).execute().body()!!.invitations)

        val guest = GuestJson("g-test", name = "Eva", email = "eva@example.com", status = "sent")
        // The guest starts with status "sent"; the call must succeed before the list is read
        // again.
        assertTrue(api.createInvite(CreateInviteRequestJson("2030-01-01T10:00", "2030-01-01T12:00", listOf(guest), reception_id = "reception-1")).execute().isSuccessful)
        val created = mine()!!
        assertEquals(listOf("Eva"), created.guests!!.map { it.name })

        // The end time moves from 12:00 to 13:00 and parking is turned on; the next two lines read
        // both changes back.
        assertTrue(api.editInvite(created.id!!, EditInviteRequestJson("2030-01-01T10:00", "2030-01-01T13:00", listOf(guest), parking_allowed = true)).execute().isSuccessful)
        assertEquals("2030-01-01T13:00", mine()!!.date_to)
        assertEquals(true, mine()!!.parking_allowed)

        // Resending moves the single guest's status from "sent" to "resent".
        assertTrue(api.resendInvite(created.id!!).execute().isSuccessful)
        assertEquals("resent", mine()!!.guests!!.single().status)

        assertTrue(api.deleteInvite(created.id!!).execute().isSuccessful)
        assertNull(mine())
        // Deleting the same id a second time answers 404.
        assertEquals(404, api.deleteInvite(created.id!!).execute().code())

        // Receptions and the company VIP setting are read-only calls checked against the backend's
        // fixed data.
        assertEquals("Main reception", api.getReceptions().execute().body()!!.receptions.single().name)
        assertEquals(true, api.getCompanySettingsAllAsVips("company-1").execute().body()!!.setting.value)
    }
}
