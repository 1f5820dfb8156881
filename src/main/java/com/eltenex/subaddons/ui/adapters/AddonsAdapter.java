/*
 * Shows a list of AddonInfo entries in a RecyclerView, each with a Glide-loaded icon and a title.
 * The constructor loads a font and an image size once, and every holder and bind reuses them.
 * Holders forward taps and long presses to the listener by position unless clickable is false. The
 * list can be edited in place through removeAt, addAddon and removeById, each notifying the
 * matching item change.
 */
package com.eltenex.subaddons.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eltenex.subaddons.model.AddonInfo;
import com.eltenex.subaddons.util.AppUtils;
import com.modpe.horror.R;

import java.util.ArrayList;

public class AddonsAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<AddonInfo> addons;
    private AddonClickListener listener;
    private Typeface typeface;
    /**
     * Width and height from AppUtils.getImageSize, used as first and second in the Glide override.
     */
    private Pair<Integer, Integer> sizes;
    /**
     * When false, holders ignore taps and long presses; it is read at click time, so changing it
     * affects existing rows without rebinding.
     */
    private boolean clickable = true;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAddon((AddonHolder) holder, position);
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public AddonsAdapter(ArrayList<AddonInfo> addons, Context context, AddonClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.addons = addons;
        this.typeface = Typeface.createFromAsset(context.getAssets(), "font/small_pixel.ttf");
        this.sizes = AppUtils.getImageSize(context);
    }

    /**
     * The list is changed before notifying so the RecyclerView sees the new count; an index
     * outside 0..size-1 throws IndexOutOfBoundsException from the ArrayList.
     */
    public void removeAt(int position) {
        addons.remove(position);
        notifyItemRemoved(position);
    }

    class AddonHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        FrameLayout frame;
        ImageView icon;
        TextView label;

        AddonHolder(View view) {
            super(view);
            frame = (FrameLayout) view.findViewById(R.id.frameLayoutAddon);
            icon = (ImageView) view.findViewById(R.id.imageViewItem);
            label = (TextView) view.findViewById(R.id.textViewItem);
            label.setTypeface(typeface);
            frame.setOnClickListener(this);
            frame.setOnLongClickListener(this);
        }

        @Override
        public void onClick(final View v) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder has no
            // current position, and that value is passed on unchanged.
            if (clickable)
                listener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View view) {
            if (clickable)
                listener.onItemLongClick(getAdapterPosition());

            // Returning true consumes the long press, so releasing it does not also click the item.
            return true;

        }
    }

    public AddonHolder createHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addons, parent, false);
        return new AddonHolder(view);
    }

    public void bindAddon(final AddonHolder holder, final int position) {
        AddonInfo addon = addons.get(position);
        // The image is loaded from the icon URL, sized to the precomputed pair.
        Glide
            .with(context)
            .load(addon.getIconUrl())
            .override(sizes.first, sizes.second)
            .centerCrop().into(holder.icon);
        holder.label.setText(addon.getTitle());
        // Only download entries show their label; INVISIBLE keeps the label's space so rows stay
        // the same size.
        if (addon.getType() == AddonInfo.AddonType.TYPE_DOWNLOAD) {
            holder.label.setVisibility(View.VISIBLE);
        } else {
            holder.label.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    public void addAddon(AddonInfo addonInfo) {
        addons.add(addonInfo);
        // Example: with 3 items, the new one sits at index 3, which is the notified position.
        notifyItemInserted(addons.size() - 1);
    }

    public void removeById(int id) {
        // On a match, the entry is removed by index and that index is notified.
        for (int i = 0; i < addons.size(); i++) {
            if (addons.get(i).getId() == id) {
                addons.remove(i);
                notifyItemRemoved(i);
            }
        }
    }
}
