// Stand-in for the WeChat SDK (com.tencent.mm.sdk), a billing service that is not rebuilt: WeChat is
// never installed here, so nothing is ever paid. sendReq reports false (nothing sent), and an intent
// handed to handleIntent is answered with a payment response that was not paid (errCode -1).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static final int TYPE_PAY = 5;
    private static final int NOT_PAID = -1;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalled();
    }

    private static class NotInstalled implements IWXAPI {
        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) {
                return false;
            }
            BaseResp unpaid = new BaseResp() {
                @Override
                public int getType() {
                    return TYPE_PAY;
                }
            };
            unpaid.errCode = NOT_PAID;
            handler.onResp(unpaid);
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }
    }
}
