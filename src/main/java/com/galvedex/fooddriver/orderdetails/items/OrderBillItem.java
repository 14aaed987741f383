package com.galvedex.fooddriver.orderdetails.items;

import android.view.View;
import android.widget.TextView;

import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.AppliedCouponDto;
import com.galvedex.data.models.response.OrderDto;
import com.galvedex.data.models.response.RestaurantChargeDto;
import com.galvedex.fooddriver.ResourceIds;

import app.context.NumberExtensionsKt;
import app.context.ViewExtensionsKt;
import app.ui.common.util.CurrencyFormatter;

/**
 * Binds one order's bill breakdown: item total, optional charge and deduction rows, and the order
 * total.
 */
public final class OrderBillItem extends com.xwray.groupie.kotlinandroidextensions.Item
{

    private final OrderDto order;

    public OrderBillItem(OrderDto order)
    {
        this.order = order;
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_order_details_bill;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position)
    {
        View itemView = viewHolder.itemView;
        TextView view = (TextView) itemView.findViewById(ResourceIds.tvItemTotal);
        // The item total is always shown, even when it is zero or missing.
        view.setText(CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(order.getItemTotal())));
        // Sum of all restaurant charges, null when the order has no charge list
        Iterable restaurantCharges = order.getRestaurantCharges();
        Double totalRestaurantCharges = null;
        if (restaurantCharges != null)
        {
            double sum = 0.0d;
            for (Object charge : restaurantCharges)
            {
                // Each missing amount counts as zero, so charges of 2.50 and null sum to 2.50.
                sum += NumberExtensionsKt.toDoubleOrZero(((RestaurantChargeDto) charge).getAmount());
            }
            totalRestaurantCharges = sum;
        }
        double totalCharges = NumberExtensionsKt.toDoubleOrZero(totalRestaurantCharges);
        // This is an exact comparison. An empty list, or charges that cancel to 0.0, hide both the
        // label and the value, and any other total, even a negative one, shows them. Each optional
        // row below follows the same rule, and both branches set visibility so the outcome never
        // depends on the view's earlier state.
        if (totalCharges == 0.0d)
        {
            TextView view2 = (TextView) itemView.findViewById(ResourceIds.tvLabelRestaurantCharges);
            ViewExtensionsKt.makeGone(view2);
            TextView view3 = (TextView) itemView.findViewById(ResourceIds.tvRestaurantCharges);
            ViewExtensionsKt.makeGone(view3);
        }
        else
        {
            TextView view4 = (TextView) itemView.findViewById(ResourceIds.tvLabelRestaurantCharges);
            ViewExtensionsKt.makeVisible(view4);
            TextView view5 = (TextView) itemView.findViewById(ResourceIds.tvRestaurantCharges);
            ViewExtensionsKt.makeVisible(view5);
            TextView view6 = (TextView) itemView.findViewById(ResourceIds.tvRestaurantCharges);
            view6.setText(CurrencyFormatter.INSTANCE.format(totalCharges));
        }
        // Offer, coupon and wallet amounts are shown as deductions through
        // price_deduction_with_value, while charges are shown as plain amounts.
        double offerDiscount = NumberExtensionsKt.toDoubleOrZero(order.getOffer());
        if (offerDiscount == 0.0d)
        {
            TextView view7 = (TextView) itemView.findViewById(ResourceIds.tvLabelOfferDiscount);
            ViewExtensionsKt.makeGone(view7);
            TextView view8 = (TextView) itemView.findViewById(ResourceIds.tvOfferDiscount);
            ViewExtensionsKt.makeGone(view8);
        }
        else
        {
            TextView view9 = (TextView) itemView.findViewById(ResourceIds.tvLabelOfferDiscount);
            ViewExtensionsKt.makeVisible(view9);
            TextView view10 = (TextView) itemView.findViewById(ResourceIds.tvOfferDiscount);
            ViewExtensionsKt.makeVisible(view10);

            String discountText = CurrencyFormatter.INSTANCE.format(offerDiscount);
            TextView view11 = (TextView) itemView.findViewById(ResourceIds.tvOfferDiscount);
            view11.setText(itemView.getContext().getString(R.string.price_deduction_with_value, discountText));
        }

        AppliedCouponDto appliedCoupon = order.getAppliedCoupon();
        double couponDeduction = NumberExtensionsKt.toDoubleOrZero(appliedCoupon == null ? null : appliedCoupon.getDeduction());
        if (couponDeduction == 0.0d)
        {
            TextView view12 = (TextView) itemView.findViewById(ResourceIds.tvLabelCoupon);
            ViewExtensionsKt.makeGone(view12);
            TextView view13 = (TextView) itemView.findViewById(ResourceIds.tvCouponDeduction);
            ViewExtensionsKt.makeGone(view13);
        }
        else
        {
            TextView view14 = (TextView) itemView.findViewById(ResourceIds.tvLabelCoupon);
            ViewExtensionsKt.makeVisible(view14);
            TextView view15 = (TextView) itemView.findViewById(ResourceIds.tvCouponDeduction);
            ViewExtensionsKt.makeVisible(view15);
            String discountText = CurrencyFormatter.INSTANCE.format(couponDeduction);
            TextView view16 = (TextView) itemView.findViewById(ResourceIds.tvCouponDeduction);
            view16.setText(itemView.getContext().getString(R.string.price_deduction_with_value, discountText));
        }

        double deliveryCharges = NumberExtensionsKt.toDoubleOrZero(order.getDeliveryCharge());
        if (deliveryCharges == 0.0d)
        {
            TextView view17 = (TextView) itemView.findViewById(ResourceIds.tvLabelDeliveryCharges);
            ViewExtensionsKt.makeGone(view17);
            TextView view18 = (TextView) itemView.findViewById(ResourceIds.tvDeliveryCharges);
            ViewExtensionsKt.makeGone(view18);
        } else
        {
            TextView view19 = (TextView) itemView.findViewById(ResourceIds.tvLabelDeliveryCharges);
            ViewExtensionsKt.makeVisible(view19);
            TextView view20 = (TextView) itemView.findViewById(ResourceIds.tvDeliveryCharges);
            ViewExtensionsKt.makeVisible(view20);
            TextView view21 = (TextView) itemView.findViewById(ResourceIds.tvDeliveryCharges);
            view21.setText(CurrencyFormatter.INSTANCE.format(deliveryCharges));
        }

        double walletAmount = NumberExtensionsKt.toDoubleOrZero(order.getWalletUsedAmount());
        if (walletAmount == 0.0d)
        {
            TextView view22 = (TextView) itemView.findViewById(ResourceIds.tvLabelWallet);
            ViewExtensionsKt.makeGone(view22);
            TextView view23 = (TextView) itemView.findViewById(ResourceIds.tvWalletAmount);
            ViewExtensionsKt.makeGone(view23);
        }
        else
        {
            TextView view24 = (TextView) itemView.findViewById(ResourceIds.tvLabelWallet);
            ViewExtensionsKt.makeVisible(view24);
            TextView view25 = (TextView) itemView.findViewById(ResourceIds.tvWalletAmount);
            ViewExtensionsKt.makeVisible(view25);
            String deductionText = CurrencyFormatter.INSTANCE.format(walletAmount);
            TextView view26 = (TextView) itemView.findViewById(ResourceIds.tvWalletAmount);
            view26.setText(itemView.getContext().getString(R.string.price_deduction_with_value, deductionText));
        }

        // The total is the order's own total price and is not recomputed from the rows above, so
        // it stays as sent even if the rows do not add up to it.
        TextView view27 = (TextView) itemView.findViewById(ResourceIds.tvTotalAmount);
        view27.setText(CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(order.getTotalPrice())));
    }
}
