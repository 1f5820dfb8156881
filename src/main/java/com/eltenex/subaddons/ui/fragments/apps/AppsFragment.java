package com.eltenex.subaddons.ui.fragments.apps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.eltenex.subaddons.model.AddonSummary;
import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.adapters.AddonClickListener;
import com.eltenex.subaddons.ui.adapters.AppsAdapter;
import com.modpe.horror.R;

import java.util.ArrayList;

public class AppsFragment extends BaseFragment<AppsContract.Presenter, AppsPresenter> implements
        AppsContract.View {

    @BindView(R.id.recyclerView) RecyclerView rvItems;

    public static AppsFragment newInstance(){
        return new AppsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apps;
    }

    @Override
    protected void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.injectAppsFragment(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.more_apps);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override public void showApps(ArrayList<AddonSummary> apps) {
        // Both the layout manager and the adapter are replaced on every showApps call; the grid
        // uses a span count of 2.
        rvItems.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvItems.setAdapter(new AppsAdapter(apps, new AddonClickListener() {
            // The row position indexes the apps list captured here, so it must stay within that
            // list.
            @Override public void onItemClick(int position) {
                super.onItemClick(position);
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + apps.get(position).getPackageName())));
                } catch (ActivityNotFoundException anf) {
                    // No store app installed: open the store page in a browser instead
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(
                                    position).getPackageName())));
                }
            }
        }));
    }
}
