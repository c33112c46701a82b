/*
 * Adds pull-to-refresh and pull-up-to-load-more to any scrollable content through a
 * NestedScrollConnection. When the content cannot scroll any further, the leftover drag becomes
 * headerOffset or footerOffset in SmartSwipeRefreshState, damped by DRAG_RATE. Those offsets move
 * the content and slide the header or footer into view. On release, onPreFling either starts the
 * request or animates the offset back to 0. startRefresh and startLoadMore hold the view open
 * while the suspend callback runs, write SUCCESS or ERROR unless the caller already did, and then
 * retract it. While a request runs, isBusy makes the connection ignore all scrolls and flings. The
 * state is also published through LocalSmartSwipeRefreshState for the header composables.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * 下拉刷新 / 上拉加载的状态标记
 */
enum class SmartSwipeStateFlag {
    /** 空闲（下拉时提示"下拉刷新"） */
    IDLE,
    /** 刷新中 */
    REFRESHING,
    /** 加载更多中 */
    LOADING,
    /** 成功 */
    SUCCESS,
    /** 失败 */
    ERROR
}

/**
 * 列表底部加载更多的状态
 */
enum class LoadMoreState {
    /** 底部可见但未触发 */
    Visible,
    /** 空闲 */
    Idle,
    /** 加载中 */
    Loading,
    /** 本次加载完成 */
    Loaded,
    /** 没有更多数据 */
    Finished,
    /** 加载失败 */
    Error
}

/**
 * [SmartSwipeRefresh] 的状态：刷新 / 加载标记、提示文字和结束动画标记。
 * 调用方也可在请求结束后自行写入 [refreshFlag] / [loadMoreFlag]（SUCCESS / ERROR）。
 */
@Stable
class SmartSwipeRefreshState {
    /**
     * Becomes REFRESHING in startRefresh, then SUCCESS or ERROR when the request ends, and goes
     * back to IDLE when a new pull starts from offset 0.
     */
    var refreshFlag by mutableStateOf(SmartSwipeStateFlag.IDLE)
    /**
     * Follows the same cycle for the footer: LOADING, then SUCCESS or ERROR, then IDLE when the
     * next pull-up starts.
     */
    var loadMoreFlag by mutableStateOf(SmartSwipeStateFlag.IDLE)
    /**
     * Becomes Visible when the footer starts being pulled, Idle when it is released short of the
     * trigger, Loading while the request runs, and then Loaded or Error unless the caller has
     * already changed it.
     */
    var loadMoreState by mutableStateOf(LoadMoreState.Idle)

    /** 刷新 / 加载动画结束时更新，isRefresh 区分是刷新还是加载更多 */
    var smartSwipeRefreshAnimateFinishing by mutableStateOf(SmartSwipeRefreshAnimateFinishing())

    /**
     * These texts are read by MyRefreshHeader and, for the release hint, by StandardRefreshHeader.
     * Because they are state, changing them redraws the header.
     */
    var refreshHintText by mutableStateOf("下拉可以刷新")
    var releaseHintText by mutableStateOf("释放立即刷新")
    var refreshingText by mutableStateOf("正在刷新...")
    var completeText by mutableStateOf("刷新完成")
    var failedText by mutableStateOf("刷新失败")

    /** 头部已拉出的高度（px） */
    internal var headerOffset by mutableStateOf(0f)

    /** 底部已拉出的高度（px，正值） */
    internal var footerOffset by mutableStateOf(0f)

    /** 头部下拉超过触发距离 */
    internal var overThreshold by mutableStateOf(false)

    val isRefreshing: Boolean get() = refreshFlag == SmartSwipeStateFlag.REFRESHING
    val isLoadingMore: Boolean get() = loadMoreFlag == SmartSwipeStateFlag.LOADING
    /**
     * While true, every NestedScrollConnection callback returns zero, so drags go only to the
     * content and no second request can start.
     */
    internal val isBusy: Boolean get() = isRefreshing || isLoadingMore
}

/**
 * remember keeps one state object across recompositions, but a new one is made when this call
 * leaves the composition and comes back.
 */
@Composable
fun rememberSmartSwipeRefreshState(): SmartSwipeRefreshState = remember { SmartSwipeRefreshState() }

/**
 * The state of the enclosing [SmartSwipeRefresh], for headers and footers that take only texts.
 */
val LocalSmartSwipeRefreshState = staticCompositionLocalOf<SmartSwipeRefreshState?> { null }

/**
 * The header box height is also the refresh trigger distance and the offset held while refreshing.
 */
private val HeaderHeight = 56.dp
/**
 * The footer box height is both the offset held while loading and the basis of the 0.8 load
 * trigger.
 */
private val FooterHeight = 48.dp

/** 拖动阻尼：手指移动 2px，头部 / 底部拉出 1px */
private const val DRAG_RATE = 0.5f

/** 刷新结果停留时间 */
private const val RESULT_SHOW_MILLIS = 400L

/**
 * 下拉刷新 + 上拉加载更多容器。[refreshContent] 内的可滚动内容（LazyColumn、verticalScroll 的 Column）
 * 滚到顶部后继续下拉拉出 [headerView]，松手超过头部高度即执行 [onRefresh]；滚到底部后继续上拉拉出
 * [footerView]，松手超过底部高度即执行 [onLoadMore]。请求期间头部 / 底部保持展开，结束后收回。
 */
@Composable
fun SmartSwipeRefresh(
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    state: SmartSwipeRefreshState,
    enableRefresh: Boolean = true,
    enableLoadMore: Boolean = true,
    headerView: @Composable () -> Unit = { MyRefreshHeader(state.refreshFlag, enableRefresh) },
    footerView: @Composable () -> Unit = { MyRefreshFooter(state.loadMoreFlag, enableLoadMore) },
    refreshContent: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    // Conversion depends on density: at density 2.0, headerPx is 112px and footerPx is 96px.
    val headerPx = with(density) { HeaderHeight.toPx() }
    val footerPx = with(density) { FooterHeight.toPx() }
    val scope = rememberCoroutineScope()
    // The connection below is remembered only by state, so it reads callbacks and enable flags
    // through these holders to always see the latest values.
    val currentOnRefresh by rememberUpdatedState(onRefresh)
    val currentOnLoadMore by rememberUpdatedState(onLoadMore)
    val canRefresh by rememberUpdatedState(enableRefresh)
    val canLoadMore by rememberUpdatedState(enableLoadMore)
    // These Animatables only run release and finish animations; dragging writes the state offsets
    // directly. That is why each animation first snaps to the current offset.
    val headerAnim = remember { Animatable(0f) }
    val footerAnim = remember { Animatable(0f) }

    // A new connection object is built only when a different state instance is passed in.
    val connection = remember(state) {
        object : NestedScrollConnection {

            /**
             * The returned Job is not kept, so a later animation can run at the same time; the
             * offset simply follows whichever writes last.
             */
            fun animateHeaderTo(target: Float) = scope.launch {
                headerAnim.snapTo(state.headerOffset)
                headerAnim.animateTo(target) { state.headerOffset = value }
            }

            fun animateFooterTo(target: Float) = scope.launch {
                footerAnim.snapTo(state.footerOffset)
                footerAnim.animateTo(target) { state.footerOffset = value }
            }

            fun startRefresh() {
                state.refreshFlag = SmartSwipeStateFlag.REFRESHING
                // Marks the refresh as started; the later copy with isFinishing = true marks that
                // the header has fully retracted.
                state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing(isFinishing = false, isRefresh = true)
                scope.launch {
                    headerAnim.snapTo(state.headerOffset)
                    // Snaps to wherever the finger left the header, then settles at exactly
                    // headerPx so the header is fully shown during the request.
                    headerAnim.animateTo(headerPx) { state.headerOffset = value }
                    // Cancellation is rethrown so the coroutine ends when the scope is cancelled.
                    // Any other exception is printed and counts as a failure, so a failing
                    // onRefresh shows failedText instead of crashing.
                    val ok = try {
                        currentOnRefresh()
                        true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    // The caller may already have written its own result
                    if (state.refreshFlag == SmartSwipeStateFlag.REFRESHING) {
                        state.refreshFlag = if (ok) SmartSwipeStateFlag.SUCCESS else SmartSwipeStateFlag.ERROR
                    }
                    // Keeps the SUCCESS or ERROR text on screen for 400ms before the header
                    // retracts.
                    delay(RESULT_SHOW_MILLIS)
                    headerAnim.snapTo(state.headerOffset)
                    headerAnim.animateTo(0f) { state.headerOffset = value }
                    // Cleared so the next pull begins with the pull hint, not the release hint.
                    state.overThreshold = false
                    // Set only after the retract animation has finished, so observers see
                    // isFinishing only once the header is gone.
                    state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing(isFinishing = true, isRefresh = true)
                }
            }

            /**
             * Works like startRefresh but has no result delay: the footer retracts right after
             * loadMoreFlag and loadMoreState are settled.
             */
            fun startLoadMore() {
                state.loadMoreFlag = SmartSwipeStateFlag.LOADING
                state.loadMoreState = LoadMoreState.Loading
                state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing(isFinishing = false, isRefresh = false)
                scope.launch {
                    footerAnim.snapTo(state.footerOffset)
                    footerAnim.animateTo(footerPx) { state.footerOffset = value }
                    val ok = try {
                        currentOnLoadMore()
                        true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    // A caller that wrote its own SUCCESS or ERROR during onLoadMore keeps that
                    // value.
                    if (state.loadMoreFlag == SmartSwipeStateFlag.LOADING) {
                        state.loadMoreFlag = if (ok) SmartSwipeStateFlag.SUCCESS else SmartSwipeStateFlag.ERROR
                    }
                    // In the same way, a caller that set Finished or another state keeps it.
                    if (state.loadMoreState == LoadMoreState.Loading) {
                        state.loadMoreState = if (ok) LoadMoreState.Loaded else LoadMoreState.Error
                    }
                    footerAnim.snapTo(state.footerOffset)
                    footerAnim.animateTo(0f) { state.footerOffset = value }
                    state.smartSwipeRefreshAnimateFinishing = SmartSwipeRefreshAnimateFinishing(isFinishing = true, isRefresh = false)
                }
            }

            /**
             * Only direct user drags are handled; flings and busy periods pass through unchanged.
             * Pushing back a pulled view is handled here, before the content scrolls. The amount
             * returned is the finger distance actually used, so any rest goes on to the content.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                if (state.isBusy || source != NestedScrollSource.UserInput) return Offset.Zero
                // Pushing a pulled-out header / footer back before the content scrolls
                if (available.y < 0 && state.headerOffset > 0f) {
                    val old = state.headerOffset
                    // Example: header 100px and finger up 40px. The header becomes 100−20 = 80 and
                    // −40 is consumed. With the header at 10px, it stops at 0 and only (0−10)/0.5
                    // = −20 is consumed; the other −20 scrolls the content.
                    state.headerOffset = (old + available.y * DRAG_RATE).coerceAtLeast(0f)
                    state.overThreshold = state.headerOffset >= headerPx
                    // Dividing by DRAG_RATE turns the header change back into finger distance, so
                    // consumption matches what the user moved.
                    return Offset(0f, (state.headerOffset - old) / DRAG_RATE)
                }
                if (available.y > 0 && state.footerOffset > 0f) {
                    val old = state.footerOffset
                    // footerOffset is positive, so a downward drag (available.y > 0) shrinks it,
                    // clamped at 0, just like the header case above.
                    state.footerOffset = (old - available.y * DRAG_RATE).coerceAtLeast(0f)
                    return Offset(0f, (old - state.footerOffset) / DRAG_RATE)
                }
                return Offset.Zero
            }

            /**
             * Gets only the drag the content could not use, meaning it is already at its top or
             * bottom edge, and turns that rest into header or footer offset. All of it is reported
             * as consumed.
             */
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                if (state.isBusy || source != NestedScrollSource.UserInput) return Offset.Zero
                if (available.y > 0 && canRefresh) {
                    // A new pull clears the last result text
                    if (state.headerOffset == 0f) state.refreshFlag = SmartSwipeStateFlag.IDLE
                    // Finger distance is halved and capped at three header heights; at density 2.0
                    // that is 336px.
                    state.headerOffset = (state.headerOffset + available.y * DRAG_RATE).coerceAtMost(headerPx * 3)
                    state.overThreshold = state.headerOffset >= headerPx
                    return Offset(0f, available.y)
                }
                if (available.y < 0 && canLoadMore) {
                    if (state.footerOffset == 0f) {
                        state.loadMoreFlag = SmartSwipeStateFlag.IDLE
                        // Visible tells observers that the footer has just started to appear.
                        state.loadMoreState = LoadMoreState.Visible
                    }
                    // available.y is negative here, so subtracting it grows the footer; it is
                    // capped at two footer heights.
                    state.footerOffset = (state.footerOffset - available.y * DRAG_RATE).coerceAtMost(footerPx * 2)
                    return Offset(0f, available.y)
                }
                return Offset.Zero
            }

            /**
             * Runs when the finger lifts. If anything is pulled out, it decides between starting a
             * request and animating back, and it eats the whole fling velocity so the content does
             * not fling as well.
             */
            override suspend fun onPreFling(available: Velocity): Velocity {
                if (state.isBusy) return Velocity.Zero
                var consumed = false
                if (state.headerOffset > 0f) {
                    consumed = true
                    // The header triggers at a full header height. A header left pulled while
                    // refresh is disabled just animates back to 0.
                    if (canRefresh && state.headerOffset >= headerPx) startRefresh() else animateHeaderTo(0f)
                }
                if (state.footerOffset > 0f) {
                    consumed = true
                    // The footer triggers at 80% of its height: at density 2.0 that is 0.8 × 96 =
                    // 76.8px.
                    if (canLoadMore && state.footerOffset >= footerPx * 0.8f) {
                        startLoadMore()
                    } else {
                        state.loadMoreState = LoadMoreState.Idle
                        animateFooterTo(0f)
                    }
                }
                // With no header or footer out, the fling is left entirely to the content.
                return if (consumed) available else Velocity.Zero
            }
        }
    }

    // Publishes the state so headers such as StandardRefreshHeader can read flags and texts
    // without a parameter.
    CompositionLocalProvider(LocalSmartSwipeRefreshState provides state) {
        // Clipping hides the header and footer while they are offset outside the container.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .nestedScroll(connection)
        ) {
            // The content moves down by the header offset and up by the footer offset; only one of
            // them is normally non-zero.
            val shift = state.headerOffset - state.footerOffset
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .offset { IntOffset(0, shift.roundToInt()) }
            ) {
                refreshContent()
            }
            // The header is composed only while pulled. Its offset (headerOffset − headerPx) puts
            // it fully above the top at 0 and flush with the top at headerPx. Halfway, at 56 of
            // 112px, it sits at −56px, so half of it shows.
            if (state.headerOffset > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(HeaderHeight)
                        .align(Alignment.TopCenter)
                        .offset { IntOffset(0, (state.headerOffset - headerPx).roundToInt()) },
                    contentAlignment = Alignment.Center
                ) {
                    headerView()
                }
            }
            // The footer mirrors the header: its offset footerPx − footerOffset hides it below the
            // bottom at 0 and shows it fully at footerPx.
            if (state.footerOffset > 0f) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(FooterHeight)
                        .align(Alignment.BottomCenter)
                        .offset { IntOffset(0, (footerPx - state.footerOffset).roundToInt()) },
                    contentAlignment = Alignment.Center
                ) {
                    footerView()
                }
            }
        }
    }
}

/**
 * [SmartSwipeRefresh] with the parameter names of the older list screens: [refreshHeader] /
 * [refreshFooter] and the content as trailing lambda.
 */
@Composable
fun SmartSwipeRefresh(
    state: SmartSwipeRefreshState,
    onRefresh: suspend () -> Unit,
    onLoadMore: suspend () -> Unit,
    isNeedRefresh: Boolean = true,
    isNeedLoadMore: Boolean = true,
    refreshHeader: @Composable () -> Unit = { MyRefreshHeader(state.refreshFlag, isNeedRefresh) },
    refreshFooter: @Composable () -> Unit = { MyRefreshFooter(state.loadMoreFlag, isNeedLoadMore) },
    content: @Composable () -> Unit,
) {
    // Passes every argument through unchanged; only the names and their order differ.
    SmartSwipeRefresh(
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        state = state,
        enableRefresh = isNeedRefresh,
        enableLoadMore = isNeedLoadMore,
        headerView = refreshHeader,
        footerView = refreshFooter,
        refreshContent = content
    )
}

/**
 * 刷新头：转圈 + 提示文字，文字随所在 [SmartSwipeRefresh] 的状态切换
 */
@Composable
fun StandardRefreshHeader(
    refreshHintText: String,
    refreshingText: String,
    completeText: String,
    failedText: String,
    refreshIndicatorColor: Color = Color.Gray,
) {
    // Outside a SmartSwipeRefresh the state is null, so the flag counts as IDLE and the header
    // always shows refreshHintText.
    val state = LocalSmartSwipeRefreshState.current
    val flag = state?.refreshFlag ?: SmartSwipeStateFlag.IDLE
    val text = when (flag) {
        SmartSwipeStateFlag.REFRESHING -> refreshingText
        SmartSwipeStateFlag.SUCCESS -> completeText
        SmartSwipeStateFlag.ERROR -> failedText
        else -> if (state?.overThreshold == true) state.releaseHintText else refreshHintText
    }
    // The spinner shows only while refreshing; SUCCESS and ERROR show text alone.
    RefreshTipRow(text = text, showProgress = flag == SmartSwipeStateFlag.REFRESHING, color = refreshIndicatorColor)
}

/**
 * 默认刷新头
 */
@Composable
fun MyRefreshHeader(flag: SmartSwipeStateFlag, isNeedRefresh: Boolean = true) {
    // When disabled, the header box is still laid out but stays empty.
    if (!isNeedRefresh) return
    // Outside a SmartSwipeRefresh a fresh remembered state is used, so only the default texts
    // appear and the release hint never does.
    val state = LocalSmartSwipeRefreshState.current ?: rememberSmartSwipeRefreshState()
    // The text follows the flag parameter, while the hint texts and overThreshold come from the
    // state.
    val text = when (flag) {
        SmartSwipeStateFlag.REFRESHING -> state.refreshingText
        SmartSwipeStateFlag.SUCCESS -> state.completeText
        SmartSwipeStateFlag.ERROR -> state.failedText
        else -> if (state.overThreshold) state.releaseHintText else state.refreshHintText
    }
    RefreshTipRow(text = text, showProgress = flag == SmartSwipeStateFlag.REFRESHING, color = Color.Gray)
}

/**
 * 默认加载更多底部
 */
@Composable
fun MyRefreshFooter(flag: SmartSwipeStateFlag, isNeedLoadMore: Boolean = true) {
    if (!isNeedLoadMore) return
    // LOADING and ERROR reuse the list hints of AppListTipWidget. IDLE and REFRESHING fall into
    // the else branch and show the pull-up hint.
    when (flag) {
        SmartSwipeStateFlag.LOADING -> AppListTipWidget.LoadingView()
        SmartSwipeStateFlag.ERROR -> AppListTipWidget.ErrorView()
        SmartSwipeStateFlag.SUCCESS -> RefreshTipRow(text = "加载完成", showProgress = false, color = Color.Gray)
        else -> RefreshTipRow(text = "上拉加载更多", showProgress = false, color = Color.Gray)
    }
}

/**
 * The row is always FooterHeight (48dp) tall, so inside the 56dp header box it sits centred with
 * 4dp above and below.
 */
@Composable
internal fun RefreshTipRow(text: String, showProgress: Boolean, color: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(FooterHeight),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner and its 8dp gap are added only when asked for, so text-only rows stay
        // centred.
        if (showProgress) {
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = color,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(8.dp))
        }
        Text(text = text, color = color, fontSize = 13.sp)
    }
}
