package com.norretor.caika.data;

/**
 * 是否显示添加班主任弹窗
 */
public class IsPop {
    //是否显示班主任微信弹窗: true:弹窗，false：不弹窗
    public boolean needPopup;
}
