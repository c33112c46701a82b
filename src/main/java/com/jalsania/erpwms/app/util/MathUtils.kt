/*
 * Provides input-formatting and BigDecimal arithmetic helpers for numeric text. The setDispose
 * overloads rewrite an Editable in place: one clears a lone zero, and the other caps integer and
 * decimal digits, prefixes a leading dot with 0 and collapses a leading zero followed by a digit.
 * The arithmetic methods round HALF_UP and return an empty string when parsing fails or a divisor
 * is zero.
 */
package com.jalsania.erpwms.app.util

import android.text.Editable
import android.text.InputFilter
import android.widget.EditText
import java.math.BigDecimal
import java.math.RoundingMode

object MathUtils {

    /**
     * 当输入框字符串长度为1时,如果字符串为0则清除
     */
    fun setDispose(s: Editable) {
        val text = s.toString()
        if (s.toString().length == 1 && text == "0") {
            s.clear() //清除
        }
    }

    /**
     * 设置输入框整数和小数位位数限制的问题
     * @param editText
     * @param editable
     * @param integerDigits  整数位数
     * @param decimalDigits  小数位数
     */
    fun setDispose(editText: EditText, editable: Editable, integerDigits: Int = Int.MAX_VALUE, decimalDigits: Int = 3) {
        // Assigning filters replaces every filter already on the EditText, not just a length one.
        var slString = editable.toString()
        //保留小数点前位数
        if (slString.contains(".")) {//如果输入内容包含小数点
            if (integerDigits > 0) {
                val filterArray = arrayOfNulls<InputFilter>(1)
                // With 4 integer and 3 decimal digits the limit is 8 characters, enough for
                // 1234.567.
                filterArray[0] = InputFilter.LengthFilter(integerDigits + decimalDigits + 1)//  整数 位数+小数点位数+小数位数
                editText.filters = filterArray
            }

            // Truncates rather than rounds: 12.34567 with 3 decimals has 5 digits after the dot,
            // so it becomes 12.345.
            if (slString.length - 1 - slString.indexOf(".") > decimalDigits) {//如果小数点后面的位数超过小数位数
                slString = slString.substring(0, slString.indexOf(".") + decimalDigits + 1)
                val s = slString
                editable.replace(0, editable.length, s.trim { it <= ' ' })//这里注意是replace
            }
        } else { //如果输入内容不包含小数点
            if (integerDigits > 0) {
                val filterArray = arrayOfNulls<InputFilter>(1)
                // The extra character leaves room to type the dot; 12345 with 4 integer digits is
                // cut to 1234 below.
                filterArray[0] = InputFilter.LengthFilter(integerDigits + 1) //整数位数 +小数点
                editText.filters = filterArray

                //如果输入内容长度大于整数位数,显示截取后的字符
                if (slString.length > integerDigits) {//如果输入内容长度超过整数位数
                    slString = slString.substring(0, integerDigits)
                    val s = slString
                    editable.replace(0, editable.length, s.trim { it <= ' ' })//这里注意是replace
                }
            }

        }

        val s = slString


        //如果首位输入的是小数点
        if (s.trim { it <= ' ' } == ".") {
            // A lone dot becomes 0., and slString is updated so the zero check below sees 0. and
            // leaves it alone.
            slString = "0$s"
            val s1 = slString
            editable.replace(0, editable.length, s1.trim { it <= ' ' })//这里注意是replace
        }


        //当输入框开头首位是零并且第二是数字的时候，将零之后的字符清除掉
        if (slString.startsWith("0")) {//这里要介绍一下：因为下面在截取的时候，是从第二个字符开始截取，所以这里要加个限制条件
            // Only a 0 followed by a non-dot is rewritten, and then the whole text becomes 0, so
            // 012 gives 0 while 0.5 stays.
            if (slString.trim { it <= ' ' }.length > 1) {
                val s2 = slString.substring(1, 2)
                if (s2 != ".") {
                    //当输入框开头首位是零并且第二是数字时，只保留零
                    editable.replace(0, editable.length, "0")//这里注意是replace
                }
            }
        }
    }

    // 比例 1表示 比1为倍数 100表示比100为倍数
    fun calculateGrowthRate(original: String, newValue: String, multiply: Int = 100): String {
        // The quotient is rounded to 4 decimals before scaling. For example, original 120 and new
        // 100 give 20/100 = 0.2000; times 100 that is 20.0000, which becomes 20. A zero newValue
        // or unparsable text returns an empty string.
        return try {
            val originalBigDecimal = BigDecimal(original)
            val newBigDecimal = BigDecimal(newValue)

            // 除数为0时返回空
            if (newBigDecimal.compareTo(BigDecimal.ZERO) == 0) {
                ""
            } else {
                // (original-new)/new * multiply
                val inc = originalBigDecimal.subtract(newBigDecimal)
                    .divide(newBigDecimal, 4, RoundingMode.HALF_UP)
                    .multiply(BigDecimal(multiply))

                if (inc.scale() > 2) {
                    inc.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()
                } else {
                    inc.toPlainString()
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 乘法计算
     * @param op1 乘数1
     * @param op2 乘数2
     * @return op1 * op2
     */
    fun multiply(op1: Any, op2: Any): String {
        // Rounds to 2 decimals HALF_UP, so 1.005 × 1 gives 1.01; toPlainString keeps stripped
        // whole numbers like 100 from printing as 1E+2.
        return try {
            BigDecimal(op1.toString())
                .multiply(BigDecimal(op2.toString()))
                .setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros()
                .toPlainString()
        } catch (e: Exception) {
            ""
        }
    }


    /**
     * 除法计算
     * @param op1 被除数
     * @param op2 除数
     * @return op1 / op2
     */
    fun divide(op1: String, op2: String): String {
        return try {
            val bigDividend = BigDecimal(op1)
            val bigDivisor = BigDecimal(op2)

            if (bigDivisor.compareTo(BigDecimal.ZERO) == 0) {
                throw IllegalArgumentException("Divisor cannot be zero.")
            }

            // Trailing zeros are kept, so 4 / 2 gives 2.0000 and 1 / 3 gives 0.3333; the
            // zero-divisor exception is caught below and also yields an empty string.
            bigDividend.divide(bigDivisor, 4, RoundingMode.HALF_UP) // 4表示保留4位小数, HALF_UP表示四舍五入
                .toPlainString()
        } catch (e: Exception) {
            ""
        }
    }
}
