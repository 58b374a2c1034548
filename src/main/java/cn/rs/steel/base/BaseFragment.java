/*
 * Fixes the setup order for subclass fragments: the final onCreateView inflates getLayoutId
 * without attaching it, stores it in rootView, then calls initView, initData and initListeners.
 * initListeners is optional and empty by default.
 */
package cn.rs.steel.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public View rootView;

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView runs first so that initData and initListeners can use the views it looked up.
        initView(rootView);
        initData();
        initListeners();
        return rootView;
    }


    public abstract void initView(View rootView);

    public abstract void initData();

    public void initListeners() {
    }

    public abstract int getLayoutId();
}
