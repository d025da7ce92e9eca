package com.cloud.sdk;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.shadows.ShadowLog;

/** What the tests read back: the log and the views on screen. */
public final class TestSupport {

    public static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The first view under root whose background is the given solid colour, or null. */
    public static View findColored(View root, int color) {
        if (root.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) root.getBackground()).getColor() == color) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findColored(group.getChildAt(i), color);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
