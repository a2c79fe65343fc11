/*
 * Serves two pages to a ViewPager: position 0 builds the function assignment page, any other
 * position the colour page. Titles come from TAB_TITLES, whose length also sets the page count.
 */
package pl.aldelin.bill.ui.function_keys;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import pl.aldelin.bill.R;

/**
 * Pages of the key editor: assigning a function to the key, then its colour.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {
    /**
     * The order must match getItem: the first title names page 0 and the second names the colour
     * page.
     */
    private static final int[] TAB_TITLES = {R.string.przypisanie_funkcji_przycisku, R.string.przypisanie_koloru_przycisku};
    private final Context mContext;

    public TabsPagerAdapter(Context context, FragmentManager fm) {
        // With this behaviour only the page on screen reaches the resumed state; the other page
        // stops at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mContext = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) return AssignFunctionFragment.newInstance();
        return AssignColorFragment.newInstance();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return mContext.getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        return TAB_TITLES.length;
    }
}
