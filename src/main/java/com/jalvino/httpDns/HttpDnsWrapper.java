/*
 * Static facade for host-to-IP lookup that keeps its state in static fields. As written, no method
 * reads or changes that state except checkEnable, which sets the enabled flag to false.
 * getIpByHost returns an empty string for any host, and the cache helpers return false.
 */
package com.jalvino.httpDns;

import android.content.Context;

import com.alibaba.sdk.android.httpdns.HttpDnsService;

import java.util.ArrayList;
import java.util.Map;

public class HttpDnsWrapper {

    private static HttpDnsService httpDns = null;
    private static boolean mEnable = false;
    private static Map<String, String> mDnsCache = null;
    private static String kDnsCache = "dnsCache";
    private static String kDnsJsonString = "dnsJsonString";
    private static Context mAppContext = null;

    /**
     * Clears the flag unconditionally, so mEnable stays false whatever init is given.
     */
    public static void checkEnable() {
        mEnable = false;
    }

    public static void init(Context appContext, String accountID, String secretKey) {
    }

    public static void setPreResolveHosts(ArrayList<String> hosts) {

    }

    /**
     * Returns the same empty string for every host without consulting httpDns or mDnsCache.
     */
    public static String getIpByHost(String host) {
        return "";
    }

    public static void setHostConnectResult(String host, boolean success) {

    }

    private static boolean loadHostsResolveResultFromCache() {
        return false;
    }

    private static boolean writeHostsResolveResultToCache() {
        return false;
    }

    private static void addHostResolveResultCache(String hostname, String serverIP) {

    }

    private static void deleteHostResolveResultCache(String hostname) {

    }
}
