/*
 * Displays the outcome of a by-box picking run as a Compose screen. It reads a finish flag, two
 * box counts and a list of box codes from the fragment arguments once in onCreate, and
 * FinishScreen renders those fields. The finish flag picks the heading text and decides whether a
 * button back to pickByBoxListFragment is shown. Both the system back press and the lower button
 * pop the stack to navigation_main. The lifecycle overrides at the end pass each event on to
 * FragmentTrackHelper.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

/**
 * Big Picking - By Box result screen.
 *
 * Shows the finish or save message, the picked box counts and the picked boxes.
 */
class PickByBoxFinishFragment : Fragment() {

    /**
     * When true, the heading uses wms_pick_finish and the button back to the list screen is
     * hidden; when false, it shows wms_save_success and that button appears.
     */
    private var isFinish = false
    private var currentPickedCount = 0
    private var totalBoxCount = 0
    /**
     * toList() copies the argument list, so this field does not share the Bundle's ArrayList.
     */
    private var boxList: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or a key is missing, the fields keep their defaults (false,
        // 0, 0, empty list). The screen then shows the save message with zero counts and no box
        // card.
        if (arguments != null) {
            isFinish = requireArguments().getBoolean("isFinish", false)
            currentPickedCount = requireArguments().getInt("currentPickedCount", 0)
            totalBoxCount = requireArguments().getInt("totalBoxCount", 0)
            // getStringArrayList returns null when the key is absent. The empty-list fallback
            // means the box card is skipped rather than the code failing.
            boxList = requireArguments().getStringArrayList("boxList")?.toList() ?: emptyList()
        }
        
        // Handle back press
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The false argument keeps navigation_main on the stack and pops every destination
                // above it. Pressing back therefore leaves the picking flow instead of going to
                // the previous screen.
                nav().popBackStack(R.id.navigation_main, false)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // This ties disposal of the composition to the fragment's view lifecycle, so the
            // Compose content does not outlive the view across back-stack transitions.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FinishScreen()
            }
        }
    }

    /**
     * The fields read here are plain vars, not Compose state, so changing them later would not
     * recompose. In the shown code they are only assigned in onCreate, which runs before the view
     * is created.
     */
    @Composable
    fun FinishScreen() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorEtx.bgGlobal),
        ) {
            // Toolbar
            Toolbar(
                Modifier,
                stringResource(id = R.string.wms_ship_picking_by_box),
                false
            )

            // weight(1f) gives this column all height left after the toolbar, spacer and buttons.
            // That keeps the buttons at the bottom and lets a long box list scroll inside its own
            // area.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                SpacerH(40.dp)

                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .background(Color(0xFF00941E), CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = Color.White
                    )
                }

                SpacerH(12.dp)

                Text(
                    text = stringResource(
                        id = if (isFinish) R.string.wms_pick_finish else R.string.wms_save_success
                    ),
                    color = Color(0xFF0B1019),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )

                SpacerH(20.dp)

                // The text is rebuilt only when either count changes. Only the picked count is
                // coloured: with 3 and 10 it reads 本次已拣3箱 / 共拣10箱, and only "3" is styled.
                val countText = remember(currentPickedCount, totalBoxCount) {
                    buildAnnotatedString {
                        append("本次已拣")
                        withStyle(SpanStyle(color = ColorEtx.c005BF5)) {
                            append(currentPickedCount.toString())
                        }
                        append("箱 / 共拣${totalBoxCount}箱")
                    }
                }

                Text(
                    text = countText,
                    color = Color(0xFF525966),
                    fontSize = 18.sp
                )

                SpacerH(8.dp)

                // With an empty list the white rounded card is not drawn at all, so no blank panel
                // appears under the count text.
                if (boxList.isNotEmpty()) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .background(Color.White, RoundedCornerShape(6.dp))
                            .padding(start = 12.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
                        contentPadding = PaddingValues(bottom = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // chunked(2) groups the box codes two per row, and each group is passed to
                        // PickByBoxFinishRow. With five boxes a–e this gives [a,b], [c,d], [e], so
                        // the last row holds a single item.
                        items(boxList.chunked(2)) { rowItems ->
                            PickByBoxFinishRow(rowItems)
                        }
                    }
                }
            }

            SpacerH(28.dp)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 40.dp),
            ) {
                // This button appears only on the save outcome. It pops back to
                // pickByBoxListFragment and keeps that screen on the stack.
                if (!isFinish) {
                    Button(
                        onClick = { nav().popBackStack(R.id.pickByBoxListFragment, false) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(48.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 0.dp
                        ),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = ColorEtx.c005BF5
                        )
                    ) {
                        finishButtonText()
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // This button is always shown and goes to the same destination as the back press,
                // so both exits behave the same.
                Button(
                    onClick = { nav().popBackStack(R.id.navigation_main, false) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp
                    ),
                    shape = RoundedCornerShape(4.dp),
                    border = BorderStroke(1.dp, Color(0xFFE1E3E6)),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    )
                ) {
                    backButtonText()
                }
            }
        }
    }

    /**
     * This override and the four below call their super method first, then report the event to
     * FragmentTrackHelper with this fragment as the subject.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * This deprecated override is still here so that visibility changes sent through
     * setUserVisibleHint are passed on to the tracker.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
