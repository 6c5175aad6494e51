// Stand-in for the expandable-fab library's FabOption (not served by Maven Central): an option
// button of an expandable floating action button, with the text label shown beside it. Only the
// members this app calls, written from the app's own calls.
package com.nambimobile.widgets.efab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** A floating option button with its label (a text view the app sets the option's name on). */
public class FabOption extends FloatingActionButton {

    private final TextView label;

    public FabOption(Context context) {
        this(context, null);
    }

    public FabOption(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
    }

    /** The label shown beside the option. */
    public TextView getLabel() {
        return label;
    }
}
