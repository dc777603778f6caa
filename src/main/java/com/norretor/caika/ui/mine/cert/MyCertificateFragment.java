/*
 * Loads the user's certificate groups from the server and shows them as a nested list: a vertical
 * outer list with one row per group, each row holding a three-column grid of that group's
 * certificates. The background image is loaded first, then the request runs, and either an empty
 * result or an error shows the no-data view instead of the list. Tapping an earned certificate
 * that has a non-empty code opens ReceiveCertFragment. The code is passed in a bundle under
 * ReceiveCertFragment.CERID, the key that fragment reads it back from.
 */
package com.norretor.caika.ui.mine.cert;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.norretor.caika.R;
import com.norretor.caika.api.HttpMethods;
import com.norretor.caika.api.ProgressSubscriber;
import com.norretor.caika.base.BaseAdapter;
import com.norretor.caika.base.BaseFragment;
import com.norretor.caika.data.CertList;
import com.norretor.caika.databinding.FragmentMyCertificateBinding;
import com.norretor.caika.databinding.ItemCertBinding;
import com.norretor.caika.databinding.ItemCertRvBinding;
import com.norretor.caika.utils.DensityUtil;
import com.norretor.caika.utils.GridSpacingItemDecoration;
import com.norretor.caika.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class MyCertificateFragment extends BaseFragment<FragmentMyCertificateBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_certificate;
    }

    @Override
    public void initData() {
        Glide.with(this).load(R.drawable.bg_my_cert).into(binding.ivBg);
        HttpMethods.getInstance().certificateList(new ProgressSubscriber<List<CertList>>() {
            @Override
            public void onSuccess(List<CertList> certList) {
                // An empty response hides the list and shows the placeholder, the same outcome as
                // a failed request.
                if (certList.size() == 0) {
                    binding.rv.setVisibility(View.GONE);
                    binding.rlNoData.setVisibility(View.VISIBLE);
                } else {
                    // The outer adapter is built once per successful response. Its bind callback
                    // indexes the same certList given to initList, so list positions and data stay
                    // aligned.
                    BaseAdapter<CertList, ItemCertRvBinding> certRvAdapter = new BaseAdapter<>(getContext(), R.layout.item_cert_rv);
                    certRvAdapter.initList(certList);
                    certRvAdapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCertRvBinding>() {
                        @Override
                        public void onBindViewHolder(ItemCertRvBinding binding, int position) {
                            CertList certItem = certList.get(position);
                            // The row title joins the course name with earned and total counts.
                            // For example, courseName "A", gotCount 2 and cerTotal 5 give
                            // "A(2/5)".
                            binding.tvCourseName.setText(certItem.courseName + "(" + certItem.gotCount + "/" + certItem.cerTotal + ")");
                            // A group with a null or empty certificate list reaches the else
                            // branch. That branch clears the adapter, so a recycled row does not
                            // keep showing a previous group's grid.
                            if (certItem.certificates != null && certItem.certificates.size() > 0) {
                                // A new inner adapter is created every time an outer row is bound.
                                BaseAdapter<CertList.Cert, ItemCertBinding> certAdapter = new BaseAdapter<>(getContext(), R.layout.item_cert);
                                certAdapter.initList(certItem.certificates);
                                certAdapter.setOnBindViewHolder(new BaseAdapter.BindView<ItemCertBinding>() {
                                    @Override
                                    public void onBindViewHolder(ItemCertBinding binding, int position) {
                                        // certItem is captured from the outer bind, so this inner
                                        // position indexes only the current group's certificates.
                                        CertList.Cert cert = certItem.certificates.get(position);
                                        Glide.with(getContext()).load(cert.icon).into(binding.ivIcon);
                                        // A gotStatus of 0 means not yet earned: the lock and
                                        // shadow are shown, the date text is cleared and taps do
                                        // nothing. Any other value counts as earned.
                                        if (cert.gotStatus == 0) {
                                            binding.ivLock.setVisibility(View.VISIBLE);
                                            binding.viewShadow.setVisibility(View.VISIBLE);
                                            binding.tvDate.setText("");
                                            // The listener is cleared explicitly because a
                                            // recycled view may still hold the listener from an
                                            // earned certificate.
                                            binding.ivIcon.setOnClickListener(null);
                                        } else {
                                            binding.ivLock.setVisibility(View.GONE);
                                            binding.viewShadow.setVisibility(View.GONE);
                                            // The earned date is shown with a fixed suffix
                                            // appended to gotDate.
                                            binding.tvDate.setText(cert.gotDate+"达成");
                                            binding.ivIcon.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // When ViewUtils.isFastDoubleClick(view) returns
                                                    // true, the tap is dropped before any navigation.
                                                    if (ViewUtils.isFastDoubleClick(view)){
                                                        return;
                                                    }
                                                    // A null or empty cerCode means the tap does
                                                    // nothing, because there is nothing to open.
                                                    if (!TextUtils.isEmpty(cert.cerCode)){
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable(ReceiveCertFragment.CERID, cert.cerCode);
                                                        startContainerActivity(ReceiveCertFragment.class.getCanonicalName(), bundle);
                                                    }
                                                }
                                            });
                                        }

                                    }
                                });
                                // The grid layout manager is replaced on every bind, with three
                                // columns filling vertically.
                                binding.rv.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
                                // rows are recycled, so add the spacing only once per inner list
                                if (binding.rv.getItemDecorationCount() == 0) {
                                    // The decoration receives spacing in pixels, converted from
                                    // 7dp on the right and 8dp at the bottom by DensityUtil.
                                    binding.rv.addItemDecoration(new GridSpacingItemDecoration(new HashMap<String, Integer>() {{
                                        put("right_decoration", DensityUtil.dp2px(getContext(), 7));
                                        put("bottom_decoration", DensityUtil.dp2px(getContext(), 8));
                                    }}));
                                }

                                binding.rv.setAdapter(certAdapter);
                            } else {
                                binding.rv.setAdapter(null);
                            }
                        }
                    });
                    // The outer list is a plain vertical linear list. Its layout manager is set
                    // before the adapter is attached.
                    binding.rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    binding.rv.setAdapter(certRvAdapter);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the view falls back to the same no-data state
                // as an empty result.
                super.onError(e);
                binding.rv.setVisibility(View.GONE);
                binding.rlNoData.setVisibility(View.VISIBLE);
            }
        });
    }


    @Override
    protected void setPlayerMargin() {
        // The outer list is handed to the base class's checkPlayerMargin.
        checkPlayerMargin(binding.rv);
    }


}
