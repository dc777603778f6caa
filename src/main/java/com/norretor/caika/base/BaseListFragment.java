/*
 * Base list screen with an optional title, pull-to-refresh, an optional header row, paged loading
 * and an empty or error view. initData wires the views and starts the first load. Subclasses fetch
 * data in getData and must report back through onSuccessUI or onErrorUI, which clear isLoading and
 * update dataList, pIndex and the empty view. Refresh resets pIndex to 1, and scrolling to the
 * bottom increments it.
 */
package com.norretor.caika.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norretor.caika.R;
import com.norretor.caika.databinding.FragmentRecyclerViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：列表fragment, 带标题、下拉刷新、空页面和错误页面
 */
public abstract class BaseListFragment<T, V extends ViewDataBinding> extends BaseFragment<FragmentRecyclerViewBinding> {

    /**
     * View types for ListAdapter: the header uses 1 and data rows use 0.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 0;

    protected List<T> dataList = new ArrayList<>();
    protected ListAdapter adapter;
    /**
     * Page number of the request in flight or the last one loaded, starting at 1.
     */
    protected int pIndex = 1;
    private View headerView;
    /**
     * True while a request runs, so the scroll listener does not ask for another page.
     */
    private boolean isLoading;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_recycler_view;
    }

    @Override
    public void initData() {
        String title = getTitle();
        // A null or empty title hides the whole title bar.
        if (TextUtils.isEmpty(title)) {
            binding.titleLayout.getRoot().setVisibility(View.GONE);
        } else {
            binding.titleLayout.setTitle(title);
        }
        // headerView is set only here; ListAdapter relies on it for counts, view types and
        // position shifts.
        headerView = addHeaderView();
        adapter = new ListAdapter();
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pIndex = 1;
            load();
        });
        if (enablePaging()) {
            binding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // 滑到底部加载下一页
                    if (dy > 0 && !isLoading && !recyclerView.canScrollVertically(1)) {
                        pIndex++;
                        load();
                    }
                }
            });
        }
        load();
    }

    private void load() {
        isLoading = true;
        getData();
    }

    /**
     * 请求成功后刷新列表
     */
    protected void onSuccessUI(List<T> list) {
        isLoading = false;
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        // Page 1 or a non-paged list replaces the data; later pages append, so page 2 rows follow
        // page 1 rows.
        if (pIndex == 1 || !enablePaging()) {
            dataList.clear();
        }
        if (list != null) {
            dataList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // The empty view shows only when there is no data and no header.
        showEmpty(dataList.isEmpty() && headerView == null, "暂无数据", 0);
    }

    /**
     * 请求失败后显示错误页面
     */
    protected void onErrorUI(Throwable e) {
        isLoading = false;
        if (binding == null) {
            return;
        }
        binding.refreshLayout.finishRefresh();
        // Rolls a failed page back so the next bottom scroll asks for it again: a failure on page
        // 3 leaves pIndex at 2.
        if (pIndex > 1) {
            pIndex--;
        }
        // Unlike the success path, this shows whenever the data is empty, even with a header; an
        // empty getErrorTips falls back to a default message.
        showEmpty(dataList.isEmpty(), TextUtils.isEmpty(getErrorTips()) ? "加载失败，下拉刷新重试" : getErrorTips(), getErrorDrawable());
    }

    private void showEmpty(boolean show, String tips, int drawable) {
        binding.llEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.tvEmpty.setText(tips);
        // A drawable id of 0 keeps the current image; the success path always passes 0.
        if (drawable != 0) {
            binding.ivEmpty.setImageResource(drawable);
        }
    }

    /**
     * 列表头部, 默认没有
     */
    protected View addHeaderView() {
        return null;
    }

    protected abstract void getData();

    protected abstract int getItemLayout();

    protected abstract void getItemView(V binding, int position);

    protected abstract String getErrorTips();

    protected abstract int getErrorDrawable();

    protected abstract String getTitle();

    protected abstract boolean enablePaging();

    protected class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header only when headerView exists.
            return headerView != null && position == 0 ? TYPE_HEADER : TYPE_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // The header is given full width and wrap-content height, then wrapped in a plain
                // holder.
                headerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(headerView) {
                };
            }
            V itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayout(), parent, false);
            return new ItemHolder(itemBinding);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof BaseListFragment.ItemHolder) {
                // With a header and five rows, the count is 6 and adapter position 3 maps to data
                // index 2.
                int dataPosition = headerView != null ? position - 1 : position;
                getItemView(((ItemHolder) holder).itemBinding, dataPosition);
                ((ItemHolder) holder).itemBinding.executePendingBindings();
            }
        }

        @Override
        public int getItemCount() {
            return dataList.size() + (headerView != null ? 1 : 0);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final V itemBinding;

        ItemHolder(V itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }
    }
}
