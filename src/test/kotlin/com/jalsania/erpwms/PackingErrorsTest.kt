package com.jalsania.erpwms

import com.jalsania.erpwms.ui.fragment.packing_manage.PackingFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackingProductListFragment
import com.jalsania.erpwms.ui.fragment.packing_manage.PackingTaskListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Jobs 18's error paths: an unknown task or product scan, an empty box, quantities past what the task
 * sends. (A class of its own: a JVM per class keeps each test's Compose screens apart.)
 */
@RunWith(RobolectricTestRunner::class)
class PackingErrorsTest {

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
    fun unknownScansAndQuantitiesPastTheTaskAreRefused() {
        val main = Screen.home("packer", "packer123")
        Screen.click(main, "Packing management")
        Screen.waitForFragment<PackingTaskListFragment>(main)
        Screen.waitOn(main, "the tasks") { "PT2026002" in Flow.texts(main) }
        Screen.scan(main, "NO-TASK")
        Screen.waitOn(main, "the unknown task refused") { ShadowToast.getTextOfLatestToast() == "No packing task NO-TASK" }
        Screen.scan(main, "SO2026088") // the related number finds the task too
        Screen.waitForFragment<PackingProductListFragment>(main)
        Screen.waitOn(main, "the task's product") { "SKU-F" in Flow.texts(main) }
        Screen.clickView(main, main.getString(R.string.start_packing))
        Screen.waitForFragment<PackingFragment>(main)
        Screen.waitOn(main, "the next box number") { "[1]" in Flow.texts(main) }

        Screen.clickView(main, main.getString(R.string.finish_current_packing))
        assertEquals(main.getString(R.string.box_have_one_product_at_least), ShadowToast.getTextOfLatestToast())
        Screen.scan(main, "NOPE")
        assertEquals(main.getString(R.string.product_no_exist), ShadowToast.getTextOfLatestToast())
        PackingSteps.pack(main, "SKU-F", "2")
        assertEquals(main.getString(R.string.packing_count_more_than_wait_packing_count, "SKU-F"), ShadowToast.getTextOfLatestToast())
        PackingSteps.pack(main, "SKU-F", "1")
        Screen.scan(main, "SKU-F")
        assertEquals(main.getString(R.string.product_packing_count_more_than_wait_packing), ShadowToast.getTextOfLatestToast())
    }
}
