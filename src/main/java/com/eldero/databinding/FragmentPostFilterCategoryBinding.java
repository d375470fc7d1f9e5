// View binding of res/layout/fragment_post_filter_category.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.posts.AMSFilterSubListView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Keeps the LinearLayout root plus its category sub-list and title bar, found by ID once in bind.
 */
public final class FragmentPostFilterCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSFilterSubListView categoryItems;

  @NonNull
  public final AMSTitleBar titleBarFilterCat;

  /**
   * Private; bind supplies all three views after its null checks.
   */
  private FragmentPostFilterCategoryBinding(@NonNull LinearLayout rootView, @NonNull AMSFilterSubListView categoryItems, @NonNull AMSTitleBar titleBarFilterCat) {
    this.rootView = rootView;
    this.categoryItems = categoryItems;
    this.titleBarFilterCat = titleBarFilterCat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostFilterCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, because addView below does the
    // attaching; parent, if given, still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_post_filter_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostFilterCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById checks the root and its descendants; categoryItems is looked up first, so it
      // is the one named when both views are absent.
      id = R.id.categoryItems;
      AMSFilterSubListView categoryItems = rootView.findViewById(id);
      if (categoryItems == null) {
        break missingId;
      }

      id = R.id.titleBarFilterCat;
      AMSTitleBar titleBarFilterCat = rootView.findViewById(id);
      if (titleBarFilterCat == null) {
        break missingId;
      }

      return new FragmentPostFilterCategoryBinding((LinearLayout) rootView, categoryItems, titleBarFilterCat);
    }
    // Maps the numeric ID left in id back to its resource name for the message, in the
    // package:id/titleBarFilterCat form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
