/*
 * Row holder for the apps list: ButterKnife binds the icon and name views and the click handler,
 * the name gets a custom font, and a click reports the row's adapter position to the listener.
 */
package com.eltenex.subaddons.ui.adapters.holders;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltenex.subaddons.ui.adapters.AddonClickListener;
import com.modpe.horror.R;

public class AppsHolder extends RecyclerView.ViewHolder {
    Typeface typeface;

    @BindView(R.id.imageViewApp)
    ImageView ivIcon;
    @BindView(R.id.textViewName)
    TextView tvName;

    private AddonClickListener listener;
    private Context context;

    public AppsHolder(View itemView, Context context, AddonClickListener listener) {
        super(itemView);
        // Binding must come first, since tvName is null until ButterKnife sets it, and setTypeface
        // below would throw.
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.context = context;
        // The font is loaded from assets each time a holder is created.
        typeface = Typeface.createFromAsset(context.getAssets(), "font/title.ttf");
        tvName.setTypeface(typeface);
    }

    @OnClick
    void onAppClick(View view) {
        listener.onItemClick(getAdapterPosition());
    }

    public ImageView getIvIcon() {
        return ivIcon;
    }

    public TextView getTvName() {
        return tvName;
    }

    public Context getContext() {
        return context;
    }
}
