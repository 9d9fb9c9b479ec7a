/*
 * Holds small callbacks behind one Function0, with branch choosing the body that invoke runs.
 * Branch 0 picks a socket address for a display, and branch 1 selects a timer item or stores it.
 * Branch 2 optionally saves message presets and then runs a callback, and any other branch turns
 * edited program rows into TimerItems and saves them. The four fields are untyped and their
 * meaning depends on branch, and the two typed constructors store some parameters under fields
 * with other names.
 */
package app.timer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.ListIterator;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * One action with four bodies picked by branch. Constructor arguments are stored under other field
 * names, and invoke() casts them per branch.
 */
public final class TimerAction implements Function0 {
    /**
     * Branches 0, 1 and 2 are named cases; any other value runs the program row parser.
     */
    public final int branch;
    /**
     * Holds a ClientViewModel in branches 0 to 2 and the SnapshotStateList of ProgramItem rows in
     * the parser branch.
     */
    public final Object controller;
    /**
     * Holds the host String (0), the TimerItem (1), the save flag state (2), or the Function0 run
     * after saving (parser).
     */
    public final Object flag;
    /**
     * Holds the DiscoveredDisplay (0), the pending item state (1), the preset list (2), or the
     * invalid flag state (parser).
     */
    public final Object holder;
    /**
     * Holds the display name (0), the TimerState (1), the Function0 run last (2), or the Function1
     * that receives the parsed items (parser).
     */
    public final Object source;

    /**
     * Parameter names do not match fields here: controller goes to source, source to flag and flag
     * to controller.
     */
    public TimerAction(Function0 controller, MutableState source, ClientViewModel flag, SnapshotStateList holder) {
        this.branch = 2;
        this.source = controller;
        this.flag = source;
        this.controller = flag;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0: {
                ClientViewModel controller = (ClientViewModel) this.controller;
                String name = (String) source;
                String host = (String) this.flag;
                DiscoveredDisplay display = (DiscoveredDisplay) this.holder;
                // A freshly resolved address wins. When addressFor returns null, the display's stored
                // address is used.
                InetSocketAddress address = controller.discovery.addressFor(name, host);
                return address == null ? display.address : address;
            }
            case 1: {
                TimerState timerState = (TimerState) source;
                ClientViewModel controller = (ClientViewModel) this.controller;
                TimerItem item = (TimerItem) this.flag;
                MutableState state = (MutableState) this.holder;
                // An idle timer gets the selection at once as a SelectOption command; while
                // running or paused the item is only stored in state and no command is sent.
                if (timerState.phase == TimerPhase.IDLE) {
                    controller.sendCommand(new SelectOption(item.id));
                } else {
                    state.setValue(item);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 source = (Function0) this.source;
                State saveState = (MutableState) this.flag;
                ClientViewModel controller = (ClientViewModel) this.controller;
                SnapshotStateList presets = (SnapshotStateList) this.holder;
                // Presets are saved only when the flag holds true, and source runs in either case.
                if ((Boolean) saveState.getValue()) {
                    RemoteScreenKt.saveMessagePresets(controller, presets);
                }
                source.invoke();
                return Unit.INSTANCE;
            }
            default: {
                SnapshotStateList rows = (SnapshotStateList) this.controller;
                Function1 onSave = (Function1) source;
                Function0 onSaved = (Function0) this.flag;
                MutableState invalid = (MutableState) this.holder;
                // Builds one entry per row in row order; a row whose length text parseClockTime
                // cannot read becomes null, and a parsed row becomes an item with the row key as
                // id and the trimmed title.
                ArrayList parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rows, 10));
                ListIterator rowIterator = rows.listIterator();
                while (true) {
                    if (!rowIterator.hasNext()) {
                        break;
                    }
                    ProgramItem programItem = (ProgramItem) rowIterator.next();
                    Number seconds = FendaDexHelpers.parseClockTime((String) programItem.lengthState.getValue());
                    TimerItem timerItem;
                    if (seconds != null) {
                        timerItem = new TimerItem(seconds.intValue(), programItem.key, StringsKt.trim((String) programItem.titleState.getValue()).toString());
                    } else {
                        timerItem = null;
                    }
                    parsed.add(timerItem);
                }
                int index = 0;
                // Any row that could not be parsed marks the input as invalid.
                check: {
                    // On invalid input, onSave and onSaved are not called, so nothing is saved
                    // partially. An empty list skips this check and saves an empty program.
                    if (!parsed.isEmpty()) {
                        int size = parsed.size();
                        int position = 0;
                        Object entry;
                        // Scans for the first null entry; reaching the end without finding one
                        // breaks out of the check and goes on to saving.
                        do {
                            if (position >= size) {
                                break check;
                            }
                            entry = parsed.get(position);
                            position++;
                        } while (entry != null);
                        invalid.setValue(Boolean.TRUE);
                        return Unit.INSTANCE;
                    }
                }
                // At this point no entry is null, so the copy keeps every parsed item in order.
                ArrayList valid = new ArrayList<>();
                int size = parsed.size();
                while (index < size) {
                    Object entry = parsed.get(index);
                    index++;
                    if (entry != null) {
                        valid.add(entry);
                    }
                }
                // onSave receives the list before onSaved runs.
                onSave.invoke(valid);
                onSaved.invoke();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores each argument under the field of the same name, with branch supplied by the caller.
     */
    public TimerAction(Object controller, Object source, Object flag, Object holder, int branch) {
        this.branch = branch;
        this.controller = controller;
        this.source = source;
        this.flag = flag;
        this.holder = holder;
    }

    /**
     * Parameter names do not match fields here: the TimerState goes to source and the
     * ClientViewModel to controller.
     */
    public TimerAction(TimerState controller, ClientViewModel source, TimerItem flag, MutableState holder) {
        this.branch = 1;
        this.source = controller;
        this.controller = source;
        this.flag = flag;
        this.holder = holder;
    }
}
