package app.timer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.ListIterator;

/**
 * One action with four bodies picked by branch. Constructor arguments are stored under other field
 * names, and b() casts them per branch.
 */
public final class TimerAction implements j4.a_2 {
    public final int branch;
    public final Object controller;
    public final Object flag;
    public final Object holder;
    public final Object source;

    public TimerAction(j4.a_2 controller, i0.z0_2 source, TimerViewModel2 flag, s0.q_2 holder) {
        this.branch = 2;
        this.source = controller;
        this.flag = source;
        this.controller = flag;
        this.holder = holder;
    }

    @Override
    public final Object b() {
        switch (branch) {
            case 0: {
                TimerViewModel2 controller = (TimerViewModel2) this.controller;
                String name = (String) source;
                String host = (String) this.flag;
                DisplayInfo display = (DisplayInfo) this.holder;
                // A freshly resolved address wins. When resolve returns null, the display's stored
                // address is used.
                InetSocketAddress address = controller.discovery.resolve(name, host);
                return address == null ? display.address : address;
            }
            case 1: {
                TimerState flag = (TimerState) source;
                TimerViewModel2 controller2 = (TimerViewModel2) this.controller;
                TimerItem item = (TimerItem) this.flag;
                i0.z0_2 state = (i0.z0_2) this.holder;
                // While IDLE the item is selected at once. Otherwise it is only stored in state.
                if (flag.phase == TimerPhase.IDLE) {
                    controller2.sendCommand(new SelectOption(item.id));
                } else {
                    state.setValue(item);
                }
                return v3.m_2.a;
            }
            case 2: {
                j4.a_2 source = (j4.a_2) this.source;
                i0.p2_2 saveState = (i0.z0_2) this.flag;
                TimerViewModel2 controller3 = (TimerViewModel2) this.controller;
                s0.q_2 presets = (s0.q_2) this.holder;
                // Presets are saved only when the flag is true. The source callback runs either
                // way.
                if ((Boolean) saveState.getValue()) {
                    RemoteScreenKt.saveMessagePresets(controller3, presets);
                }
                source.b();
                return v3.m_2.a;
            }
            default: {
                // Each row becomes a TimerItem. A row whose length does not parse becomes null.
                s0.q_2 next = (s0.q_2) this.controller;
                j4.c_2 onSave = (j4.c_2) source;
                j4.a_2 source2 = (j4.a_2) this.flag;
                i0.z0_2 invalid = (i0.z0_2) this.holder;
                ArrayList parsed = new ArrayList<>(w3.m_2.S(next));
                ListIterator listIterator = next.listIterator();
                while (true) {
                    s0.u_2 snapshotIterator = (s0.u_2) listIterator;
                    if (!snapshotIterator.hasNext()) {
                        break;
                    }
                    ProgramItem programItem = (ProgramItem) snapshotIterator.next();
                    Number seconds = UiHelpers.parseClockTime((String) programItem.lengthState.getValue());
                    TimerItem timerItem;
                    if (seconds != null) {
                        int value = seconds.intValue();
                        timerItem = new TimerItem(value, programItem.key, s4.f_2.h0((String) programItem.titleState.getValue()).toString());
                    } else {
                        timerItem = null;
                    }
                    parsed.add(timerItem);
                }
                boolean empty = parsed.isEmpty();
                int index = 0;
                // Any row that could not be parsed marks the input as invalid.
                check: {
                    // On invalid input, onSave and source2 are not called, so nothing is saved
                    // partially. An empty list skips this check and saves an empty program.
                    if (!empty) {
                        int size = parsed.size();
                        int position = 0;
                        Object entry;
                        do {
                            if (position >= size) {
                                break check;
                            }
                            entry = parsed.get(position);
                            position++;
                        } while (entry != null);
                        invalid.setValue(Boolean.TRUE);
                        return v3.m_2.a;
                    }
                }
                ArrayList valid = new ArrayList<>();
                int size = parsed.size();
                while (index < size) {
                    Object entry = parsed.get(index);
                    index++;
                    if (entry != null) {
                        valid.add(entry);
                    }
                }
                onSave.g(valid);
                source2.b();
                return v3.m_2.a;
            }
        }
    }

    public TimerAction(Object controller, Object source, Object flag, Object holder, int branch) {
        this.branch = branch;
        this.controller = controller;
        this.source = source;
        this.flag = flag;
        this.holder = holder;
    }

    public TimerAction(TimerState controller, TimerViewModel2 source, TimerItem flag, i0.z0_2 holder) {
        this.branch = 1;
        this.source = controller;
        this.controller = source;
        this.flag = flag;
        this.holder = holder;
    }
}
