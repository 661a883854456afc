/*
 * One view callback that receives the list of Transactions, the payload type of TransactionsApi.
 */
package com.norvoria.motherandbaby.contract;

import com.calvatra.framlib.basemvp.BaseView;
import com.norvoria.motherandbaby.entity.personal.Transactions;

import java.util.List;

public interface TransactionsView extends BaseView {
    void showTransactions(
            List<Transactions> list
    );
}
