/*
 * Stand-in for miui's PreferenceFragment (outside code): the framework's
 * android.preference.PreferenceFragment, whose views take the theme set with setThemeRes.
 */
package miui.preference;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

public class PreferenceFragment extends android.preference.PreferenceFragment {
    private int themeRes;

    public void setThemeRes(int themeRes) {
        this.themeRes = themeRes;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return themeRes == 0 ? inflater : inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), themeRes));
    }
}
