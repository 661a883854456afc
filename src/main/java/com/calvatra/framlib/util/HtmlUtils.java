package com.calvatra.framlib.util;

/**
 * Server rich text (an HTML fragment) as a page for a WebView: scaled to the screen's width, with
 * images and tables no wider than the screen.
 */
public class HtmlUtils {

    public static String getHtmlData(String bodyHTML) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} table{max-width:100%;} body{margin:0;padding:0;word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + bodyHTML + "</body></html>";
    }

    /* The screens name the same page in several ways. */

    public static String formatHtml(String bodyHTML) {
        return getHtmlData(bodyHTML);
    }

    public static String wrapHtml(String bodyHTML) {
        return getHtmlData(bodyHTML);
    }

    public static String toHtml(String bodyHTML) {
        return getHtmlData(bodyHTML);
    }
}
