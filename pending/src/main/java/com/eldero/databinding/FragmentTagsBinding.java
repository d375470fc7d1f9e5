// View binding of res/layout/fragment_tags.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompages.AMSCustomCategoryListView;

public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final AMSCustomCategoryListView rootView;

  @NonNull
  public final AMSCustomCategoryListView custAllTagsView;

  private FragmentTagsBinding(@NonNull AMSCustomCategoryListView rootView, @NonNull AMSCustomCategoryListView custAllTagsView) {
    this.rootView = rootView;
    this.custAllTagsView = custAllTagsView;
  }

  @Override
  @NonNull
  public AMSCustomCategoryListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    AMSCustomCategoryListView custAllTagsView = (AMSCustomCategoryListView) rootView;
    return new FragmentTagsBinding((AMSCustomCategoryListView) rootView, custAllTagsView);
  }
}
