/*
 * Stores two system documents under different document codes, opens the flagship clubs page and
 * waits until its WebView has been given data. The test then checks that the loaded HTML holds the
 * flagship document's content.
 */
package com.norvoria.motherandbaby.module.club.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlagsClubActivityTest {
    @Rule
    public StandInServerRule rule = new StandInServerRule();

    /** The flagship clubs page shows its own document, not another one. */
    @Test
    public void theFlagshipClubsDocumentIsShown() {
        rule.server.store("member/system/v1/system/document", Map.of("document_code", "operation_flagship_clubs", "content", "旗舰会所介绍"));
        // A second document under another code is stored so that a page showing content found by
        // any other code would fail the contains check.
        rule.server.store("member/system/v1/system/document", Map.of("document_code", "product_description", "content", "成长营介绍"));
        FlagsClubActivity activity = Robolectric.buildActivity(FlagsClubActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_flags_club);
        // Loading happens after the document request returns, so the test waits until Robolectric
        // has recorded a loadDataWithBaseURL call.
        MainLooper.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("旗舰会所介绍"));
    }
}
