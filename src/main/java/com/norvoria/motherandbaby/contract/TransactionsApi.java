/*
 * Declares one read that takes map parameters and returns an Observable of BaseResponseBean
 * wrapping a list of Transactions.
 */
package com.norvoria.motherandbaby.contract;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.Transactions;

import java.util.List;
import java.util.Map;

public interface TransactionsApi {
    Observable<BaseResponseBean<List<Transactions>>> fetchTransactions(
            Map<String, Object> map
    );
}
