// View binding of res/layout/fragment_post_blog_list.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompost.AMSPostListComposeView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Wraps the root LinearLayout and its emptyView, postView and titleBarPosts children, each found
 * once in bind and kept in a final field for the binding's lifetime.
 */
public final class FragmentPostBlogListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final AMSPostListComposeView postView;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  /**
   * Only bind calls this, after it has checked that none of the three children is null.
   */
  private FragmentPostBlogListBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyView, @NonNull AMSPostListComposeView postView, @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.postView = postView;
    this.titleBarPosts = titleBarPosts;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostBlogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostBlogListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's LayoutParams without
    // adding it; addView below then attaches it when asked, and a null parent with attachToParent
    // true would throw.
    View root = inflater.inflate(R.layout.fragment_post_blog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostBlogListBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which the break leaves behind for the error message.
    int id;
    missingId: {
      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.postView;
      AMSPostListComposeView postView = rootView.findViewById(id);
      if (postView == null) {
        break missingId;
      }

      id = R.id.titleBarPosts;
      AMSTitleBar titleBarPosts = rootView.findViewById(id);
      if (titleBarPosts == null) {
        break missingId;
      }

      return new FragmentPostBlogListBinding((LinearLayout) rootView, emptyView, postView, titleBarPosts);
    }
    // If postView is missing, for example, the message ends in its full resource name in the
    // package:id/postView form, as getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
