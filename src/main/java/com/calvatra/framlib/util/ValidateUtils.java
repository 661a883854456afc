/*
 * Checks text formats with regular expressions (letters with digits, http/https URLs, mainland
 * mobile numbers, passwords) and masks a phone number for display.
 */
package com.calvatra.framlib.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtils {

    public static boolean isLetterAndDigit(String str) {
        // True when str has at least one digit and one ASCII letter: "abc1" gives true, "abc"
        // gives false. An empty string matches neither pattern, because + needs one character, so
        // it also returns true.
        return !str.matches("^[^0-9]+$") && !str.matches("^[^a-zA-Z]+$");
    }

    public static boolean isUrl(String text) {
        String regex = "([hH][tT]{2}[pP]://|[hH][tT]{2}[pP][sS]://)(([A-Za-z0-9-~]+).)+([A-Za-z0-9-~/])+";
        // 创建 Pattern 对象
        Pattern pattern = Pattern.compile(regex);

        // 现在创建 matcher 对象
        Matcher matcher = pattern.matcher(text);

        if (matcher.matches()) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isPhoneNumber(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        // Needs exactly 11 digits, starting with 1 and then 3 to 9. "13812345678" passes,
        // "12812345678" fails.
        return mobiles.matches("[1][3456789]\\d{9}");
    }

    /**
     * 获取用户密码 只支持6-20字符串
     */
    public static boolean isValidPassword(String pass) {
        // \w in Java covers ASCII letters, digits and underscore. The remaining characters are the
        // allowed punctuation.
        String limit = "\\w\\-\\:\\;\\(\\)\\$\\&\\@\\\"\\-\\'\\*\\#\\%\\,\\!\\?\\.";
        Pattern pattern = Pattern.compile("^[" + limit + "]{6," + 20 + "}$");
        Matcher matcher = pattern.matcher(pass);
        return matcher.matches();
    }


    public static String maskPhone(String msg) {
        // "13812345678" becomes "138****5678". Null, empty text and text of four characters or
        // fewer are returned unchanged.
        if (!TextUtils.isEmpty(msg) && msg.length() > 4) {
            String start = msg.substring(0, 3);
            String end = msg.substring(msg.length() - 4, msg.length());
            return start + "****" + end;
        } else {
            return msg;
        }
    }


}
