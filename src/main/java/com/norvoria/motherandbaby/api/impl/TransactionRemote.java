/*
 * Lists point transactions for TransactionsApi by forwarding the query map to
 * getPointTransactions.
 */
package com.norvoria.motherandbaby.api.impl;

import io.reactivex.Observable;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.TransactionsApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.Transactions;

import java.util.List;
import java.util.Map;

public class TransactionRemote implements TransactionsApi {
    /**
     * The Transactions list comes back wrapped in BaseResponseBean; no paging or filtering happens
     * here.
     */
    @Override
    public Observable<BaseResponseBean<List<Transactions>>> fetchTransactions(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().getPointTransactions(params);
    }
}
