// View binding of res/layout/fragment_post_search.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Binds the LinearLayout root to its search frame, result RecyclerView and title bar, each looked
 * up once in bind.
 */
public final class FragmentPostSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout searchFrame;

  @NonNull
  public final RecyclerView searchListRecycler;

  @NonNull
  public final AMSTitleBar titleBarPosts;

  /**
   * Private constructor; instances come only from bind, which passes non-null views.
   */
  private FragmentPostSearchBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout searchFrame, @NonNull RecyclerView searchListRecycler, @NonNull AMSTitleBar titleBarPosts) {
    this.rootView = rootView;
    this.searchFrame = searchFrame;
    this.searchListRecycler = searchListRecycler;
    this.titleBarPosts = titleBarPosts;
  }

  /**
   * Returns the root as LinearLayout, the type bind casts it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without parent LayoutParams and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when non-null, only lends its LayoutParams type here; with attachToParent true a
    // null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_post_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go searchFrame, searchListRecycler, then titleBarPosts; the first null one breaks
    // out with id naming it, so a layout missing all three reports searchFrame.
    missingId: {
      id = R.id.searchFrame;
      FrameLayout searchFrame = rootView.findViewById(id);
      if (searchFrame == null) {
        break missingId;
      }

      id = R.id.searchListRecycler;
      RecyclerView searchListRecycler = rootView.findViewById(id);
      if (searchListRecycler == null) {
        break missingId;
      }

      id = R.id.titleBarPosts;
      AMSTitleBar titleBarPosts = rootView.findViewById(id);
      if (titleBarPosts == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, since nothing checks its type
      // before this cast.
      return new FragmentPostSearchBinding((LinearLayout) rootView, searchFrame, searchListRecycler, titleBarPosts);
    }
    // Only reached by a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
