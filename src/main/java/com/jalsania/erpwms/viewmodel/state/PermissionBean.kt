package com.jalsania.erpwms.viewmodel.state

/**
 * 缓存的权限列表（MMKV 键 "permissionList"），[data] 为服务端返回的接口路径。
 */
data class PermissionBean(
    var data: List<String>? = null
)
