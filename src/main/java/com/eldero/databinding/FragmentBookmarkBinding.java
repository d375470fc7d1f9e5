// View binding of res/layout/fragment_bookmark.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompost.AMSPostListComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Binds the bookmark layout's LinearLayout root to its post list and title bar, both looked up
 * once in bind and then held in final fields.
 */
public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSPostListComposeView postView;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  private FragmentBookmarkBinding(@NonNull LinearLayout rootView, @NonNull AMSPostListComposeView postView, @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.postView = postView;
    this.titleBarPosts = titleBarPosts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and leaving the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // Keeps the id currently being looked up, so after a break it names the first view not found.
    int id;
    // Each lookup leaves this labeled block on null; falling out of it always leads to the
    // exception below.
    missingId: {
      id = R.id.postView;
      // findViewById searches the root and its whole subtree; the assignment casts the result, so
      // another view class under this id throws ClassCastException.
      AMSPostListComposeView postView = rootView.findViewById(id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.titleBarPosts;
      AMSTitleBar titleBarPosts = rootView.findViewById(id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBookmarkBinding((LinearLayout) rootView, postView, titleBarPosts);
    }
    // Example: postView found but titleBarPosts absent leaves id as R.id.titleBarPosts, which
    // getResourceName renders in its "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
