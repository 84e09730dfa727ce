/*
 * Shows the about page for one module. `newInstance` stores the module model and a `from` flag in
 * the arguments; `onCreateView` builds the view model from that flag and binds it;
 * `onActivityCreated` wires the toolbar and phone button and loads the detail by module id. The
 * view model's use case is unsubscribed on destroy.
 */
package cn.jalmetia.yilian.app.templatetab.view.moudles.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jalmetia.yilian.R;
import cn.jalmetia.yilian.app.templatetab.model.ModuleModel;
import cn.jalmetia.yilian.app.templatetab.view.moudles.viewmodel.FragmentAboutVM;
import cn.jalmetia.yilian.app.view.BaseFragment;
import cn.jalmetia.yilian.databinding.FragmentAboutBinding;

public class AboutFragment extends BaseFragment<FragmentAboutVM, FragmentAboutBinding> {
    ModuleModel moduleModel;

    /**
     * Values go into the arguments Bundle so they survive fragment recreation. `from` is only
     * passed through to the view model.
     */
    public static AboutFragment newInstance(ModuleModel moduleModel, boolean from) {
        AboutFragment fragment = new AboutFragment();
        Bundle args = new Bundle();
        args.putSerializable("moduleModel", moduleModel);
        args.putBoolean("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            moduleModel = (ModuleModel) getArguments().getSerializable("moduleModel");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments without a null check, so the fragment is expected to be created
        // through `newInstance`.
        boolean from = getArguments().getBoolean("from");
        setViewModel(new FragmentAboutVM(from));
        setBinding(DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false));
        getBinding().setFragmentAboutVM(getViewModel());
        return getBinding().getRoot();
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after `onCreateView`, so the binding and view model already exist here.
        super.onActivityCreated(savedInstanceState);
        getBinding().titleBar.toolbar.setTitle("关于我们");
        getBinding().titleBar.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow routes through the activity's back handling.
                getActivity().onBackPressed();
            }
        });
        getBinding().aboutPhont.setOnClickListener(getViewModel().onCallClick());
        initData();
    }

    private void initData() {
        // The module id is narrowed to int for the detail request.
        getViewModel().loadAboutDetail((int) moduleModel.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the view model's pending request once the fragment is gone.
        getViewModel().getUseCase().unsubscribe();
    }
}
