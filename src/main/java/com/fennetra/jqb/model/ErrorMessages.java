/*
 * Maps string result codes to Android string resource ids and marks a subset of codes as
 * dismissible. Both tables are filled once in the static initializer when the class is first used,
 * and the two static methods only read them afterwards. Codes are compared as exact strings, so
 * "0100" or " 100" counts as an unknown code.
 */
package com.fennetra.jqb.model;

import com.fennetra.jqb.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ErrorMessages {

	/**
	 * Several codes may share one resource, as 113 and 131 do; insertion order has no effect
	 * because HashMap lookups ignore it.
	 */
	static Map<String, Integer> messageResIds;
	
	/**
	 * Every code listed here is also a key in messageResIds; isDismissible answers from this set
	 * alone.
	 */
	static Set<String> dismissibleCodes;
	
    static {
    	
    	messageResIds = new HashMap<String, Integer>();
    	
        messageResIds.put("100", R.string.param_invalid);
        messageResIds.put("101", R.string.checknum_invalid);
        messageResIds.put("102", R.string.appkey_error);
        messageResIds.put("103", R.string.user_unauthorize);
        messageResIds.put("104", R.string.database_error);
        messageResIds.put("105", R.string.user_pwd_error);
        messageResIds.put("106", R.string.user_mobile_isregister);
        messageResIds.put("107", R.string.nothasuser);
        messageResIds.put("108", R.string.nothasstationormem);
        messageResIds.put("109", R.string.old_pwd_error);
        messageResIds.put("110", R.string.mobile_is_same_again);
        messageResIds.put("111", R.string.paymoneyerror);
        messageResIds.put("112", R.string.nothascoupon);
        messageResIds.put("113", R.string.yeepayerror);
        messageResIds.put("114", R.string.yeepaybankerror);
        messageResIds.put("115", R.string.pay_sms_send_error);
        messageResIds.put("116", R.string.pay_sms_vaid_error);
        messageResIds.put("117", R.string.notsupportbank);
        messageResIds.put("118", R.string.payouttime);
        messageResIds.put("119", R.string.pay_over_bubdnum);
        messageResIds.put("121", R.string.car_add_again);
        messageResIds.put("120", R.string.car_check_error);
        messageResIds.put("122", R.string.paysuccess);
        messageResIds.put("123", R.string.nomoneny);
        messageResIds.put("124", R.string.notopenonlinepay);
        messageResIds.put("125", R.string.outmoneyo);
        messageResIds.put("126", R.string.banknotinti);
        messageResIds.put("127", R.string.outnumpwd);
        messageResIds.put("128", R.string.outmoneyp);
        messageResIds.put("129", R.string.outdaynum);
        messageResIds.put("130", R.string.toofalsh);
        messageResIds.put("131", R.string.yeepayerror);
        messageResIds.put("132", R.string.station_not_support);
        messageResIds.put("199", R.string.unknowerror);
        
        
        dismissibleCodes = new HashSet<String>();
        dismissibleCodes.add("114");
        dismissibleCodes.add("117");
        dismissibleCodes.add("123");
        dismissibleCodes.add("124");
        dismissibleCodes.add("125");
        dismissibleCodes.add("126");
        dismissibleCodes.add("127");
        dismissibleCodes.add("128");
        dismissibleCodes.add("129");
        dismissibleCodes.add("130");
    }

    /**
     * Falls back to the unknowerror resource for any code not in the map, including null, since
     * containsKey(null) is false for these keys. For example, "131" returns the yeepayerror id and
     * "200" returns unknowerror. The containsKey check runs first so get never hands null to the
     * int unboxing.
     */
    public static int getMessageResId(String code)
    {
		if (!messageResIds.containsKey(code))
			return R.string.unknowerror;
		else
			return messageResIds.get(code);
    }
    
    /**
     * Returns false for null or for any code not added above; for example, "123" gives true and
     * "122" gives false.
     */
    public static boolean isDismissible(String code) {
    	return dismissibleCodes.contains(code);
    }
}
