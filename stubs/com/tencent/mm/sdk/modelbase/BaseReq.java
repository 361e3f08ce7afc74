// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a billing service that can't be had: a request.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
