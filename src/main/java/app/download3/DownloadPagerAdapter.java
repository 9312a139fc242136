package app.download3;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class DownloadPagerAdapter extends FragmentStateAdapter {
    public final BaseDownloadPageFragment[] fragments;

    /**
     * The fragment instances are supplied up front. createFragment builds a new instance of the
     * supplied fragment's class and stores it in the array in its place.
     */
    public DownloadPagerAdapter(BaseDownloadPageFragment[] listFragment, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.fragments = listFragment;
    }

    @Override
    public Fragment createFragment(int position) {
        Class<?> fragmentClass = this.fragments[position].getClass();
        Fragment fragment = new FragmentFactory().instantiate(fragmentClass.getClassLoader(), fragmentClass.getName());
        this.fragments[position] = (BaseDownloadPageFragment) fragment;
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
        // Sets the arguments on the new instance each time this position is created.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.fragments.length;
    }
}
