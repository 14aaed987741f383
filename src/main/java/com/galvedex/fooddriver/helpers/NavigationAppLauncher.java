/*
 * Starts navigation to a coordinate in Google Maps or Waze. navigateTo checks which of the two
 * packages is installed and enabled. With both, it shows a bottom sheet listing them; with one, it
 * launches that app directly; with neither, it offers a dialog that opens the Maps store page.
 * Each launcher rechecks its package before starting the activity.
 */
package com.galvedex.fooddriver.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.core.ui.custom.AppAlertDialogBuilder;
import com.galvedex.fooddriver.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galvedex.fooddriver.ResourceIds;

import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import timber.log.Timber;

public final class NavigationAppLauncher {

    public static final NavigationAppLauncher instance = new NavigationAppLauncher();

    /**
     * Store page opened by the install dialog's positive button.
     */
    private static final Uri mapsStoreUri = Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps");

    private NavigationAppLauncher() {
    }

    public final void navigateTo(Context context, double latitude, double longitude) {
        boolean googleMapsExists = isAppEnabled(context, "com.google.android.apps.maps");
        boolean wazeExists = isAppEnabled(context, "com.waze");

        // isAppEnabled reports false for missing packages, so the last branch covers both not
        // installed and disabled.
        if (googleMapsExists && wazeExists) {
            showNavigationChooser(context, latitude, longitude);
        } else if (googleMapsExists) {
            launchGoogleMaps(context, latitude, longitude);
        } else if (wazeExists) {
            launchWaze(context, latitude, longitude);
        } else {
            showInstallMapsDialog(context);
        }
    }

    private final void launchGoogleMaps(Context context, double latitude, double longitude) {
        if (isAppEnabled(context, "com.google.android.apps.maps")) {
            // Coordinates use Java's default double formatting, e.g. 3.1 and 101.6 give
            // q=3.1,101.6 before the mode parameter. setPackage keeps the intent from resolving to
            // another app.
            Uri gmmIntentUri = Uri.parse("google.navigation:q=" + latitude + ',' + longitude + "&mode=l");
            Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
            mapIntent.setPackage("com.google.android.apps.maps");
            context.startActivity(mapIntent);
        }
    }

    private final void launchWaze(Context context, double latitude, double longitude) {
        if (isAppEnabled(context, "com.waze")) {
            // Builds a Waze deep link with the coordinates and navigate=yes, restricted to the
            // Waze package.
            String url = "waze://?ll=" + latitude + ',' + longitude + "&navigate=yes";
            Intent mapIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            mapIntent.setPackage("com.waze");
            context.startActivity(mapIntent);
        }
    }

    private final void showNavigationChooser(Context context, double latitude, double longitude) {
        View view = View.inflate(context, R.layout.layout_bottom_sheet_select_navigation_app, null);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(view);

        // The lazy value is read right away, so the list is built here. Item 0 is Google Maps and
        // item 1 is Waze, each with its app icon, which is null if loading failed.
        Lazy<List<NavigationOptionItem>> lazyOptions = LazyKt.lazy(() -> {
            NavigationOptionItem[] options = new NavigationOptionItem[2];
            String googleLabel = context.getString(R.string.navigate_option_label_google);
            Drawable googleIcon = NavigationAppLauncher.instance.loadAppIcon(context, "com.google.android.apps.maps");
            options[0] = new NavigationOptionItem(googleLabel, googleIcon);
            String wazeLabel = context.getString(R.string.navigate_option_label_waze);
            Drawable wazeIcon = NavigationAppLauncher.instance.loadAppIcon(context, "com.waze");
            options[1] = new NavigationOptionItem(wazeLabel, wazeIcon);
            return Arrays.asList(options);
        });

        com.xwray.groupie.GroupAdapter adapter = new com.xwray.groupie.GroupAdapter<>();
        adapter.update(lazyOptions.getValue());

        RecyclerView rvOptions = view.findViewById(ResourceIds.rvOptions);
        rvOptions.setAdapter(adapter);

        bottomSheetDialog.show();

        adapter.setOnItemClickListener(new com.xwray.groupie.OnItemClickListener() {
            @Override
            public final void onItemClick(com.xwray.groupie.Item<com.xwray.groupie.GroupieViewHolder> item, View view) {
                if ((Object) item instanceof NavigationOptionItem) {
                    NavigationOptionItem navigationOptionItem = (NavigationOptionItem) (Object) item;
                    // The app is picked by comparing the item title to the Waze label, so any
                    // other option falls back to Google Maps. The sheet is dismissed after every
                    // click, including items that are not NavigationOptionItem.
                    if (TextUtils.equals(navigationOptionItem.getTitle(), context.getString(R.string.navigate_option_label_waze))) {
                        NavigationAppLauncher.instance.launchWaze(context, latitude, longitude);
                    } else {
                        NavigationAppLauncher.instance.launchGoogleMaps(context, latitude, longitude);
                    }
                }
                bottomSheetDialog.dismiss();
            }
        });
    }

    private final void showInstallMapsDialog(Context context) {
        AppAlertDialogBuilder builder = new AppAlertDialogBuilder(context, null, 0);
        builder.setTitle(R.string.label_install_google_maps);
        builder.setMessage(R.string.label_google_maps_is_required);
        builder.setPositiveButton(R.string.btn_install, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                Intent marketIntent = new Intent("android.intent.action.VIEW", mapsStoreUri);
                // A failed store launch, such as having no activity to handle the link, is logged
                // rather than thrown.
                try {
                    context.startActivity(marketIntent);
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        });
        builder.setNegativeButton(R.string.btn_cancel, null);
        builder.create().show();
    }

    /**
     * getApplicationInfo throws for a package that is not installed, and that exception is logged,
     * giving false. An installed but disabled app also gives false through info.enabled.
     */
    private final boolean isAppEnabled(Context context, String packageName) {
        boolean enabled = false;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            enabled = info.enabled;
        } catch (Exception e) {
            Timber.e(e);
        }
        return enabled;
    }

    private final Drawable loadAppIcon(Context context, String packageName) {
        Drawable drawable = null;
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(packageName, 0);
            // On API 22 and later the icon is loaded without the managed-profile badge; older
            // versions use loadIcon. Any failure is logged and returns null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                drawable = info.loadUnbadgedIcon(context.getPackageManager());
            } else {
                drawable = info.loadIcon(context.getPackageManager());
            }
        } catch (Exception e) {
            Timber.e(e);
        }
        return drawable;
    }

}
