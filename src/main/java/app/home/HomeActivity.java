/*
 * Shows three fragments in a swipeable pager: the recharge grid at position 0, the dashboard at 1
 * and the payment requests at 2.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.clarepaymoney.R;

/** The home screen: the services grid, the role dashboard and the payment requests, side by side. */
public class HomeActivity extends FragmentActivity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        pager = findViewById(R.id.pager);
        // A limit of 2 with three pages keeps all of them alive whichever page is shown, so
        // swiping never recreates one.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return RechargeFragment.newInstance();
                } else if (position == 1) {
                    return DashboardFragment.newInstance();
                }
                // Any position other than 0 and 1 lands here, and with a count of 3 that is only
                // position 2.
                return new PaymentRequestFragment();
            }
        });
    }
}
