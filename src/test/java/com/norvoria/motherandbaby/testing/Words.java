package com.norvoria.motherandbaby.testing;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** A screen reads in words: no shown text, or hint of an empty field, is a view id like tv_name. */
public final class Words {

    private Words() {
    }

    public static void assertReadsInWords(Activity activity) {
        check(activity.getWindow().getDecorView());
    }

    private static void check(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.toString().matches("[a-z]+(_[a-z0-9]+)+")) fail("the screen shows " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(((ViewGroup) view).getChildAt(i));
        }
    }
}
