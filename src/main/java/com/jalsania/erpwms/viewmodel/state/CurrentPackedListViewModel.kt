/*
 * Holds no state or behaviour beyond what BaseViewModel provides.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel

class CurrentPackedListViewModel  :BaseViewModel(){

}
