/*
 * Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smart.refresh.layout), whose classes are built on the old support library and cannot be linked here.
 * It keeps only what the app's code calls.
 */
package com.scwang.smart.refresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
