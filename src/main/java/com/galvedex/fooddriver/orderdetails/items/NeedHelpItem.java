/*
 * Groupie row holding one help button that forwards each tap to the HelpListener given at
 * construction. The item keeps no other state and does no work of its own on click.
 */
package com.galvedex.fooddriver.orderdetails.items;

import android.view.View;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.fooddriver.ResourceIds;

public final class NeedHelpItem extends com.xwray.groupie.kotlinandroidextensions.Item
{

    private final HelpListener callback;

    public NeedHelpItem(HelpListener callback)
    {
        this.callback = callback;
    }

    @Override
    public int getLayout()
    {
        return R.layout.item_order_details_need_help;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position)
    {
        View itemView = viewHolder.itemView;

        MaterialButton help = itemView.findViewById(ResourceIds.btnHelp);
        // A new listener is set on every bind and replaces whatever a recycled button held, so
        // taps reach this item's callback.
        help.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view)
            {
                callback.onHelpClick();
            }

        });
    }

    public interface HelpListener
    {

        void onHelpClick();

    }
}
