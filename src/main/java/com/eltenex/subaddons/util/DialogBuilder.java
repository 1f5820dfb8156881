/*
 * Fluent builder for the purchase dialog view. The constructor inflates the layout and loads the
 * font asset, the setters then fill it in, and getView returns the view for the caller to show.
 * Click handlers read the listener field when clicked, so setListener may come before or after
 * addButton.
 */
package com.eltenex.subaddons.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.modpe.horror.R;

public class DialogBuilder {

    private View view;
    private Context context;
    private LayoutInflater inflater;
    private Typeface typeface;

    private OnBuyListener listener;

    public DialogBuilder(Context context){
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_buy, null);
        this.context = context;
        // Loaded once here and reused by every button added later.
        typeface = Typeface.createFromAsset(context.getAssets(), "font/disposable.ttf");
    }

    public DialogBuilder setGifUrl(String url){

        ImageView imageViewGif = (ImageView) view.findViewById(R.id.imageViewGif);

        // A null or empty URL hides the image rather than leaving an empty slot.
        if(url == null || url.equals("")){
            imageViewGif.setVisibility(View.GONE);
        }else{
            GlideDrawableImageViewTarget target = new GlideDrawableImageViewTarget(imageViewGif);
            Glide.with(context).load(url).into(target);
        }

        return this;

    }

    public DialogBuilder addButton(String title, final String tag) {

        LinearLayout buttons = (LinearLayout) view.findViewById(R.id.linearLayoutBuy);
        View button = inflater.inflate(R.layout.bt_buy, null);

        Button bt = (Button) button.findViewById(R.id.buttonBuy);

        // The Button is taken out of its inflated wrapper, because a view that already has a
        // parent cannot be added to another; only the Button goes into the row.
        if(bt.getParent() != null)
            ((ViewGroup) bt.getParent()).removeView(bt);

        bt.setText(title);
        bt.setTypeface(typeface);
        bt.setTag(tag);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag given to addButton, not the button text, is what the listener receives.
                if(listener != null) listener.onBuy(tag);
            }
        });

        buttons.addView(bt);

        return this;

    }

    public DialogBuilder setListener(OnBuyListener listener){
        this.listener = listener;
        return this;
    }

    public View getView(){
        return view;
    }

    public interface OnBuyListener{
        public abstract void onBuy(String id);
    }

}
