/*
 * A text view used as a button whose background drawable and text color come from two pieces of
 * state: a numeric color theme and a clickable flag. Both are read from XML attributes in initView
 * during construction, and either can be changed later through setColorTheme or setEnableClick;
 * each of these reapplies the look through changeState. While the flag is off, onTouchEvent
 * declines the initial press, so the rest of that gesture, and any click it would produce, never
 * reaches the view.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.jalsania.erpwms.R

/**
 * Description:自定义确认按钮
 */
class ConfirmButton :AppCompatTextView {

    /**
     * 背景区分样式
     * 普蓝色：0 绿色：1 白色：2 轻蓝色：3 轻红色：4
     */
    private var colorTheme : Int = 0
    /**
     * 是否可以点击
     */
    private var isEnableClick:Boolean = true



    constructor(context: Context) : super(context){
        initView(context,null)
    }

    constructor(context: Context,attrs: AttributeSet?) : super(context,attrs){
        initView(context,attrs)
    }

    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int) : super(context,attrs,defStyleAttr){
        initView(context,attrs)
    }

    private fun initView(context: Context,attrs: AttributeSet?) {
        //设置居中
        gravity = Gravity.CENTER
        // When attrs is null, as with the one-argument constructor, the reads below fall back to
        // their defaults: clickable true and theme 0.
        val typeArray: TypedArray = context.obtainStyledAttributes(attrs,
            R.styleable.ConfirmButton,0,0)
        // styleable indices: 1 = enable flag, 0 = color theme
        isEnableClick = typeArray.getBoolean(1,true)
        colorTheme = typeArray.getInt(0,0)
        changeState()
        // Recycling happens only after the last read from typeArray, because the array must not be
        // used once it has been recycled.
        typeArray.recycle()
    }

    private fun changeState() {
        // White is the default text color. Themes 2, 3 and 4 overwrite it after picking their
        // background. A theme outside 0 to 4 keeps white text and leaves the current background
        // untouched.
        setTextColor(ContextCompat.getColor(context,R.color.white))
        when(colorTheme){
            0->{
                if (isEnableClick){
                    setBackgroundResource(R.drawable.btn_press_selector)
                }else{
                    setBackgroundResource(R.drawable.btn_disable_shape)
                }
            }
            1->{
                if (isEnableClick){
                    setBackgroundResource(R.drawable.btn_press_green_selector)
                }else{
                    setBackgroundResource(R.drawable.btn_disable_green_shape)
                }
            }
            2->{
                if (isEnableClick){
                    setBackgroundResource(R.drawable.btn_press_white_selector)
                }else{
                    setBackgroundResource(R.drawable.btn_disable_white_shape)
                }
                setTextColor(ContextCompat.getColor(context,R.color.c_323842))
            }
            3->{
                if (isEnableClick){
                    setBackgroundResource(R.drawable.btn_press_blue_hollow_selector)
                }else{
                    setBackgroundResource(R.drawable.btn_disable_blue_hollow_shape)
                }
                setTextColor(ContextCompat.getColor(context,R.color.c_light_blue))
            }
            4->{
                if (isEnableClick){
                    setBackgroundResource(R.drawable.btn_press_red_hollow_selector)
                }else{
                    setBackgroundResource(R.drawable.btn_disable_red_hollow_shape)
                }
                setTextColor(ContextCompat.getColor(context,R.color.c_light_red))
            }
        }
    }

    /**
     * When enabled, every event goes to the superclass. When disabled, returning false on
     * ACTION_DOWN refuses the gesture, so the following MOVE and UP events are not delivered here.
     * Any other action still reaches the superclass.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnableClick){
            return super.onTouchEvent(event)
        }else{
            if (event?.action == MotionEvent.ACTION_DOWN){
                return false
            }
            return super.onTouchEvent(event)
        }
    }

    /**
     * Only the visual state and touch handling change here; the inherited isEnabled is not
     * touched. For example, setEnableClick(false) with theme 1 switches the background to
     * btn_disable_green_shape.
     */
    fun setEnableClick(enable:Boolean){
        isEnableClick = enable
        changeState()
    }

    /**
     * Accepts any Int without checking it. For example, passing 3 gives the blue hollow selector
     * or shape, depending on the clickable flag, with c_light_blue text.
     */
    fun setColorTheme(colorTheme:Int){
        this.colorTheme = colorTheme
        changeState()
    }
}
