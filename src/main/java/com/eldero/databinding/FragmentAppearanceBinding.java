// View binding of res/layout/fragment_appearance.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.appearance.AMSAppearanceView;

/**
 * Holds a layout whose root is itself the AMSAppearanceView, so bind searches for nothing and
 * cannot fail on a missing child.
 */
public final class FragmentAppearanceBinding implements ViewBinding {
  @NonNull
  private final AMSAppearanceView rootView;

  /**
   * The same object as rootView, exposed publicly while rootView backs getRoot().
   */
  @NonNull
  public final AMSAppearanceView amsAppearanceView;

  private FragmentAppearanceBinding(@NonNull AMSAppearanceView rootView, @NonNull AMSAppearanceView amsAppearanceView) {
    this.rootView = rootView;
    this.amsAppearanceView = amsAppearanceView;
  }

  @Override
  @NonNull
  public AMSAppearanceView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppearanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; a non-null
    // parent only lends its layout params.
    View root = inflater.inflate(R.layout.fragment_appearance, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppearanceBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not an AMSAppearanceView.
    AMSAppearanceView amsAppearanceView = (AMSAppearanceView) rootView;
    return new FragmentAppearanceBinding((AMSAppearanceView) rootView, amsAppearanceView);
  }
}
