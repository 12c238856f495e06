/*
 * Holds one Context given at construction; First stores itself in one.
 */
package app.util;

import android.content.Context;

public class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
