/*
 * Empty ViewModel; any behaviour comes only from BaseViewModel.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel

class WarehouseTransferViewModel : BaseViewModel() {

}
