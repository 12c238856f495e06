/*
 * Stand-in for the StickySwitch widget library, which no registry serves under these names: a small
 * working switch made from the app's calls.
 */
package io.ghyeok.stickyswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Shows the selected side, LEFT at first; a tap flips it and tells the listener.
 */
public class StickySwitch extends TextView {

    public enum b_2 { LEFT, RIGHT }

    public interface c_2 {
        void onSelectedChange(b_2 direction, String text);
    }

    private b_2 direction = b_2.LEFT;
    private c_2 listener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(this.direction.name());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                l(StickySwitch.this, direction == b_2.LEFT ? b_2.RIGHT : b_2.LEFT, true, true, 0);
            }
        });
    }

    public b_2 getDirection() {
        return this.direction;
    }

    public void setOnSelectedChangeListener(c_2 listener1) {
        this.listener = listener1;
    }

    /**
     * Sets the direction; mask bit 4 makes shouldTriggerSelected its default, true. Nothing is
     * animated here, so isAnimate and mask bit 2 change nothing. The listener hears only a real
     * change.
     */
    public static void l(StickySwitch sw, b_2 direction, boolean isAnimate, boolean shouldTriggerSelected, int mask) {
        if ((mask & 4) != 0) {
            shouldTriggerSelected = true;
        }
        if (sw.direction == direction) {
            return;
        }
        sw.direction = direction;
        sw.setText(direction.name());
        if (shouldTriggerSelected && sw.listener != null) {
            sw.listener.onSelectedChange(direction, direction.name());
        }
    }
}
