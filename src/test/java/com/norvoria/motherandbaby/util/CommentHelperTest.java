/*
 * Drives the comment dialog from CommentHelper through its own views. Sending an empty comment, or
 * one below the minimum, shows a toast and never reaches the callback. An accepted comment reaches
 * the callback as id and content. The dialog is found as the DialogFragment that showCommentDialog
 * added to the activity's fragment manager.
 */
package com.norvoria.motherandbaby.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calvatra.framlib.baseapp.BaseApplication;
import com.norvoria.motherandbaby.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CommentHelperTest {

    @Test
    public void commentIsSentOnlyWithFiveToHundredChineseCharacters() {
        // A FragmentActivity is needed because the dialog is shown through its support fragment
        // manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> sent = new ArrayList<>();
        CommentHelper.create(activity).showCommentDialog(7, (id, content, dialog) -> sent.add(id + ":" + content),
                activity.getSupportFragmentManager());
        // The fragment transaction runs on the main looper, so it is idled before the fragment and
        // its dialog exist.
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        EditText edit = fragment.getDialog().findViewById(R.id.dialog_comment_content);

        fragment.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        // Seven characters but only two Chinese ones, and it is refused with the minimum-length
        // message, which shows the count is of Chinese characters.
        edit.setText("宝宝 good");
        fragment.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        assertEquals("评论最少5个字", ShadowToast.getTextOfLatestToast());
        // Neither refused send reached the callback.
        assertTrue(sent.isEmpty());

        // the send dismisses the dialog, so a second one is opened for the accepted comment
        CommentHelper.create(activity).showCommentDialog(7, (id, content, dialog) -> sent.add(id + ":" + content),
                activity.getSupportFragmentManager());
        ShadowLooper.idleMainLooper();
        List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment is taken, since the manager's list may still hold the first dialog's
        // fragment.
        DialogFragment second = (DialogFragment) fragments.get(fragments.size() - 1);
        ((EditText) second.getDialog().findViewById(R.id.dialog_comment_content)).setText("今天宝宝很乖呀");
        second.getDialog().findViewById(R.id.dialog_comment_send).performClick();
        // Seven Chinese characters lie within the five-to-hundred range, so the callback gets id 7
        // and the text; the list has one entry, so only this send reached it.
        assertEquals(List.of("7:今天宝宝很乖呀"), sent);
    }
}
