/*
 * Extends the smart-refresh ClassicsFooter so its title text has one shared color and size.
 */
package com.jalsania.erpwms.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet

import com.jalsania.erpwms.R
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 经典加载底部，统一标题文字颜色和字号
 */
class SmClassicsFooter : ClassicsFooter {


	constructor(context: Context?) : super(context){
		initView()
	}

	constructor(context: Context?, attrs: AttributeSet?) : super(context,attrs){
		initView()
	}

	/**
	 * Runs once from each constructor, after the parent footer has created mTitleText, and applies
	 * the color resource and 12sp size.
	 */
	private fun initView() {
			mTitleText.setTextColor(resources.getColor(R.color.c_text))
		mTitleText.textSize=12f
	}
}
