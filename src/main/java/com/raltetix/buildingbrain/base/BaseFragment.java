/*
 * Fragment base that lazily builds one fragment component per fragment instance, parented on the
 * app-wide user component.
 */
package com.raltetix.buildingbrain.base;

import android.support.v4.app.Fragment;

import com.raltetix.buildingbrain.BuildingBrain;
import com.raltetix.buildingbrain.injection.component.DaggerFragmentComponent;
import com.raltetix.buildingbrain.injection.component.FragmentComponent;

public class BaseFragment extends Fragment {

    private FragmentComponent fragmentComponent;

    public FragmentComponent getFragmentComponent() {
        // getContext is null before the fragment is attached, so the first call must come after
        // attachment.
        if (fragmentComponent == null) {
            fragmentComponent = DaggerFragmentComponent.builder()
                    .userComponent(BuildingBrain.get(getContext()).getUserComponent())
                    .build();
        }
        return fragmentComponent;
    }
}
