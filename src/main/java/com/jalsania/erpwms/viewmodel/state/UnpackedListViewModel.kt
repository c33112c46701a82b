/*
 * A view model that adds nothing to BaseViewModel.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel

class UnpackedListViewModel : BaseViewModel()
