/*
 * Small static helpers for reading settings. They parse numeric strings, test lists for content,
 * and treat a status of exactly 1 as enabled. They also check whether the billing add-ons in the
 * cached SettingsResponse have at least one active customer support module.
 */
package app.core2;

import android.content.Context;

import com.eldero.network.APIData;
import com.eldero.network.response.settingsResponse.Billing;
import com.eldero.network.response.settingsResponse.CustomerSupportModules;
import com.eldero.network.response.settingsResponse.DataCustomerSupportModules;
import com.eldero.network.response.settingsResponse.SettingsResponse;
import com.eldero.network.response.settingsResponse.SubscriptionAddOns;

import java.util.ArrayList;
import java.util.List;

public abstract class SettingsUtils {
    public static Integer toIntOrNull(String s) {
        try {
            // The text is parsed as a float and truncated toward zero, so "3.9" gives 3 and "-2.5"
            // gives -2, and "1e10" clamps to 2147483647. Text that is not a float falls back to
            // StringsKt.toIntOrNull, which yields null for non-integer text.
            return (int) Float.parseFloat(s);
        } catch (NumberFormatException ex) {
            return kotlin.text.StringsKt.toIntOrNull(s);
        }
    }

    public static boolean hasItems(List list) {
        // True only for a non-null list with at least one element.
        return !(list == null || list.isEmpty());
    }

    public static boolean hasCustomerSupportModules(Context context) {
        boolean any = false;
        SettingsResponse settingsData = APIData.Companion.getInstance().getSettingsData(context);
        Billing billing = settingsData != null ? settingsData.getBilling() : null;
        SubscriptionAddOns addOns = billing != null ? billing.getSubscription_add_ons() : null;
        // Each link from settings to billing to add-ons may be null; any null leaves the result
        // false.
        if (addOns != null) {
            CustomerSupportModules module = settingsData.getBilling().getSubscription_add_ons().getCustomer_support_modules();
            Integer status = module != null ? module.getStatus() : null;
            // The module group must itself have status 1 and non-empty data before individual
            // modules count.
            if (status != null && status == 1 && module.getData() != null && module.getData().size() > 0) {
                ArrayList<DataCustomerSupportModules> data = module.getData();
                int size = data.size();
                // The loop does not stop early; one data entry with module_status 1 is enough to
                // return true.
                for (int i = 0; i < size; i++) {
                    Integer moduleStatus = data.get(i).getModule_status();
                    if (moduleStatus != null && moduleStatus == 1) {
                        any = true;
                    }
                }
            }
        }
        return any;
    }

    public static boolean isEnabled(Integer num) {
        // Only exactly 1 is enabled; null, 0 or any other value gives false.
        return num != null && num == 1;
    }
}
