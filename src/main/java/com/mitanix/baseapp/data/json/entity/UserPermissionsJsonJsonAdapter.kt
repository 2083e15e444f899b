package com.mitanix.baseapp.data.json.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

/**
 * The only delegate is the Boolean adapter, fetched once from this Moshi instance.
 */
public class UserPermissionsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UserPermissionsJson>() {
  /**
   * A position in this list is the case number in fromJson. selectName compares full key strings,
   * so the dots carry no structure.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app.community.access",
      "app.visitors.invite", "app.visitors.parking", "app.reports.fill", "reservations",
      "facility_report", "forum", "app.access", "app.card.virtual", "app.card.virtual.hid",
      "app.card.virtual.salto", "app.card.virtual.biostar", "app.guestbook.trusted",
      "app.card.virtual.show", "app.elevators.enable", "app.parking.access")

  /**
   * This one adapter serves all 16 properties; "appCommunityAccess" is only the name passed with
   * the lookup.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "appCommunityAccess")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("UserPermissionsJson").append(')') }

  /**
   * A key that is absent and a key whose value is null both leave the property null. The result
   * cannot tell the two apart, unlike UserJson, which tracks presence in a mask.
   */
  public override fun fromJson(reader: JsonReader): UserPermissionsJson {
    var appCommunityAccess: Boolean? = null
    var appVisitorsInvite: Boolean? = null
    var appVisitorsParking: Boolean? = null
    var appReportsFill: Boolean? = null
    var reservations: Boolean? = null
    var oldAppReportsFill: Boolean? = null
    var oldAppCommunityAccess: Boolean? = null
    var appAccess: Boolean? = null
    var appCardVirtualAccess: Boolean? = null
    var appHidCardVirtualAccess: Boolean? = null
    var appSaltoCardVirtualAccess: Boolean? = null
    var appBiostarCardVirtualAccess: Boolean? = null
    var appGuestbookTrusted: Boolean? = null
    var appCardVirtualShow: Boolean? = null
    var appElevatorsEnable: Boolean? = null
    var appParkingAccessEnable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the later value overwrites the earlier one.
        0 -> appCommunityAccess = booleanAdapter.fromJson(reader)
        1 -> appVisitorsInvite = booleanAdapter.fromJson(reader)
        2 -> appVisitorsParking = booleanAdapter.fromJson(reader)
        3 -> appReportsFill = booleanAdapter.fromJson(reader)
        4 -> reservations = booleanAdapter.fromJson(reader)
        // The JSON key "facility_report" is stored as oldAppReportsFill.
        5 -> oldAppReportsFill = booleanAdapter.fromJson(reader)
        // The JSON key "forum" is stored as oldAppCommunityAccess.
        6 -> oldAppCommunityAccess = booleanAdapter.fromJson(reader)
        7 -> appAccess = booleanAdapter.fromJson(reader)
        // The key "app.card.virtual" maps to appCardVirtualAccess, and its longer siblings at
        // cases 9 to 11 and 13 are separate keys.
        8 -> appCardVirtualAccess = booleanAdapter.fromJson(reader)
        9 -> appHidCardVirtualAccess = booleanAdapter.fromJson(reader)
        10 -> appSaltoCardVirtualAccess = booleanAdapter.fromJson(reader)
        11 -> appBiostarCardVirtualAccess = booleanAdapter.fromJson(reader)
        12 -> appGuestbookTrusted = booleanAdapter.fromJson(reader)
        13 -> appCardVirtualShow = booleanAdapter.fromJson(reader)
        14 -> appElevatorsEnable = booleanAdapter.fromJson(reader)
        15 -> appParkingAccessEnable = booleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace has to be consumed before returning, so that the caller's reader sits just
    // after this object.
    reader.endObject()
    // Every parameter is given explicitly, so none of the constructor's default values are ever
    // used here.
    return UserPermissionsJson(
      appCommunityAccess = appCommunityAccess,
      appVisitorsInvite = appVisitorsInvite,
      appVisitorsParking = appVisitorsParking,
      appReportsFill = appReportsFill,
      reservations = reservations,
      oldAppReportsFill = oldAppReportsFill,
      oldAppCommunityAccess = oldAppCommunityAccess,
      appAccess = appAccess,
      appCardVirtualAccess = appCardVirtualAccess,
      appHidCardVirtualAccess = appHidCardVirtualAccess,
      appSaltoCardVirtualAccess = appSaltoCardVirtualAccess,
      appBiostarCardVirtualAccess = appBiostarCardVirtualAccess,
      appGuestbookTrusted = appGuestbookTrusted,
      appCardVirtualShow = appCardVirtualShow,
      appElevatorsEnable = appElevatorsEnable,
      appParkingAccessEnable = appParkingAccessEnable,
    )
  }

  /**
   * This writes all 16 keys in options order, each under its JSON name rather than its property
   * name. Unknown keys dropped during reading do not reappear.
   */
  public override fun toJson(writer: JsonWriter, value_: UserPermissionsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app.community.access")
    booleanAdapter.toJson(writer, value_.appCommunityAccess)
    writer.name("app.visitors.invite")
    booleanAdapter.toJson(writer, value_.appVisitorsInvite)
    writer.name("app.visitors.parking")
    booleanAdapter.toJson(writer, value_.appVisitorsParking)
    writer.name("app.reports.fill")
    booleanAdapter.toJson(writer, value_.appReportsFill)
    writer.name("reservations")
    booleanAdapter.toJson(writer, value_.reservations)
    // This must stay paired with case 5 in fromJson, so that oldAppReportsFill returns under
    // "facility_report".
    writer.name("facility_report")
    booleanAdapter.toJson(writer, value_.oldAppReportsFill)
    // This must stay paired with case 6, so that oldAppCommunityAccess returns under "forum".
    writer.name("forum")
    booleanAdapter.toJson(writer, value_.oldAppCommunityAccess)
    writer.name("app.access")
    booleanAdapter.toJson(writer, value_.appAccess)
    writer.name("app.card.virtual")
    booleanAdapter.toJson(writer, value_.appCardVirtualAccess)
    writer.name("app.card.virtual.hid")
    booleanAdapter.toJson(writer, value_.appHidCardVirtualAccess)
    writer.name("app.card.virtual.salto")
    booleanAdapter.toJson(writer, value_.appSaltoCardVirtualAccess)
    writer.name("app.card.virtual.biostar")
    booleanAdapter.toJson(writer, value_.appBiostarCardVirtualAccess)
    writer.name("app.guestbook.trusted")
    booleanAdapter.toJson(writer, value_.appGuestbookTrusted)
    writer.name("app.card.virtual.show")
    booleanAdapter.toJson(writer, value_.appCardVirtualShow)
    writer.name("app.elevators.enable")
    booleanAdapter.toJson(writer, value_.appElevatorsEnable)
    // appParkingAccessEnable is written under "app.parking.access", matching case 15 in fromJson.
    writer.name("app.parking.access")
    booleanAdapter.toJson(writer, value_.appParkingAccessEnable)
    writer.endObject()
  }
}
