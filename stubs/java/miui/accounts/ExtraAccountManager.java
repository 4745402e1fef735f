/*
 * Stand-in for the system's account service (sign-in is not rebuilt): the signed-in account is
 * the first "com.xiaomi" account in the device's AccountManager, so there is none unless one is
 * added there.
 */
package miui.accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

public final class ExtraAccountManager {
    private ExtraAccountManager() {
    }

    public static Account getXiaomiAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType("com.xiaomi");
        return accounts.length > 0 ? accounts[0] : null;
    }
}
