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

public final class OrderBillItem extends com.xwray.groupie.kotlinandroidextensions.Item
{

    /**
     * The order whose figures fill the bill; it is set once at construction and read on every
     * bind.
     */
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
        TextView tvItemTotal = itemView.findViewById(ResourceIds.tvItemTotal);
        // The item total is always shown, even when it is zero, unlike the optional lines below.
        tvItemTotal.setText(CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(order.getItemTotal())));
        // Sum of all restaurant charges, null when the order has no charge list
        Iterable<RestaurantChargeDto> restaurantCharges = order.getRestaurantCharges();
        Double totalRestaurantCharges = null;
        if (restaurantCharges != null)
        {
            double sum = 0.0d;
            for (RestaurantChargeDto charge : restaurantCharges)
            {
                sum += NumberExtensionsKt.toDoubleOrZero(charge.getAmount());
            }
            totalRestaurantCharges = sum;
        }
        double totalCharges = NumberExtensionsKt.toDoubleOrZero(totalRestaurantCharges);
        if (totalCharges == 0.0d)
        {
            // Label and value are hidden or shown together in every branch, so a label never
            // appears without its amount.
            TextView tvLabelRestaurantCharges = itemView.findViewById(ResourceIds.tvLabelRestaurantCharges);
            ViewExtensionsKt.makeGone(tvLabelRestaurantCharges);
            TextView tvRestaurantCharges = itemView.findViewById(ResourceIds.tvRestaurantCharges);
            ViewExtensionsKt.makeGone(tvRestaurantCharges);
        }
        else
        {
            TextView tvLabelRestaurantCharges = itemView.findViewById(ResourceIds.tvLabelRestaurantCharges);
            ViewExtensionsKt.makeVisible(tvLabelRestaurantCharges);
            TextView tvRestaurantCharges = itemView.findViewById(ResourceIds.tvRestaurantCharges);
            ViewExtensionsKt.makeVisible(tvRestaurantCharges);
            tvRestaurantCharges.setText(CurrencyFormatter.INSTANCE.format(totalCharges));
        }
        // The offer value takes the same exact zero test; a non-zero value of either sign takes
        // the visible branch.
        double offerDiscount = NumberExtensionsKt.toDoubleOrZero(order.getOffer());
        if (offerDiscount == 0.0d)
        {
            TextView tvLabelOfferDiscount = itemView.findViewById(ResourceIds.tvLabelOfferDiscount);
            ViewExtensionsKt.makeGone(tvLabelOfferDiscount);
            TextView tvOfferDiscount = itemView.findViewById(ResourceIds.tvOfferDiscount);
            ViewExtensionsKt.makeGone(tvOfferDiscount);
        }
        else
        {
            TextView tvLabelOfferDiscount = itemView.findViewById(ResourceIds.tvLabelOfferDiscount);
            ViewExtensionsKt.makeVisible(tvLabelOfferDiscount);
            TextView tvOfferDiscount = itemView.findViewById(ResourceIds.tvOfferDiscount);
            ViewExtensionsKt.makeVisible(tvOfferDiscount);

            String discountText = CurrencyFormatter.INSTANCE.format(offerDiscount);
            tvOfferDiscount.setText(itemView.getContext().getString(R.string.price_deduction_with_value, discountText));
        }

        AppliedCouponDto appliedCoupon = order.getAppliedCoupon();
        double couponDeduction = NumberExtensionsKt.toDoubleOrZero(appliedCoupon == null ? null : appliedCoupon.getDeduction());
        if (couponDeduction == 0.0d)
        {
            TextView tvLabelCoupon = itemView.findViewById(ResourceIds.tvLabelCoupon);
            ViewExtensionsKt.makeGone(tvLabelCoupon);
            TextView tvCouponDeduction = itemView.findViewById(ResourceIds.tvCouponDeduction);
            ViewExtensionsKt.makeGone(tvCouponDeduction);
        }
        else
        {
            TextView tvLabelCoupon = itemView.findViewById(ResourceIds.tvLabelCoupon);
            ViewExtensionsKt.makeVisible(tvLabelCoupon);
            TextView tvCouponDeduction = itemView.findViewById(ResourceIds.tvCouponDeduction);
            ViewExtensionsKt.makeVisible(tvCouponDeduction);
            String discountText = CurrencyFormatter.INSTANCE.format(couponDeduction);
            tvCouponDeduction.setText(itemView.getContext().getString(R.string.price_deduction_with_value, discountText));
        }

        // Delivery charges appear as a plain amount, not through the deduction string.
        double deliveryCharges = NumberExtensionsKt.toDoubleOrZero(order.getDeliveryCharge());
        if (deliveryCharges == 0.0d)
        {
            TextView tvLabelDeliveryCharges = itemView.findViewById(ResourceIds.tvLabelDeliveryCharges);
            ViewExtensionsKt.makeGone(tvLabelDeliveryCharges);
            TextView tvDeliveryCharges = itemView.findViewById(ResourceIds.tvDeliveryCharges);
            ViewExtensionsKt.makeGone(tvDeliveryCharges);
        } else
        {
            TextView tvLabelDeliveryCharges = itemView.findViewById(ResourceIds.tvLabelDeliveryCharges);
            ViewExtensionsKt.makeVisible(tvLabelDeliveryCharges);
            TextView tvDeliveryCharges = itemView.findViewById(ResourceIds.tvDeliveryCharges);
            ViewExtensionsKt.makeVisible(tvDeliveryCharges);
            tvDeliveryCharges.setText(CurrencyFormatter.INSTANCE.format(deliveryCharges));
        }

        // The wallet amount used is shown as a deduction, with the same string resource as the
        // offer and coupon lines.
        double walletAmount = NumberExtensionsKt.toDoubleOrZero(order.getWalletUsedAmount());
        if (walletAmount == 0.0d)
        {
            TextView tvLabelWallet = itemView.findViewById(ResourceIds.tvLabelWallet);
            ViewExtensionsKt.makeGone(tvLabelWallet);
            TextView tvWalletAmount = itemView.findViewById(ResourceIds.tvWalletAmount);
            ViewExtensionsKt.makeGone(tvWalletAmount);
        }
        else
        {
            TextView tvLabelWallet = itemView.findViewById(ResourceIds.tvLabelWallet);
            ViewExtensionsKt.makeVisible(tvLabelWallet);
            TextView tvWalletAmount = itemView.findViewById(ResourceIds.tvWalletAmount);
            ViewExtensionsKt.makeVisible(tvWalletAmount);
            String deductionText = CurrencyFormatter.INSTANCE.format(walletAmount);
            tvWalletAmount.setText(itemView.getContext().getString(R.string.price_deduction_with_value, deductionText));
        }

        // The total price is formatted as the order gives it. It is not recomputed from the lines
        // above, so those lines need not add up to it.
        TextView tvTotalAmount = itemView.findViewById(ResourceIds.tvTotalAmount);
        tvTotalAmount.setText(CurrencyFormatter.INSTANCE.format(NumberExtensionsKt.toDoubleOrZero(order.getTotalPrice())));
    }
}
