/*
 * Decides which home tiles are visible from cached permission paths, and checks for a newer
 * release. Tile flags are built from the cache when the model is created. They are rebuilt after
 * every permission request: on success after savePermission has overwritten the cache, on failure
 * from the old cache. checkWarehouseTransfer waits for that rebuild before it answers.
 * checkReleaseNewVersion is separate and posts to newVersion only when the server's buildVersion
 * beats the installed version name.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.ext.util.loge
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.HomePermissionRep
import com.jalsania.erpwms.data.model.bean.PermissionHome
import org.json.JSONObject

/**
 * 首页：权限菜单与新版本检查
 */
class MainViewModel : BaseViewModel() {

    /**
     * 首页各入口是否可见，先由缓存的权限列表得出，getPermissionList 成功后更新。
     * Compose state, so HomeList recomposes when it changes.
     */
    var permissionListState by mutableStateOf(buildPermissionHome())
        private set

    /**
     * 有新版本时发出版本信息（buildVersion、updateContent、buildUpdateUrl）
     */
    val newVersion = MutableLiveData<JSONObject>()

    /**
     * 重新拉取权限
     */
    fun refreshData() {
        // Nothing follows the refresh, because the change to the state alone recomposes the
        // screen.
        getPermissionList { }
    }

    /**
     * 拉取当前账号的权限列表并缓存，成功或失败后都会调用 [onDone]，
     * 失败时沿用已缓存的权限。
     */
    fun getPermissionList(onDone: () -> Unit) {
        // The cached warehouse code is sent as wid, so the permission list follows the selected
        // warehouse.
        sendHttpRequest({
            apiService.getPermissionList(mapOf("wid" to CacheUtil.getWhCodeCache()))
        }, {
            savePermission(it)
            // savePermission must run first so that buildPermissionHome reads the new paths and
            // not the old ones.
            permissionListState = buildPermissionHome()
            onDone()
        }, {
            it.errorMsg.toast()
            // The cache is unchanged here, but rebuilding still gives onDone callers a current
            // state to read.
            permissionListState = buildPermissionHome()
            onDone()
        })
    }

    /**
     * 库内转移权限检查：刷新权限后回调是否有转移权限
     */
    fun checkWarehouseTransfer(onResult: (Boolean) -> Unit) {
        getPermissionList {
            // This is read inside the callback, after the state has been rebuilt, so the answer
            // reflects the fresh list, or the cache on failure.
            onResult(permissionListState.inventoryStorageSwp)
        }
    }

    /**
     * 检查是否发布了比当前安装更新的版本，有则通过 [newVersion] 通知界面
     */
    fun checkReleaseNewVersion() {
        sendHttpRequestNoCheck({ apiService.checkVersionUpdate(JSONObject()) }, { response ->
            val data = response.data ?: return@sendHttpRequestNoCheck
            val json = try {
                // The response data is turned into a JSONObject by a Gson round trip. A failure is
                // logged and treated as no update.
                JSONObject(Gson().toJson(data))
            } catch (e: Exception) {
                e.message?.loge()
                return@sendHttpRequestNoCheck
            }
            val buildVersion = json.optString("buildVersion")
            // A null installed version name compares as "", which splits to [0], so any remote
            // version with a positive part counts as newer.
            if (isNewerVersion(buildVersion, AppUtils.getAppVersionName() ?: "")) {
                newVersion.value = json
            }
        }, {
            it.errorMsg.loge()
        })
    }

    private fun savePermission(rep: HomePermissionRep?) {
        // Whitespace and leading slashes are stripped so the paths match the prefixes in
        // buildPermissionHome. For example, " /pda/qc/list" becomes "pda/qc/list".
        val list = rep?.permissionList.orEmpty().map { it.trim().trimStart('/') }
        MmkvHelper.instance.putBean("permissionList", PermissionBean(list))
        // isMaster falls back to "0" when the response or its user info is missing.
        MmkvHelper.instance.putString("isMaster", rep?.userInfo?.isMaster ?: "0")
    }

    /**
     * 由缓存的权限路径得出首页各入口；管理员账号全部可见
     */
    private fun buildPermissionHome(): PermissionHome {
        val list = try {
            PermissionUtils.list
        } catch (e: Exception) {
            // MMKV not ready yet: nothing is permitted until the list is fetched
            emptyList()
        }
        // Likewise, an unreadable master flag counts as not master.
        val master = try {
            PermissionUtils.isMaster
        } catch (e: Exception) {
            false
        }
        // Matching is by prefix, so any single path under a prefix, such as "pda/qc/check",
        // unlocks its tile. A master account unlocks every tile whatever the list holds.
        fun has(vararg prefixes: String) = master || list.any { path -> prefixes.any { path.startsWith(it) } }
        return PermissionHome(
            receiptManager = has(
                "pda/deliveryReceipt/",
                "pda/allocationOrder/receipt/",
                "pda/owms/inbound/"
            ),
            shelvesManager = has(
                "pda/shelfManagement/",
                "pda/inventoryStorage/OneKeyPutAway/"
            ),
            pickingInManager = has("pda/wareHouseBox/"),
            bigPickManager = has(
                "pda/solicitBigGoods/",
                "pda/allocationOrder/pick/",
                "pda/owms/InboundPick/",
                "pda/owms/overseaOrderBoxPick/"
            ),
            inventoryStorageQuery = has("pda/inventoryStorage/WareHouse/"),
            inventoryCheck = has("pda/inventoryCheck/"),
            inventoryAdjust = has("pda/inventoryAdjust/"),
            inventoryStorageSwp = has("pda/inventoryStorage/TransferWarehouseBin/"),
            packingManage = has("pda/packingTaskBox/"),
            scanOutManager = has("pda/outbound/"),
            qualityManager = has("pda/qc/"),
        )
    }

    /**
     * "1.10.0" 比 "1.9.3" 新；空版本号视为没有新版本
     */
    private fun isNewerVersion(remote: String, local: String): Boolean {
        if (remote.isBlank()) return false
        // Parts split on '.', '-' or '_', and a part that is not a number counts as 0.
        val r = remote.split('.', '-', '_').map { it.toIntOrNull() ?: 0 }
        val l = local.split('.', '-', '_').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(r.size, l.size)) {
            val a = r.getOrElse(i) { 0 }
            val b = l.getOrElse(i) { 0 }
            // The first differing part decides. For "1.10.0" against "1.9.3", 10 > 9 returns true
            // at the second part. Missing trailing parts count as 0, so "1.2" equals "1.2.0" and
            // is not newer.
            if (a != b) return a > b
        }
        return false
    }
}
