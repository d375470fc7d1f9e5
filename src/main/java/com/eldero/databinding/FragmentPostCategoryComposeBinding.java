// View binding of res/layout/fragment_post_category_compose.xml, in the shape of the class Android's build generates for it.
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
 * Binds two required children of a LinearLayout root, a category list view and a title bar, to
 * final fields set once by bind.
 */
public final class FragmentPostCategoryComposeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AMSCustomCategoryListView custAllPagesView;

  @NonNull
  public final AMSTitleBar titleBarPage;

  /**
   * Reached only from bind, so the fields never hold null.
   */
  private FragmentPostCategoryComposeBinding(@NonNull LinearLayout rootView, @NonNull AMSCustomCategoryListView custAllPagesView, @NonNull AMSTitleBar titleBarPage) {
    this.rootView = rootView;
    this.custAllPagesView = custAllPagesView;
    this.titleBarPage = titleBarPage;
  }

  /**
   * Overrides ViewBinding.getRoot with the concrete LinearLayout type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostCategoryComposeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater creates no LayoutParams from the root's layout_ attributes,
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostCategoryComposeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_post_category_compose, parent, false);
    if (attachToParent) {
      // Attaching is kept out of the inflater call and done here, so parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostCategoryComposeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's ID,
    // skipping the constructor and reaching the throw.
    missingId: {
      id = R.id.custAllPagesView;
      AMSCustomCategoryListView custAllPagesView = rootView.findViewById(id);
      if (custAllPagesView == null) {
        break missingId;
      }

      id = R.id.titleBarPage;
      AMSTitleBar titleBarPage = rootView.findViewById(id);
      if (titleBarPage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentPostCategoryComposeBinding((LinearLayout) rootView, custAllPagesView, titleBarPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
