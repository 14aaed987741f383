/*
 * Click handler for the customer call button that PickupItem binds. On each click it reads the
 * customer from that item's order and passes the country code and phone number to
 * dialInternationalPhone, using the row's context.
 */
package com.galvedex.fooddriver.orderdetails.items;

import android.content.Context;
import android.view.View;

import com.galvedex.data.models.response.CustomerDto;

import app.context.ContextUtilsKt;

final class CallClickListener implements View.OnClickListener
{
    final View itemView;
    final PickupItem pickupItem;

    CallClickListener(View itemView, PickupItem pickupItem)
    {
        this.itemView = itemView;
        this.pickupItem = pickupItem;
    }

    @Override
    public final void onClick(View view)
    {
        Context context = itemView.getContext();
        // The customer is read when the button is tapped, not when the row is bound; a null
        // customer sends null for both parts of the number.
        CustomerDto customer = PickupItem.getOrder(pickupItem).getCustomer();
        String countryCode = customer == null ? null : customer.getCountryCode();
        ContextUtilsKt.dialInternationalPhone(context, countryCode, customer == null ? null : customer.getPhoneNumber());
    }
}
