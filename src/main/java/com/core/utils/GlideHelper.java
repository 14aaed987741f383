/*
 * Returns Glide's request manager for a context, activity or fragment, cast to AppRequestManager
 * so callers get the narrowed builder chain.
 */
package com.core.utils;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideHelper {
    public static AppRequestManager with(Context context) {
        // The cast throws ClassCastException unless Glide is set up to build AppRequestManager
        // instances.
        return (AppRequestManager) Glide.with(context);
    }

    public static AppRequestManager with(FragmentActivity activity) {
        return (AppRequestManager) Glide.with(activity);
    }

    public static AppRequestManager with(Fragment fragment) {
        return (AppRequestManager) Glide.with(fragment);
    }
}
