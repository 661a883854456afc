/*
 * Checks that the about screen loads the product_description document from the server into its
 * WebView, and that the order image opens the category screen.
 */
package com.norvoria.motherandbaby.module.tools.xhxn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.AboutXhXnActivity;
import com.norvoria.motherandbaby.module.tools.xhxn.activity.XhXnCategoryActivity;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AboutXhXnTest {

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void aboutShowsTheProductDescriptionAndLeadsToOrdering() {
        // The response is stored under the document path; the request must name document_code
        // product_description.
        rule.server.store("member/system/v1/system/document", Map.of("document_code", "product_description", "content", "成长营介绍"));
        AboutXhXnActivity activity = Robolectric.buildActivity(AboutXhXnActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.web_about_xhxn);
        // Waits until the WebView has been given HTML through loadDataWithBaseURL, which the
        // shadow records.
        MainLooper.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("成长营介绍"));
        assertEquals("product_description", rule.lastReceived("member/system/v1/system/document").get("document_code"));
        // Uses the tap helper from XhXnComplaintTest, as MyXhXnTest does.
        XhXnComplaintTest.tap(activity.findViewById(R.id.img_online_order));
        assertEquals(XhXnCategoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
