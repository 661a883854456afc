/*
 * Hosts ChatLetterFragment in a bare activity and checks the list it loads from the letters path.
 * Two seeded letters give two rows, and the request asks for 15 per page. An unread count of 150
 * shows as 99, and a count of zero hides the badge. Posting a ChatLetterBus on RxBus reloads the
 * list, which then includes a third stored letter.
 */
package com.norvoria.motherandbaby.module.personal.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calvatra.framlib.util.bus.RxBus;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.personal.ChatLetterBus;
import com.norvoria.motherandbaby.testing.MainLooper;
import com.norvoria.motherandbaby.testing.StandInServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChatLetterFragmentTest {
    private static final String LETTERS = "tp5/public/index.php/api/v1/moment/message";

    @Rule
    public StandInServerRule rule = new StandInServerRule();

    @Test
    public void lettersAreListedWithTheirUnreadCountsAndANewOneReloadsTheList() {
        rule.signIn();
        // An unread count of 150 exceeds what the badge shows; the row must read 99.
        rule.server.store(LETTERS, letter("小红", "宝宝几个月了？", 150));
        rule.server.store(LETTERS, letter("小明", "谢谢分享", 0));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so the list view can be looked up right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ChatLetterFragment()).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_message_list);
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The first load asks for pages of 15.
        assertEquals("15", rule.lastReceived(LETTERS).get("per_page"));

        // A RecyclerView creates no child rows until measured and laid out, so this gives it a
        // 720×1280 frame before getChildAt is used.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        View first = list.getChildAt(0);
        assertEquals("小红", text(first, R.id.tv_user_nickname));
        assertEquals("宝宝几个月了？", text(first, R.id.tv_user_chat_context));
        assertEquals("99", text(first, R.id.tv_unread_count));
        // Zero unread hides the badge, and the last row hides its divider line.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_unread_count).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.view_messager_chat_line).getVisibility());

        rule.server.store(LETTERS, letter("小李", "你好", 1));
        // The letter is stored first so the reload triggered by the sticky bus event fetches three
        // letters.
        RxBus.getInstance().postSticky(new ChatLetterBus(1));
        MainLooper.idleUntil(() -> list.getAdapter().getItemCount() == 3);
    }

    /**
     * Builds one letter record, with the unread count as a string.
     */
    private static Map<String, String> letter(String name, String content, int unread) {
        Map<String, String> letter = new HashMap<>();
        letter.put("nick_name", name);
        letter.put("content", content);
        letter.put("unread_count", String.valueOf(unread));
        return letter;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
