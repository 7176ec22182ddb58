// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here).
package com.facebook.share.model;

import android.net.Uri;

public abstract class ShareContent {
    Uri contentUrl;

    public Uri getContentUrl() {
        return contentUrl;
    }
}
