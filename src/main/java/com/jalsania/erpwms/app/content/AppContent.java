/*
 * Static holder for the session identity fields and two feature switches. It also keeps the login
 * domain in the MMKV instance with id app, where it survives restarts and clearLogin. The identity
 * fields live only in memory. Of these, only uid is refilled from CacheUtil's cached login info,
 * lazily in getUid.
 */
package com.jalsania.erpwms.app.content;

import android.text.TextUtils;

import com.jalsania.erpwms.app.util.CacheUtil;
import com.jalsania.erpwms.data.model.bean.LoginResp;
import com.tencent.mmkv.MMKV;

/**
 * 全局运行时信息：登录身份（企业、客户、用户、zid）、登录页填写的域名、以及几个业务开关。
 * 身份字段在 {@link CacheUtil#setLoginInfo} 时写入；进程重启后由缓存的登录信息补回。
 */
public class AppContent {

    private static final String MMKV_ID = "app";
    private static final String KEY_DOMAIN_NAME = "domain_name";

    public static String companyId = "";
    public static String customerId = "";
    public static String uid = "";
    public static String zid = "";

    /** 按箱拣货：是否自动分配（按箱拣货页的开关） */
    public static boolean pickByBoxAutoAllocate = false;

    /** 出库装箱开关（公共配置 enable=1 时为 true） */
    public static boolean outPacking = false;

    private AppContent() {
    }

    /**
     * 登录页填写的域名（二级域名），请求头 Origin 使用；未填写时为空字符串。
     */
    public static String getDoMainName() {
        // MMKV can hand back null, so the result is mapped to an empty string and callers never
        // see null.
        String name = store().decodeString(KEY_DOMAIN_NAME, "");
        return name == null ? "" : name;
    }

    public static void setDoMainName(String doMainName) {
        // Null is stored as an empty string and other values are trimmed, so " shop " is saved as
        // shop.
        store().encode(KEY_DOMAIN_NAME, doMainName == null ? "" : doMainName.trim());
    }

    public static boolean getOutPacking() {
        return outPacking;
    }

    public static void setOutPacking(boolean enable) {
        outPacking = enable;
    }

    /**
     * 当前登录用户 uid；内存中没有时从缓存的登录信息读取。
     */
    public static String getUid() {
        if (TextUtils.isEmpty(uid)) {
            LoginResp login = CacheUtil.INSTANCE.getLoginInfo();
            if (login != null && login.getUid() != null) {
                uid = login.getUid();
            }
        }
        return uid == null ? "" : uid;
    }

    /**
     * 清空登录身份（退出登录时调用）。
     */
    public static void clearLogin() {
        // The domain and the two switches are left as they are.
        companyId = "";
        customerId = "";
        uid = "";
        zid = "";
    }

    /**
     * MMKV must already be initialised, which App.onCreate does.
     */
    private static MMKV store() {
        return MMKV.mmkvWithID(MMKV_ID);
    }
}
