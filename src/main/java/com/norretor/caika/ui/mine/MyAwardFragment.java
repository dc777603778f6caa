/*
 * Shows the user's reward account: the total amount, the balance, and how many red-packet chances
 * remain. It also offers a cash withdrawal and a path to claim or share. onResume calls
 * getMyAccount every time the screen returns. getMyAccount restyles the cash button and the action
 * button from the fetched Award and sets their click listeners again. A successful withdrawal
 * shows the server's message and then reloads the account after 1.5 seconds.
 */
package com.norretor.caika.ui.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.norretor.caika.App;
import com.norretor.caika.Constants;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.Award;
import com.norretor.caika.data.User;
import com.norretor.caika.databinding.FragmentMyAwardBinding;
import com.norretor.caika.ui.invite.InvitePosterFragment;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.RxTask;
import com.norretor.caika.utils.ViewUtils;
import com.noober.background.drawable.DrawableCreator;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class MyAwardFragment extends BaseFragment<FragmentMyAwardBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_award;
    }

    @Override
    public void initData() {
        // Glide loads the header background image into ivTopBg.
        Glide.with(this).load(R.drawable.bg_my_award).into(binding.ivTopBg);

        binding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分销详情
                HttpMethods.getInstance().params(new ConcurrentHashMap<String, Object>() {{
                    put("token", App.getInstance().getCurrentUser().token);
                }}).getWechatToken(new ProgressSubscriber<User>() {
                    @Override
                    public void onSuccess(User user) {
                        // The page URL carries banner=0 and the returned token as query
                        // parameters.
                        startWebActivity(Constants.Url.HOME_TAB_INVITE + "?banner=0&token=" + user.token);
                    }
                });
            }
        });
    }

    /**
     * 我的账户
     */
    private void getMyAccount() {
        HttpMethods.getInstance().getMyAccount(new ProgressSubscriber<Award>() {
            @Override
            public void onSuccess(Award award) {
                // The balance arrives as a string. Its parsed value drives both the button styling
                // and the withdrawal guard below.
                double balance = Double.parseDouble(award.balance);
                // The default style is a grey pill with a 14dp corner radius. It is replaced by a
                // red gradient when the balance is positive.
                Drawable cash_bg = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(getContext(), 14)).setSolidColor(0xFFE6E6E6).build();
                if (balance > 0) {
                    cash_bg = new DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2px(getContext(), 14)).setGradientColor(0xFFFF1202, 0xFFFD5D2B).setGradientAngle(0).build();
                }
                binding.tvCash.setBackground(cash_bg);
                binding.tvCash.setTextColor(balance > 0 ? 0xFFFFFFFF : 0xFF979797);

                binding.tvTotalAmount.setText(award.totalAmount);
                binding.tvBalance.setText(award.balance);

                // With chances left, the count is shown in red and the button triggers the same
                // flow as tvDetail. With none left, the tips show and the button opens the invite
                // poster.
                if (award.remainCount > 0) {
                    binding.tvRemainCount.setVisibility(View.VISIBLE);
                    binding.tvTips.setVisibility(View.GONE);
                    binding.tvRemainCount.setText(Html.fromHtml("您还有<font color='#FF1805'>" + award.remainCount + "</font>个领红包的机会"));
                    binding.tvBtn.setText("去领红包");
                    binding.tvBtn.setOnClickListener(view -> binding.tvDetail.performClick());
                } else {
                    binding.tvTips.setVisibility(View.VISIBLE);
                    binding.tvRemainCount.setVisibility(View.GONE);
                    binding.tvBtn.setText("去分享");
                    binding.tvBtn.setOnClickListener(view -> startContainerActivity(InvitePosterFragment.class.getCanonicalName()));
                }

                // The listener is set inside onSuccess so that it captures this load's balance.
                // Each reload replaces it with the newer value.
                binding.tvCash.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (ViewUtils.isFastDoubleClick(view)) {
                            return;
                        }
                        // A zero or negative balance does nothing, which matches the greyed-out
                        // style.
                        if (balance <= 0) return;
                        HttpMethods.getInstance().submitCash(new ProgressSubscriber<String>(true) {
                            @Override
                            public void onSuccess(String json) {
                                // The toast shows the "data" field of the JSON response.
                                Toast.makeText(getContext(), JSONObject.parseObject(json).getString("data"), Toast.LENGTH_SHORT).show();

                                // The account is reloaded after 1500 ms so the reduced balance and
                                // restyled button appear.
                                RxTask.doInUIThreadDelay(new RxTask.UITask() {
                                    @Override
                                    public void doInUIThread() {
                                        getMyAccount();
                                    }
                                }, 1500, TimeUnit.MILLISECONDS);
                            }

                        });
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the web page or the poster screen shows
        // current figures.
        getMyAccount();
    }
}
