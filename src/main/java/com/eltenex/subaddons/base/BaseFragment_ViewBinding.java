package com.eltenex.subaddons.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.modpe.horror.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  private View backView;

  public BaseFragment_ViewBinding(final BaseFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = butterknife.a.b.a(source, R.id.textViewTitle, "field 'tvTitle'", TextView.class);
    // One view serves both as the ivBack field and as the click target.
    view = butterknife.a.b.a(source, R.id.imageViewBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = butterknife.a.b.b(view, R.id.imageViewBack, "field 'ivBack'", ImageView.class);
    this.backView = view;
    // Every click is forwarded to onBackClick, which ignores it unless back is enabled.
    view.setOnClickListener(new butterknife.a.a_2() {
      @Override
      public void a(View p0) {
        target.onBackClick(p0);
      }
    });
    target.ivSettings = butterknife.a.b.a(source, R.id.imageViewSettings, "field 'ivSettings'", ImageView.class);
  }
}
