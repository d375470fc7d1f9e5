// View binding of res/layout/fragment_main_menu.xml, in the shape of the class Android's build generates for it.
package com.eldero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.eldero.R;
import com.obvomex.baselibrary.titlebar.AMSTitleBar;

/**
 * Binds the main-menu layout's LinearLayout root to its RecyclerView list and title bar, both
 * required.
 */
public final class FragmentMainMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final AMSTitleBar titleBarMenu;

  private FragmentMainMenuBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView menuList, @NonNull AMSTitleBar titleBarMenu) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.titleBarMenu = titleBarMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; a non-null parent only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_main_menu, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break leaves it naming the missing view.
    int id;
    // menuList is checked before titleBarMenu; the first null exits the block and skips the
    // return.
    missingId: {
      id = R.id.menuList;
      // findViewById searches the whole subtree under the root; the assignment casts to
      // RecyclerView, so another view type under this id throws ClassCastException.
      RecyclerView menuList = rootView.findViewById(id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.titleBarMenu;
      AMSTitleBar titleBarMenu = rootView.findViewById(id);
      if (titleBarMenu == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentMainMenuBinding((LinearLayout) rootView, menuList, titleBarMenu);
    }
    // Example: with menuList found but titleBarMenu absent, the message names titleBarMenu in its
    // full "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
