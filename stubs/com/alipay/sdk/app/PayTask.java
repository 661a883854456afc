// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Payment is
// a billing service that can't be had here: every payment answers unpaid (result status 6001,
// cancelled by the user) and nothing is charged.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Pays the signed order string; answers with resultStatus and result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        return result;
    }
}
