package pl.aldelin.bill.ui.services;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Pages of the fiscalization tabs: basic data, tax office, service point.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    private final int numOfTabs;

    public PagerAdapter(FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.numOfTabs = numOfTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new DanePodstawoweFragment();
            case 1:
                return new UrzadFragment();
            default:
                return new SerwisFragment();
        }
    }

    @Override
    public int getCount() {
        return numOfTabs;
    }
}
