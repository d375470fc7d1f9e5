// View binding of res/layout/fragment_profile.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.profile.AMSProfileView;

/**
 * Binds a FrameLayout root to its profile view and progress bar, both looked up once by bind.
 */
public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AMSProfileView profileView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Only bind constructs this, with both children checked for null.
   */
  private FragmentProfileBinding(@NonNull FrameLayout rootView, @NonNull AMSProfileView profileView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.profileView = profileView;
    this.progressBar = progressBar;
  }

  /**
   * Narrows the return type to FrameLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the inflater never adds the view itself; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves the missing view's ID; profileView
    // is checked first.
    missingId: {
      id = R.id.profileView;
      AMSProfileView profileView = rootView.findViewById(id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Casting a root that is not a FrameLayout throws ClassCastException.
      return new FragmentProfileBinding((FrameLayout) rootView, profileView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
