/*
 * Builds a pager with two audio tabs, where position 0 opens type 1 and position 1 opens type 2.
 * SINGLE_PAGE_TYPE is never set here, so the lists show no title or header.
 */
package com.norretor.caika.ui.course.audio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.norretor.caika.base.BaseTabFragment;

public class AudioTabFragment extends BaseTabFragment {
    @Override
    protected String getTitle() {
        return "音频列表";
    }

    @Override
    protected String[] getTabNames() {
        return new String[]{"每日听听", "九坤理财经"};
    }

    @Override
    protected Fragment getTabItem(int pos) {
        Bundle bundle = new Bundle();
        bundle.putInt(AudioListFragment.AUDIO_LIST_TYPE, pos + 1);
        return Fragment.instantiate(getContext(), AudioListFragment.class.getName(), bundle);
    }
}
