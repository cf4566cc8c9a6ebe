/*
 * Holds an Order and turns the order's status into a localized label when the order is set. The
 * Context kept at construction supplies the string resources, so it must be non-null before
 * setOrder runs.
 */
package com.lannonex.app.address;

import android.content.Context;

import com.lannonex.app.R;

import app.model2.Order;

public class OrderStatusViewModel extends ViewModelBase {
    private Order order;
    private Context context;
    private String statusText;

    public Order getOrder() {
        return order;
    }

    public String getStatusText() {
        return statusText;
    }

    public OrderStatusViewModel(Context context) {
        this.context = context;
    }

    public OrderStatusViewModel setOrder(Order order) {
        this.order = order;
        // A null order or a null status throws here; a status with no case below leaves statusText
        // as it was.
        switch (order.getOrderStatus()) {
            case NEW:
                statusText = context.getString(R.string.new_order);
                break;
            case PAID:
                statusText = context.getString(R.string.paid_order);
                break;
            case SENT:
                statusText = context.getString(R.string.sent_order);
                break;
            case REFUND:
                statusText = context.getString(R.string.refund_order);
                break;
            case CANCELED:
                statusText = context.getString(R.string.cancel_order);
                break;
            case CONFIRMED:
                statusText = context.getString(R.string.confirmed_order);
                break;
            case PROCESSING:
                statusText = context.getString(R.string.processing_order);
                break;
            case PENDING_ONLINE_PAYMENT:
                statusText = context.getString(R.string.pending_payment_order);
                break;
        }
        // One id covers both the order and its label, and it fires only after statusText is
        // updated, so a listener reads the new text.
        notifyPropertyChanged(105);
        return this;
    }

}
