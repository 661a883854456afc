package com.norvoria.motherandbaby.contract;

import b.a.g_2;
import com.calvatra.framlib.basemvp.basebean.BaseResponseBean;
import com.norvoria.motherandbaby.entity.personal.Transactions;

import java.util.List;
import java.util.Map;

/**
 * Fetches the Transactions list. Parameters go in the map.
 */
public interface TransactionsApi {
    g_2<BaseResponseBean<List<Transactions>>> fetchTransactions(
            Map<String, Object> map
    );
}
