package com.jalsania.erpwms.ui.composeui

// 定义一个密封类 RefreshStatus
sealed class RefreshStatus {
    // 加载更多成功
    object LoadMoreSuccess: RefreshStatus()

    // 加载中
    object Loading : RefreshStatus()

    // 刷新成功
    object RefreshSuccess : RefreshStatus()

    // 其他用于初始化
    object Other : RefreshStatus()
}
