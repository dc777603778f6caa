/*
 * Holds the settings screen: a link to the privacy protocol and a logout button. Logout stops
 * media playback, replaces the stored user with an empty User, and finishes MainActivity. It then
 * starts the mobile login screen through MainActivity.instance and finishes this activity, so no
 * signed-in screen is left open.
 */
package com.norretor.caika.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretor.caika.App;
import com.norretor.caika.BuildConfig;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.FragmentSettingBinding;
import com.norretor.caika.ui.MainActivity;
import com.norretor.caika.ui.login.MobileLoginFragment;
import com.norretor.caika.utils.MediaPlayerUtil;

public class SettingFragment extends BaseFragment<FragmentSettingBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_setting;
    }

    @Override
    public void initData() {
        binding.tvXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the privacy protocol page in the in-app web view.
                startWebActivity(Constants.Url.PRIVACY_PROTOCOL);
            }
        });
        binding.btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases the shared media player so playback stops once the user is logged out.
                MediaPlayerUtil.getInstance(getContext()).release();
                App.getInstance().saveUser(new User()); //将登录信息清空
                MainActivity.instance.finish();
                Bundle bundle=new Bundle();
                // IS_MOBILE_LOGIN is true here. WXLoginFragment sends false when it routes a
                // WeChat user who has no mobile number.
                bundle.putBoolean("IS_MOBILE_LOGIN",true);
                // The login screen is started from MainActivity.instance, the same instance that
                // was just told to finish.
                MainActivity.instance.startContainerActivity(MobileLoginFragment.class.getCanonicalName(),bundle);
                getActivity().finish(); //关闭当前界面
            }
        });
        if(BuildConfig.DEBUG){
        }
    }


}
