/*
 * Display helpers for orders. They style a status label, format ratings and delivery addresses,
 * map payment-type codes to labels, classify statuses as active, and open the app's store listing.
 * Status and payment codes are Integers compared against fixed values, and a null code takes the
 * same path as an unrecognised one in every method.
 */
package com.galvedex.fooddriver.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.DeliveryAddressDto;

import app.context.ContextUtilsKt;
import app.context.ViewExtensionsKt;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

public final class OrderHelper {

    public static final OrderHelper instance = new OrderHelper();

    private OrderHelper() {
    }

    /**
     * Code 1 is preparing, 2 is ready, 3 is on the way only when isOrderOnTheWay is true, and 4 is
     * delivered. Any other value, null, or 3 without the flag hides the view. The view is made
     * visible first so one hidden by an earlier call shows again.
     */
    public final void applyStatusStyle(TextView textView, Integer status, boolean isOrderOnTheWay) {
        Context context = textView.getContext();

        ViewExtensionsKt.makeVisible(textView);
        if (status == null || status != 1) {
            if (status == null || status != 2) {
                if (status == null || status != 3) {
                    if (status == null || status != 4) {
                        ViewExtensionsKt.makeGone(textView);
                    } else {
                        textView.setText(R.string.orders_ready_label_delivered);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.orderDeliveredText));
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.orderDeliveredBackground));
                    }
                } else if (isOrderOnTheWay) {
                    textView.setText(R.string.orders_ready_label_on_the_way);
                    textView.setTextColor(ContextCompat.getColor(context, R.color.orderReadyText));
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.orderReadyBackground));
                } else {
                    ViewExtensionsKt.makeGone(textView);
                }
            } else {
                textView.setText(R.string.orders_ready_label_ready);
                textView.setTextColor(ContextCompat.getColor(context, R.color.orderReadyText));
                textView.setBackgroundColor(ContextCompat.getColor(context, R.color.orderReadyBackground));
            }
        } else {
            textView.setText(R.string.orders_ready_label_preparing);
            textView.setTextColor(ContextCompat.getColor(context, R.color.orderPreparingText));
            textView.setBackgroundColor(ContextCompat.getColor(context, R.color.orderPreparingBackground));
        }
    }

    public final String formatRating(Float rating) {
        String ratingText;
        // Null and exactly zero both render as a padded dash. Other values get one decimal in US
        // format, so 4.67 gives 4.7 with a dot whatever the device locale.
        if (rating == null || rating == 0.0f) {
            ratingText = "  -  ";
        } else {
            ratingText = String.format(Locale.US, "%.1f", rating);
        }
        return ratingText;
    }

    public final String formatAddress(DeliveryAddressDto address) {
        if (address == null) {
            return "";
        }
        // Parts are ordered flat, house, building, then street address, and null or blank parts
        // are dropped. Flat 3A, no house number, building Tower B and address Main Road give "3A,
        // Tower B, Main Road". If every part is blank, the result is an empty string.
        String[] parts = {address.getFlatNumber(), address.getHouseNumber(), address.getBuildingName(), address.getAddress()};
        Collection<String> nonBlankParts = new ArrayList<>();
        for (String part : parts) {
            if (part != null && !StringsKt.isBlank(part)) {
                nonBlankParts.add(part);
            }
        }
        return TextUtils.join(", ", nonBlankParts);
    }

    /**
     * Code 0 maps to the cash label, 1 to R.string.order_delivery_label_kiple_pay and 2 to the
     * wallet label. Anything else, including null, returns an empty string.
     */
    public final String getPaymentLabel(Context context, Integer paymentType) {
        if (paymentType != null && paymentType == 0) {
            String label = context.getString(R.string.order_delivery_label_cash);
            return label;
        } else if (paymentType != null && paymentType == 1) {
            String label = context.getString(R.string.order_delivery_label_kiple_pay);
            return label;
        } else if (paymentType == null || paymentType != 2) {
            return "";
        } else {
            String label = context.getString(R.string.order_delivery_label_wallet);
            return label;
        }
    }

    public final boolean isCashPayment(Integer paymentType) {
        return paymentType != null && paymentType == 0;
    }

    public final boolean isOrderActive(Integer status) {
        // Statuses 0, 1 and 2 count as active; every other value, including null, does not.
        return (status != null && status == 0) || (status != null && status == 1) || (status != null && status == 2);
    }

    public final void openStoreListing(Context context) {
        ContextUtilsKt.openUrl(context, "https://play.google.com/store/apps/details?id=com.example.courierapp");
    }
}
