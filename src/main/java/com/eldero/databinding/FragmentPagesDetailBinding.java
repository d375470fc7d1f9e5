// View binding of res/layout/fragment_pages_detail.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.custompages.AMSPageDetailView;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Holds the root LinearLayout and three child views looked up once by bind, so callers use fields
 * instead of repeated findViewById calls.
 */
public final class FragmentPagesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSPageDetailView custPagesView;

  @NonNull
  public final ImageView imageFeatured;

  @NonNull
  public final AMSTitleBar titleBarDetail;

  /**
   * Private, so bind is the only path to an instance and every field it receives is non-null.
   */
  private FragmentPagesDetailBinding(@NonNull LinearLayout rootView, @NonNull AMSPageDetailView custPagesView, @NonNull ImageView imageFeatured, @NonNull AMSTitleBar titleBarDetail) {
    this.rootView = rootView;
    this.custPagesView = custPagesView;
    this.imageFeatured = imageFeatured;
    this.titleBarDetail = titleBarDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root detached, and its XML layout_ attributes get
    // no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pages_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagesDetailBinding bind(@NonNull View rootView) {
    // Reset before each lookup, so after a break it holds the first missing ID; if imageFeatured
    // and titleBarDetail are both absent, the message names imageFeatured.
    int id;
    missingId: {
      id = R.id.custPagesView;
      AMSPageDetailView custPagesView = rootView.findViewById(id);
      if (custPagesView == null) {
        break missingId;
      }

      id = R.id.imageFeatured;
      ImageView imageFeatured = rootView.findViewById(id);
      if (imageFeatured == null) {
        break missingId;
      }

      id = R.id.titleBarDetail;
      AMSTitleBar titleBarDetail = rootView.findViewById(id);
      if (titleBarDetail == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentPagesDetailBinding((LinearLayout) rootView, custPagesView, imageFeatured, titleBarDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
