/*
 * Shows the profile tab: a header with the current user's avatar, nickname and learn number read
 * from App, plus three image entries and five row entries. initData fills the header and registers
 * this fragment as the one click listener for all eight views. onClick drops fast repeat taps,
 * then dispatches on the view id to open a container screen, the asset page or a web page.
 */
package com.norretor.caika.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norretor.caika.App;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.databinding.FragmentMineBinding;
import com.norretor.caika.ui.mine.AboutUsFragment;
import com.norretor.caika.ui.mine.MyAwardFragment;
import com.norretor.caika.ui.mine.MyClassFragment;
import com.norretor.caika.ui.mine.SettingFragment;
import com.norretor.caika.ui.mine.cert.MyCertificateFragment;
import com.norretor.caika.ui.mine.order.MyOrderFragment;
import com.norretor.caika.utils.ViewUtils;

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData() {
        // The avatar is cropped to a circle, and the placeholder icon shows while loading.
        Glide.with(this)
                .load(App.getInstance().getCurrentUser().wechatAvatar)
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.icon_avatar)
                .into(binding.ivAvatar);
        // The header values are read only in initData; nothing in this class refreshes them later.
        binding.tvNickName.setText(App.getInstance().getCurrentUser().wechatName);
        binding.tvId.setText("学号：" + App.getInstance().getCurrentUser().learnNumber);
        Glide.with(this).load(R.drawable.icon_mine_1).into(binding.ivMine1);
        Glide.with(this).load(R.drawable.icon_mine_2).into(binding.ivMine2);
        Glide.with(this).load(R.drawable.icon_mine_3).into(binding.ivMine3);
        // Every entry shares this fragment as listener, so the id switch in onClick is the single
        // dispatch point.
        binding.ivMine1.setOnClickListener(this);
        binding.ivMine2.setOnClickListener(this);
        binding.ivMine3.setOnClickListener(this);
        binding.rlOrder.setOnClickListener(this);
        binding.rlAward.setOnClickListener(this);
        binding.rlCommonQuestion.setOnClickListener(this);
        binding.rlAboutUs.setOnClickListener(this);
        binding.rlSetting.setOnClickListener(this);
    }

    @Override
    protected void setPlayerMargin() {

    }

    @Override
    public void setStatusBar() {
    }

    @Override
    public void onClick(View v) {
        // Repeat taps caught by ViewUtils.isFastDoubleClick are ignored before any screen opens.
        if (ViewUtils.isFastDoubleClick(v)) {
            return;
        }
        // Ids not listed in the switch fall through and do nothing.
        switch (v.getId()) {
            case R.id.iv_mine_1:
                startContainerActivity(MyCertificateFragment.class.getCanonicalName());
                break;
            case R.id.iv_mine_2:
                startContainerActivity(MyClassFragment.class.getCanonicalName());
                break;
            case R.id.iv_mine_3:
                toAssetAlloc(false);
                break;
            case R.id.rl_order:
                startContainerActivity(MyOrderFragment.class.getCanonicalName());
                break;
            case R.id.rl_award:
                startContainerActivity(MyAwardFragment.class.getCanonicalName());
                break;
            case R.id.rl_common_question:
                startWebActivity("");
                break;
            case R.id.rl_about_us:
                startContainerActivity(AboutUsFragment.class.getCanonicalName());
                break;
            case R.id.rl_setting:
                startContainerActivity(SettingFragment.class.getCanonicalName());
                break;
        }
    }

}
