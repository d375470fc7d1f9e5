// View binding of res/layout/fragment_page_list_compose.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompages.AMSCustomPageListView;

/**
 * The layout root is the AMSCustomPageListView itself, so rootView and custAllPagesView are the
 * same object and binding cannot hit a missing view.
 */
public final class FragmentPageListComposeBinding implements ViewBinding {
  @NonNull
  private final AMSCustomPageListView rootView;

  @NonNull
  public final AMSCustomPageListView custAllPagesView;

  private FragmentPageListComposeBinding(@NonNull AMSCustomPageListView rootView, @NonNull AMSCustomPageListView custAllPagesView) {
    this.rootView = rootView;
    this.custAllPagesView = custAllPagesView;
  }

  @Override
  @NonNull
  public AMSCustomPageListView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageListComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageListComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself is returned; a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.fragment_page_list_compose, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, where a null parent would throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageListComposeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view passed in is not an AMSCustomPageListView.
    AMSCustomPageListView custAllPagesView = (AMSCustomPageListView) rootView;
    return new FragmentPageListComposeBinding((AMSCustomPageListView) rootView, custAllPagesView);
  }
}
