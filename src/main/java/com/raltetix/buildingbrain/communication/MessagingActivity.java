/*
 * Builds the messages screen. It sets up a toolbar with an up arrow and a ViewPager with two tabs,
 * RecentFragment first and ContactListFragment second, each titled from string resources.
 * TabLayout takes its tabs from the pager's adapter. The up arrow acts like the back key.
 */
package com.raltetix.buildingbrain.communication;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.base.BaseActivity;
import com.raltetix.buildingbrain.util.ui.ViewPagerAdvanceStateAdapter;

import java.util.Arrays;

/**
 * The messages section: recent chats and contacts in two tabs. The new-message notification opens
 * it.
 */
public class MessagingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messaging);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar above, so this
        // order is required.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.nav_messages);

        ViewPagerAdvanceStateAdapter adapter = new ViewPagerAdvanceStateAdapter(getSupportFragmentManager());
        // Fragments and titles are matched by index, so the two lists must keep the same order and
        // length. The explicit type argument makes the first list a List of Fragment.
        adapter.setData(
                Arrays.<Fragment>asList(RecentFragment.newInstance(), ContactListFragment.newInstance()),
                Arrays.asList(getString(R.string.messaging_recent), getString(R.string.messaging_contacts)));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        // Tab labels come from the adapter's titles, and selecting a tab moves the pager.
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up returns to whichever screen opened this one, such as the notification's caller,
        // rather than to a fixed parent.
        onBackPressed();
        return true;
    }
}
