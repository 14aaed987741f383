/*
 * Launch screen that requests the app version info and decides what happens next. If the reported
 * Android critical version exceeds 4, it shows a non-cancelable update dialog whose button opens
 * the store listing. Otherwise it opens LoginActivity and finishes the task. The view model is
 * built lazily through ViewModelProvider with the injected factory, so viewModelFactory must be
 * assigned before onCreate first calls getViewModel.
 */
package com.galvedex.fooddriver.ui.authentication.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.core.ui.custom.AppAlertDialogBuilder;
import com.galvedex.fooddriver.R;
import com.galvedex.data.models.Resource;
import com.galvedex.data.models.response.AppVersionResponse;
import com.galvedex.fooddriver.helpers.OrderHelper;
import com.galvedex.fooddriver.ui.authentication.login.LoginActivity;

import app.core.ui.base.BaseActivity;
import app.di.viewmodel.ViewModelFactory;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashActivity extends BaseActivity {
    /**
     * The value is built on first access rather than in the constructor, because the factory it
     * needs is injected after construction.
     */
    private final kotlin.Lazy viewModelLazy;
    public ViewModelFactory viewModelFactory;

    public SplashActivity() {
        final class ViewModelInitializer extends Lambda<SplashViewModel>
                implements kotlin.jvm.functions.Function0<SplashViewModel> {
            ViewModelInitializer() {
                super(0);
            }

            @Override
            public final SplashViewModel invoke() {
                SplashActivity activity = SplashActivity.this;
                // ViewModelProvider keeps the view model tied to this activity, so repeated calls
                // return the same instance.
                return new ViewModelProvider(activity, activity.getViewModelFactory())
                        .get(SplashViewModel.class);
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
    }

    private final boolean showUpdateDialogIfRequired(Resource<? extends AppVersionResponse> resource) {
        AppVersionResponse appVersionResponse = resource.getData();
        if (appVersionResponse != null) {
            Integer androidCriticalVersion = appVersionResponse.getAndroidCriticalVersion();
            // A missing response or a null critical version counts as -1 and never triggers the
            // dialog; a value of 5 shows the dialog, while 4 or less falls through to login.
            if ((androidCriticalVersion != null ? androidCriticalVersion.intValue() : -1) > 4) {
                AlertDialog dialog = new AppAlertDialogBuilder(this, getLifecycle(), 0)
                        .setTitle(R.string.main_label_update_required)
                        .setMessage(R.string.main_label_update_required_message)
                        .setPositiveButton(R.string.btn_update, null)
                        .setCancelable(false).create();
                dialog.show();
                // The positive button's listener is set after show() because the button
                // does not exist before the dialog is shown. Setting it here also keeps the dialog
                // open after the click.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OrderHelper.instance.openStoreListing(SplashActivity.this);
                    }
                });
                // Returning true stops the observer from navigating, so the user stays on this
                // screen with the dialog.
                return true;
            }
        }
        // A resource whose getData() is null also ends here, and the observer then navigates to
        // login.
        return false;
    }

    private final void navigateToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing the task removes the splash screen, so back from login does not return to it.
        finishAffinity();
    }

    private final SplashViewModel getViewModel() {
        return (SplashViewModel) this.viewModelLazy.getValue();
    }

    public final ViewModelFactory getViewModelFactory() {
        ViewModelFactory factory = this.viewModelFactory;
        if (factory != null) {
            return factory;
        }
        // Thrown when injection never assigned the factory; the throw null is unreachable.
        Intrinsics.throwUninitializedPropertyAccessException("viewModelFactory");
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is the lifecycle owner, so emissions arrive only while it is active. Every
        // emission either shows the dialog or navigates, so a second emission without a dialog
        // would start LoginActivity again.
        getViewModel().getAppVersionResult().observe(this, new Observer<Resource<? extends AppVersionResponse>>() {
            @Override
            public final void onChanged(Resource<? extends AppVersionResponse> resource) {
                SplashActivity activity = SplashActivity.this;
                // Throws if the LiveData ever emits null.
                Intrinsics.checkNotNullExpressionValue(resource, "resource");
                if (!activity.showUpdateDialogIfRequired(resource)) {
                    SplashActivity.this.navigateToLogin();
                }
            }
        });
        // Starts the request whose result reaches the observer registered just above.
        getViewModel().fetchAppVersion();
    }
}
