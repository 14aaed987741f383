/*
 * Members-injection helper that writes the dispatching injector directly into the non-private
 * androidInjector field of BaseActivity.
 */
package com.core.ui.base;

import app.core.ui.base.BaseActivity;

import dagger.android.DispatchingAndroidInjector;

public final class ActivityInjectorMembers {
    public static void injectDispatchingInjector(BaseActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }
}
