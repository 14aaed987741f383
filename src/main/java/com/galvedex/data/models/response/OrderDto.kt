/*
 * Holds one order as Gson reads it from JSON, with every field nullable, and passes it between
 * Android components as a Parcelable. writeToParcel and the private Parcel constructor are a
 * matched pair. The writer emits the fields in declaration order, and the constructor reads them
 * back in that same order, so adding, removing or reordering a field must change both together.
 * Most values are preceded by an int flag, 1 when present and 0 when null. The string and the two
 * timestamps rely on the Parcel's own null handling instead.
 */
package com.galvedex.data.models.response

import android.os.Parcel
import android.os.Parcelable

import com.galvedex.data.models.response.orderdetails.MenuItemDto

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime as DateTime

/**
 * Several properties differ from their JSON keys, such as finalCost mapping to collectAmount and
 * driverEarnings to earningTypes. Renaming a property keeps parsing intact, but editing a
 * SerializedName value changes which JSON field fills it.
 */
data class OrderDto(
  @SerializedName("itemTotal") val itemTotal: Double? = null,
  @SerializedName("offer") val offer: Double? = null,
  @SerializedName("appliedCoupon") val appliedCoupon: AppliedCouponDto? = null,
  @SerializedName("totalPrice") val totalPrice: Double? = null,
  @SerializedName("deliveryCharge") val deliveryCharge: Double? = null,
  @SerializedName("walletUsedAmount") val walletUsedAmount: Double? = null,
  @SerializedName("riderSuggestion") val riderSuggestion: String? = null,
  @SerializedName("restaurantCharges") val restaurantCharges: List<RestaurantChargeDto>? = null,
  @SerializedName("orderId") val orderId: Long? = null,
  @SerializedName("customer") val customer: CustomerDto? = null,
  @SerializedName("address") val deliveryAddress: DeliveryAddressDto? = null,
  @SerializedName("finalCost") val collectAmount: Double? = null,
  @SerializedName("isPaid") val isPaid: Int? = null,
  @SerializedName("paymentType") val paymentMode: Int? = null,
  @SerializedName("isCurrentOrder") var isCurrentOrder: Int? = null,
  @SerializedName("deliveredAt") var deliveredAtDateTime: DateTime? = null,
  @SerializedName("acceptedAt") var acceptedAt: DateTime? = null,
  @SerializedName("items") var items: List<MenuItemDto>? = null,
  @SerializedName("shopToClientDistance") var distanceAndDuration: DistanceAndDurationDto? = null,
  @SerializedName("driverEarnings") var earningTypes: List<EarningTypeDto>? = null,
  @SerializedName("status") var status: Int? = null,
  @SerializedName("isCustomerNotified") var isCustomerNotified: Int? = null
) : Parcelable {
  // Lists are written as a presence flag, the size, then each element without a per-element flag
  private constructor(parcel: Parcel) : this(
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    if (parcel.readInt() != 0) AppliedCouponDto.CREATOR.createFromParcel(parcel) else null,
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    parcel.readString(),
    if (parcel.readInt() != 0) List(parcel.readInt()) { RestaurantChargeDto.CREATOR.createFromParcel(parcel) } else null,
    if (parcel.readInt() != 0) parcel.readLong() else null,
    if (parcel.readInt() != 0) CustomerDto.CREATOR.createFromParcel(parcel) else null,
    if (parcel.readInt() != 0) DeliveryAddressDto.CREATOR.createFromParcel(parcel) else null,
    if (parcel.readInt() != 0) parcel.readDouble() else null,
    if (parcel.readInt() != 0) parcel.readInt() else null,
    if (parcel.readInt() != 0) parcel.readInt() else null,
    if (parcel.readInt() != 0) parcel.readInt() else null,
    parcel.readSerializable() as DateTime?,
    parcel.readSerializable() as DateTime?,
    if (parcel.readInt() != 0) List(parcel.readInt()) { MenuItemDto.CREATOR.createFromParcel(parcel) } else null,
    if (parcel.readInt() != 0) DistanceAndDurationDto.CREATOR.createFromParcel(parcel) else null,
    if (parcel.readInt() != 0) List(parcel.readInt()) { EarningTypeDto.CREATOR.createFromParcel(parcel) } else null,
    if (parcel.readInt() != 0) parcel.readInt() else null,
    if (parcel.readInt() != 0) parcel.readInt() else null
  )

  // Each field writes exactly one flag before its value. The elvis fallback fires only on null,
  // because every let block ends in a call that returns Unit, which is non-null.
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    itemTotal?.let {
      parcel.writeInt(1)
      parcel.writeDouble(it)
    } ?: parcel.writeInt(0)
    offer?.let {
      parcel.writeInt(1)
      parcel.writeDouble(it)
    } ?: parcel.writeInt(0)
    appliedCoupon?.let {
      parcel.writeInt(1)
      // Nested objects pass flags 0 and are read back through their own CREATOR, so their layout
      // is defined by their own writeToParcel.
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    totalPrice?.let {
      parcel.writeInt(1)
      parcel.writeDouble(it)
    } ?: parcel.writeInt(0)
    deliveryCharge?.let {
      parcel.writeInt(1)
      parcel.writeDouble(it)
    } ?: parcel.writeInt(0)
    walletUsedAmount?.let {
      parcel.writeInt(1)
      parcel.writeDouble(it)
    } ?: parcel.writeInt(0)
    // There is no flag here because writeString accepts null itself and readString in the
    // constructor returns that null.
    parcel.writeString(riderSuggestion)
    // A list of two charges writes 1, 2, then both encoded charges. An empty list writes 1, 0 and
    // is rebuilt as an empty list, not as null.
    restaurantCharges?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { element ->
        element.writeToParcel(parcel, 0)
      }
    } ?: parcel.writeInt(0)
    orderId?.let {
      parcel.writeInt(1)
      parcel.writeLong(it)
    } ?: parcel.writeInt(0)
    customer?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    deliveryAddress?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    collectAmount?.let {
      parcel.writeInt(1)
      parcel.writeDouble(it)
    } ?: parcel.writeInt(0)
    isPaid?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    paymentMode?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    isCurrentOrder?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    // Both timestamps use Java serialization of ZonedDateTime. The constructor casts the result
    // back, and a null timestamp comes back as null.
    parcel.writeSerializable(deliveredAtDateTime)
    parcel.writeSerializable(acceptedAt)
    items?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { element ->
        element.writeToParcel(parcel, 0)
      }
    } ?: parcel.writeInt(0)
    distanceAndDuration?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, 0)
    } ?: parcel.writeInt(0)
    earningTypes?.let {
      parcel.writeInt(1)
      parcel.writeInt(it.size)
      it.forEach { element ->
        element.writeToParcel(parcel, 0)
      }
    } ?: parcel.writeInt(0)
    // These last two fields are written last and read last. A field appended to the class must
    // also be written here and read at the end of the constructor.
    status?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    isCustomerNotified?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
  }

  // Returns 0 to declare that the parcel holds no special objects such as file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // Naming the companion CREATOR gives OrderDto a static CREATOR field, which the Parcelable
  // mechanism looks up to rebuild instances.
  companion object CREATOR : Parcelable.Creator<OrderDto> {
    override fun createFromParcel(parcel: Parcel): OrderDto {
      return OrderDto(parcel)
    }

    /**
     * Returns an array of the requested size filled with nulls, for the framework to populate when
     * reading arrays of orders.
     */
    override fun newArray(size: Int): Array<OrderDto?> {
      return arrayOfNulls(size)
    }
  }
}
