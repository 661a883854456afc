/*
 * Converts dp to pixels using the display density, and reads an entire InputStream into a String
 * in a chosen charset.
 */
package com.norvoria.motherandbaby.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ConvertUtils {

    public static int dpToPx(Context context, float dpValue){
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest value for non-negative input: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28 px.
        int res = (int) (dpValue * scale + 0.5f);
        Log.e("ConvertUtils", dpValue + " dp == " + res + " px");
        return res;
    }

    // UTF-8读取流信息文本
    public static String readStreamAsUtf8(InputStream in) {
        return readStreamWithCharset(in, "utf-8");
    }

    // 特定读取流信息文本
    public static String readStreamWithCharset(InputStream in, String charset) {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // An unknown charset name throws UnsupportedEncodingException, which is an
            // IOException, so it is logged and an empty string is returned.
            reader = new BufferedReader(new InputStreamReader(in, charset));
            while ((line = reader.readLine()) != null) {
                // readLine drops each line terminator, so \r\n becomes \n and every line,
                // including the last, ends with \n.
                sb.append(line).append("\n");
            }
            reader.close();
            in.close();
        } catch (IOException e) {
            Log.e("ConvertUtils", e.getMessage());
        }
        return sb.toString();
    }

}
