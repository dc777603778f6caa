/*
 * Wraps a list of OrderInfo records under dataList.
 */
package com.norretor.caika.data;

import java.util.List;

public class OrderList {

    public List<OrderInfo> dataList;
}
