/*
 * Activity base that lazily builds one activity component per activity instance, parented on the
 * app-wide user component.
 */
package com.raltetix.buildingbrain.base;

import android.support.v7.app.AppCompatActivity;

import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.injection.component.ActivityComponent;
import com.raltetix.buildingbrain.injection.component.DaggerActivityComponent;

public class BaseActivity extends AppCompatActivity {

    private ActivityComponent activityComponent;

    public ActivityComponent getActivityComponent() {
        // Built on first call rather than in onCreate, so subclasses choose when injection
        // happens.
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .userComponent(BuildingBrain.get(this).getUserComponent())
                    .build();
        }
        return activityComponent;
    }
}
