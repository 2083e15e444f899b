/*
 * Declares the Retrofit endpoints for guestbook invitations: paged listing, create, edit, delete
 * and resend by numeric id, the reception list, and one company setting. Each method returns an
 * unexecuted Call that the caller must execute or enqueue. The write endpoints return Call<Void>,
 * so only the response status carries their outcome.
 */
package com.mitanix.component_invite.data.api

import com.mitanix.component_invite.data.json.request.CreateInviteRequestJson
import com.mitanix.component_invite.data.json.request.EditInviteRequestJson
import com.mitanix.component_invite.data.json.response.GetCompanySettingsAllAsVipsResponseJson
import com.mitanix.component_invite.data.json.response.GetInvitationsResponseJson
import com.mitanix.component_invite.data.json.response.GetReceptionResponseJson
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface InviteApi {

  /**
   * offset and limit are sent as query parameters to page through the list.
   */
  @GET("guestbook/invitation")
  fun getMyInvitationList(
    @Query("offset") offset: Int,
    @Query("limit") limit: Int
  ): Call<GetInvitationsResponseJson>

  @POST("guestbook")
  fun createInvite(
    @Body body: CreateInviteRequestJson
  ): Call<Void>

  @PUT("guestbook/{invitationId}")
  fun editInvite(
    @Path("invitationId") invitationId: Long,
    @Body body: EditInviteRequestJson
  ): Call<Void>

  @DELETE("guestbook/{invitationId}")
  fun deleteInvite(
    @Path("invitationId") invitationId: Long
  ): Call<Void>

  @POST("guestbook/{invitationId}/resend")
  fun resendInvite(
    @Path("invitationId") invitationId: Long
  ): Call<Void>

  @GET("receptions")
  fun getReceptions(): Call<GetReceptionResponseJson>

  /**
   * companyUuid fills the path, while the key value appears in the URL template and is also sent
   * through inviteAllAsVips, which defaults to the same string.
   */
  @GET("guestbook/companies/{companyUuid}/settings?key=invite_all_as_vips")
  fun getCompanySettingsAllAsVips(
    @Path("companyUuid") companyUuid: String,
    @Query("key") inviteAllAsVips: String = "invite_all_as_vips"
  ): Call<GetCompanySettingsAllAsVipsResponseJson>

}
