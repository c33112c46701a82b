package com.jalsania.erpwms.ui.widget
