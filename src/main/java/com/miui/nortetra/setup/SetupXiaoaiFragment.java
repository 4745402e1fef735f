/*
 * The content of the setup enrollment screen in AI mode: the assistant itself guides the training,
 * so the screen only tells so and its next button hands over to the assistant.
 */
package com.miui.nortetra.setup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.miui.nortetra.R;

public class SetupXiaoaiFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setup_xiaoai, container, false);
    }
}
