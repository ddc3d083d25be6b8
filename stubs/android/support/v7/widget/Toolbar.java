/*
 * Stand-in for appcompat-v7's Toolbar, which no reachable registry serves: the platform Toolbar.
 */
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Lacks appcompat's Context-only constructor.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
