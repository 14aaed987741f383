/*
 * Shows the background-location screen with two buttons that both end the current task. Turn-on
 * opens MainActivity and finishes this task's activities, while cancel only finishes them. Button
 * lookups go through findCachedViewById, which remembers the result of findViewById for each id.
 */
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
    private HashMap viewCache;

    private final void setUpClickListeners() {
        ((MaterialButton) findCachedViewById(ResourceIds.btnTurnOn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BackgroundLocationPermissionActivity activity = BackgroundLocationPermissionActivity.this;
                activity.startActivity(new Intent(activity, MainActivity.class));
                // finishAffinity closes this activity and those below it in the task, so pressing
                // back in MainActivity does not return here.
                activity.finishAffinity();
            }
        });
        ((MaterialButton) findCachedViewById(ResourceIds.btnCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Cancel finishes every activity in the task rather than stepping back one screen.
                BackgroundLocationPermissionActivity.this.finishAffinity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_location_permission);
        setUpClickListeners();
    }

    /**
     * The map is created on first use. A null result from findViewById is stored too, but because
     * get then returns null, that id is looked up again on the next call.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View foundView = findViewById(id);
        this.viewCache.put(Integer.valueOf(id), foundView);
        return foundView;
    }
}
