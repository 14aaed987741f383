/*
 * Handles clicks on the drop-off row's call button by dialing the order's customer through
 * dialInternationalPhone with the row view's Context.
 */
package com.galvedex.fooddriver.orders.items;

import android.content.Context;
import android.view.View;

import com.galvedex.data.models.response.CustomerDto;

import app.context.ContextUtilsKt;

final class OrderCallListener implements View.OnClickListener {
    final View itemView;
    final OrderDropOffItem item;

    OrderCallListener(View view, OrderDropOffItem orderDropOffItem) {
        this.itemView = view;
        this.item = orderDropOffItem;
    }

    @Override
    public final void onClick(View it) {
        Context context = this.itemView.getContext();
        // The customer is read from the item at click time, not captured at bind. A missing
        // customer passes null for both the country code and the phone number.
        CustomerDto customer = OrderDropOffItem.getOrder(this.item).getCustomer();
        String countryCode = customer != null ? customer.getCountryCode() : null;
        ContextUtilsKt.dialInternationalPhone(context, countryCode,
                customer != null ? customer.getPhoneNumber() : null);
    }
}
