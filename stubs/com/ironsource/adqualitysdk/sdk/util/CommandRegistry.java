// Stand-in for the ad-quality SDK's registry of script commands; it keeps them.
package com.ironsource.adqualitysdk.sdk.util;

import java.util.ArrayList;
import java.util.List;

final class CommandRegistry {
    private static final CommandRegistry INSTANCE = new CommandRegistry();
    private final List<Task> commands = new ArrayList<>();

    static CommandRegistry getInstance() {
        return INSTANCE;
    }

    synchronized void register(Task command) {
        commands.add(command);
    }

    synchronized void unregister(Task command) {
        commands.remove(command);
    }
}
