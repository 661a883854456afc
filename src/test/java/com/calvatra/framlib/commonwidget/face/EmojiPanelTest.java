/*
 * Checks that EmojiPanel, attached to the inflated emoji pager layout, fills
 * EmojiManager.emojiResIds from an asset and reports taps. It also checks that EmojiParser turns
 * known bracketed codes in text into spans. The map fills on another thread, so the test polls it
 * while pumping the main looper before it touches the grid.
 */
package com.calvatra.framlib.commonwidget.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.calvatra.framlib.R;

import com.calvatra.framlib.baseapp.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class EmojiPanelTest {

    @Test
    public void panelLoadsTheEmojiListAndReportsTheTappedEmoji() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View root = LayoutInflater.from(activity).inflate(R.layout.layout_emoji_viewpager, null);
        activity.setContentView(root);
        StringBuilder picked = new StringBuilder();
        new EmojiPanel(activity, root, true, new EmojiPanel.EmojiSelectListener() {
            @Override
            public void onEmojiSelected(Drawable emojiDrawable, String emojiId) {
                picked.append(emojiId);
            }

            @Override
            public void remove() {
                picked.append("<del>");
            }
        });
        // the list is read from the asset on a worker thread and handed to the main thread
        for (int i = 0; i < 200 && EmojiManager.emojiResIds.isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A final pump runs whatever the main thread still has queued once the map is filled.
        ShadowLooper.idleMainLooper();
        assertEquals(R.drawable.emoji_01, (int) EmojiManager.emojiResIds.get("[微笑]"));

        ViewPager pager = root.findViewById(R.id.face_pager);
        GridView firstPage = (GridView) pager.getChildAt(0);
        // Together the three taps give "[大笑]<del>". The tap at position 1 picks "[大笑]", and the
        // taps at pageSize and at 20 produce one remove between them.
        firstPage.performItemClick(null, 1, 1);
        firstPage.performItemClick(null, EmojiPanel.pageSize, EmojiPanel.pageSize);
        firstPage.performItemClick(null, 20, 20);
        assertEquals("[大笑]<del>", picked.toString());
        assertTrue(EmojiManager.emojiResIds.size() >= 12);

        // known codes in a text become images, unknown ones stay text
        android.text.SpannableString text = EmojiParser.replaceEmojiText(activity, "好[微笑][没有]", 20);
        Object[] spans = text.getSpans(0, text.length(), Object.class);
        assertEquals(1, spans.length);
        assertEquals(1, text.getSpanStart(spans[0]));
        assertEquals(5, text.getSpanEnd(spans[0]));
    }
}
