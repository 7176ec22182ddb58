// Stand-in for Alibaba Cloud's HTTPDNS service (not served here): the type alone, since
// HttpDnsWrapper only declares a field of it and is switched off by its own checkEnable.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {
}
