// View binding of res/layout/fragment_filter.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.posts.AMSFilterComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Binds the filter layout's LinearLayout root to its category filter view and title bar, both
 * required and found once in bind.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSFilterComposeView categoryItems;

  @NonNull
  public final AMSTitleBar titleBarFilter;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull AMSFilterComposeView categoryItems, @NonNull AMSTitleBar titleBarFilter) {
    this.rootView = rootView;
    this.categoryItems = categoryItems;
    this.titleBarFilter = titleBarFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it hands back the layout root; a non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since this branch runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path can name whichever one failed.
    int id;
    // categoryItems is checked before titleBarFilter; a null from either breaks out and skips the
    // return.
    missingId: {
      id = R.id.categoryItems;
      // Searches the whole subtree under the root; the assignment casts the result, so a different
      // view type under this id throws ClassCastException.
      AMSFilterComposeView categoryItems = rootView.findViewById(id);
      if (categoryItems == null) {
        break missingId;
      }

      id = R.id.titleBarFilter;
      AMSTitleBar titleBarFilter = rootView.findViewById(id);
      if (titleBarFilter == null) {
        break missingId;
      }

      // The cast throws if the root is not a LinearLayout.
      return new FragmentFilterBinding((LinearLayout) rootView, categoryItems, titleBarFilter);
    }
    // Example: with categoryItems absent, id is R.id.categoryItems and the message carries its
    // full "package:id/categoryItems" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
