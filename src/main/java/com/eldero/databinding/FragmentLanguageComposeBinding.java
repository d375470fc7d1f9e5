// View binding of res/layout/fragment_language_compose.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.language.AMSLanguageView;

/**
 * The layout root is the AMSLanguageView itself, so both fields refer to one object and no child
 * lookup is done.
 */
public final class FragmentLanguageComposeBinding implements ViewBinding {
  @NonNull
  private final AMSLanguageView rootView;

  @NonNull
  public final AMSLanguageView amsLanguageView;

  private FragmentLanguageComposeBinding(@NonNull AMSLanguageView rootView, @NonNull AMSLanguageView amsLanguageView) {
    this.rootView = rootView;
    this.amsLanguageView = amsLanguageView;
  }

  @Override
  @NonNull
  public AMSLanguageView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the root; a non-null parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_language_compose, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageComposeBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the view is not an AMSLanguageView; no missing-view check
    // exists because nothing is searched for.
    AMSLanguageView amsLanguageView = (AMSLanguageView) rootView;
    return new FragmentLanguageComposeBinding((AMSLanguageView) rootView, amsLanguageView);
  }
}
