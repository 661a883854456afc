/*
 * Checks that the vote activity's rules screen loads the image named by the bean's rule_images_src
 * and scales it to the display width. The test writes a real PNG to a temp file and parses a bean
 * from JSON that points at that path. It starts the activity with the bean as the VOTE_ACTION_BEAN
 * extra, then runs the main looper until the image view's max scale matches.
 */
package com.norvoria.motherandbaby.module.club.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.Gson;
import com.norvoria.motherandbaby.R;
import com.norvoria.motherandbaby.entity.club.VoteActionBean;
import com.norvoria.motherandbaby.testing.MainLooper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class VoteActionRulesActivityTest {

    /** The rules image is fetched and fitted to the screen's width. */
    @Test
    public void theRulesImageFillsTheScreenWidth() throws Exception {
        File png = File.createTempFile("rules", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 240-pixel-wide bitmap makes the expected scale simple to derive: display width
            // divided by 240.
            Bitmap.createBitmap(240, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        VoteActionBean bean = new Gson().fromJson("{rule_images_src:'" + png.getAbsolutePath() + "'}", VoteActionBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoteActionRulesActivity.class).putExtra("VOTE_ACTION_BEAN", bean);
        VoteActionRulesActivity activity = Robolectric.buildActivity(VoteActionRulesActivity.class, intent).setup().get();
        SubsamplingScaleImageView image = activity.findViewById(R.id.img_vote_action_rules);
        // For example, a 480-pixel-wide display gives a fit of 2.0, which the view's max scale
        // must reach exactly.
        float fit = activity.getWindowManager().getDefaultDisplay().getWidth() / 240f;
        // The scale may be set by work queued after setup, so the check keeps idling the main
        // looper instead of asserting once.
        MainLooper.idleUntil(() -> image.getMaxScale() == fit);
    }
}
