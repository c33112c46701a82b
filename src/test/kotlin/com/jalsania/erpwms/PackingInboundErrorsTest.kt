package com.jalsania.erpwms

import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundDetailFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundFragment
import com.jalsania.erpwms.ui.fragment.packing_inbound.PackingInboundSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job 17's error paths: the QC orders by the type picker, an unknown search, box specs past the order's
 * good units. (A class of its own: a JVM per class keeps each test's Compose screens apart.)
 */
@RunWith(RobolectricTestRunner::class)
class PackingInboundErrorsTest {

    @Before
    fun server() {
        Flow.begin()
        Screen.settle()
    }

    @After
    fun close() {
        Flow.destroyLaunched()
    }

    @Test
    fun qualityOrdersAndSpecsPastTheOrderAreRefused() {
        val main = Screen.home("packer", "packer123")
        Screen.click(main, "Packing inbound")
        val list = Screen.waitForFragment<PackingInboundFragment>(main)
        Screen.waitOn(main, "the receipt orders", { "${list.mDatabind.rvList.adapter?.itemCount} ${list.mDatabind.rvList.height} ${list.mDatabind.smRefresh.height} ${list.mDatabind.rvList.childCount} ${list.mDatabind.rvList.isShown}" }) { "CR2026001" in Flow.texts(main) }
        // the two-product order searched, then the QC orders, by the type picker, in its row (which shows one count);
        // an unknown search finds nothing
        Screen.scan(main, "CR2026002")
        Screen.waitOn(main, "the order searched") { "CR2026001" !in Flow.texts(main) && "x6" in Flow.texts(main) }
        list.mDatabind.label.performClick()
        Screen.clickView(main, main.getString(R.string.wms_quality_inspection_form))
        Screen.waitOn(main, "the QC orders") { "QC2026003" in Flow.texts(main) && "CR2026001" !in Flow.texts(main) }
        Screen.scan(main, "NOPE")
        Screen.waitOn(main, "no order found") { "QC2026003" !in Flow.texts(main) }
        Screen.scan(main, "QC2026003")
        Screen.waitOn(main, "the order searched") { "QC2026003" in Flow.texts(main) }
        assertEquals(listOf("x12"), Flow.texts(main).filter { it.matches(Regex("x\\d+")) })

        Screen.row(list.mDatabind.rvList, 0).performClick()
        list.mDatabind.tvCommit.performClick()
        Screen.confirm(list)
        Screen.waitForFragment<PackingInboundDetailFragment>(main)
        Screen.waitOn(main, "the order's product") { "SKU-D" in Flow.texts(main) }
        // 2 boxes of 7 are more than the 12 good units
        Screen.type(main, "箱数", "2")
        Screen.type(main, "单箱数量", "7")
        Screen.type(main, "箱子尺寸", "30")
        Screen.type(main, "箱子尺寸", "20", 1)
        Screen.type(main, "箱子尺寸", "10", 2)
        Screen.type(main, "箱子毛重", "3")
        Flow.idle(2200)
        Screen.click(main, "提交")
        assertEquals("【SKU-D】总装箱数量【14】已超过总良品未装箱量【12】，请调整后再提交", ShadowToast.getTextOfLatestToast())
        Screen.type(main, "单箱数量", "6")
        Screen.click(main, "提交")
        Screen.waitForFragment<PackingInboundSuccessFragment>(main)
        assertEquals(12, boxed("QC2026003", "SKU-D"))
    }
}
