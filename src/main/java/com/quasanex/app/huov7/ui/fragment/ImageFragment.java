/*
 * Shows one background image chosen by the "position" argument, which is read each time the view
 * is created.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.R;

public class ImageFragment extends Fragment {
    /**
     * Indexed by position, so only 0 to 3 are valid; index 1 is the only red entry.
     */
    int[] backgroundResIds = {R.mipmap.title_bk_blue, R.mipmap
            .title_bk_red, R.mipmap.title_bk_blue, R.mipmap.title_bk_blue};
    int position = 0;

    ImageView backgroundView;

    private void showBackground() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, position keeps its current value, which starts at 0.
            position = bundle.getInt("position", 0);
        }
        backgroundView.setImageResource(backgroundResIds[position]);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container passed in is not used for the root's layout
        // parameters.
        View view = View.inflate(getActivity(), R.layout.fragment_image, null);
        backgroundView = (ImageView) view.findViewById(R.id.iv_home_bg);
        showBackground();
        return view;
    }

}
