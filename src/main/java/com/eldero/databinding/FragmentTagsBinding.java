// View binding of res/layout/fragment_tags.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompages.AMSCustomCategoryListView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Holds the LinearLayout root with its tag list view and title bar, found once in bind and exposed
 * as final fields.
 */
public final class FragmentTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSCustomCategoryListView custAllTagsView;

  @NonNull
  public final AMSTitleBar titleBarTags;

  /**
   * Private; bind passes the views only after both lookups succeed.
   */
  private FragmentTagsBinding(@NonNull LinearLayout rootView, @NonNull AMSCustomCategoryListView custAllTagsView, @NonNull AMSTitleBar titleBarTags) {
    this.rootView = rootView;
    this.custAllTagsView = custAllTagsView;
    this.titleBarTags = titleBarTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is neither attached nor given parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for LayoutParams; the addView below is the one
    // attaching step, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a break carries the missing one to the message;
    // custAllTagsView is checked before titleBarTags.
    int id;
    missingId: {
      id = R.id.custAllTagsView;
      AMSCustomCategoryListView custAllTagsView = rootView.findViewById(id);
      if (custAllTagsView == null) {
        break missingId;
      }

      id = R.id.titleBarTags;
      AMSTitleBar titleBarTags = rootView.findViewById(id);
      if (titleBarTags == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new FragmentTagsBinding((LinearLayout) rootView, custAllTagsView, titleBarTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
