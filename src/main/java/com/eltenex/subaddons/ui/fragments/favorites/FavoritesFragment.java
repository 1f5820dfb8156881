/*
 * Shows the favorites list in a RecyclerView and turns taps on its rows into navigation or
 * removal. The presenter delivers the list through showFavorites, which builds the adapter and its
 * click listener. A tap opens the detail screen for that entry, and a long press can remove the
 * entry through the presenter. The back image replaces this screen with the usage screen.
 */
package com.eltenex.subaddons.ui.fragments.favorites;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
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
import com.eltenex.subaddons.ui.fragments.usage.UsageFragment;
import com.modpe.horror.R;

import java.util.ArrayList;

public class FavoritesFragment extends BaseFragment<FavoritesContract.Presenter, FavoritesPresenter> implements FavoritesContract.View {

    /**
     * Null until showFavorites runs. addFavorite and removeItem dereference it, so they need that
     * call to have happened first.
     */
    AddonsAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView rvItems;

    public static FavoritesFragment newInstance() {
        return new FavoritesFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorites;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.injectFavoritesFragment(this);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.favorites);
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    /**
     * Each call builds a new adapter and listener. Both index into the favorites list passed here,
     * so a row position maps to the entry at that index.
     */
    @Override
    public void showFavorites(final ArrayList<AddonInfo> favorites) {
        adapter = new AddonsAdapter(favorites, getActivity(), new AddonClickListener() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                animateAdapterItem(adapter);
                replaceFragment(AddonDetailFragment.newInstance(favorites.get(position), favorites.get(position).getTitle()));
            }

            @Override
            protected void onItemLongClick(final int position) {
                super.onItemLongClick(position);
                // Long press offers the actions dialog; picking an action removes the item from favorites
                new AlertDialog.Builder(getActivity())
                        .setTitle(getString(R.string.actions))
                        .setItems(R.array.actions, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is dropped at the same position only if the presenter
                                // reports that the removal succeeded. On false the list stays as
                                // shown.
                                if (presenter.removeFavorite(favorites.get(position).getId())) {
                                    adapter.removeAt(position);
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .create().show();
                // The 20 ms vibration confirms the long press. It runs as soon as the dialog is
                // shown, not after a choice is made.
                Vibrator v = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(20);
            }
        });
        rvItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvItems.setAdapter(adapter);
    }

    public void addFavorite(AddonInfo addon) {
        adapter.addAddon(addon);
    }

    public void removeItem(int id) {
        adapter.removeById(id);
    }

    @OnClick()
    void onClick(View view) {
        // Only the back image is handled: it swaps this screen for a new usage screen. Any other
        // id is ignored.
        switch (view.getId()) {
            case R.id.imageViewBack:
                replaceFragment(UsageFragment.newInstance());
                break;
        }
    }
}
