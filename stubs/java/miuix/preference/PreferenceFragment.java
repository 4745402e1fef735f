/*
 * Stand-in for miuix's PreferenceFragment (outside code): androidx's PreferenceFragmentCompat
 * whose list is a miuix RecyclerView, as the screens that look the list up expect.
 */
package miuix.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.preference.PreferenceFragmentCompat;

import miuix.recyclerview.widget.RecyclerView;

public abstract class PreferenceFragment extends PreferenceFragmentCompat {
    @Override
    public androidx.recyclerview.widget.RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setId(androidx.preference.R.id.recycler_view);
        recyclerView.setLayoutManager(onCreateLayoutManager());
        return recyclerView;
    }
}
