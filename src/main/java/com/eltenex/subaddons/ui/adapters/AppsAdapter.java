/*
 * Lists AddonSummary entries in a RecyclerView; each row is an AppsHolder that receives the shared
 * click listener at creation, and binding loads the icon with Glide and sets the name.
 */
package com.eltenex.subaddons.ui.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.eltenex.subaddons.model.AddonSummary;
import com.eltenex.subaddons.ui.adapters.holders.AppsHolder;
import com.modpe.horror.R;

import java.util.ArrayList;

public class AppsAdapter extends RecyclerView.Adapter {
    private ArrayList<AddonSummary> apps;
    private AddonClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindApp((AppsHolder) holder, position);
    }

    public AppsAdapter(ArrayList<AddonSummary> apps, AddonClickListener listener) {
        this.apps = apps;
        this.listener = listener;
    }

    public AppsHolder createHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app, parent, false);
        // The listener goes into the holder, which reports clicks itself, so the adapter has no
        // click handling of its own.
        return new AppsHolder(view, parent.getContext(), listener);
    }

    public void bindApp(final AppsHolder holder, final int position) {
        // Glide is bound to the holder's context, which is the parent's context from createHolder.
        Glide.with(holder.getContext()).load(apps.get(position).getIcon()).into(holder.getIvIcon());
        holder.getTvName().setText(apps.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
