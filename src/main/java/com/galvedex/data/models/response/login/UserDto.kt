/*
 * Holds the user record that Gson builds from a login response, mapping each JSON key to a
 * property, some under other names: token becomes accessToken, isAvailable becomes isOnline and
 * averageRating becomes rating. Every property is nullable because a key absent from the JSON is
 * left null. The joinedAt field is a threetenbp ZonedDateTime, which Gson cannot parse without a
 * registered type adapter.
 */
package com.galvedex.data.models.response.login

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime as DateTime

/**
 * Only inboxCount, isOnline and isAutoAccept are var, so just these three can change after
 * parsing. The isAvailable and isAutoAccept flags arrive as Int rather than Boolean. Equality and
 * copy cover all thirty-one fields.
 */
data class UserDto(
        @SerializedName("id") val id: Long?,
        @SerializedName("token") val accessToken: String?,
        @SerializedName("email") val email: String?,
        @SerializedName("averageRating") val rating: Float?,
        @SerializedName("countryCode") val countryCode: String?,
        @SerializedName("phoneNumber") val phoneNumber: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("image") val image: ImageDto?,
        @SerializedName("joinedAt") val joinedAt: DateTime?,
        @SerializedName("vehicleNumber") val vehicleNumber: String?,
        @SerializedName("currencyCode") val currencyCode: String?,
        @SerializedName("distanceUnit") val distanceUnit: Int?,
        @SerializedName("totalOrders") val totalOrders: Long?,
        @SerializedName("driverAddress") val driverAddress: String?,
        @SerializedName("driverNric") val driverNric: String?,
        @SerializedName("drivingLicenseClass") val drivingLicenseClass: String?,
        @SerializedName("vehicleType") val vehicleType: String?,
        @SerializedName("vehicleBrand") val vehicleBrand: String?,
        @SerializedName("vehicleModel") val vehicleModel: String?,
        @SerializedName("vehicleYearMake") val vehicleYearMake: String?,
        @SerializedName("vehiclePlateNumber") val vehiclePlateNumber: String?,
        @SerializedName("insuranceCompany") val vehicleInsuranceCompany: String?,
        @SerializedName("bankName") val bankName: String?,
        @SerializedName("accountNumber") val bankAccountNumber: String?,

        @SerializedName("contactPerson") val contactPerson: String?,
        @SerializedName("contactNumber") val contactNumber: String?,
        @SerializedName("relationship") val contactRelationship: String?,

        @SerializedName("inboxCount") var inboxCount: Int?,
        @SerializedName("isAvailable") var isOnline: Int?,
        @SerializedName("isAutoAccept") var isAutoAccept: Int?,
        @SerializedName("locationUpdatesInterval") val locationUpdatesInterval: Long?
)
