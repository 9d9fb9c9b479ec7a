package app.dispatch

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import async.ResumableContinuation
import async.ResumableContinuationImpl
import async.TaskHandle
import channel.FailedResult
import channel.ResultChannel
import collection.ArrayBuilder
import collection.HashSlotMap
import containers.ChildList
import containers.GroupedReferences
import core.Converters
import core.ValueComputation
import foundation.ActionNode
import foundation.Clamping
import foundation.EdgeAwareNode
import foundation.EdgeLocals
import foundation.EdgeSnapshot
import foundation.EdgeValues
import foundation.SourceNode
import geometry.PackedSize
import graphics.InputMethodHost
import graphics.LayerScope
import graphics.PaintSource
import graphics.SolidPaintSource
import handles.HandleHolder
import input.InputConnectionOwner
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import layout.PlacementCoordinates
import layout.SlotState
import layout.SubcompositionHost
import messaging.ChannelItem
import modifier.ModifierNode
import modifierlocal.LocalKey
import modifierlocal.ModifierLocalTracker
import node.CompatNode
import node.DelegatableNodes
import node.LookaheadDelegate
import node.SharedScopes
import node.TreeNode
import pager.ImagePagerViewModel
import popup.PopupHostView
import positioning.PositionedDispatcher
import runtime.ComposerState
import runtime.CompositeKey
import runtime.ContentReference
import runtime.DriverState
import runtime.MovableContentRegistry
import runtime.RecompositionDriver
import runtime.ScopeRecord
import saveable.SavedValueHolder
import sizing.SizeTrackingHolder
import snapshot.ScopeMap
import snapshot.StateChangeObserver
import text.LazyValueNode
import toggle.DrawInvalidatedNode
import toggle.ToggleHolder
import util.ValueConversions

/**
 * Runs one of several actions, chosen by kind, on target; target must be of the type that kind
 * casts it to, or invoke throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class TaskDispatcher(val kind: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {

    constructor(source: PaintSource, @Suppress("UNUSED_PARAMETER") value: Long) : this(14, source)

    constructor(composer: ComposerState, @Suppress("UNUSED_PARAMETER") scope: ScopeRecord) : this(7, composer)

    /**
     * Wraps a no-argument action as kind 21, which runs it and returns Unit.
     */
    constructor(action: () -> Any?) : this(21, action as Lambda<*>)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val node = target as TextStringNode
                // Clearing the substitution changes semantics, size and drawing, so all three are
                // invalidated.
                node.textSubstitution = null
                DelegatableNodes.invalidateSemantics(node)
                DelegatableNodes.invalidateMeasurement(node)
                DelegatableNodes.invalidateDraw(node)
                true
            }

            1 -> {
                val node = target as AnnotatedTextNode
                // Clearing the substitution changes semantics, size and drawing, so all three are
                // invalidated.
                node.textSubstitution = null
                DelegatableNodes.invalidateSemantics(node)
                DelegatableNodes.invalidateMeasurement(node)
                DelegatableNodes.invalidateDraw(node)
                true
            }

            2 -> {
                val dispatcher = target as PositionedDispatcher
                // The pending callback is cleared before dispatching.
                dispatcher.pendingCallback = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatchOnPositioned()
                } finally {
                    // The trace section is closed even if dispatch throws.
                    Trace.endSection()
                }
                Unit
            }

            3 -> {
                val state = (target as ToggleHolder).expandedState
                state.value = !state.value
                Unit
            }

            4 -> {
                DelegatableNodes.invalidateDraw(target as DrawInvalidatedNode)
                Unit
            }

            // The produced number is limited to the range 0 to 1; 1.3 becomes 1.0 and -0.2 becomes
            // 0.0.
            5 -> Clamping.clamp(((target as () -> Any?)() as Number).toFloat(), 0.0f, 1.0f)

            6 -> {
                val viewModel = target as ImagePagerViewModel
                val targetPage = viewModel.targetPage
                val currentPage = viewModel.currentPage
                // The page advances by one only when the target page equals the current page.
                if (targetPage == currentPage.getIntValue()) {
                    currentPage.setIntValue(currentPage.getIntValue() + 1)
                }
                Unit
            }

            7 -> throw NullPointerException()

            8 -> {
                val references = (target as MovableContentRegistry).references
                val map = HashSlotMap(references.size)
                val size = references.size
                for (i in 0 until size) {
                    val reference = references[i] as ContentReference
                    var entry: Any = reference
                    val dataKey = reference.dataKey
                    val groupKey = reference.groupKey
                    // References sharing a group key but carrying different data keys are kept
                    // under separate keys.
                    val key: Any = if (dataKey != null) CompositeKey(groupKey, dataKey) else groupKey
                    // a negative slot means the key is absent; its complement is the insert position
                    val slot = map.findInsertIndex(key)
                    val absent = slot < 0
                    val old = if (absent) null else map.values[slot]
                    // The first reference for a key is stored alone, the second turns it into a
                    // two-element builder, and later ones are appended in list order.
                    if (old != null) {
                        if (old is ArrayBuilder) {
                            old.add(entry)
                            entry = old
                        } else {
                            val builder = ArrayBuilder(2)
                            builder.add(old)
                            builder.add(entry)
                            entry = builder
                        }
                    }
                    if (absent) {
                        // slot.inv() turns the negative result back into a position; slot -4 gives
                        // index 3.
                        val insertAt = slot.inv()
                        map.keys[insertAt] = key
                        map.values[insertAt] = entry
                    } else {
                        map.values[slot] = entry
                    }
                }
                GroupedReferences(map)
            }

            9 -> {
                val driver = target as RecompositionDriver
                val awaiter: ResumableContinuation?
                synchronized(driver.stateLock) {
                    awaiter = driver.nextFrameAwaiterLocked()
                    if ((driver.stateFlow.value as DriverState) <= DriverState.ShuttingDown) {
                        val cause = driver.closeCause
                        val exception: Throwable =
                            CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        // closeCause is chained as the cause so the shutdown reason travels with
                        // the cancellation.
                        exception.initCause(cause)
                        throw exception
                    }
                }
                // The awaiter is resumed after the synchronized block has been left.
                if (awaiter != null) {
                    (awaiter as ResumableContinuationImpl).resumeWithValue(Unit)
                }
                Unit
            }

            10 -> {
                val inputMethodService =
                    ((target as InputMethodHost).view as View).context.getSystemService("input_method")
                inputMethodService as InputMethodManager
            }

            11 -> BaseInputConnection((target as InputConnectionOwner).view, false)

            12 -> (target as HandleHolder).handle as TaskHandle

            13 -> (target as LazyValueNode).produceValue()

            14 -> {
                (target as PaintSource) as SolidPaintSource
                throw NullPointerException()
            }

            15 -> Converters.wrap((target as TaskHandle).result())

            16 -> (target as ValueComputation).compute()

            17 -> {
                (target as ActionNode).onAction()
                true
            }

            18 -> ValueConversions.fromSource((target as SourceNode).source)

            19 -> {
                val node = target as EdgeAwareNode
                val values = DelegatableNodes.currentValueOf(node, EdgeLocals.LocalEdgeValues) as EdgeValues?
                node.currentValues = values
                var snapshot: EdgeSnapshot? = null
                // Without edge values the snapshot is also null, so both fields stay consistent.
                if (values != null) {
                    snapshot = EdgeSnapshot(values.start, values.top, values.end, values.bottom)
                }
                node.valuesSnapshot = snapshot
                Unit
            }

            20 -> {
                val sizeState = (target as SizeTrackingHolder).measuredSize
                // 0x7FC000007FC00000 marks an unspecified size
                if ((sizeState.value as PackedSize).packedValue != 9205357640488583168L &&
                    !PackedSize.isEmpty((sizeState.value as PackedSize).packedValue)
                ) {
                    val packed = (sizeState.value as PackedSize).packedValue
                    throw NullPointerException()
                }
                null
            }

            21 -> {
                ((target as Lambda<*>) as () -> Any?)()
                Unit
            }

            22 -> {
                val result = (target as ResultChannel).poll()
                (if (result !is FailedResult) result else null) as ChannelItem?
            }

            23 -> {
                val state = (target as SubcompositionHost).state()
                val root = state.root
                val childCount = (root.childList() as ChildList).vector.size
                // Only when the root's child count differs from the known count is every slot
                // state forced to recompose.
                if (state.knownChildCount != childCount) {
                    val slotStates = state.slotStates
                    val values = slotStates.values
                    val metadata = slotStates.metadata
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            // each group holds eight control bytes; a byte below 0x80 marks a filled slot
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Every group before lastGroup scans 8 slots; lastGroup scans 7.
                                // For group 2 with lastGroup 3, (2 - 3).inv() is 0, giving 8; for
                                // group 3 it is -1, whose top bit gives 1, so 8 - 1 = 7.
                                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotsInGroup) {
                                    if ((word and 0xffL) < 128L) {
                                        (values[(group shl 3) + slot] as SlotState).forceRecompose = true
                                    }
                                    word = word shr 8
                                }
                                // A group shorter than 8 can only be the last one, so the scan
                                // stops there.
                                if (slotsInGroup != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // A remeasure is requested only if none is already pending.
                    if (!root.isMeasurePending) {
                        TreeNode.requestRemeasure(root, false, 7)
                    }
                }
                Unit
            }

            24 -> {
                val holder = target as SavedValueHolder
                val saver = holder.saver
                // Saving before a value is set fails with IllegalArgumentException.
                val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
                saver.save(holder, value)
            }

            25 -> {
                val tracker = target as ModifierLocalTracker
                val insertedKeys = tracker.insertedKeys
                val insertedNodes = tracker.insertedNodes
                val removedKeys = tracker.removedKeys
                // Cleared before processing, so a change arriving while this runs can schedule
                // another update.
                tracker.updateScheduled = false
                val toUpdate = HashSet<CompatNode>()
                val removedNodes = tracker.removedNodes
                val removedItems = removedNodes.items
                val removedCount = removedNodes.size
                // removedNodes and removedKeys are parallel lists; entry i of one pairs with entry
                // i of the other.
                for (i in 0 until removedCount) {
                    val layoutNode = removedItems[i] as TreeNode
                    val key = removedKeys.items[i] as LocalKey
                    val head: ModifierNode = layoutNode.nodeChain.head
                    // Removed entries are resolved from the head of the layout node's chain, and
                    // only while that head is attached.
                    if (head.isAttached) {
                        ModifierLocalTracker.invalidateConsumers(head, key, toUpdate)
                    }
                }
                removedNodes.clear()
                removedKeys.clear()
                val insertedItems = insertedNodes.items
                val insertedCount = insertedNodes.size
                for (i in 0 until insertedCount) {
                    val node: ModifierNode = insertedItems[i] as CompatNode
                    val key = insertedKeys.items[i] as LocalKey
                    // Detached inserted nodes are skipped.
                    if (node.isAttached) {
                        ModifierLocalTracker.invalidateConsumers(node, key, toUpdate)
                    }
                }
                insertedNodes.clear()
                insertedKeys.clear()
                // The set keeps each consumer once, so each is updated once, and only after both
                // passes have run.
                for (node in toUpdate) {
                    node.updateLocalConsumer()
                }
                Unit
            }

            26 -> {
                do {
                    val observer = target as StateChangeObserver
                    synchronized(observer.lock) {
                        // The lock is reentrant, so a nested call on the same thread still enters;
                        // the flag makes it skip the dispatch instead of iterating the same maps
                        // twice.
                        if (!observer.isDispatching) {
                            observer.isDispatching = true
                            try {
                                val scopeMaps = observer.scopeMaps
                                val maps = scopeMaps.items
                                val mapCount = scopeMaps.size
                                for (i in 0 until mapCount) {
                                    val scopeMap = maps[i] as ScopeMap
                                    val invalidated = scopeMap.invalidated
                                    val onChanged = scopeMap.onChanged
                                    val elements = invalidated.elements
                                    val metadata = invalidated.metadata
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // each group holds eight control bytes; a byte below 0x80 marks a filled slot
                                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // Same count as above: 8 for earlier groups and 7
                                                // for lastGroup.
                                                val slotsInGroup = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotsInGroup) {
                                                    if ((word and 0xffL) < 128L) {
                                                        onChanged(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                if (slotsInGroup != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // Each map is cleared after its callbacks run, so a value
                                    // reported here is not reported again in the next round.
                                    invalidated.clear()
                                }
                            } finally {
                                // Reset in finally so a throwing onChanged does not block all
                                // later dispatches.
                                observer.isDispatching = false
                            }
                        }
                    }
                } while (StateChangeObserver.drainChanges(target as StateChangeObserver))
                Unit
            }

            27 -> {
                val layoutDelegate = (target as TreeNode).layoutDelegate
                // The lookahead delegate, when present, is refreshed along with the measure
                // delegate.
                layoutDelegate.measureDelegate.needsRefresh = true
                val lookaheadDelegate: LookaheadDelegate? = layoutDelegate.lookaheadDelegate
                if (lookaheadDelegate != null) {
                    lookaheadDelegate.needsRefresh = true
                }
                Unit
            }

            28 -> {
                val block = target as (LayerScope) -> Any?
                val scope = SharedScopes.layerScope
                block(scope)
                // The outline is built after block has run, so it uses the shape, size, direction
                // and density that block leaves on the shared scope.
                scope.outline = scope.shape.createOutline(scope.size, scope.layoutDirection, scope.density)
                Unit
            }

            else -> {
                val popup = target as PopupHostView
                // True only when parent coordinates exist and are attached and the popup content
                // size is known.
                val coordinates: PlacementCoordinates? = PopupHostView.findParentCoordinates(popup)
                (if (coordinates != null && coordinates.isAttached) coordinates else null) != null &&
                    popup.popupContentSize != null
            }
        }
    }
}
