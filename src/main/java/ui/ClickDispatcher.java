/*
 * One click listener class shared by several list and page views. Kind picks the target type, and
 * each click casts the stored target and payload to the types for that kind and hands them on.
 * Kind 0 calls the search adapter's handler with the payload string. Kinds 1 to 6 and the default
 * pass the target, payload and clicked view to a static method of the target's class. A target or
 * payload whose type does not match the kind fails with a ClassCastException only when the view is
 * clicked, not at construction.
 */
package ui;

import android.view.View;

import com.obvomex.baselibrary.custompages.AMSCustomPageView;
import com.obvomex.baselibrary.custompages.AMSCustomPagesValue;
import com.obvomex.baselibrary.custompost.AMSPostListAdapter;
import com.obvomex.baselibrary.custompost.AMSPostListValue;
import com.obvomex.baselibrary.custompost.AMSProductListAdapter;
import com.obvomex.baselibrary.model.AMSSideMenuItem;
import com.obvomex.baselibrary.posts.AMSFilterMainListAdapter;
import com.obvomex.baselibrary.posts.AMSFilterModel;
import com.obvomex.baselibrary.product.AMSProductDetailValue;
import com.obvomex.baselibrary.product.AMSProductDetailsComposeView;
import com.obvomex.baselibrary.sidemenu.AMSSideMenuRecycleViewAdapter;
import com.obvomex.baselibrary.sidemenu.AMSSideMenuSubRecyclerAdapter;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    /**
     * Target and payload are kept as Object because their types depend on kind; the constructor
     * does not check them.
     */
    public final Object target;
    public final Object payload;

    public ClickDispatcher(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                SearchAdapter target = (SearchAdapter) this.target;
                // The payload is read as a String, and the handler is fetched on each click rather
                // than when the listener is built.
                target.getHandler().invoke((String) this.payload);
                break;
            }
            // Cases 1 to 6 differ only in the casts and in which static method of the target class
            // receives the call.
            case 1: {
                AMSCustomPageView target = (AMSCustomPageView) this.target;
                AMSCustomPagesValue item = (AMSCustomPagesValue) this.payload;
                AMSCustomPageView.b(target, item, v);
                break;
            }
            case 2: {
                AMSPostListAdapter target = (AMSPostListAdapter) this.target;
                AMSPostListValue item = (AMSPostListValue) this.payload;
                AMSPostListAdapter.a(target, item, v);
                break;
            }
            case 3: {
                AMSProductListAdapter target = (AMSProductListAdapter) this.target;
                AMSPostListValue item = (AMSPostListValue) this.payload;
                AMSProductListAdapter.c(target, item, v);
                break;
            }
            case 4: {
                AMSFilterMainListAdapter target = (AMSFilterMainListAdapter) this.target;
                AMSFilterModel item = (AMSFilterModel) this.payload;
                AMSFilterMainListAdapter.a(target, item, v);
                break;
            }
            case 5: {
                AMSProductDetailsComposeView target = (AMSProductDetailsComposeView) this.target;
                AMSProductDetailValue item = (AMSProductDetailValue) this.payload;
                AMSProductDetailsComposeView.e(target, item, v);
                break;
            }
            case 6: {
                AMSSideMenuRecycleViewAdapter target = (AMSSideMenuRecycleViewAdapter) this.target;
                AMSSideMenuItem item = (AMSSideMenuItem) this.payload;
                AMSSideMenuRecycleViewAdapter.b(target, item, v);
                break;
            }
            // Kind 7 and any other unlisted value land here and are dispatched to the side menu
            // sub adapter.
            default: {
                AMSSideMenuSubRecyclerAdapter target = (AMSSideMenuSubRecyclerAdapter) this.target;
                AMSSideMenuItem item = (AMSSideMenuItem) this.payload;
                AMSSideMenuSubRecyclerAdapter.b(target, item, v);
                break;
            }
        }
    }
}
