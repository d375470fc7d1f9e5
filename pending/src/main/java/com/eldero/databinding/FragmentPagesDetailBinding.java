// View binding of res/layout/fragment_pages_detail.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompages.AMSPageDetailView;

public final class FragmentPagesDetailBinding implements ViewBinding {
  @NonNull
  private final AMSPageDetailView rootView;

  @NonNull
  public final AMSPageDetailView custPagesView;

  private FragmentPagesDetailBinding(@NonNull AMSPageDetailView rootView, @NonNull AMSPageDetailView custPagesView) {
    this.rootView = rootView;
    this.custPagesView = custPagesView;
  }

  @Override
  @NonNull
  public AMSPageDetailView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pages_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesDetailBinding bind(@NonNull View rootView) {
    AMSPageDetailView custPagesView = (AMSPageDetailView) rootView;
    return new FragmentPagesDetailBinding((AMSPageDetailView) rootView, custPagesView);
  }
}
