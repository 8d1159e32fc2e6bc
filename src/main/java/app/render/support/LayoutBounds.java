/*
 * Immutable holder pairing a rectangle with separate bottom and top integers, all set once at
 * construction.
 */
package app.render.support;

import android.graphics.Rect;

public final class LayoutBounds {
    public final Rect bounds;

    public final int bottom;

    public final int top;

    public LayoutBounds(Rect rect, int bottom, int top) {
        this.bounds = rect;
        this.bottom = bottom;
        this.top = top;
    }
}
