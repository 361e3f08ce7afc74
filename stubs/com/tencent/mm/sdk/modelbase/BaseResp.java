// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a billing service that can't be had: a response.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    /** 0 means done; anything else means not done. */
    public int errCode;

    /** What kind of request this answers (5: a payment). */
    public abstract int getType();
}
