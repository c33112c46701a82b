/*
 * Keeps session and app state in MMKV. The chosen warehouse is stored as an object through
 * MmkvHelper under WMS_WH_INFO. User and login records are stored as Gson JSON in the "app" MMKV
 * instance, and search history is stored in the "cache" instance. setUser and setLoginInfo both
 * write the one login flag, so whichever was called last decides isLogin. setLoginInfo also copies
 * the login IDs into AppContent.
 */
package com.jalsania.erpwms.app.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.data.model.bean.AutoFill
import com.jalsania.erpwms.data.model.bean.LoginResp
import com.jalsania.erpwms.data.model.bean.SelectWhBean
import com.jalsania.erpwms.data.model.bean.UserInfo
import com.tencent.mmkv.MMKV

/**
 * 仓库信息缓存key
 */
const val WMS_WH_INFO = "wms_wh"

object CacheUtil {

    fun setWhInfo(wh: SelectWhBean) {
        // The view model's warehouse name is updated along with the cache, so observers see the
        // new choice at once.
        appViewModel.appWhName.set(wh.warehouseName)
        MmkvHelper.getInstance().putObject(WMS_WH_INFO, wh)
    }

    /**
     * 获取缓存中仓库名称
     */
    fun getWhNameCache(): String {
        // A missing record or a null warehouseName both give an empty string.
        return MmkvHelper.getInstance().getBean(WMS_WH_INFO, SelectWhBean::class.java)?.warehouseName
            ?: ""
    }


    /**
     * 获取缓存中仓库Id
     */
    fun getWhCodeCache(): String {
        return MmkvHelper.getInstance().getBean(WMS_WH_INFO, SelectWhBean::class.java)?.wid
            ?: ""
    }

    /** Property form of [getWhCodeCache] used by callers. */
    val whCodeCache: String
        /**
         * JvmName gives this getter its own JVM name; otherwise it would clash with
         * getWhCodeCache(), which has the same signature. loginInfo and isLogin use the same
         * approach.
         */
        @JvmName("whCodeCacheValue") get() = getWhCodeCache()

    fun getWhInfo(): SelectWhBean {
        // A default-constructed SelectWhBean is returned when nothing is cached, so callers never
        // get null.
        return MmkvHelper.getInstance().getBean(WMS_WH_INFO, SelectWhBean::class.java)
            ?: SelectWhBean()
    }

    private const val IS_LOGIN = "login"

    private const val IS_FIRST = "first"

    /**
     * 获取searchview父级手表布局是否需要一直为顶部停留的状态
     */
    private const val IS_NEED_STICKY = "top"


    /**
     * 登录的用户信息
     */
    fun getUser(): UserInfo? {
        val userStr =
            MMKV.mmkvWithID("app").decodeString("user")
        // Both a missing key and the empty string that setUser(null) stores give null.
        return if (TextUtils.isEmpty(userStr)) null else Gson().fromJson(
            userStr, UserInfo::class.java
        )
    }

    fun setUser(userResponse: UserInfo?) {
        val mmkV = MMKV.mmkvWithID("app")
        if (userResponse == null) {
            mmkV.encode("user", "")
            setIsLogin(false)
        } else {
            mmkV.encode("user", Gson().toJson(userResponse))
            setIsLogin(true)
        }
    }

    fun getLoginInfo(): LoginResp? {
        val userStr =
            MMKV.mmkvWithID("app").decodeString("user_loin")
        return if (TextUtils.isEmpty(userStr)) null else Gson().fromJson(
            userStr, LoginResp::class.java
        )
    }

    /** Property form of [getLoginInfo] used by callers. */
    val loginInfo: LoginResp?
        @JvmName("loginInfoValue") get() = getLoginInfo()

    fun setLoginInfo(login: LoginResp?) {
        login?.let {
            // Each ID goes through toString(), so 42 becomes "42". A null login leaves the earlier
            // AppContent values in place.
            AppContent.companyId = it.companyId.toString()
            AppContent.customerId = it.customerId.toString()
            AppContent.uid = it.uid.toString();
            AppContent.zid = it.zid.toString();
        }

        val mmkV = MMKV.mmkvWithID("app")
        if (login == null) {
            mmkV.encode("user_loin", "")
            // A null record is saved as an empty string, which getLoginInfo reads back as null,
            // and the shared login flag is cleared.
            setIsLogin(false)
        } else {
            mmkV.encode("user_loin", Gson().toJson(login))
            setIsLogin(true)
        }
    }


    fun isLogin(): Boolean {
        // Defaults to false when the flag was never written.
        return MMKV.mmkvWithID("app").decodeBool(IS_LOGIN, false)
    }

    /** Property form of [isLogin] used by callers. */
    val isLogin: Boolean
        @JvmName("isLoginValue") get() = isLogin()

    fun setIsLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app").encode(IS_LOGIN, isLogin)
    }

    fun isFirst(): Boolean {
        // Defaults to true, so a fresh install counts as a first run until setFirst(false) is
        // called.
        return MMKV.mmkvWithID("app").decodeBool(IS_FIRST, true)
    }

    fun setFirst(first: Boolean): Boolean {
        // Returns the success result of MMKV's encode.
        return MMKV.mmkvWithID("app").encode(IS_FIRST, first)
    }

    fun isNeedTop(): Boolean {
        // Defaults to true when the flag was never stored.
        return MMKV.mmkvWithID("app").decodeBool(IS_NEED_STICKY, true)
    }

    fun setIsNeedTop(isNeedTop: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode(IS_NEED_STICKY, isNeedTop)
    }

    fun getSearchHistoryData(): ArrayList<String> {
        val str = MMKV.mmkvWithID("cache")
            .decodeString("history")
        return if (!TextUtils.isEmpty(str)) {
            // The stored string is parsed as a JSON array of strings, for example ["a","b"].
            Gson().fromJson(str, object : TypeToken<ArrayList<String>>() {}.type)
        } else {
            ArrayList()
        }
    }

    /**
     * The caller passes text that is already serialized, which must be a JSON string array for
     * getSearchHistoryData to read it back.
     */
    fun setSearchHistoryData(searchResponseStr: String) {
        MMKV.mmkvWithID("cache")
            .encode("history", searchResponseStr)
    }

    fun saveAutoFill(autoFill: AutoFill) {
        // Stored as an object through MmkvHelper and read back with getObject, which returns null
        // when nothing was saved.
        MmkvHelper.getInstance().putObject("autoFill", autoFill)
    }

    fun getAutoFill(): AutoFill? {
        return MmkvHelper.getInstance().getObject("autoFill", AutoFill::class.java)
    }

    fun clear() {
        // Clearing goes through MmkvHelper only; the "app" and "cache" instances are opened
        // directly by MMKV.mmkvWithID.
        MmkvHelper.getInstance().clear()
    }
}
