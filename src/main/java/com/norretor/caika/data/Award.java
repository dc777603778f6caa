/*
 * Reward summary with amount and balance kept as strings and a remaining count.
 */
package com.norretor.caika.data;

public class Award {

    public String totalAmount;
    public String balance;
    public int remainCount;
}
