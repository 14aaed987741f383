package com.galvedex.fooddriver.ui.authentication.locationpermission;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.galvedex.fooddriver.R;
import com.google.android.material.button.MaterialButton;
import com.galvedex.fooddriver.ResourceIds;
import com.galvedex.fooddriver.ui.main.MainActivity;

import java.util.HashMap;

public final class BackgroundLocationPermissionActivity extends AppCompatActivity {
    private HashMap _$_findViewCache;

    /**
     * Both buttons end with finishAffinity(), so this screen and every activity under it in the
     * task are closed. Back never returns here.
     */
    private final void setUpClickListeners() {
        ((MaterialButton) _$_findCachedViewById(ResourceIds.btnTurnOn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BackgroundLocationPermissionActivity backgroundLocationPermissionActivity = BackgroundLocationPermissionActivity.this;
                // MainActivity is started before the task is cleared, so it survives as the only
                // screen left.
                backgroundLocationPermissionActivity.startActivity(new Intent(backgroundLocationPermissionActivity, MainActivity.class));
                backgroundLocationPermissionActivity.finishAffinity();
            }
        });
        ((MaterialButton) _$_findCachedViewById(ResourceIds.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                BackgroundLocationPermissionActivity.this.finishAffinity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_background_location_permission);
        setUpClickListeners();
    }

    /**
     * Views are cached by id. A null lookup is stored, but it reads as a miss, so an absent view
     * is searched again on every call.
     */
    public View _$_findCachedViewById(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this._$_findViewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }
}
