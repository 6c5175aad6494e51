package com.norvirex.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * A web view that shows an HTML text (the about texts of grounds, academies and tournaments). The
 * screens keep it read-only and open their full editor when it is touched: a touch reports the
 * current text to the decoration listener. An empty text shows the placeholder.
 */
public class RichEditor extends WebView {

    /** Decorations a text can carry. */
    public enum Type {
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, H1, H2, H3, ORDEREDLIST, UNORDEREDLIST
    }

    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    private String html = "";
    private String placeholder = "";
    private boolean inputEnabled = true;
    private OnDecorationStateListener decorationStateListener;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String contents) {
        html = contents == null ? "" : contents;
        render();
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder == null ? "" : placeholder;
        render();
    }

    public void setEditorHeight(int px) {
        setMinimumHeight(px);
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
        setFocusable(this.inputEnabled);
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && decorationStateListener != null) {
            decorationStateListener.onStateChangeListener(html, new ArrayList<>());
        }
        return super.onTouchEvent(event);
    }

    private void render() {
        String body = TextUtils.isEmpty(html)
                ? "<span style=\"color:#A8AFB5\">" + TextUtils.htmlEncode(placeholder) + "</span>"
                : html;
        loadDataWithBaseURL(null, "<html><body>" + body + "</body></html>", "text/html", "UTF-8", null);
    }
}
