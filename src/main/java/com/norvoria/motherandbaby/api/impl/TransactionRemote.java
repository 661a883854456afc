package com.norvoria.motherandbaby.api.impl;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.contract.TransactionsApi;
import com.norvoria.motherandbaby.network.MemberHttpClient;
import com.norvoria.motherandbaby.entity.personal.Transactions;

import java.util.List;
import java.util.Map;

public class TransactionRemote implements TransactionsApi {
    /**
     * Every query key must already be in params; this class adds or checks nothing.
     */
    @Override
    public g_2<BaseResponseBean<List<Transactions>>> fetchTransactions(Map<String, Object> params) {
        return MemberHttpClient.getInstance().getMemberApi().fetchTransactions(params);
    }
}
