/*
 * Checks that routePush turns a push payload into the intent for the screen its template_id names.
 * The intent is read back from the Robolectric shadow of a plain host activity. The data field is
 * itself a JSON string, hence the double escaping. Template 12 opens message details of type 1
 * with the notice id. Template 5 opens the consultation chat with a ProblemBean holding the order
 * id, plus channel 1. An unrecognised template with no data opens the messages list.
 */
package com.norvoria.motherandbaby.messages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.entity.consulta.ProblemBean;
import com.norvoria.motherandbaby.module.consulta.activity.ConsultChatActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesActivity;
import com.norvoria.motherandbaby.module.messages.activity.MessagesDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PushRouterTest {

    /**
     * JUnit makes a new test instance per test, so each test gets its own host activity and its
     * own queue of started intents.
     */
    private final Activity main = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Routes one push and takes the next intent from the host's queue of started activities, so
     * each call reads back what that push started.
     */
    private Intent route(String push) {
        PushRouter.routePush(main, push);
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void aPushOpensTheScreenItsTemplateNames() {
        Intent bulletin = route("{\"template_id\":12,\"data\":\"{\\\"notice_id\\\":31}\"}");
        assertEquals(MessagesDetailsActivity.class.getName(), bulletin.getComponent().getClassName());
        assertEquals(1, bulletin.getIntExtra("INP_DETAILS_TYPE", 0));
        assertEquals(31L, bulletin.getLongExtra("INP_DETAILS_ID", 0));

        Intent chat = route("{\"template_id\":5,\"data\":\"{\\\"order_id\\\":\\\"A9\\\"}\"}");
        assertEquals(ConsultChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("A9", ((ProblemBean) chat.getParcelableExtra("PROBLEM_BEAN")).getOrder_id());
        assertEquals(1, chat.getIntExtra("FACTORY_CHANNEL", 0));

        // Template 99 carries no data at all and still lands on the messages list.
        assertEquals(MessagesActivity.class.getName(), route("{\"template_id\":99}").getComponent().getClassName());
    }
}
