/*
 * Shows a paged set of usage images with a description, plus left and right arrows that step
 * through the pages. The presenter sends the image list through showPages and the current page's
 * text through showDescription. Every page change, whether by swipe or by arrow, updates the
 * arrows, asks the presenter for that page's description and reinstalls the scroll listener. That
 * listener shows or hides the header and footer frames as the description's scroll view reports
 * its top and bottom edges.
 */
package com.eltenex.subaddons.ui.fragments.usage;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltenex.subaddons.base.BaseFragment;
import com.eltenex.subaddons.di.component.FragmentComponent;
import com.eltenex.subaddons.ui.adapters.ImagePagerAdapter;
import com.eltenex.subaddons.ui.widgets.DetectableScrollView;
import com.modpe.horror.R;

import java.util.ArrayList;

public class UsageFragment extends BaseFragment<UsageContract.Presenter, UsagePresenter> implements UsageContract.View {

    /**
     * Arrow padding in pixels. getDimension returns a float that the cast truncates, so 4.5
     * becomes 4.
     */
    int padding;

    @BindView(R.id.frameLayoutHeader)
    FrameLayout flHeader;

    @BindView(R.id.frameLayoutFooter)
    FrameLayout flFooter;

    @BindView(R.id.scrollViewDescription)
    DetectableScrollView svDescription;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.textViewDescription)
    TextView tvDescription;

    @BindView(R.id.imageViewLeft)
    ImageView ivLeft;

    @BindView(R.id.imageViewRight)
    ImageView ivRight;

    private ImagePagerAdapter adapter;

    public static UsageFragment newInstance() {
        return new UsageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_usage;
    }

    @Override
    protected void injectComponent(FragmentComponent component) {
        component.injectUsageFragment(this);
    }

    @Override
    protected void initViews() {
        padding = (int) getResources().getDimension(R.dimen.padding_3dp);
        tvDescription.setTypeface(Typeface.createFromAsset(getActivity().getAssets(),"font/pixel_font.ttf"));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs both for swipes and for setCurrentItem calls from the arrow buttons, so both
            // paths update the arrows and the description the same way.
            @Override
            public void onPageSelected(int i) {
                updateArrows(i);
                presenter.onPageSelected(i);
                // Set again after each page change so the header and footer follow the newly shown
                // description.
                installScrollListener();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        installScrollListener();
    }

    // Installs the scroll listener once the scroll view has been laid out
    private void installScrollListener() {
        svDescription.post(new Runnable() {
            @Override
            public void run() {
                svDescription.setScrollListener(new DetectableScrollView.ScrollListener() {
                    @Override
                    public void onTopChanged(boolean isVisible) {
                        // INVISIBLE rather than GONE keeps the frame's space, so the layout does
                        // not shift as the edges toggle.
                        flHeader.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                    }

                    @Override
                    public void onBottomChanged(boolean isVisible) {
                        flFooter.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
                    }
                });
            }
        });
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.how_to_use);
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void showPages(ArrayList<String> pages) {
        adapter = new ImagePagerAdapter(pages, getActivity());
        viewPager.setAdapter(adapter);
        // ViewPager does not report the page shown when an adapter is first set, so the arrows and
        // description are refreshed here by hand. The adapter field is assigned first because
        // updateArrows does nothing while it is null.
        updateArrows(viewPager.getCurrentItem());
        presenter.onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void showDescription(String description) {
        tvDescription.setText(description);
    }

    @OnClick()
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageViewLeft:
                // Arrow taps are kept within the page range. With 3 pages, a right tap on index 2
                // fails 2 < 2 and stays put, and a left tap on index 0 also stays put.
                if (viewPager.getCurrentItem() > 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.imageViewRight:
                if (viewPager.getCurrentItem() < adapter.getCount() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    /**
     * End pages get bt_left or bt_right with padding on all sides, and other pages get ic_left_ or
     * bt_right_ with none. With a single page, index 0 is both first and last, so both arrows take
     * the padded images.
     */
    private void updateArrows(int position) {
        if (adapter != null) {
            if (position == 0) {
                ivLeft.setImageResource(R.mipmap.bt_left);
                ivLeft.setPadding(padding, padding, padding, padding);
            } else {
                ivLeft.setImageResource(R.mipmap.ic_left_);
                ivLeft.setPadding(0, 0, 0, 0);
            }
            if (position == adapter.getCount() - 1) {
                ivRight.setImageResource(R.mipmap.bt_right);
                ivRight.setPadding(padding, padding, padding, padding);
            } else {
                ivRight.setImageResource(R.mipmap.bt_right_);
                ivRight.setPadding(0, 0, 0, 0);
            }
        }
    }
}
