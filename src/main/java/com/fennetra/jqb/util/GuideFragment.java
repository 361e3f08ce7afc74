/*
 * Fragment that shows one layout whose resource id comes from its arguments. newInstance stores
 * the id under "layoutResId" in the argument bundle, which is kept when the system recreates the
 * fragment. onCreate reads the id back, and onCreateView inflates that layout.
 */
package com.fennetra.jqb.util;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GuideFragment extends Fragment {
    private int layoutResId;

    public static GuideFragment newInstance(int layoutResId) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the argument the id stays 0 and no layout can be resolved from it.
        if (this.getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, container, false);
    }
}
