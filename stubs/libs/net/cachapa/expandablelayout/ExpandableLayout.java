/*
 * Stand-in for cachapa's expandablelayout ExpandableLayout (not served by any registry here):
 * a FrameLayout whose content is shown when expanded and hidden (the layout is GONE) when
 * collapsed, without animation. Starts collapsed. Only the members the app calls.
 */
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {

    private boolean mExpanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setExpanded(false);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void setExpanded(boolean expand) {
        mExpanded = expand;
        setVisibility(expand ? VISIBLE : GONE);
    }
}
