// Stand-in for Nachos (not served): a small working replacement with only the members this app
// calls (the view itself), written from the app's own calls.
package com.hootsuite.nachos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/** A text field of comma-separated tags ("chips"). */
public class NachoTextView extends AppCompatMultiAutoCompleteTextView {
    public NachoTextView(Context context) {
        this(context, null);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTokenizer(new MultiAutoCompleteTextView.CommaTokenizer());
    }
}
