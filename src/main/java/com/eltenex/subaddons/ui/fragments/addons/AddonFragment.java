/*
 * Shows the add-on list in a vertical RecyclerView and sends taps to other screens. The presenter
 * supplied through injectComponent calls showAddons with the loaded list, and each call builds a
 * new adapter. Tapping a more-apps entry opens AppsFragment, and tapping a download entry opens
 * AddonDetailFragment. The back image opens UsageFragment.
 */
package com.eltenex.subaddons.ui.fragments.addons;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.adapters.AddonClickListener;
import com.eltenex.subaddons.ui.adapters.AddonsAdapter;
import com.eltenex.subaddons.ui.fragments.addondetail.AddonDetailFragment;
import com.eltenex.subaddons.ui.fragments.apps.AppsFragment;
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.modpe.horror.R;

import java.util.ArrayList;

public class AddonFragment extends BaseFragment<AddonContract.Presenter, AddonPresenter> implements
        AddonContract.View {

    /**
     * This field is reassigned on every showAddons call. The click listener reads it at tap time,
     * so it names the newest adapter.
     */
    AddonsAdapter adapter;

    //WIDGET VIEWS
    @BindView(R.id.recyclerView) RecyclerView rvItems;


    public static AddonFragment newInstance(){
        return new AddonFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addon;
    }

    @Override
    protected void injectComponent(FragmentComponent fragmentComponent) {
        fragmentComponent.injectAddonFragment(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected String getTitleText() {
        return getString(R.string.app_name);
    }

    @Override
    public void onResume(){
        super.onResume();
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Only imageViewBack is bound to this handler, and its tap swaps in a new UsageFragment.
     */
    @OnClick(R.id.imageViewBack)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewBack:
                replaceFragment(UsageFragment.newInstance());
                break;
        }
    }

    @Override public void showAddons(ArrayList<AddonInfo> addons) {
        // The listener captures the addons parameter and looks up the tapped row by position, so
        // position must index into that same list.
        adapter = new AddonsAdapter(addons, getActivity(), new AddonClickListener() {
            @Override public void onItemClick(int position) {
                super.onItemClick(position);
                // The animation runs before the type check, so entries of any other type are
                // animated but open nothing.
                animateAdapterItem(adapter);
                if (addons.get(position).getType() == AddonInfo.AddonType.TYPE_MORE_APPS) {
                    replaceFragment(AppsFragment.newInstance());
                } else if (addons.get(position).getType() == AddonInfo.AddonType.TYPE_DOWNLOAD) {
                    // The detail screen receives both the entry and its title, taken from the same
                    // list element.
                    replaceFragment(AddonDetailFragment.newInstance(addons.get(position),
                            addons.get(position).getTitle()));
                }
            }
        });
        // A new LinearLayoutManager is set on each call, replacing the previous one along with the
        // adapter.
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);
    }
}
