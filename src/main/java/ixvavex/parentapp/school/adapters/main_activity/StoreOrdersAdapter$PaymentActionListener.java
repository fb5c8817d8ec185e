package ixvavex.parentapp.school.adapters.main_activity;

import unnamed.PaymentOrder;

/**
 * Receives an order together with the retryPayment flag passed for that payment action.
 */
public interface StoreOrdersAdapter$PaymentActionListener {
    void onPaymentAction(PaymentOrder order, boolean retryPayment);
}
