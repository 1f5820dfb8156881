/*
 * Pages through a list of image URLs in a ViewPager, inflating one layout per page and loading its
 * image with Glide. Each page's root view is both added to the container and returned as its key,
 * so isViewFromObject and destroyItem work on that same view.
 */
package com.eltenex.subaddons.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.modpe.horror.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    private ArrayList<String> imageUrls;

    private LayoutInflater inflater;

    private Context context;

    public ImagePagerAdapter(ArrayList<String> imageUrls, Context context) {
        this.imageUrls = imageUrls;
        this.context = context;
        // The context must be an Activity; any other Context fails this cast with
        // ClassCastException.
        inflater = ((Activity) context).getLayoutInflater();
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, so the page view itself is returned and is added explicitly
        // below.
        View imageLayout = inflater.inflate(R.layout.item_pager, container, false);

        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.imageViewPager);

        Glide
                .with(context)
                .load(imageUrls.get(position))
                .into(imageView);

        ((ViewPager) container).addView(imageLayout);

        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
