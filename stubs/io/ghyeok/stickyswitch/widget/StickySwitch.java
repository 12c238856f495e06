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

    public enum Direction { LEFT, RIGHT }

    public interface OnSelectedChangeListener {
        void onSelectedChange(Direction direction, String text);
    }

    private Direction direction = Direction.LEFT;
    private OnSelectedChangeListener listener;

    public StickySwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's own side-label and icon attributes are never read here.
        setText(this.direction.name());
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDirection(direction == Direction.LEFT ? Direction.RIGHT : Direction.LEFT, true);
            }
        });
    }

    public Direction getDirection() {
        return this.direction;
    }

    public void setOnSelectedChangeListener(OnSelectedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the direction. Nothing is animated here, so isAnimate changes nothing. The listener hears
     * only a real change.
     */
    public void setDirection(Direction direction, boolean isAnimate) {
        if (this.direction == direction) {
            return;
        }
        this.direction = direction;
        setText(direction.name());
        if (this.listener != null) {
            // Sends the enum name as text, where the library sends that side's label.
            this.listener.onSelectedChange(direction, direction.name());
        }
    }
}
