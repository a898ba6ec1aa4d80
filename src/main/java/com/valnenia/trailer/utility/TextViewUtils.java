/*
 * Renders an HTML string into a TextView, first turning plain newlines into <br> tags because HTML
 * parsing treats raw newlines as spaces, then rebuilding each foreground color span the parser
 * produced.
 */
package com.valnenia.trailer.utility;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtils {
    public static void setHtmlFormattedText(String content, TextView tv) {
        Spanned text;
        // The separator flags exist only from API 24; they end each block element with a single
        // line break, while older versions fall back to default parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            text = Html.fromHtml(content.replace("\n", "<br>"), Html.FROM_HTML_MODE_COMPACT
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST
                    | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV
            );
        else
            text = Html.fromHtml(content.replace("\n", "<br>"));
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan[] colorSpans = spannableString.getSpans(0, spannableString.length(), ForegroundColorSpan.class);
        // Each color span is swapped for a new ForegroundColorSpan with the same color, range and
        // flags, so the text keeps its colors while holding only plain spans of this class.
        for(ForegroundColorSpan span: colorSpans){
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            int flags = spannableString.getSpanFlags(span);
            int fcolor = span.getForegroundColor();
            spannableString.removeSpan(span);
            spannableString.setSpan(new ForegroundColorSpan(fcolor), start, end, flags);
        }
        tv.setText(spannableString);
    }
}
