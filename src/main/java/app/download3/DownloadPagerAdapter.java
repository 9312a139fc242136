package app.download3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class DownloadPagerAdapter extends FragmentStateAdapter {
    public final BaseDownloadPageFragment[] fragments;

    /**
     * The fragment instances are supplied up front. createFragment returns one of them and does
     * not build a new one.
     */
    public DownloadPagerAdapter(BaseDownloadPageFragment[] listFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = listFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = this.fragments[position];
        Bundle bundle = new Bundle();
        int type = 1;
        // Maps tab position to page type: 0→1, 1→3, 2→2. Any other position keeps 1.
        switch (position) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 3;
                break;
            case 2:
                type = 2;
                break;
        }
        bundle.putInt("P_TYPE", type);
        // Replaces the arguments on the same instance each time this position is created.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.length;
    }
}
