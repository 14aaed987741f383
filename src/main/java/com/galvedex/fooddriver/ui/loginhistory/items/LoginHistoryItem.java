/*
 * Renders one login-history record as a list row: bind maps the numeric status to a localized
 * label, shows or hides the date line by the record's own flag, and always writes the time. The
 * record is fixed at construction, so rebinding the same item gives the same output.
 */
package com.galvedex.fooddriver.ui.loginhistory.items;

import android.view.View;
import android.widget.TextView;

import app.context.ViewExtensionsKt;

import com.core.utils.DateFormatters;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.response.LoginHistoryDto;
import com.galvedex.fooddriver.ResourceIds;

public final class LoginHistoryItem extends com.xwray.groupie.kotlinandroidextensions.Item {

    private final LoginHistoryDto loginHistory;

    public LoginHistoryItem(LoginHistoryDto loginHistory) {
        this.loginHistory = loginHistory;
    }

    @Override
    public int getLayout() {
        return R.layout.item_login_history;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;

        TextView tvStatus = (TextView) itemView.findViewById(ResourceIds.tvStatus);
        // The status is boxed and may be null; null or any code outside 0–3 leaves the label
        // empty, and setText still runs, so a recycled view's old label is cleared.
        Integer driverHistoryStatus = loginHistory.getDriverHistoryStatus();
        String status = "";
        if (driverHistoryStatus != null) {
            switch (driverHistoryStatus) {
                case 1:
                    status = itemView.getContext().getString(R.string.account_label_online);
                    break;
                case 0:
                    status = itemView.getContext().getString(R.string.account_label_offline);
                    break;
                case 2:
                    status = itemView.getContext().getString(R.string.account_label_login);
                    break;
                case 3:
                    status = itemView.getContext().getString(R.string.account_label_logout);
                    break;
                default:
                    break;
            }
        }
        tvStatus.setText(status);

        TextView tvDate = (TextView) itemView.findViewById(ResourceIds.tvDate);
        // Both branches set visibility explicitly, because a recycled view may still carry the
        // visibility left by another record.
        if (loginHistory.getShowDate()) {
            ViewExtensionsKt.makeVisible(tvDate);
            tvDate.setText(DateFormatters.INSTANCE.formatPastTripDateTime(loginHistory.getCreatedAtDateTime()));
        } else {
            ViewExtensionsKt.makeGone(tvDate);
        }

        TextView tvTime = (TextView) itemView.findViewById(ResourceIds.tvTime);
        // The time comes from the same creation timestamp as the date but is formatted on its own
        // and written on every bind, whatever the date flag says.
        tvTime.setText(DateFormatters.INSTANCE.formatScheduledTime(loginHistory.getCreatedAtDateTime()));
    }
}
